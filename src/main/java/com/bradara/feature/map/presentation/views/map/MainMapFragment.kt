/*
 * Hosts a Google Map that shows points of interest as bitmap markers, route polylines with icon
 * and label markers, perimeters, and footprint ground overlays, all fed by view-model LiveData
 * streams wired up in initObservers. Marker, route and perimeter state is kept in the fragment's
 * lists (mapMarkers, pendingMarkers, routesOptions, perimetersOptions), and the observers and
 * public methods work on those lists. The zoom level drives most of it: updateZoomLevel refilters
 * markers and asks for POIs when the level changes, shows routes and perimeters only at
 * VERY_CLOSE, and shows footprint overlays near the visible centre. Resizing a marker swaps the
 * Google Maps marker for a new one rather than changing its icon. map is lateinit, so it must be
 * assigned before any method that touches it runs, and binding only exists after onCreateView.
 */
package com.bradara.feature.map.presentation.views.map

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.map.android.localization.OnLocationPermissionRequested
import com.bradara.feature.map.android.localization.OnLocationPermissionResponse
import com.bradara.feature.map.android.navigation.NavigationListener
import com.bradara.feature.map.databinding.MainMapFragmentBinding
import com.bradara.feature.map.domain.models.Footprint
import com.bradara.feature.map.domain.models.Location
import com.bradara.feature.map.domain.models.Route
import com.bradara.feature.map.presentation.Utils
import com.bradara.feature.map.presentation.ZoomLevel
import com.bradara.feature.map.presentation.extensions.tintDrawable
import com.bradara.feature.map.presentation.extensions.viewToBitmap
import com.bradara.feature.map.presentation.extensions.getBitmapFromUrl
import com.bradara.feature.map.presentation.panenka.PoiCategory
import com.bradara.feature.map.presentation.views.bases.BaseFragment
import com.bradara.feature.map.presentation.views.navigation.Navigation
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class MainMapFragment : Hilt_MainMapFragment(), GoogleMap.OnMarkerClickListener,
    OnLocationPermissionResponse, NavigationListener {

    private var isInitialized = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * marker, route and zoom method depends on the map being ready.
     */
    lateinit var map: GoogleMap
    override val viewModel: MainMapViewModel by viewModels()
    /**
     * Markers currently placed on the map, each with its id (also the marker snippet) and
     * category; filterMarkers drops entries, and makeMarkerBigger and makeMarkerSmaller swap them.
     */
    val mapMarkers = ArrayList<MapMarker>()
    /**
     * makeMarkerSmaller adds the entry it replaced, whose marker it has already removed from the
     * map, and makeMarkerBigger removes a matching entry from here.
     */
    val pendingMarkers = ArrayList<MapMarker>()
    /**
     * updateRoutes removes the first entry of the same RoutesType before adding, so each call
     * leaves at most one entry for that type.
     */
    val routesOptions = ArrayList<RoutesOptions>()
    /**
     * Read by updatePerimetersVisibility, which shows every perimeter's markers, polygons and
     * label only at VERY_CLOSE.
     */
    val perimetersOptions = ArrayList<PerimetersOptions>()
    /**
     * Starts at TOO_FAR, so the first updateZoomLevel call with any other level goes through the
     * change branch.
     */
    var zoomLevel: ZoomLevel = ZoomLevel.TOO_FAR
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Set to true by filterByCategory; while it is true, zoom level changes skip both marker
     * refiltering and the POI reload.
     */
    var isFiltering = false
    var isCameraMoving = false
    /**
     * Set by addMarker when a marker is added as selected.
     */
    var selectedMarker: Marker? = null
    var lastClickedMarker: Marker? = null
    private var currentMarker: Marker? = null
    /**
     * Holds the snippet of the last clicked marker, which onMarkerClick also passes on as the
     * place id.
     */
    var selectedMarkerId: String? = null
    var isInitialZoom = true
    /**
     * Replaced on each footprints emission; each Footprint keeps its own ground overlay once one
     * has been created.
     */
    var footprints: List<Footprint> = listOf()

    @Inject
    lateinit var themeProvider: ThemeProvider
    var binding: MainMapFragmentBinding? = null

    /**
     * Filled in onCreateView from the activity; it stays null when the activity does not implement
     * the interface, and then the centre button does nothing.
     */
    var permissionRequestListener: OnLocationPermissionRequested? = null

    /**
     * Builds the large POI icon. If the view model gives an illustrated image for the category,
     * the downloaded bitmap itself is used. Otherwise, or when the download yields null,
     * createPoiBitmap renders the inflated poi_item view with the category's icon. Either way, the
     * result is scaled to a fixed 105 by 135 pixels without filtering.
     */
    suspend fun showBigMarker(title: String): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.poi_item, null)
        val image = view.findViewById<ImageView>(R.id.poi)
        val poi = view.findViewById<ImageView>(R.id.icon_img)
        var bitmap: Bitmap? = null
        viewModel.getIllustratedCategory(title, competitionId, cityName)?.let {
            bitmap = getBitmapFromUrl(requireContext(), it)
            image.setImageBitmap(bitmap)
        }
        if (bitmap == null) {
            bitmap = createPoiBitmap(image, title, poi, view)
        }
        return Bitmap.createScaledBitmap(bitmap!!, 105, 135, false)
    }

    /**
     * Same lookup and fallback as showBigMarker, but the bitmap keeps its own size and only goes
     * through Bitmap.createBitmap.
     */
    suspend fun showNormalMarkers(title: String): Bitmap {
        val view = LayoutInflater.from(context).inflate(R.layout.poi_item, null)
        val image = view.findViewById<ImageView>(R.id.poi)
        val poi = view.findViewById<ImageView>(R.id.icon_img)
        var bitmap: Bitmap? = null
        viewModel.getIllustratedCategory(title, competitionId, cityName)?.let {
            bitmap = getBitmapFromUrl(requireContext(), it)
            image.setImageBitmap(bitmap)
        }
        if (bitmap == null) {
            bitmap = createPoiBitmap(image, title, poi, view)
        }
        return Bitmap.createBitmap(bitmap!!)
    }

    override fun createViewModel() = viewModel

    override fun createTheme(competitionId: String): Theme =
        themeProvider.themeForCompetition(competitionId, null, null)

    override fun initViews() = applyThemeColors()

    /**
     * Does nothing while binding is null, so it only wires listeners once onCreateView has run.
     */
    override fun initListeners() {
        binding?.let { binding ->
            binding.mapHeader.layers.setOnClickListener {
                // A visible layers overlay means the layers sheet is open, so the button toggles it
                // closed instead of opening it again.
                if (binding.layersOverlay.visibility == View.VISIBLE) {
                    LayersClickListener(this@MainMapFragment, binding, 1).onClick(it)
                } else {
                    LayersClickListener(this@MainMapFragment, binding, 0).onClick(it)
                    // Opening the layers sheet also sets the main sheet to 85% of the screen
                    // height.
                    resizeBottomSheet()
                }
            }
            binding.mapHeader.backButton.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            binding.centerButton.setOnClickListener {
                // Passes this fragment to the activity as the receiver of the permission answer;
                // the camera itself is moved in permissionGranted.
                permissionRequestListener?.requestLocationPermission(this@MainMapFragment)
            }
            // A tap on the overlay takes the same path as the close branch of the layers button.
            binding.layersOverlay.setOnClickListener(LayersClickListener(this@MainMapFragment, binding, 1))
        }
    }

    /**
     * Each view-model stream goes to the observer class that handles it. The footprints observer
     * passes the current zoom level, so the refilter branch of updateZoomLevel is skipped and only
     * the footprint overlays are re-evaluated.
     */
    override fun initObservers() {
        viewModel.poiLiveData.observe(this, FunctionObserver(AddPoiMarkersObserver(this)))

        viewModel.poiListLiveData.observe(this, FunctionObserver(FitMapToPoisObserver(this)))

        viewModel.allZoomsPoiLiveData.observe(this, FunctionObserver(AddFixedPoiMarkersObserver(this)))

        viewModel.walkingRouteLiveData.observe(this, FunctionObserver(UpdateRoutesObserver(this)))

        viewModel.closedRouteLiveData.observe(this, FunctionObserver(UpdateRoutesSecondObserver(this)))

        viewModel.customRouteLiveData.observe(this, FunctionObserver(DrawRoutesObserver(this)))

        viewModel.customRoutesAvailableLiveData.observe(this, FunctionObserver(HeaderVisibilityObserver(this)))

        viewModel.cityPointsLiveData.observe(this, FunctionObserver(CityBoundsObserver(this)))

        // Footprints are replaced on every emission (an error gives an empty list).
        viewModel.footprintsLiveData.observe(this) { list ->
            footprints = list
            updateZoomLevel(zoomLevel)
        }
    }

    /**
     * Sheets get the surface sheetBackground colour, and the centre, back and layers buttons get
     * the accent button background plus a buttonText colour filter on their icons; nothing happens
     * while binding is null.
     */
    fun applyThemeColors() {
        binding?.let {
            // Applied both as a tint list on the view and as a tint on its background drawable.
            val buttonTint = ColorStateList.valueOf(theme.colors.surface.sheetBackground.toArgb())
            it.mainBottomSheetFragment.backgroundTintList = buttonTint
            it.mainBottomSheetFragment.background.tintDrawable(
                theme.colors.surface.sheetBackground.toArgb(), false
            )
            it.layersBottomSheetFragment.background.tintDrawable(
                theme.colors.surface.sheetBackground.toArgb(), false
            )
            it.centerButton.background.tintDrawable(
                theme.colors.accent.buttonBackground.toArgb(), false
            )
            it.mapHeader.backButton.background.tintDrawable(
                theme.colors.accent.buttonBackground.toArgb(), false
            )
            it.mapHeader.layers.background.tintDrawable(
                theme.colors.accent.buttonBackground.toArgb(), false
            )

            it.centerButton.background.tintDrawable(
                theme.colors.accent.buttonBackground.toArgb(), false
            )
            it.centerButton.setImageResource(R.drawable.near_me_filled_stroke)
            it.centerButton.setColorFilter(
                theme.colors.accent.buttonText.toArgb()
            )
            it.mapHeader.layers.setImageResource(R.drawable.layers_stroke)
            it.mapHeader.layers.setColorFilter(
                theme.colors.accent.buttonText.toArgb()
            )
            it.mapHeader.backButton.setImageResource(R.drawable.navigation_back_ios)
            it.mapHeader.backButton.setColorFilter(
                theme.colors.accent.buttonText.toArgb()
            )
        }
    }

    /**
     * Bottom sheet setup needs an attached activity and is skipped without one; the city points
     * and footprints requests are still made, and their results reach the CityBoundsObserver and
     * footprints observer set up in initObservers.
     */
    override fun loadData() {
        activity?.let {
            viewModel.showBottomSheet(it, initialParameters)
        }
        viewModel.getCityPoints(cityName)
        viewModel.getFootprints()
    }

    /**
     * The icon is built inside lifecycleScope, so the marker is only placed once its bitmap is
     * ready, and the work is cancelled when the lifecycle is destroyed. s becomes both the marker
     * snippet and the MapMarker id.
     */
    fun addMarker(poi: Location, s: String?, category: String, selected: Boolean, flash: Boolean) {
        lifecycleScope.launch {
            // Any category containing ADVERTISEMENT, in any letter case, always gets the normal
            // icon whatever flash is. Example: "advertisement_top" with flash false still takes
            // showNormalMarkers, while "FAN_ZONE" with flash false takes showBigMarker.
            val markerProperty = if (category.contains("ADVERTISEMENT", true)) {
                showNormalMarkers(category)
            } else {
                if (flash) showNormalMarkers(category) else showBigMarker(category)
            }
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(poi.lat, poi.lng))
                    .title(category)
                    .snippet(s)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerProperty))
                    .draggable(true)
                    .visible(true)
            )
            // A selected marker moves the camera to it and becomes selectedMarker; updateZoomLevel
            // with the unchanged level only re-evaluates footprint overlays.
            if (selected) {
                marker?.let { map.animateCamera(CameraUpdateFactory.newLatLng(it.position)) }
                selectedMarker = marker
                updateZoomLevel(zoomLevel)
            }
            // Only tracked when the map actually returned a marker.
            marker?.let {
                mapMarkers.add(
                    MapMarker(
                        markerId = s,
                        category = category,
                        marker = it
                    )
                )
            }
        }
    }

    /**
     * Tints the image background with the accent primary colour, puts the category's icon into
     * poi, and renders the whole inflated view into the bitmap used as the marker icon. s is the
     * category name matched against PoiCategory.
     */
    fun createPoiBitmap(
        image: ImageView,
        s: String,
        poi: ImageView,
        view: View
    ): Bitmap {
        val buttonTint = ColorStateList.valueOf(
            theme.colors.accent.primary.toArgb()
        )
        image.backgroundTintList = buttonTint
        // Matching uses exact, case-sensitive string equality. Example: "Fan Zone" matches only if
        // some categoryName is exactly that, otherwise it becomes GENERIC.
        when (PoiCategory.entries.find {
            it.categoryName == s
        } ?: PoiCategory.GENERIC) {
            PoiCategory.SCREENING -> {
                poi.setImageResource(R.drawable.spectator_fan_screening_negative)
            }

            PoiCategory.SPECIAL -> {
                poi.setImageResource(R.drawable.spectator_special)
            }

            PoiCategory.FAN_ZONE -> {
                poi.setImageResource(R.drawable.spectator_fan_zone)
            }

            PoiCategory.GIANT_TROPHY -> {
                poi.setImageResource(R.drawable.spectator_giant_trophy)
            }

            PoiCategory.COACH_PARKING -> {
                poi.setImageResource(R.drawable.spectator_coach_parking)
            }

            PoiCategory.PARK_RIDE -> {
                poi.setImageResource(R.drawable.spectator_park_ride)
            }

            PoiCategory.PARTNER_ACTIVATION -> {
                poi.setImageResource(R.drawable.spectator_sponsor_activations_negative)
            }

            PoiCategory.SERVICE_POINT -> {
                poi.setImageResource(R.drawable.spectator_service_point)
            }

            PoiCategory.AREA -> {
                poi.setImageResource(R.drawable.spectator_area)
            }

            PoiCategory.EVENT -> {
                poi.setImageResource(R.drawable.spectator_event)
            }

            PoiCategory.BUS -> {
                poi.setImageResource(R.drawable.spectator_bus)
            }

            PoiCategory.TRANSPORT -> {
                poi.setImageResource(R.drawable.spectator_transport)
            }

            PoiCategory.PARKING -> {
                poi.setImageResource(R.drawable.spectator_parking)
            }

            PoiCategory.ACTIVITY_CONTEST -> {
                poi.setImageResource(R.drawable.spectator_activity_contest)
            }

            PoiCategory.FESTIVAL -> {
                poi.setImageResource(R.drawable.spectator_festival)
            }

            PoiCategory.AIRPORT -> {
                poi.setImageResource(R.drawable.airport)
            }

            PoiCategory.STADIUM -> {
                poi.setImageResource(R.drawable.spectator_stadium_negative)
            }

            PoiCategory.STADIUM_ENTRANCE -> {
                poi.setImageResource(R.drawable.spectator_stadium_entrance)
            }

            PoiCategory.FAN_MEETING_POINT -> {
                poi.setImageResource(R.drawable.spectator_fan_meeting_point_negative)
            }

            PoiCategory.MISC -> {
                poi.setImageResource(R.drawable.spectator_misc)
            }

            PoiCategory.INFO_POINT -> {
                poi.setImageResource(R.drawable.spectator_basic_info_negative)
            }

            PoiCategory.CONCERT -> {
                poi.setImageResource(R.drawable.spectator_concert)
            }

            else -> {
                poi.setImageResource(R.drawable.dot)
            }
        }
        return view.viewToBitmap(activity)
    }

    /**
     * The request carries the fragment's city name and language along with the given route type.
     */
    fun loadCustomRoute(s: String, routesType: RoutesType) {
        viewModel.getCustomRoute(s, cityName, language, routesType)
    }

    /**
     * Enlarges the marker whose id equals s exactly, letter case included. A new non-draggable
     * marker with the big icon is added at the same position, and the old one is removed from the
     * map, from mapMarkers and from pendingMarkers. Its normalSize value is carried over, and a
     * null title becomes an empty category. When no id matches, nothing is replaced, but
     * updateZoomLevel still runs.
     */
    fun makeMarkerBigger(s: String) {
        lifecycleScope.launch {
            var mapMarker: MapMarker? = null
            mapMarkers.find {
                it.markerId == s
            }?.let { m ->
                mapMarker = MapMarker(
                    markerId = m.markerId,
                    marker = map.addMarker(
                        MarkerOptions()
                            .position(LatLng(m.marker.position.latitude, m.marker.position.longitude))
                            .title(m.marker.title)
                            .snippet(m.markerId)
                            .icon(
                                m.marker.title?.let { t ->
                                    showBigMarker(
                                        t
                                    )
                                }
                                    ?.let { bg -> BitmapDescriptorFactory.fromBitmap(bg) })
                            .draggable(false)
                            .visible(true)
                    )!!,
                    category = m.marker.title ?: "",
                    normalSize = m.normalSize
                )
                // The old marker is removed only after the new one exists, so it stays visible
                // while the big icon is being built.
                m.marker.remove()
                mapMarkers.remove(m)
                pendingMarkers.remove(m)
            }
            mapMarker?.let {
                mapMarkers.add(it)
            }
            // Called with the unchanged level, so this only re-evaluates footprint overlays.
            updateZoomLevel(zoomLevel)
        }
    }

    /**
     * Unlike makeMarkerBigger, the id match ignores case, so "ABC12" finds id "abc12". The
     * replacement is draggable and has normalSize set to true.
     */
    fun makeMarkerSmaller(s: String) {
        lifecycleScope.launch {
            var marker: MapMarker? = null
            mapMarkers.find {
                it.markerId?.lowercase() == s.lowercase()
            }?.let { m ->
                marker = MapMarker(
                    markerId = m.markerId,
                    marker = map.addMarker(
                        MarkerOptions()
                            .position(LatLng(m.marker.position.latitude, m.marker.position.longitude))
                            .title(m.marker.title)
                            .snippet(m.markerId)
                            .icon(
                                m.marker.title?.let { t ->
                                    showNormalMarkers(
                                        t
                                    )
                                }?.let { bg -> BitmapDescriptorFactory.fromBitmap(bg) })
                            .draggable(true)
                            .visible(true)
                    )!!,
                    category = m.marker.title ?: "",
                    normalSize = true
                )
                m.marker.remove()
                mapMarkers.remove(m)
                // The replaced entry, whose marker was just removed from the map, is parked in
                // pendingMarkers.
                pendingMarkers.add(m)
            }
            marker?.let {
                mapMarkers.add(it)
            }
            updateZoomLevel(zoomLevel)
        }
    }

    fun resizeBottomSheet() {
        activity?.let {
            binding?.let { binding ->
                val layoutParams = binding.mainBottomSheetFragment.layoutParams
                // Truncates 85% of the screen height. Example: 2400 px gives 2040 px.
                layoutParams.height = (Utils.getScreenHeight(it) * 0.85).toInt()
                // Assigning the params back makes the view lay itself out with the new height.
                binding.mainBottomSheetFragment.layoutParams = layoutParams
            }
        }
    }

    /**
     * Lets the map fill its container again after prepareMapView fixed it to the screen height.
     */
    fun updateMapSize() {
        binding?.mapContainer?.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun moveCameraTo(location: Location, zoom: Float) {
        val position = LatLng(location.lat, location.lng)
        // Moves the camera at once, without animation.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
        // The level is derived from the same zoom value, so marker and route state follows the
        // move straight away.
        updateZoomLevel(ZoomLevel.fromZoom(zoom))
    }

    /**
     * Only a real change of level updates zoomLevel, refilters markers, reloads POIs (unless
     * filtering) and reapplies route and perimeter visibility. The footprint block below runs on
     * every call, so calling with the current level is a way to refresh overlays alone.
     */
    fun updateZoomLevel(level: ZoomLevel) {
        if (zoomLevel != level) {
            zoomLevel = level
            if (!isFiltering) {
                // Markers whose category is not among the new level's categories are removed
                // before the reload.
                filterMarkers(level.categories)
                viewModel.loadPOIByCategory(
                    cityId = cityName,
                    tags = language,
                    zoomLevel = ZoomLevel.fromZoom(this.map.cameraPosition.zoom)
                )
            }
            updateRoutesVisibility()
            updatePerimetersVisibility()
        }

        // Footprints are shown only at VERY_CLOSE, and only within 2000 metres of the visible
        // region's centre, as measured by distanceBetween. Example: a footprint 1500 m away is
        // shown, and one 2500 m away is hidden.
        if (zoomLevel == ZoomLevel.VERY_CLOSE) {
            footprints.forEach { footprint ->
                val cameraPosition = map.projection.visibleRegion.latLngBounds.center
                val results = FloatArray(1)
                android.location.Location.distanceBetween(
                    footprint.position.latitude,
                    footprint.position.longitude,
                    cameraPosition.latitude,
                    cameraPosition.longitude,
                    results
                )
                if (results[0] < 2000) {
                    // The overlay is created once from the footprint's image and bounds and kept
                    // on the footprint; later calls just toggle its visibility. A footprint with
                    // no image never gets an overlay.
                    if (footprint.overlay == null) {
                        footprint.image?.let { bitmap ->
                            footprint.overlay = map.addGroundOverlay(
                                GroundOverlayOptions()
                                    .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .positionFromBounds(
                                        LatLngBounds(
                                            LatLng(
                                                footprint.southwest.latitude,
                                                footprint.southwest.longitude
                                            ), LatLng(footprint.northeast.latitude, footprint.northeast.longitude)
                                        )
                                    )
                            )
                        }
                    } else {
                        footprint.overlay?.isVisible = true
                    }
                } else {
                    footprint.overlay?.isVisible = false
                }
            }
        } else {
            // Any other level hides every existing overlay without removing it.
            footprints.forEach { footprint ->
                footprint.overlay?.isVisible = false
            }
        }
    }

    /**
     * Uses the last known location and keeps the current zoom, so only the position changes. A
     * null location, meaning no fix, leaves the camera where it is. Nothing happens when
     * locationClient or the activity is null. The success listener is tied to the activity.
     */
    fun permissionGranted() {
        activity?.let {
            locationClient?.lastLocation?.addOnSuccessListener(it) { location ->
                if (location != null) {
                    moveCameraTo(
                        location = Location(lat = location.latitude, lng = location.longitude),
                        zoom = map.cameraPosition.zoom
                    )
                }
            }
        }
    }

    fun filterMarkers(list: List<String>) {
        // filterNot builds a separate list, so mapMarkers is not changed while it is being
        // iterated. Example: with list ["FAN_ZONE"], a marker of category "BUS" is removed from
        // the map and then from mapMarkers.
        val toBeRemoved = mapMarkers.filterNot {
            list.contains(
                it.category
            )
        }
        toBeRemoved.forEach {
            it.marker.remove()
        }
        mapMarkers.removeAll(toBeRemoved)
    }

    fun filterByCategory(category: List<String>) {
        // Set before the request, so zoom changes from then on do not refilter or reload over the
        // category results.
        isFiltering = true
        viewModel.loadPoiListByCategory(
            cityId = cityName,
            tags = language,
            tagsList = category
        )
    }

    fun updatePerimetersVisibility() {
        // Every perimeter is handled, selected or not, unlike routes.
        val shouldBeVisible = zoomLevel == ZoomLevel.VERY_CLOSE
        perimetersOptions.forEach { perimetersOption ->
            perimetersOption.perimeters.forEach { perimeter ->
                perimeter.mapMarkers.forEach { mapMarker ->
                    mapMarker?.isVisible = shouldBeVisible
                }
                perimeter.polygonList.forEach { polygon ->
                    polygon.isVisible = shouldBeVisible
                }
                perimeter.label?.isVisible = shouldBeVisible
            }
        }
    }

    /**
     * Only selected route options are updated; unselected ones keep whatever visibility they
     * already have.
     */
    private fun updateRoutesVisibility() {
        val shouldBeVisible = zoomLevel == ZoomLevel.VERY_CLOSE
        routesOptions.forEach { option ->
            if (option.isSelected) {
                option.routes.forEach { routes ->
                    routes.mapMarkers.forEach { mapMarker ->
                        mapMarker?.isVisible = shouldBeVisible
                    }
                    routes.polylineList.forEach { polyline ->
                        polyline.isVisible = shouldBeVisible
                    }
                    routes.label?.isVisible = shouldBeVisible
                }
            }
        }
    }

    /**
     * For each route, two polylines of width 14 are built from the same points, the first coloured
     * with strokeColor and the second with fillColor. Each marker point gets an icon marker chosen
     * by route type, and a label marker is added when the route has both a label point and label
     * text. The resulting Routes then replace the existing option of this type, and visibility is
     * applied. Color.parseColor throws IllegalArgumentException for a colour string it cannot
     * parse.
     */
    internal fun updateRoutes(routeList: List<Route>, routesType: RoutesType) {
        val list = arrayListOf<Routes>()
        routeList.forEach { route ->
            val polylineOptions = PolylineOptions()
            val polylineOptionsFill = PolylineOptions()
            route.routePoints.forEach {
                val latLong = LatLng(it.lat, it.lng)
                polylineOptions.add(latLong)
            }
            route.routePoints.forEach {
                val latLong = LatLng(it.lat, it.lng)
                polylineOptionsFill.add(latLong)
            }
            polylineOptionsFill.color(Color.parseColor(route.strokeColor))
            polylineOptionsFill.width(14f)
            polylineOptionsFill.geodesic(true)
            polylineOptions.color(Color.parseColor(route.fillColor))
            polylineOptions.width(14f)
            polylineOptions.geodesic(true)
            val fill = map.addPolyline(polylineOptionsFill)
            val border = map.addPolyline(polylineOptions)
            // This local list is separate from the fragment's mapMarkers field and holds only this
            // route's icon markers.
            val mapMarkers = mutableListOf<Marker?>()
            route.markerPoints.forEach { markerPoint ->
                run {
                    // Icon marker for each marker point of the route
                    val view = LayoutInflater.from(context).inflate(R.layout.routes_marker, null)
                    val image = view.findViewById<ImageView>(R.id.image)
                    // The when covers every RoutesType, so a new type needs its own icon here
                    // before the code compiles.
                    val icon = when (routesType) {
                        RoutesType.WALKING -> R.drawable.walking_icon
                        RoutesType.CLOSED -> R.drawable.prohibited_icon
                    }

                    image.setImageResource(icon)
                    image.background.tintDrawable(Color.parseColor(route.fillColor), false)
                    val markerProperty =
                        view.viewToBitmap(activity)
                    // Markers
                    val markerOptions = MarkerOptions()
                    markerOptions.draggable(false)
                    markerOptions.position(
                        LatLng(
                            markerPoint.lat,
                            markerPoint.lng
                        )
                    )
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerProperty))
                    map.addMarker(markerOptions)?.let { mapMarkers.add(it) }

                }
            }
            var label: Marker? = null
            route.labelPoint?.let {
                if (route.labelText != null) {
                    val view = LayoutInflater.from(context).inflate(R.layout.routes_label, null)
                    val labelText: TextView = view.findViewById(R.id.text_label)
                    labelText.setTextColor(Color.WHITE)
                    labelText.text = route.labelText

                    labelText.background.tintDrawable(Color.parseColor(route.fillColor), false)
                    val markerProperty =
                        view.viewToBitmap(activity)
                    // Markers
                    val markerOptions = MarkerOptions()
                    markerOptions.draggable(false)
                    markerOptions.position(
                        LatLng(
                            it.lat,
                            it.lng
                        )
                    )
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerProperty))
                    label = map.addMarker(markerOptions)
                }
            }
            // The polylines are stored fill first, then border; label stays null when the route
            // had no label point or text.
            list.add(Routes(mapMarkers.toList(), listOf(fill, border), label))
        }
        // Looks up the option for the same type so it can be replaced.
        val toBeRemoved = routesOptions.firstOrNull {
            it.routesType == routesType
        }
        toBeRemoved?.let {
            routesOptions.remove(it)
        }
        routesOptions.add(
            RoutesOptions(
                routesType = routesType,
                routes = list
            )
        )
        updateRoutesVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment has no activity yet, and then permissionGranted does
        // nothing.
        locationClient =
            activity?.let { LocationServices.getFusedLocationProviderClient(it) }
    }

    /**
     * Returns true, which consumes the click so the map does not run its default marker behaviour.
     * Markers without a snippet, such as route icons and labels, only mark the bottom sheet as
     * initialized. Markers with a snippet use it as the place id, expand the sheet and open the
     * detail view.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        viewModel.getMainBottomSheet()?.isInitialized = true
        marker.snippet?.let { markerId ->
            selectedMarkerId = markerId
            viewModel.getMainBottomSheet()?.let { bottomSheet ->
                bottomSheet.isInitialized = true
                bottomSheet.expand()
                Navigation.showDetail(
                    activity = bottomSheet.requireActivity(),
                    placeId = markerId,
                    parameters = bottomSheet.initialParameters
                )
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A safe cast, so an activity that does not implement the interface leaves the listener
        // null instead of throwing.
        permissionRequestListener = activity as? OnLocationPermissionRequested
        val binding = MainMapFragmentBinding.inflate(inflater, container, false)
        // Kept in a nullable field, so initListeners and applyThemeColors do nothing until
        // the view exists.
        this.binding = binding
        return binding.root
    }
}

/*
 * Shows the detail panel for one map place and keeps the main map in step with it. loadData reads
 * the fragment arguments and asks the view model for the place detail. Each featuredPlaceDetail
 * emission then reaches the observer set up in initObservers. That observer logs analytics once
 * and, for featured places and search results, drives the main bottom sheet, camera and markers.
 * It then fills the title, category, info rows, image, HTML text, more-info link and the themed
 * action buttons, while initViews applies the static theme styling. Between onCreate and onDestroy
 * the fragment is also registered on a shared java.util Observable, and it logs an analytics event
 * for each notification.
 */
package com.bradara.feature.map.presentation.views.detail

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.bradara.android.core.component.ui.compose.ctalink.CtaLinkComponent
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.applyTextStyle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.dpToPx
import com.bradara.feature.core.utils.density
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.map.MapTranslations
import com.bradara.feature.map.android.analytics.Event
import com.bradara.feature.map.android.analytics.Screen
import com.bradara.feature.map.databinding.DetailFragmentBinding
import com.bradara.feature.map.domain.models.Location
import com.bradara.feature.map.presentation.extensions.tintDrawable
import com.bradara.feature.map.presentation.extensions.loadImageUrl
import com.bradara.feature.map.presentation.views.bases.BaseFragment
import com.bradara.feature.map.presentation.views.map.ApplicationSelectorReceiver
import com.bradara.uel.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Observable
import java.util.Observer
import javax.inject.Inject

/**
 * Implements java.util.Observer so it can be added to
 * ApplicationSelectorReceiver.ObservableObject; update() receives those notifications.
 */
@AndroidEntryPoint(BaseFragment::class)
class DetailFragment : Hilt_DetailFragment(), Observer {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in loadData from the "place_id" argument; reading it earlier throws
     * UninitializedPropertyAccessException, and the observer passes it to addMarker.
     */
    private lateinit var placeId: String
    /**
     * Overwritten by each detail whose category is non-null and passed to addMarker; stays "" when
     * no detail has supplied a category.
     */
    private var category = ""
    private var isFeaturedPlace = false
    private var isSearchResult = false
    private var isDeepLinkMode = true
    /**
     * Lets only the first detail emission send screen and event analytics, so later emissions
     * update the views without logging again.
     */
    private var isFirstDetail = true
    /**
     * Camera zoom used when centring on a featured place or search result; loadData replaces the
     * default.
     */
    private var zoomLevel = 18f
    var isActive = true
    /**
     * Set in onCreateView; every access in this class goes through ?. so calls made while it is
     * null do nothing.
     */
    var binding: DetailFragmentBinding? = null

    /**
     * viewModels() scopes the view model to this fragment instance.
     */
    override val viewModel: DetailViewModel by viewModels()

    @Inject
    lateinit var themeProvider: ThemeProvider
    @Inject
    lateinit var ecLanguageService: ECLanguageService
    @Inject
    lateinit var rsRepository: RSRepository
    @Inject
    lateinit var linkNavigationHandler: LinkNavigationHandler

    override fun createViewModel() = viewModel

    /**
     * Resolves the Theme for the given competition id through the injected themeProvider, passing
     * null for the last two arguments.
     */
    override fun createTheme(competitionId: String): Theme = themeForCompetition(themeProvider, competitionId, null, null)

    override fun initListeners() {
        binding?.run {
            // The listener gets both the binding and the fragment and is called on every scroll
            // change of the scroll view.
            scrollview.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, this@DetailFragment))
            closeBtn.setOnClickListener(DetailClickListener(this@DetailFragment, 1))
        }
    }

    /**
     * All detail rendering happens here, after loadData has started the fetch, and it runs again
     * for each new emission.
     */
    override fun initObservers() {
        viewModel.featuredPlaceDetail.observe(this) { featuredPlaceDetail ->
            val placeTitle = featuredPlaceDetail.name
            // Three analytics cases: a featured place logs only the place screen; a search result
            // logs the search screen plus a search event; a plain map tap logs the place screen
            // plus a map event. For city "X" and place "P" the place path is
            // "/city/X/map/place/P/".
            if (isFirstDetail) {
                isFirstDetail = false
                if (isFeaturedPlace) {
                    analyticsListener?.onScreen(Screen("/city/$cityName/map/place/$placeTitle/", "place", "point of interest", initialParameters?.competitionName))
                } else if (isSearchResult) {
                    analyticsListener?.onScreen(Screen("/city/$cityName/map/search/", "search", "search places", initialParameters?.competitionName))
                    analyticsListener?.onEvent(
                        Event(
                            "Search - Point of interest - $placeTitle",
                            "city/$cityName/map/search/"
                        )
                    )
                } else {
                    analyticsListener?.onScreen(Screen("/city/$cityName/map/place/$placeTitle/", "place", "point of interest", initialParameters?.competitionName))
                    analyticsListener?.onEvent(
                        Event(
                            "Map - Point of interest - $placeTitle",
                            "city/$cityName/map/place/$placeTitle/"
                        )
                    )
                }
            }
            featuredPlaceDetail.category?.let { category = it }
            // Only featured places and search results move the map here; plain taps already had
            // their marker enlarged in loadData. The bottom sheet is shown, the camera centres on
            // the place's lat/lng at zoomLevel, and a marker is added with placeId and the current
            // category.
            if (isFeaturedPlace || isSearchResult) {
                val location = Location(
                    featuredPlaceDetail.location.lat,
                    featuredPlaceDetail.location.lng,
                )

                viewModel.getMainBottomSheet()?.showSheet()
                viewModel.getMainFragment()?.moveCameraTo(location, zoomLevel)
                for (markerLocation in listOf(location)) {
                    viewModel.getMainFragment()?.addMarker(markerLocation, placeId, category, isFeaturedPlace, isSearchResult)
                }
            }

            // Inside this run block the binding is the innermost receiver, so names such as
            // category refer to views, not fragment fields.
            binding?.run {
                title.text = placeTitle
                titleHeader.text = placeTitle
                // This is the category view. It shows the detail's category text and is hidden
                // when the detail has none.
                category.apply {
                    val placeCategory = featuredPlaceDetail.category
                    if (placeCategory != null) text = placeCategory else visibility = View.GONE
                }
                // Rows are added in a fixed order: address, transport, opening hours, web, phone.
                // A field that is null or empty adds no row, so a place with only a website and a
                // phone number gets two rows, WEB then PHONE.
                val items = mutableListOf<InfoItem>()

                // items.add returns true, so the elvis branch runs only when address is null or
                // empty; formattedAddress is then the fallback, and at most one ADDRESS row is
                // added.
                featuredPlaceDetail.address?.takeIf { it.isNotEmpty() }?.let {
                    items.add(InfoItem(it, InfoType.ADDRESS))
                } ?: featuredPlaceDetail.formattedAddress?.takeIf { it.isNotEmpty() }?.let {
                    items.add(InfoItem(it, InfoType.ADDRESS))
                }

                featuredPlaceDetail.recommendedTransportMode?.takeIf { it.isNotEmpty() }?.let {
                    items.add(InfoItem(it, InfoType.TRANSPORT))
                }

                featuredPlaceDetail.openingHours?.takeIf { it.isNotEmpty() }?.let {
                    items.add(InfoItem(it, InfoType.OPENING_HOURS))
                }

                featuredPlaceDetail.website?.takeIf { it.isNotEmpty() }?.let {
                    items.add(InfoItem(it, InfoType.WEB))
                }

                featuredPlaceDetail.formattedPhoneNumber?.takeIf { it.isNotEmpty() }?.let {
                    items.add(InfoItem(it, InfoType.PHONE))
                }

                // A new adapter is built for each emission and replaces the previous list.
                val adapter = InfoItemAdapter(items, theme)
                infoItems.adapter = adapter

                val fallbackImageUrl = featuredPlaceDetail.image
                val googlePhoto = featuredPlaceDetail.photo

                // The image source is picked in order: the image URL first, then a Places photo
                // reference, otherwise the card and image are hidden.
                if (!fallbackImageUrl.isNullOrEmpty()) {
                    image.loadImageUrl(fallbackImageUrl)
                    image.visibility = View.VISIBLE
                    imageCard.visibility = View.VISIBLE
                } else if (!googlePhoto.isNullOrEmpty()) {
                    val apiKey = initialParameters?.mapApiKey
                    if (apiKey != null) {
                        // The photo reference and the map API key from initialParameters build a
                        // photo request bounded to 400 by 220 pixels.
                        val photoUrl = "https://maps.googleapis.com/maps/api/place/photo" +
                                "?maxwidth=400&maxheight=220&photo_reference=" +
                                googlePhoto +
                                "&key=" + apiKey

                        image.loadImageUrl(photoUrl)
                    }
                    // In the photo-reference branch the card is made visible whether or not a key
                    // was available to load an image.
                    image.visibility = View.VISIBLE
                    imageCard.visibility = View.VISIBLE
                } else {
                    imageCard.visibility = View.GONE
                    image.visibility = View.GONE
                }
                val customHtml = featuredPlaceDetail.customText
                if (customHtml != null) {
                    // LinkMovementMethod makes anchors in the rendered HTML clickable, and the
                    // highlight colour is the theme accent.
                    customText.movementMethod = LinkMovementMethod.getInstance()
                    customText.highlightColor = theme.colors.accent.primary.toArgb()

                    // <li> is renamed so that ListTagHandler renders the list items
                    customText.text = HtmlCompat.fromHtml(
                        customHtml
                            .replace("<li>", "<list>")
                            .replace("</li>", "</list>"),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null,
                        ListTagHandler()
                    )
                }

                val deeplink = featuredPlaceDetail.moreInfoLink
                if (deeplink != null) {
                    // A null moreInfoText falls back to "More details", while an empty one means
                    // no call-to-action is rendered at all.
                    val text = featuredPlaceDetail.moreInfoText ?: "More details"
                    if (text.isNotEmpty()) {
                        moreInfo.setContent {
                            ProvideUefaTheme(theme) {
                                CtaLinkComponent(
                                    ctaText = text,
                                    onClick = {
                                        linkNavigationHandler.handleLink(deeplink, null, false, true)
                                    }
                                )
                            }
                        }
                    }
                }

                // The listener receives the fragment, the current detail and the binding.
                directionsButton.directionsButton.setOnClickListener(
                    DirectionsClickListener(
                    this@DetailFragment, featuredPlaceDetail, this)
                )

                // The fan pass button appears only when the place has fan access and the remote
                // FAN_PASS content for this competition is enabled.
                if (featuredPlaceDetail.hasFanAccess) {
                    // The remote content is looked up by type for this competition; a null result
                    // or a null enabled flag both count as disabled.
                    val fanPass = rsRepository.getContentByType(CoreContent.Type.FAN_PASS, competitionId)
                    if (fanPass?.enabled == true) {
                        binding?.openFanpassButton?.openFanpassButton?.visibility = View.VISIBLE
                        binding?.openFanpassButton?.textFanpass?.text = ecLanguageService.translate(
                            competitionId,
                            MapTranslations.FANPASS_BUTTON
                        )
                        binding?.openFanpassButton?.apply {
                            openFanpassButton.background.tintDrawable(
                                theme.colors.accent.primary.toArgb(), false
                            )
                            val text = openFanpassButton.findViewById<AppCompatTextView>(R.id.text_fanpass)
                            val img = openFanpassButton.findViewById<ImageView>(R.id.fanpass_img)

                            text.applyTextStyle(theme.typography.button)
                            text.setTextColor(theme.colors.accent.onPrimary.toArgb())

                            img.setImageResource(R.drawable.action_fanpass)
                            img.setColorFilter(
                                theme.colors.accent.onPrimary.toArgb()
                            )
                        }

                        // When the fan pass button is shown, directions is restyled as an outlined
                        // button: primary background, 1dp accent stroke, and accent text and icon.
                        // The medium radius is multiplied by density to get pixels, so a radius of
                        // 8 at density 3 gives 24.
                        binding?.directionsButton?.apply {
                            val directionsBackground = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = theme.sizes.radius.medium.value * density
                                setColor(theme.colors.background.primary.toArgb())
                                setStroke(1f.dpToPx(), theme.colors.accent.primary.toArgb())
                            }
                            directionsButton.background = directionsBackground

                            val text = directionsButton.findViewById<AppCompatTextView>(R.id.text_directions)
                            val img = directionsButton.findViewById<ImageView>(R.id.directions_img)

                            text.applyTextStyle(theme.typography.button)
                            text.setTextColor(theme.colors.accent.primary.toArgb())

                            img.setImageResource(R.drawable.actions_directions)
                            img.setColorFilter(
                                theme.colors.accent.primary.toArgb()
                            )
                        }
                        // Only wired up in this branch, so the fan pass button gets a click
                        // listener only when it is made visible.
                        openFanpassButton.openFanpassButton.setOnClickListener(
                            DetailClickListener(
                                this@DetailFragment, 0
                            )
                        )
                        // Leaves the observer early so the filled directions styling below is
                        // skipped; each emission styles the directions button in exactly one way.
                        return@observe
                    }
                }
                // Default directions style when there is no fan pass: accent-tinted background
                // with onPrimary text and icon.
                binding?.directionsButton?.apply {
                    directionsButton.background.tintDrawable(
                        theme.colors.accent.primary.toArgb(), false
                    )
                    directionsButton.apply {
                        val text = directionsButton.findViewById<AppCompatTextView>(R.id.text_directions)
                        val img = directionsButton.findViewById<ImageView>(R.id.directions_img)

                        text.applyTextStyle(theme.typography.button)
                        text.setTextColor(theme.colors.accent.onPrimary.toArgb())

                        img.setImageResource(R.drawable.actions_directions)
                        img.setColorFilter(
                            theme.colors.accent.onPrimary.toArgb()
                        )
                    }
                }
            }
        }
    }


    /**
     * Styling that depends only on the theme, not on place data: headline for the title, caption
     * for the header and category, body for the custom text, and tinted close button colours.
     */
    override fun initViews() {
        binding?.run {
            title.apply {
                applyTextStyle(theme.typography.headline)
                setTextColor(theme.colors.content.primary.toArgb())
            }
            titleHeader.apply {
                applyTextStyle(theme.typography.caption)
                setTextColor(theme.colors.content.primary.toArgb())
            }
            category.apply {
                applyTextStyle(theme.typography.caption)
                setTextColor(theme.colors.content.primary.toArgb())
            }
            customText.apply {
                setBackgroundColor(theme.colors.background.primary.toArgb())
                setTextColor(theme.colors.content.primary.toArgb())
                applyTextStyle(theme.typography.body)
            }
            // The tinted background and the icon colour filter come from separate theme colours,
            // buttonBackground and buttonIcon.
            closeBtn.background.tintDrawable(
                theme.colors.content.buttonBackground.toArgb(), true
            )
            closeBtn.setColorFilter(
                theme.colors.content.buttonIcon.toArgb()
            )

        }
    }

    /**
     * Reads the navigation arguments, starts the detail fetch and prepares the directions label.
     * The flags set here decide the observer's analytics and map branches.
     */
    override fun loadData() {
        // With no arguments the id falls back to an empty string and is still sent to the fetch.
        placeId = arguments?.getString("place_id") ?: ""
        zoomLevel = arguments?.getFloat("zoomlevel") ?: 18f
        isFeaturedPlace = arguments?.getBoolean("isFeaturedPlace") ?: false
        isSearchResult = arguments?.getBoolean("isSearchResult") ?: false
        isDeepLinkMode = arguments?.getBoolean("deepLinkMode") ?: false
        // The fetch starts here. Its result arrives through featuredPlaceDetail in initObservers.
        viewModel.getFeaturePlaceDetail(placeId, language)
        // The label is translated for the current competition before any detail has arrived.
        binding?.directionsButton?.textDirections?.text =
            ecLanguageService.translate(competitionId, MapTranslations.DIRECTIONS_TITLE)
        // Plain map taps enlarge an existing marker. Featured places and search results get a new
        // marker added in initObservers instead.
        if (!isSearchResult && !isFeaturedPlace) viewModel.getMainFragment()?.makeMarkerBigger(placeId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts for the fragment's whole lifecycle, not only while its view exists.
        ApplicationSelectorReceiver.ObservableObject.addObserver(this)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the shared observable stops notifying this fragment
        // and no longer holds a reference to it.
        ApplicationSelectorReceiver.ObservableObject.deleteObserver(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached to the container by the
        // fragment host.
        val detailBinding = DetailFragmentBinding.inflate(inflater, container, false)
        binding = detailBinding
        return detailBinding.root
    }

    /**
     * Each notification logs one directions-switch event. A String argument "X" gives the action
     * "Map - Get directions switch to X" with label "X"; a non-String argument gives "null" in the
     * action and an empty label.
     */
    override fun update(o: Observable?, arg: Any?) {
        analyticsListener?.onEvent(
            Event(
                "Map - Get directions switch to ${arg as? String}",
                arg as? String ?: ""
            )
        )
    }
}

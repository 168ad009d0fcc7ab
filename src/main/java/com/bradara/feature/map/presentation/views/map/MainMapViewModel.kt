/*
 * Holds the map screen's state in LiveData fields and fills them from repositories reached through
 * the injected use cases. Each load runs in viewModelScope on Dispatchers.Default and publishes
 * with postValue, because it runs off the main thread. Callers start a load and then observe the
 * matching LiveData, since no load returns a value. Other methods act on views directly: they
 * toggle route visibility on the main fragment, collapse the bottom sheet and swap in a new
 * BottomSheetFragment. getIllustratedCategory runs synchronously and reads remote-settings content
 * to map a category tag to an SVG key.
 */
package com.bradara.feature.map.presentation.views.map

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.City
import com.bradara.feature.map.domain.models.Footprint
import com.bradara.feature.map.domain.models.POI
import com.bradara.feature.map.domain.models.Route
import com.bradara.feature.map.domain.usecases.GetCityPoints
import com.bradara.feature.map.domain.usecases.GetFootprints
import com.bradara.feature.map.domain.usecases.GetPOIByCategory
import com.bradara.feature.map.domain.usecases.GetRoutes
import com.bradara.feature.map.presentation.InitialParameters
import com.bradara.feature.map.presentation.ZoomLevel
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import com.bradara.feature.map.presentation.views.bottomsheet.main.BottomSheetFragment
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainMapViewModel @Inject constructor(
    private val poiByCategoryUseCase: GetPOIByCategory,
    private val routesUseCase: GetRoutes,
    private val cityPointsUseCase: GetCityPoints,
    private val footprintsUseCase: GetFootprints,
    private val rsRepository: RSRepository
) : BaseViewModel() {

    /**
     * Receives loadPOIByCategory results for every zoom level except ALL_ZOOMS.
     */
    val poiLiveData = MutableLiveData<List<POI>?>()
    /**
     * Fed only by loadPoiListByCategory, whose caller passes the category list directly instead of
     * taking it from a zoom level.
     */
    val poiListLiveData = MutableLiveData<List<POI>?>()
    /**
     * Receives loadPOIByCategory results only when the zoom level is ALL_ZOOMS.
     */
    val allZoomsPoiLiveData = MutableLiveData<List<POI>?>()

    /**
     * Each pair carries the fetched routes together with the type that was requested, posted by
     * getCustomRoute for CLOSED and WALKING respectively.
     */
    val closedRouteLiveData = MutableLiveData<Pair<List<Route>, RoutesType>>()
    val walkingRouteLiveData = MutableLiveData<Pair<List<Route>, RoutesType>>()
    /**
     * Receives getCustomRoute results when no route type is passed.
     */
    val customRouteLiveData = MutableLiveData<List<Route>>()
    /**
     * True only when the custom-route fetch succeeds with a non-empty list; false on an empty list
     * or an error.
     */
    val customRoutesAvailableLiveData = MutableLiveData<Boolean>()

    /**
     * Posted only on success; on error nothing is posted, so observers keep the previous value.
     */
    val cityPointsLiveData = MutableLiveData<City?>()

    /**
     * Gets an empty list when the fetch fails, so observers always receive a value to render.
     */
    val footprintsLiveData = MutableLiveData<List<Footprint>>()

    /**
     * Brings the map in line with the route choices of the layers sheet: each route type is shown
     * when it is selected and the map is zoomed in very close, and hidden otherwise.
     */
    fun checkFiltersForChanges() {
        // When no main fragment is returned, there are no markers to update and the method does
        // nothing.
        val fragment = getMainFragment() ?: return
        // Only VERY_CLOSE counts, so any other zoom level hides every route even when its option
        // is selected.
        val isCloseEnough = fragment.zoomLevel == ZoomLevel.VERY_CLOSE
        fragment.routesOptions.forEach { option ->
            val visible = option.isSelected && isCloseEnough
            option.routes.forEach { routes ->
                routes.mapMarkers.forEach { it?.isVisible = visible }
                routes.polylineList.forEach { it.isVisible = visible }
                routes.label?.isVisible = visible
            }
        }
    }

    fun hideBottomSheet() {
        getMainBottomSheet()?.let { bottomSheet ->
            with(bottomSheet.behavior) {
                // Turning off isHideable first means the sheet ends collapsed and cannot then be
                // swiped into the hidden state.
                isHideable = false
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    fun showBottomSheet(activity: FragmentActivity, parameters: InitialParameters?) {
        activity.supportFragmentManager.beginTransaction().apply {
            // The parameters reach the fragment through its arguments under the key
            // initialParameters, and a null value is stored as such.
            val args = bundleOf(
                "initialParameters" to parameters
            )

            val fragment = BottomSheetFragment().apply {
                arguments = args
            }

            // replace removes the fragments already in the container, so repeated calls leave one
            // sheet tagged mainBottomSheet.
            replace(
                R.id.main_bottom_sheet_fragment,
                fragment,
                "mainBottomSheet"
            )
            // commit is asynchronous, and it throws if it is called after the activity has saved
            // its state.
            commit()
        }
    }

    fun loadPOIByCategory(cityId: String, tags: String, zoomLevel: ZoomLevel) {
        viewModelScope.launch(Dispatchers.Default) {
            // The zoom level supplies the categories to request, and its value also picks the
            // LiveData that gets the result.
            val tagsList = zoomLevel.categories
            when (val response =
                poiByCategoryUseCase.poiRepository.fetchPOIs(cityId, tags, tagsList)) {
                is ParsedResponse.Success -> {
                    if (zoomLevel != ZoomLevel.ALL_ZOOMS) {
                        poiLiveData.postValue(response.data)
                    } else {
                        allZoomsPoiLiveData.postValue(response.data)
                    }
                }
                is ParsedResponse.Error -> {
                    // On error only a console line is written and no LiveData changes.
                    println("NOPE")
                }
            }
        }
    }

    fun loadPoiListByCategory(cityId: String, tags: String, tagsList: List<String>) {
        viewModelScope.launch(Dispatchers.Default) {
            when (val response =
                poiByCategoryUseCase.poiRepository.fetchPOIs(cityId, tags, tagsList)) {
                is ParsedResponse.Success -> {
                    poiListLiveData.postValue(response.data)
                }
                is ParsedResponse.Error -> {
                    println("NOPE")
                }
            }
        }
    }

    fun areCustomRoutesAvailable(competitionId: String, cityId: String, language: String) {
        viewModelScope.launch(Dispatchers.Default) {
            when (val response = routesUseCase.routesRepository.fetchCustomRoute(cityId, competitionId, language)) {
                is ParsedResponse.Success -> {
                    // An empty list counts as unavailable, the same as an error.
                    customRoutesAvailableLiveData.postValue(response.data.isNotEmpty())
                }

                is ParsedResponse.Error -> {
                    customRoutesAvailableLiveData.postValue(false)
                }
            }
        }
    }


    fun getCityPoints(competitionId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val response = cityPointsUseCase.cityRepository.getCityPoints(competitionId)
            if (response is ParsedResponse.Success) {
                cityPointsLiveData.postValue(response.data)
            }
        }
    }


    fun getCustomRoute(
        competitionId: String,
        cityId: String,
        language: String,
        routeType: RoutesType? = null
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            when (val response = routesUseCase.routesRepository.fetchCustomRoute(cityId, competitionId, language)) {
                is ParsedResponse.Success -> {
                    // The let block always yields Unit, so the elvis branch runs only when
                    // routeType is null. Other types fall into the empty else branch and drop the
                    // result.
                    routeType?.let {
                        when (it) {
                            RoutesType.CLOSED -> {
                                closedRouteLiveData.postValue(Pair(response.data, it))
                            }

                            RoutesType.WALKING -> {
                                walkingRouteLiveData.postValue(Pair(response.data, it))
                            }

                            else -> {}
                        }
                    } ?: customRouteLiveData.postValue(response.data)
                }
                is ParsedResponse.Error -> {
                    println("NOPE")
                }
            }
        }
    }

    fun getFootprints() {
        viewModelScope.launch(Dispatchers.Default) {
            when (val response = footprintsUseCase.footprintRepository.getFootprints()) {
                is ParsedResponse.Success -> {
                    footprintsLiveData.postValue(response.data)
                }

                is ParsedResponse.Error -> {
                    footprintsLiveData.postValue(emptyList())
                }
            }
        }
    }

    fun getIllustratedCategory(tag: String, competitionId: String, cityName: String): String? {
        // Tags are matched with spaces removed and letters lowercased, so "Fan Zone" looks up
        // "fanzone".
        val normalizedTag = tag.replace(" ", "").lowercase()

        // Null when there is no EVENT_COMPANION content for the competition, no map settings, or
        // no entry for the tag.
        val svgKey =
            rsRepository.getContentByType2(CoreContent.Type.EVENT_COMPANION, competitionId)?.run {
                // ignoreCase is needed because the tag is already lowercase. For stadium tags,
                // {cityName} is replaced, so "stadium_{cityName}" with "Rome" becomes
                // "stadium_Rome".
                if (normalizedTag.contains("STADIUM", ignoreCase = true)) {
                    mapSettings?.illustratedCategories?.get(normalizedTag)
                        ?.replace("{cityName}", cityName)
                } else {
                    mapSettings?.illustratedCategories?.get(normalizedTag)
                }
            }

        return svgKey
    }
}

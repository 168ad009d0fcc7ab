/*
 * Loads the detail of one featured place away from the main thread and publishes it through
 * featuredPlaceDetail for the detail screen to observe. The call runs on Dispatchers.Default in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.bradara.feature.map.presentation.views.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.FeaturedPlaceDetail
import com.bradara.feature.map.domain.usecases.GetFeaturedPlaceDetail
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DetailViewModel @Inject constructor(
    private val featuredPlaceDetailUseCase: GetFeaturedPlaceDetail
) : BaseViewModel() {

    /**
     * Stays unset until the first successful load.
     */
    val featuredPlaceDetail = MutableLiveData<FeaturedPlaceDetail>()

    /**
     * Only success is posted; on error the detail keeps showing what it showed before.
     */
    fun getFeaturePlaceDetail(placeId: String, language: String) {
        // Each call starts its own coroutine. Two calls in flight race, and whichever finishes
        // last sets the value.
        viewModelScope.launch(Dispatchers.Default) {
            val response = featuredPlaceDetailUseCase.featuredPlaceDetailRepository
                .getFeaturedPlaceDetail(placeId, language)
            if (response is ParsedResponse.Success) {
                // postValue is required because this runs on a background thread, not the main
                // one.
                featuredPlaceDetail.postValue(response.data)
            }
        }
    }
}

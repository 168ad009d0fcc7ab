/*
 * Fetches the map's place categories for a language and nation on Dispatchers.Default within
 * viewModelScope. The result is published in categoryList for the screen to observe.
 */
package com.bradara.feature.map.presentation.views.featuredplaces.featuredplaces

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.Category
import com.bradara.feature.map.domain.usecases.GetCategories
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FeaturedPlacesCategoriesViewModel @Inject constructor(
    private val categoriesUseCase: GetCategories
) : BaseViewModel() {

    /**
     * Stays unset until the first successful fetch.
     */
    val categoryList = MutableLiveData<List<Category>>()

    /**
     * Only success is posted; on error categoryList keeps its previous value.
     */
    fun getCategories(language: String, nation: String) {
        // Each call runs in its own coroutine. Overlapping calls race, and whichever finishes last
        // sets the list.
        viewModelScope.launch(Dispatchers.Default) {
            val response = categoriesUseCase.categoriesRepository.getCategories(language, nation)
            if (response is ParsedResponse.Success) {
                // postValue is used because this runs on a background thread.
                categoryList.postValue(response.data)
            }
        }
    }
}

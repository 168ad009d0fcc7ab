/*
 * Runs a place search for a query, language and country on Dispatchers.Default within
 * viewModelScope. The results are published in searchResult; an error becomes an empty list.
 */
package com.bradara.feature.map.presentation.views.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.data.search.dto.SearchResult
import com.bradara.feature.map.domain.usecases.GetSearch
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val searchUseCase: GetSearch
) : BaseViewModel() {

    /**
     * Stays unset until the first search completes, whether it succeeds or fails.
     */
    val searchResult = MutableLiveData<List<SearchResult>>()

    /**
     * On error an empty list is posted, so the list shows no stale results of an earlier search.
     */
    fun getSearchResult(query: String, language: String, country: String) {
        // Each query runs in its own coroutine, and nothing cancels the previous one. A slow
        // earlier query can therefore post after a later one and replace its results.
        viewModelScope.launch(Dispatchers.Default) {
            when (val response = searchUseCase.searchRepository.getSearch(query, language, country)) {
                is ParsedResponse.Success -> searchResult.postValue(response.data)
                is ParsedResponse.Error -> searchResult.postValue(emptyList())
            }
        }
    }
}

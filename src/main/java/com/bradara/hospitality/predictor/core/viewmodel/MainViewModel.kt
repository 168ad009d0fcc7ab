/*
 * Holds Compose state for the current match plus loading and saving flags, and fills it from three
 * API calls run in viewModelScope. requestMatch drives isLoading and saveMatch drives isSaving,
 * each set before launching and cleared once the response arrives. deleteMatch uses no flag and
 * reports nothing back. On success, each call replaces match with the returned data.
 */
package com.bradara.hospitality.predictor.core.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.api.Resource
import com.bradara.hospitality.predictor.core.model.Match
import kotlinx.coroutines.launch

class MainViewModel: ViewModel() {
    val isLoading = mutableStateOf(true)
    val isSaving = mutableStateOf(false)
    val match = mutableStateOf<Match?>(null)

    /**
     * When the success carries null data, match keeps its old value but completed still gets true.
     */
    fun requestMatch(api: API, matchId: Int, completed: ((Boolean, String?) -> Unit)?) {
        isLoading.value = true
        viewModelScope.launch {
            val response = api.fetchMatch(matchId)
            when (response) {
                is Resource.Success -> {
                    response.data?.let { match.value = it.copy() }
                    isLoading.value = false
                    completed?.invoke(true, null)
                }
                else -> {
                    isLoading.value = false
                    // The exception's message is preferred, falling back to the resource's own
                    // message.
                    completed?.invoke(false, response.error?.message ?: response.message)
                }
            }
        }
    }

    fun saveMatch(api: API, matchId: Int, hash: String?, homeScore: Int, awayScore: Int, homePenalties: Int, awayPenalties: Int, completion: (Boolean, String?) -> Unit) {
        isSaving.value = true
        viewModelScope.launch {
            val response = api.submitPrediction(hash, matchId, homeScore, awayScore, homePenalties, awayPenalties)
            when (response) {
                is Resource.Success -> {
                    response.data?.let {
                        match.value = it.copy()
                        completion(true, null)
                    } ?: completion(false, null)
                    isSaving.value = false
                }
                is Resource.Error -> {
                    isSaving.value = false
                    completion(false, response.error?.message ?: response.message)
                }

                else -> {
                    isSaving.value = false
                }
            }
        }
    }

    fun deleteMatch(api: API, hash: String) {
        viewModelScope.launch {
            val response = api.deletePrediction(hash)
            when(response) {
                is Resource.Success -> {
                    // Non-success responses leave match unchanged without any signal to the
                    // caller.
                    response.data?.let { match.value = it }
                }
                else -> {}
            }
        }
    }
}

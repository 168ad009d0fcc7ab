/*
 * Fetches one league by its string id and exposes it to Compose together with loading and error
 * state. league is a suspend function, so callers must run it from a coroutine. On success it
 * stores the item and ends loading. On error it sets the message on the main dispatcher and leaves
 * loading true.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.model.League
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaguesJoinViewModel : ViewModel() {

    val error = mutableStateOf("")
    val loading = mutableStateOf(true)
    val league = mutableStateOf<League?>(null)

    suspend fun league(api: API, id: String) {
        when (val result = api.league(id)) {
            is Resource.Success -> {
                league.value = result.data?.item
                loading.value = false
            }

            is Resource.Error -> viewModelScope.launch(Dispatchers.Main) {
                // A null message falls back to the text "Error".
                error.value = result.message ?: "Error"
            }
        }
    }
}

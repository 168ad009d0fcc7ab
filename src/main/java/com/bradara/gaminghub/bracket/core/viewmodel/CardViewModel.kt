/*
 * Fetches the card from the API, stores a successful result in the local database, and exposes a
 * Compose-observed loading flag for the UI.
 */
package com.bradara.gaminghub.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.api.Resource
import com.bradara.gaminghub.bracket.core.db.DB

internal class CardViewModel : ViewModel() {

    var loading by mutableStateOf(true)

    suspend fun request(db: DB, api: API) {
        when (val response = api.card()) {
            is Resource.Success -> db.card().upsert(response.data!!.item!!)
            else -> Unit
        }
        // Cleared after both success and non-success responses, and never set back to true.
        loading = false
    }
}

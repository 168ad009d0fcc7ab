package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB

/**
 * Keeps the featured card of the predictor up to date in the database.
 */
class CardViewModel : ViewModel() {

    /**
     * Stores the card the backend answers; a failed request keeps the stored one.
     */
    suspend fun request(db: DB, api: API) {
        val resource = api.card()
        if (resource is Resource.Success) {
            resource.data?.let { db.card().upsert(it) }
        }
    }
}

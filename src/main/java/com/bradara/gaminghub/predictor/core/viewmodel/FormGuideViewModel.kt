package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.room.withTransaction
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.FormGuideItem

/**
 * Loads the form guide of a match (the recent results of both teams) into the database, where the
 * dialogs read it from.
 */
class FormGuideViewModel : ViewModel() {

    /**
     * Replaces the stored form guide of the match; a failed request keeps what is stored.
     */
    suspend fun formGuide(matchId: Int, api: API, db: DB) {
        val resource = api.formGuide(matchId)
        if (resource is Resource.Success) {
            val guide = resource.data?.item ?: return
            val items = guide.homeTeam.map { it.copy().apply { type = FormGuideItem.Type.HOME.value } } +
                guide.awayTeam.map { it.copy().apply { type = FormGuideItem.Type.AWAY.value } }
            items.forEach { it.matchId = matchId }
            db.withTransaction {
                db.formGuide().clearForMatch(matchId)
                db.formGuide().insert(items)
            }
        }
    }
}

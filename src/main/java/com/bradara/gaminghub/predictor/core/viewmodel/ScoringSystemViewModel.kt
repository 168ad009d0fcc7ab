/*
 * Downloads the scoring rules and replaces the stored set in one Room transaction. General and
 * bonus rules are upserted with their group tag set, then every received id is passed to
 * clearOther.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.room.withTransaction

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.Rule

class ScoringSystemViewModel: ViewModel() {
    suspend fun request(
        db: DB,
        api: API
    ) {
        when(val result = api.rules()) {
            is Resource.Success -> {
                // Because the upserts and clearOther run in one transaction, a failure in any step
                // rolls back the whole replacement.
                db.withTransaction {
                    val keepIds = mutableListOf<Int>()
                    result.data?.general?.let { general ->
                        keepIds += general.map { it.id }
                        db.rules().upsert(general.map { it.copy(group = Rule.Group.GENERAL.value) })
                    }

                    result.data?.bonus?.let { bonus ->
                        keepIds += bonus.map { it.id }
                        db.rules().upsert(bonus.map { it.copy(group = Rule.Group.BONUS.value) })
                    }
                    // This runs after both groups, so keepIds holds every received id: general ids
                    // 1 and 2 plus bonus id 5 give [1, 2, 5], and two null groups give an empty
                    // list.
                    db.rules().clearOther(keepIds)
                }
            }
            is Resource.Error -> {
            }
        }
    }
}

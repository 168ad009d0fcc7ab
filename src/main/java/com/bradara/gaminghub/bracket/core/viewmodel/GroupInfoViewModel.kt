/*
 * Fetches one group's info and spreads it over several tables: the group record, its most popular
 * predictions, and two item lists sharing one table. Child rows are stamped with the requested
 * groupId before storing. A non-success response writes nothing, so stored data stays as it was.
 */
package com.bradara.gaminghub.bracket.core.viewmodel

import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.api.Resource
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.model.GroupInfoType

internal class GroupInfoViewModel : ViewModel() {

    suspend fun request(db: DB, api: API, groupId: Int) {
        when (val response = api.groupInfo(groupId)) {
            is Resource.Success -> {
                response.data?.let {
                    db.groupInfo().upsert(it)
                }
                // apply changes each element in place and returns it, so map yields the same
                // objects with groupId set.
                response.data?.mostPopularPrediction?.map { it.apply { this.groupId = groupId } }
                    ?.let {
                        db.mostPopularPrediction().upsert(it)
                    }
                response.data?.overallTeamsRanking?.map {
                    it.apply {
                        this.groupId = groupId
                        // The type tag keeps overall ranking rows apart from actual outcome rows
                        // in the shared groupInfoItems table.
                        this.type = GroupInfoType.OverallRanking.type
                    }
                }?.let {
                    db.groupInfoItems().upsert(it)
                }
                response.data?.actualOutcome?.map {
                    it.apply {
                        this.groupId = groupId
                        this.type = GroupInfoType.ActualOutcome.type
                    }
                }?.let {
                    db.groupInfoItems().upsert(it)
                }
            }

            else -> Unit
        }
    }
}

/*
 * Loads slot details for a bracket view. request first fills both teams from the local database,
 * then fetches bracket info for the slot and stores it, linking each row to the slot or item it
 * belongs to. The loading flag is cleared on both the failure path and the success path.
 */
package com.bradara.gaminghub.bracket.core.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.api.Resource
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.model.Team

internal class SlotInfoViewModel : ViewModel() {
    val team1 = mutableStateOf<Team?>(null)
    val team2 = mutableStateOf<Team?>(null)

    val loading = mutableStateOf(true)

    suspend fun request(db: DB, api: API, slotId: Int, team1Id: Int?, team2Id: Int?) {
        loading.value = true
        // A null team id leaves that team null and skips the database read.
        team1.value = team1Id?.let { db.teams().getById(it) }
        team2.value = team2Id?.let { db.teams().getById(it) }

        val result = api.bracketInfo(slotId)
        if (result !is Resource.Success) {
            loading.value = false
            return
        }

        val data = result.data!!
        data.aggregatedWinner.slotId = slotId
        db.aggregatedWinner().upsert(data.aggregatedWinner)
        data.items.forEach {
            it.slotId = slotId
            it.gameData.forEach { data ->
                data.slotInfoId = it.id
                // Each game row gets its parent item's id before it is upserted.
                db.slotInfoData().upsert(data)
            }
            db.slotInfo().upsert(it)
        }
        loading.value = false
    }
}

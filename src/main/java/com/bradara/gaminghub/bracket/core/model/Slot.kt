/*
 * Describes one bracket slot that Moshi reads from JSON and Room stores as a table row. The
 * constructor fields map to both, while the properties in the body are each handled by only one of
 * the two.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class Slot(

    @ColumnInfo
    @PrimaryKey
    @Json(name = "id")
    val id: Int,

    @ColumnInfo
    @Json(name = "type")
    val type: String,

    @ColumnInfo
    @Json(name = "name")
    val name: String,

    @ColumnInfo
    @Json(name = "order")
    val order: Int,

    @ColumnInfo
    @Json(name = "is_finished")
    val isFinished: Boolean,

    @ColumnInfo
    @Json(name = "slot_winner_team_id")
    val slotWinnerTeamId: Int?,

) {

    @Transient
    @ColumnInfo
    var phaseId: Int = 0

    @Ignore
    @Json(name = "transfer_rules")
    var transferRules: List<TransferRule> = emptyList()


    @Ignore
    @Json(name = "slot_teams")
    var slotTeams: List<SlotTeam> = emptyList()


    companion object {

        // Compared against type to recognise the final slot.
        const val TYPE_FINAL = "knockout_final"

    }

}

/*
 * Describes season settings as a Room entity decoded from JSON by Moshi. The phasesEnabled flags
 * are flattened into the same table through @Embedded. banners can be filled from JSON, but
 * @Ignore keeps it out of the table.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class Season(
    @Json(name = "id") @ColumnInfo @PrimaryKey val id: Int = 1,
    @Json(name = "total_picks") @ColumnInfo val totalPicks: Int,
    @Json(name = "stage") @ColumnInfo val stage: String,
    @Json(name = "start_at") @ColumnInfo val startAt: String,
    @Json(name = "bracket_edit_enabled") @ColumnInfo val bracketEditEnabled: Boolean,
    @Json(name = "predict_after_start_enabled") @ColumnInfo val predictAfterStartEnabled: Boolean,
    @Json(name = "predict_by_phases_enabled") @ColumnInfo val predictByPhasesEnabled: Boolean,
    @Json(name = "bonus_points_enabled") @ColumnInfo val bonusPointsEnabled: Boolean,
    @Json(name = "phases_enabled") @Embedded val phasesEnabled: PhasesEnabled
) {

    /**
     * Pairs each enum constant with a raw stage string. The stage field itself is typed String,
     * not STAGE, so any string value decodes and is stored as given.
     */
    enum class STAGE(val value: String){
        PreTournament("pre_tournament"),
        KnockoutRoundsStarted("knockout_rounds_started"),
        PostTournament("post_tournament")
    }

    @Json(name = "banners")
    @Ignore
    var banners: Banners? = null
}

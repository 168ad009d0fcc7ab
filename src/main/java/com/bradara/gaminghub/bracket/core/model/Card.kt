/*
 * Describes a bracket card both as a Moshi JSON model and as a Room table row, with the fields of
 * phasesEnabled embedded as columns of the same row. The status extension turns comingSoon,
 * hasPrediction and the stage string into a Status by comparing stage against the string values of
 * Stages.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class Card(

    @ColumnInfo
    @Json(name = "total_picks")
    val totalPicks: Int,

    @ColumnInfo
    @Json(name = "stage")
    val stage: String,

    @ColumnInfo
    @Json(name = "start_at")
    val startAt: String,

    @ColumnInfo
    @Json(name = "bracket_edit_enabled")
    val bracketEditEnabled: Boolean,

    @ColumnInfo
    @Json(name = "predict_after_start_enabled")
    val predictAfterStartEnabled: Boolean,

    @ColumnInfo
    @Json(name = "predict_by_phases_enabled")
    val predictByPhasesEnabled: Boolean,

    @ColumnInfo
    @Json(name = "bonus_points_enabled")
    val bonusPointsEnabled: Boolean,

    @ColumnInfo
    @Json(name = "coming_soon")
    val comingSoon: Boolean,

    @ColumnInfo
    @Json(name = "has_prediction")
    val hasPrediction: Boolean,

    @Embedded
    @Json(name = "phases_enabled")
    val phasesEnabled: PhasesEnabled?
) {
    // Row key: defaults to 1, not serialized and not part of equality
    @PrimaryKey
    @Transient
    @ColumnInfo
    var id: Int = 1

    /**
     * Card.stage is matched against these strings. A stage that is not listed here, like
     * group_stage_started, falls to the else branch in status.
     */
    enum class Stages(val stage: String) {
        PRE_TOURNAMENT("pre_tournament"),
        GROUP_STAGE_STARTED("group_stage_started"),
        POST_TOURNAMENT("post_tournament");
    }

    enum class Status {
        SOON, EMPTY, READY, LIVE, MISSING, RESULTS, LATE
    }
}

// Derives the display status from the prediction flag and the tournament stage.
val Card?.status: Card.Status?
    get() = if (this == null) null else when {
        // comingSoon is checked first, so it overrides hasPrediction. For example, comingSoon=true
        // with hasPrediction=true gives SOON.
        comingSoon -> Card.Status.SOON
        // When a prediction exists, any stage other than pre_tournament and post_tournament, such
        // as "group_stage_started", gives LIVE.
        hasPrediction -> when (stage) {
            Card.Stages.PRE_TOURNAMENT.stage -> Card.Status.READY
            Card.Stages.POST_TOURNAMENT.stage -> Card.Status.RESULTS
            else -> Card.Status.LIVE
        }

        else -> when (stage) {
            // Without a prediction, "pre_tournament" gives EMPTY and "post_tournament" gives LATE.
            // Any other stage gives MISSING.
            Card.Stages.PRE_TOURNAMENT.stage -> Card.Status.EMPTY
            Card.Stages.POST_TOURNAMENT.stage -> Card.Status.LATE
            else -> Card.Status.MISSING
        }
    }

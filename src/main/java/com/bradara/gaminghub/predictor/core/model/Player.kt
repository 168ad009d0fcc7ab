/*
 * Describes one player both as a Room table row and as a Moshi JSON object, with the nested Image
 * embedded so its columns are stored in the same row. The three getters turn the nullable status
 * and lineupType strings plus the active flag into a highlight color, an icon and a label. Each
 * getter checks status first, then lineup type, then activity, and falls back to a neutral color
 * or null when nothing matches.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.Colors

@Entity
@JsonClass(generateAdapter = true)
data class Player(
    @PrimaryKey
    @ColumnInfo
    @Json(name = "id")
    val id: Int,

    @ColumnInfo
    @Json(name = "team_id")
    val teamId: Int,

    @ColumnInfo
    @Json(name = "player_id")
    val playerId: Int,

    @ColumnInfo
    @Json(name = "player_position_id")
    val playerPositionId: Int?,

    @ColumnInfo
    @Json(name = "first_name")
    val firstName: String,

    @ColumnInfo
    @Json(name = "last_name")
    val lastName: String,

    @ColumnInfo
    @Json(name = "short_name")
    val shortName: String,

    @ColumnInfo
    @Json(name = "sort_name")
    val sortName: String,

    @Embedded
    @Json(name = "image")
    val image: Image,

    @ColumnInfo
    @Json(name = "nationality")
    val nationality: String?,

    @ColumnInfo
    @Json(name = "jersey_number")
    val jerseyNumber: Int?,

    @ColumnInfo
    @Json(name = "active")
    val active: Boolean,

    @ColumnInfo
    @Json(name = "status")
    val status: String?,

    @ColumnInfo
    @Json(name = "lineup_type")
    val lineupType: String?
) {

    /**
     * Status wins over lineup, so status "injury" with lineupType "field" gives support04, not
     * support01. Because status holds a single string, testing doubtful before injury and
     * suspended here never hides either of those cases.
     */
    fun getHighlightColor(colors: Colors) =
        when {
            status == Status.DOUBTFUL.value -> colors.support.support03
            status == Status.INJURY.value || status == Status.SUSPENDED.value -> colors.support.support04
            lineupType == LineupType.STARTING.value -> colors.support.support01
            lineupType == LineupType.BENCH.value -> colors.support.support02
            // Reached only when status and lineupType match none of the known values, so an
            // inactive player on the bench still gets support02.
            !active -> colors.support.support04
            else -> colors.neutral.ui02
        }

    /**
     * Uses the same precedence as the highlight color, and an unrecognised status string falls
     * through to the lineup checks.
     */
    @DrawableRes
    fun getIcon(): Int? =
        when {
            status == Status.INJURY.value -> R.drawable.gh_predictor_ic_player_injured
            status == Status.DOUBTFUL.value -> R.drawable.gh_predictor_ic_player_doubtful
            status == Status.SUSPENDED.value -> R.drawable.gh_predictor_ic_player_suspended
            lineupType == LineupType.STARTING.value -> R.drawable.gh_predictor_ic_player_starting
            lineupType == LineupType.BENCH.value -> R.drawable.gh_predictor_ic_player_bench
            !active -> R.drawable.gh_predictor_ic_player_not_in_squad
            else -> null
        }

    /**
     * Returns a string resource id in the same order as the icon and color, so all three agree for
     * a given player.
     */
    @StringRes
    fun getStatusLabel(): Int? =
        when {
            status == Status.INJURY.value -> R.string.gh_predictor_player_injured
            status == Status.DOUBTFUL.value -> R.string.gh_predictor_player_doubtful
            status == Status.SUSPENDED.value -> R.string.gh_predictor_match_status_suspended
            lineupType == LineupType.STARTING.value -> R.string.gh_predictor_player_starting
            lineupType == LineupType.BENCH.value -> R.string.gh_predictor_player_bench
            !active -> R.string.gh_predictor_player_not_in_squad
            else -> null
        }

    /**
     * Integer codes run from 1 for goalkeeper to 4 for forward, the same type as playerPositionId.
     */
    enum class PlayerPosition(val value: Int) {
        FORWARD(4),
        MIDFIELDER(3),
        DEFENDER(2),
        GOALKEEPER(1)
    }

    enum class Status(val value: String) {
        INJURY("injury"),
        DOUBTFUL("doubtful"),
        SUSPENDED("suspended")
    }

    enum class LineupType(val value: String) {
        /**
         * The wire value for a starter is "field", not the constant name, so comparisons must go
         * through value.
         */
        STARTING("field"),
        BENCH("bench")
    }
}

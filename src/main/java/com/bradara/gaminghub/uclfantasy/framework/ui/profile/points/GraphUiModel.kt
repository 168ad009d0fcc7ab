package com.bradara.gaminghub.uclfantasy.framework.ui.profile.points

import androidx.recyclerview.widget.DiffUtil

/**
 * One item of the player's points graph: a played match day ([Point]), the match day being played
 * ([Live]) or a match day still to come ([UpComingMatchItem]). [typePointsItem] picks the holder.
 */
sealed class GraphUiModel(val typePointsItem: PointsItemViewType) {
    abstract val matchDayId: Int
    abstract val matchDayText: String
    abstract val isSelected: Boolean

    data class Point(
        override val matchDayId: Int,
        override val matchDayText: String,
        override val isSelected: Boolean,
        val value: Int,
        val maxValue: Int,
        val type: PointsType,
    ) : GraphUiModel(PointsItemViewType.POINTS)

    data class Live(
        override val matchDayId: Int,
        override val matchDayText: String,
        override val isSelected: Boolean,
        val value: Int,
        val maxValue: Int,
        val type: PointsType,
    ) : GraphUiModel(PointsItemViewType.LIVE)

    data class UpComingMatchItem(
        override val matchDayId: Int,
        override val matchDayText: String,
        override val isSelected: Boolean,
        val aTeamUrl: String?,
    ) : GraphUiModel(PointsItemViewType.UPCOMING)
}

/**
 * View type ids of the points adapter.
 */
enum class PointsItemViewType(val id: Int) {
    POINTS(0),
    LIVE(1),
    UPCOMING(2),
}

/**
 * Sign of a match day's points: the bar grows up, down, or the zero icon shows.
 */
enum class PointsType {
    POSITIVE,
    NEGATIVE,
    ZERO,
}

/**
 * Side of the middle line a bar grows to.
 */
enum class DIRECTION {
    POSITIVE,
    NEGATIVE,
}

/**
 * Share of [maxValue] that [value] makes, in percent (0 to 100) by absolute size.
 */
fun calculatePercentOf(maxValue: Int, value: Int): Float {
    if (maxValue == 0) return 0f
    return (kotlin.math.abs(value).toFloat() / kotlin.math.abs(maxValue)) * 100f
}

/**
 * Guideline percent for a bar of [widthPercent] percent that starts at [middle] (0 to 1) of the
 * graph: a positive bar reaches up from the middle (smaller fraction), a negative one down.
 */
fun calculatePercent(middle: Double, direction: DIRECTION, widthPercent: Float): Float {
    val portion = middle * widthPercent / 100.0
    return when (direction) {
        DIRECTION.POSITIVE -> (middle - portion).toFloat()
        DIRECTION.NEGATIVE -> (middle + portion).toFloat()
    }
}

/**
 * Items are the same when they stand for the same match day.
 */
val pointsItemComparator = object : DiffUtil.ItemCallback<GraphUiModel>() {
    override fun areItemsTheSame(oldItem: GraphUiModel, newItem: GraphUiModel): Boolean =
        oldItem.matchDayId == newItem.matchDayId && oldItem.typePointsItem == newItem.typePointsItem

    override fun areContentsTheSame(oldItem: GraphUiModel, newItem: GraphUiModel): Boolean =
        oldItem == newItem
}

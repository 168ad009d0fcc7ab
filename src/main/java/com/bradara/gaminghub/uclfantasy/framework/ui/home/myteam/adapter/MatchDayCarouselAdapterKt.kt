/*
 * Supplies the DiffUtil callback that the match day carousel adapter uses to diff its submitted
 * lists.
 */
@file:JvmName("MatchDayCarouselAdapterKt")

package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

val MatchDayItemComparator: DiffUtil.ItemCallback<MatchDayUiModel> =
    object : DiffUtil.ItemCallback<MatchDayUiModel>() {
        // Identity is the matchDay value, the same key the adapter uses for selection.
        override fun areItemsTheSame(oldItem: MatchDayUiModel, newItem: MatchDayUiModel) =
            oldItem.matchDay == newItem.matchDay

        // Any field that differs under the model's equals marks the row as changed.
        override fun areContentsTheSame(oldItem: MatchDayUiModel, newItem: MatchDayUiModel) =
            oldItem == newItem

        // The payload holds only the new item's values, keyed by field name; old values are not
        // included.
        override fun getChangePayload(oldItem: MatchDayUiModel, newItem: MatchDayUiModel): Any =
            bundleOf(
                "matchDayLabel" to newItem.matchDayLabel,
                "subTitle" to newItem.subTitle,
                "matchDayDetail" to newItem.matchDayDetail,
                "fixture" to newItem.fixture,
                "matchDay" to newItem.matchDay,
                "isCurrentMatchDay" to newItem.isCurrentMatchDay
            )
    }

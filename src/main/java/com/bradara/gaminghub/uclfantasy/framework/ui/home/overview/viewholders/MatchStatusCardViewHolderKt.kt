/*
 * Diffs score rows for the match-day list. Rows with the same label count as the same item, and a
 * row is redrawn only when it is no longer equal to its old value.
 */
@file:JvmName("MatchStatusCardViewHolderKt")

package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.overview.ScoreData

val ScoreDataComparator: DiffUtil.ItemCallback<ScoreData> = object : DiffUtil.ItemCallback<ScoreData>() {
    override fun areItemsTheSame(oldItem: ScoreData, newItem: ScoreData): Boolean {
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: ScoreData, newItem: ScoreData): Boolean {
        return oldItem == newItem
    }
}

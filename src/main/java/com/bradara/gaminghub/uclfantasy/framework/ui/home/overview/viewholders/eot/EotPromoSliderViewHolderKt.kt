/*
 * Sets how the carousel adapter diffs promo items: two entries are the same item when their titles
 * match, and unchanged only when equals holds for the whole model.
 */
@file:JvmName("EotPromoSliderViewHolderKt")

package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot

import androidx.recyclerview.widget.DiffUtil

import com.bradara.gaminghub.uclfantasy.business.domain.overview.EotSliderUiModel

val EotSliderUiModelComparator = object : DiffUtil.ItemCallback<EotSliderUiModel>() {
    override fun areItemsTheSame(oldItem: EotSliderUiModel, newItem: EotSliderUiModel): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: EotSliderUiModel, newItem: EotSliderUiModel): Boolean {
        return oldItem == newItem
    }
}

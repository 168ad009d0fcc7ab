/*
 * Binds one group header row: create inflates the header layout without attaching it to the
 * parent, and displayHeaderTeaser writes the teaser's title into the group-name text.
 */
package com.bradara.android.core.ui.matchesdraws

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.android.core.databinding.ItemMatchGroupHeaderBinding
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * Shows the name of the group whose matches follow.
 */
class GroupHeaderViewHolder(private val binding: ItemMatchGroupHeaderBinding) : BaseViewHolder(binding.root) {

    fun displayHeaderTeaser(headerTeaser: GroupHeaderTeaser) {
        binding.matchGroupHeaderGroupName.text = headerTeaser.title
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): GroupHeaderViewHolder =
            GroupHeaderViewHolder(ItemMatchGroupHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

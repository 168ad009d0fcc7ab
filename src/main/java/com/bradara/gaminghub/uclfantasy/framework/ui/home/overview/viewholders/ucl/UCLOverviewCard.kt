/*
 * One holder serves three link cards. load() picks the branch by card subtype, sets the title and
 * points a tap at the matching listener callback. Any other card type leaves the view as it was,
 * including the earlier title and click listener.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.ucl

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvUclAppCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

/**
 * The UCL app's link cards (matches, rules, settings): the card's title, and a tap that hands the
 * card's link to the listener.
 */
class UCLOverviewCard(private val binding: UclfantasyLayoutOvUclAppCardBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        when (data) {
            is Card.UCLMatchesCard -> {
                binding.tvTitle.text = data.title
                // The listener is read when the tap happens, so a null listener makes the tap do
                // nothing. Each branch replaces the root's click listener, so a reused holder
                // drops the earlier card's action.
                binding.root.setOnClickListener { listener?.onUCLMatchClick() }
            }
            is Card.UCLRulesCard -> {
                binding.tvTitle.text = data.title
                binding.root.setOnClickListener { listener?.onUCLRulesClick() }
            }
            is Card.UCLSettingsCard -> {
                binding.tvTitle.text = data.title
                binding.root.setOnClickListener { listener?.onUCLSettingsClick() }
            }
            else -> Unit
        }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvUclAppCardBinding {
            return UclfantasyLayoutOvUclAppCardBinding.inflate(layoutInflater, parent, false)
        }
    }
}

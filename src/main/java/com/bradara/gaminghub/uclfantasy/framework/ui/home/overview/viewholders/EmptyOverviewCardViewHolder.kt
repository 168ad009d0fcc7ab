/*
 * Placeholder for overview cards with nothing to show: it inflates an empty row, and its load
 * ignores the card.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class EmptyOverviewCardViewHolder(binding: UclfantasyItemRowEmptyLayoutBinding) : BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {}
}

/*
 * Binds a substitution-window row of the popup list by writing the item's title and deadline text
 * into two text views.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

class PopupSubsWindowViewHolder(
    private val binding: UclfantasyItemPopupMatchSubsWindowLayoutBinding
) : BaseViewHolder<MatchItemUiModel>(binding.root) {
    override fun load(data: MatchItemUiModel) {
        // Any item other than SubstitutionWindowItem routed here makes this cast throw
        // ClassCastException.
        val item = data as MatchItemUiModel.SubstitutionWindowItem
        binding.txtWindowName.text = item.title
        binding.txtWindowDeadline.text = item.deadlineDateTime
    }
}

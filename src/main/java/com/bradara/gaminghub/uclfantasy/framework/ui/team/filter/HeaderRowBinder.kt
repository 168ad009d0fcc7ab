/*
 * Binds one sort-column header row in the player filter list. It runs with a
 * CreatePlayerFilterFragment as receiver, which gives it requireContext, store, track,
 * trackConstant and viewModel. It sizes the row from the header's width, then picks one of three
 * looks: disabled, selected or plain. A header that is both disabled and selected is styled as
 * inactive. On click it records an analytics event when the column's sort key has a tracking
 * string, then always hands the header to the view model as an OnSorting event.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View.GONE
import android.view.View.VISIBLE

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.FilterName
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader

val HeaderRowBinder = fun CreatePlayerFilterFragment.(
    position: Int,
    rowBinding: UclfantasyItemNewFilterHeaderItemBinding,
    header: TransferFilterHeader
) {
    with(rowBinding) {
        // header.width goes through the px extension before it is applied to the root view's
        // width.
        root.setViewWidth(header.width.px)
        tvHeaderLabel.text = header.label

        // The underline shows only for a header that is selected and not disabled, so a disabled
        // selected header gets no underline.
        viewDividerSelected.visibility =
            if (header.isSelected && header.disabled.not()) VISIBLE else GONE

        // Disabled is checked before selected, so it wins when both flags are set.
        if (header.disabled) {
            val inactiveUnselectedColor =
                requireContext().getContextCompactColor(R.color.uclfantasy_white_70)
                    .toColorStateList()
            tvHeaderLabel.setTextColor(inactiveUnselectedColor)
            ivArrowDown.imageTintList = inactiveUnselectedColor
            ivArrowUp.imageTintList = inactiveUnselectedColor
            // Inside this branch header.disabled is true, so the label and both arrows always end
            // up at 0.7 alpha.
            val alpha = if (header.disabled) 0.7f else 1.0f
            tvHeaderLabel.alpha = alpha
            ivArrowDown.alpha = alpha
            ivArrowUp.alpha = alpha
        } else if (header.isSelected) {
            val tertiaryColor =
                requireContext().getContextCompactColor(R.color.uclfantasy_tertiary01)
                    .toColorStateList()
            tvHeaderLabel.setTextColor(tertiaryColor)
            ivArrowDown.imageTintList = tertiaryColor
            ivArrowUp.imageTintList = tertiaryColor

            // ASC shows the up arrow at full opacity and dims the down arrow to 0.3; DESC does the
            // reverse; any other order leaves both arrow alphas at whatever value they already
            // had.
            when (header.order) {
                Order.ASC -> {
                    ivArrowUp.alpha = 1.0f
                    ivArrowDown.alpha = 0.3f
                }

                Order.DESC -> {
                    ivArrowUp.alpha = 0.3f
                    ivArrowDown.alpha = 1.0f
                }

                else -> Unit
            }
        } else {
            val inactiveUnselectedColor =
                requireContext().getContextCompactColor(R.color.uclfantasy_white_70)
                    .toColorStateList()
            tvHeaderLabel.setTextColor(inactiveUnselectedColor)
            ivArrowDown.imageTintList = inactiveUnselectedColor
            ivArrowUp.imageTintList = inactiveUnselectedColor
            // Here header.disabled is false, so the label and arrows get full opacity, resetting
            // any dimming set on these views before.
            val alpha = if (header.disabled) 0.7f else 1.0f
            tvHeaderLabel.alpha = alpha
            ivArrowDown.alpha = alpha
            ivArrowUp.alpha = alpha
        }

        root.setOnClickListener {
            // Tracking needs a non-null sortKey and a matching entry in the config's SortBy
            // tracking map; if either is missing, no event is sent.
            header.transferFilterColumn.sortKey?.let { key ->
                val stringId =
                    store.config?.trackingKeys?.let { it["SortBy"]?.get(key) }
                stringId?.let {
                    track.event(
                        eventAction = "Select {filter_name} filter - {parameter}",
                        eventName = EventName.CreateTeam,
                        trackConstant = trackConstant,
                        eventActionReplaceString = *arrayOf(
                            "{filter_name}" to FilterName.SORT_BY.filterName,
                            "{parameter}" to stringId
                        )
                    )
                }
            }
            // The sort event is sent on every click, whether or not tracking fired.
            viewModel.setEvent(PlayerFilterEvent.OnSorting(header))
        }
    }
}

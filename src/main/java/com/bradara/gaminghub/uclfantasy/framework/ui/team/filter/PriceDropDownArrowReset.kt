/*
 * When invoked, returns the price drop-down arrow icon to its unrotated orientation.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

class PriceDropDownArrowReset(
    private val fragment: CreatePlayerFilterFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.inclDdPrice.run {
            ivDropDown.rotation = 0f
        }
    }
}

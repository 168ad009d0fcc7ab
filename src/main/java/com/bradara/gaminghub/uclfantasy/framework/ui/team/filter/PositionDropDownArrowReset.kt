/*
 * When invoked, returns the position drop-down arrow icon to its unrotated orientation.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

class PositionDropDownArrowReset(
    private val fragment: CreatePlayerFilterFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.inclDdPosition.run {
            ivDropDown.rotation = 0f
        }
    }
}

package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.framework.ui.common.px

/**
 * Sets the bottom padding of both player lists so their content clears the surrounding bars.
 */
internal class UpdateRvBottomPaddingAction(
    private val fragment: CreatePlayerFilterFragment,
    private val state: PlayerFilterState
) : () -> Unit {

    override fun invoke() {
        fragment.binding.run {
            // Accumulate all offsets in a single variable
            val bottom = clBottomControls.height +
                    when {
                        // When search is expanded, the toolbar and filter header heights are
                        // added; both branches add 8.px of extra space.
                        state.isSearchExpanded ->
                            toolbar.height + inclFilterHeader.root.height +
                                    8.px
                        else -> appbar.height - toolbar.height +
                                llDropDowns.height +
                                inclFilterHeader.root.height + 8.px
                    }


            // Only the bottom padding changes. Both lists get the same value so they stay aligned.
            // Heights read above are zero before layout.
            rvPlayersName.setPadding(rvPlayersName.paddingLeft, rvPlayersName.paddingTop, rvPlayersName.paddingRight, bottom)
            rvPlayersStats.setPadding(rvPlayersStats.paddingLeft, rvPlayersStats.paddingTop, rvPlayersStats.paddingRight, bottom)
        }
    }
}

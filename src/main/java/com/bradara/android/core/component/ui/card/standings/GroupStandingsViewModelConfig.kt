/*
 * Bundles the display options for a group standings card as resource IDs, flags and a bottom-link
 * choice; every field except favouriteTeamId has a default, and @JvmOverloads lets Java callers
 * leave out defaulted parameters.
 */
package com.bradara.android.core.component.ui.card.standings

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel

data class GroupStandingsViewModelConfig @JvmOverloads constructor(
    @ColorRes val background: Int = R.color.brand_card_background_medium,
    val favouriteTeamId: String?,
    val displayRanking: Boolean = false,
    val bottomLinkAction: BottomLinkAction = BottomLinkAction.ALL_STANDINGS,
    val enableTeamClickNavigation: Boolean = true,
    @DrawableRes val favTeamIndicator: Int = R.drawable.ic_fav_star,
    var competitionLabelViewModel: CompetitionLabelViewModel? = null

) {
    /**
     * Choice for the card's bottom link; the constructor defaults to ALL_STANDINGS.
     */
    enum class BottomLinkAction {
        NO_ACTION,
        ALL_STANDINGS,
        GROUP_DETAILS
    }
}

package com.bradara.android.core.ui.clubs

import com.bradara.android.core.helper.TeamLogoLoader

/**
 * JvmOverloads lets Java callers omit trailing arguments, which then take these defaults.
 */
data class ClubsGridConfig @JvmOverloads constructor(
    val logoSize: TeamLogoLoader.Size = TeamLogoLoader.Size.MEDIUM,
    val displayCountryCode: Boolean = false,
    val selectionType: SelectionType = SelectionType.NONE,
    val onTeamClicked: ClubViewHolder.OnTeamClickListener? = null,
    /** Competition whose logos the grid shows; null for none in particular. */
    val competitionId: String? = null
) {
    enum class SelectionType {
        NONE,
        SINGLE,
        MULTIPLE
    }
}

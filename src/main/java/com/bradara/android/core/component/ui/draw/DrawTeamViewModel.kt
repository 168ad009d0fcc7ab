package com.bradara.android.core.component.ui.draw

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder

/**
 * A team slot of a draw: a drawn team, or a placeholder while the slot is still open.
 */
interface DrawTeamViewModel {
    val isPlaceholder: Boolean
    val id: String?
    val displayName: String?
    val logoHolder: TeamLogoHolder?
}

/*
 * Describes the header of a winners card: its texts, team logo and trophy icon resource, plus
 * expanded and seen flags that change only through expand and markAsSeen.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder

interface HistoryWinnersCardHeaderViewModel {
    val isExpanded: Boolean

    val isSeen: Boolean

    val footerText: String

    val subtitle: String

    val teamLogoHolder: TeamLogoHolder

    val title: String

    val trophyIconRes: Int

    fun expand()

    fun markAsSeen()
}

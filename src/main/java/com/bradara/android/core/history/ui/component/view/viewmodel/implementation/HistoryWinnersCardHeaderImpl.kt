/*
 * Holds the texts, logo and trophy icon for a winners card header, plus two one-way flags. expand
 * and markAsSeen set their flag to true, and nothing here ever sets either back to false.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.uel.R

class HistoryWinnersCardHeaderImpl(
    override val teamLogoHolder: TeamLogoHolderImpl,
    override val title: String,
    override val footerText: String,
    override val subtitle: String
) : HistoryWinnersCardHeaderViewModel {
    override val trophyIconRes: Int
    /**
     * Private backing fields keep the flags read-only to callers, who can change them only by
     * calling expand or markAsSeen.
     */
    private var expanded = false
    private var seen = false
    override val isExpanded: Boolean
        get() = expanded

    override val isSeen: Boolean
        get() = seen

    override fun markAsSeen() {
        seen = true
    }

    override fun expand() {
        expanded = true
    }

    companion object {
    }

    /**
     * Every header uses the same trophy drawable resource id, regardless of team or season.
     */
    init {
        trophyIconRes = R.drawable.history_stats_trophy_id
    }
}

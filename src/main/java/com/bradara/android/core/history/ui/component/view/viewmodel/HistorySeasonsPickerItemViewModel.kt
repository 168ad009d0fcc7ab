/*
 * Describes one selectable season entry: an optional title, competition id and team logo, plus two
 * integer season values, the start year and the season year.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl

interface HistorySeasonsPickerItemViewModel {
    val title: String?

    val competitionId: String?

    val teamLogoHolder: TeamLogoHolderImpl?

    val seasonStart: Int

    val seasonYear: Int
}

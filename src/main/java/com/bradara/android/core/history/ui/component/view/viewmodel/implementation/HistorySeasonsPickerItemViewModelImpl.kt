/*
 * Builds parcelable season picker entries from a match wrapper. fromMatch takes the winning side's
 * team to build a logo holder, converts the API season year into the season's start year and
 * formats the title from that start year. The result is a Parcelize data class, so it can be
 * passed in a Bundle and compared by value.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import android.os.Parcelable

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.component.data.MatchWinnerStateModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistorySeasonsPickerItemViewModelImpl(
    override val title: String?, override val teamLogoHolder: TeamLogoHolderImpl?,
    override val seasonYear: Int, override val seasonStart: Int,
    override val competitionId: String
) : HistorySeasonsPickerItemViewModel, Parcelable {
    companion object {
        /**
         * Returns null only for a null wrapper; otherwise an entry is always built, with a null
         * logo when there is no home or away winner.
         */
        fun fromMatch(wrapper: MatchWrapper?): HistorySeasonsPickerItemViewModelImpl? {
            var viewModel: HistorySeasonsPickerItemViewModelImpl? = null
            if (wrapper != null) {
                val winnerState =
                    wrapper.finalWinner
                val matchData = wrapper.match
                var teamLogo: TeamLogoHolderImpl? = null
                // Only a HOME or AWAY final winner picks a team; any other winner state leaves the
                // logo null.
                val logo = when (winnerState) {
                    MatchWinnerStateModel.HOME -> matchData.homeTeam
                    MatchWinnerStateModel.AWAY -> matchData.awayTeam
                    else -> null
                }
                if (logo != null) {
                    teamLogo = TeamLogoHolderImpl(
                        logo.logoUrl, logo.mediumLogoUrl, logo.bigLogoUrl,
                        logo.countryCode, matchData.seasonYear.toString(), wrapper.winnerTeamId
                    )
                }
                // Example: API year 2010 gives title and seasonStart from 2009, while seasonYear
                // stays 2010; API year 2007 or earlier, such as 2005, keeps 2005 everywhere,
                // because the test is strictly greater than 2007.
                val apiSeasonYear = matchData.seasonYear
                // After 2007 the season starts in the year before the API season year
                val seasonYear =
                    if (apiSeasonYear > 2007) apiSeasonYear - 1 else apiSeasonYear
                val title = ContextStringUtil.formatSeason(seasonYear)
                val seasonStart = if (apiSeasonYear > 2007) apiSeasonYear - 1 else apiSeasonYear
                // The stored seasonYear is the unshifted API year; the shifted value goes only
                // into the title and seasonStart.
                viewModel = HistorySeasonsPickerItemViewModelImpl(
                    title,
                    teamLogo, apiSeasonYear, seasonStart, matchData.competitionId
                )
            }
            return viewModel
        }
    }
}

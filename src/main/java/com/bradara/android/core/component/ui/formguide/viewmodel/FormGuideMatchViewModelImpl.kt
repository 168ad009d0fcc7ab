/*
 * Builds a display model for one past match from a form-guide item. The create factory localizes
 * the team and competition names, takes the home and away goals from the total score, and wraps
 * the item's outcome in a circle view model. The getters then return those stored values
 * unchanged.
 */
package com.bradara.android.core.component.ui.formguide.viewmodel

import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.ui.formguide.FormGuideCircleViewModel
import com.bradara.android.core.component.ui.formguide.FormGuideMatchViewModel
import java.util.Date

data class FormGuideMatchViewModelImpl(
    private val homeTeamName: String,
    private val awayTeamName: String,
    private val homeTeamScore: Int,
    private val awayTeamScore: Int,
    private val date: Date,
    private val competitionName: String?,
    private val circle: FormGuideCircleViewModel
) : FormGuideMatchViewModel {

    override fun homeTeamName() = homeTeamName
    override fun awayTeamName() = awayTeamName
    override fun date() = date
    override fun homeTeamScore() = homeTeamScore
    override fun awayTeamScore() = awayTeamScore
    override fun competitionName() = competitionName
    override fun circle() = circle

    companion object {
        // Returns null when either team has no localized name.
        fun create(item: FormGuideItem): FormGuideMatchViewModel? {
            val match = item.match
            // Only the total score is read, so the view model shows the full-match result as given
            // by the model.
            val totalScore = match.score.total

            val homeTeamName = LanguageHelper.getLocalized(match.homeTeam.teamDisplayNameMap())
            val awayTeamName = LanguageHelper.getLocalized(match.awayTeam.teamDisplayNameMap())
            // The competition name is passed through as localized, so it may be null or empty and
            // is not checked.
            val competitionName = LanguageHelper.getLocalized(match.competition.nameMap())

            // Each elvis return null exits create before the constructor runs, and takeIf also
            // turns an empty string into null. For example, a home name of "" yields null, so no
            // view model is built.
            return FormGuideMatchViewModelImpl(
                homeTeamName.takeIf { !it.isNullOrEmpty() } ?: return null,
                awayTeamName.takeIf { !it.isNullOrEmpty() } ?: return null,
                totalScore.home,
                totalScore.away,
                match.kickOffTime.date,
                competitionName,
                FormGuideCircleViewModelImpl(item.outcome)
            )
        }
    }
}

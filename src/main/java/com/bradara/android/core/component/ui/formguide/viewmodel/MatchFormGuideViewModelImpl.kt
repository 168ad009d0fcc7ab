/*
 * Builds the match form guide model for a pair of teams from their form-guide data, and reports
 * clicks on it. `create` turns each team and each form-guide entry into view models through the
 * Impl factories. It returns the immutable model only when every piece exists. The accessors
 * return the stored values unchanged. `trackingClickListener` turns a home/away, collapse/expand
 * click into an action string and sends it as a card click through `CardTracker`.
 */
package com.bradara.android.core.component.ui.formguide.viewmodel

import android.view.View

import com.bradara.android.core.api.datacard.model.formguide.TeamFormGuide
import com.bradara.android.core.component.ui.formguide.FormGuideMatchViewModel
import com.bradara.android.core.component.ui.formguide.FormGuideTeamViewModel
import com.bradara.android.core.component.ui.formguide.FormGuideUIConfig
import com.bradara.android.core.component.ui.formguide.MatchFormGuideViewModel
import com.bradara.android.core.component.ui.formguide.OnMatchFormGuideTrackingClickListener
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory

internal data class MatchFormGuideViewModelImpl(
    private val matchId: String,
    private val homeTeamViewModel: FormGuideTeamViewModel,
    private val awayTeamViewModel: FormGuideTeamViewModel,
    private val homeTeamMatches: List<FormGuideMatchViewModel>,
    private val awayTeamMatches: List<FormGuideMatchViewModel>,
    private val config: FormGuideUIConfig
) : MatchFormGuideViewModel {
    override fun homeTeam() = homeTeamViewModel

    override fun awayTeam() = awayTeamViewModel

    override fun homeTeamMatches() = homeTeamMatches

    override fun awayTeamMatches() = awayTeamMatches

    override fun config() = config

    /**
     * Each call returns a new listener object, which reads `matchId` and the current team names
     * from this instance when a click happens.
     */
    override fun trackingClickListener() =
        object : OnMatchFormGuideTrackingClickListener {
            override fun onClick(view: View, isHomeClicked: Boolean, isCollapse: Boolean) {
                // For example, `isHomeClicked` false with `isCollapse` true gives "away collapse".
                val action = if (isHomeClicked) {
                    if (isCollapse) "home collapse" else "home expand"
                } else {
                    if (isCollapse) "away collapse" else "away expand"
                }
                val cardTrackingModel = CardTrackingModelFactory.forMatchFormGuide(
                    matchId,
                    homeTeam().name(),
                    awayTeam().name(),
                    null,
                    action
                )
                // The factory may return null, in which case nothing is tracked; the view's
                // context is the Context used for tracking.
                cardTrackingModel?.let { CardTracker.trackCardClick(view.context, it) }
            }
        }

    companion object {
        // Returns null unless both teams and both non-empty form guides are available.
        fun create(
            matchId: String,
            homeTeamData: TeamFormGuide?,
            awayTeamData: TeamFormGuide?,
            config: FormGuideUIConfig
        ): MatchFormGuideViewModel? {
            val homeTeam = FormGuideTeamViewModelImpl.create(homeTeamData?.team)
            val awayTeam = FormGuideTeamViewModelImpl.create(awayTeamData?.team)
            // `mapNotNull` skips entries whose factory returns null, so a guide where every entry
            // fails becomes an empty list and makes `create` return null.
            val homeTeamMatches =
                homeTeamData?.formguide?.mapNotNull { FormGuideMatchViewModelImpl.create(it) }
            val awayTeamMatches =
                awayTeamData?.formguide?.mapNotNull { FormGuideMatchViewModelImpl.create(it) }
            return if (homeTeam != null && awayTeam != null && !homeTeamMatches.isNullOrEmpty() && !awayTeamMatches.isNullOrEmpty()) {
                MatchFormGuideViewModelImpl(
                    matchId, homeTeam, awayTeam, homeTeamMatches, awayTeamMatches, config
                )
            } else null
        }
    }
}

/*
 * Opens a club detail screen, either from a view click or from a direct call. setUpClickListener
 * adds a ripple to the view and sends clicks to the TeamDataModel show. Both show methods open a
 * ClubDetailFragment on the base activity only when the competition's settings enable team detail
 * and the team is not invited.
 */
package com.bradara.android.core.ui.club

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.View

import androidx.compose.ui.graphics.toArgb

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme

object ClubDetailOpener {

    @JvmStatic
    private fun isDetailEnabled(context: Context, competitionId: String): Boolean {
        val competition = UefaCoreConfiguration.getCompetition(competitionId)
        val teamDetailContent =
            SettingsHelper.getCompetitionSettings(competition).getContentByType(
                CoreContent.Type.TEAM_DETAIL
            )
        // Returns false both when the TEAM_DETAIL content is missing and when it is disabled.
        return teamDetailContent?.enabled ?: false
    }

    @JvmStatic
    fun setUpClickListener(
        context: Context,
        view: View?,
        team: TeamDataModel?,
        competitionId: String,
        theme: Theme
    ) {
        // A null view is skipped. Otherwise the view's background is replaced by a brand-coloured
        // ripple with no content or mask layer.
        view?.let {
            it.background = RippleDrawable(
                ColorStateList.valueOf(theme.colors.brand.interaction.toArgb()),
                null,
                null
            )
            // A null team still gets the click listener, but show then opens nothing.
            it.setOnClickListener { show(context, team, competitionId) }
        }
    }

    @JvmStatic
    fun show(context: Context, teamId: String?, competitionId: String) {
        val baseActivity = ContextHelper.getBaseActivity(context)
        // Nothing opens if teamId is null, detail is disabled, the team is invited, or no base
        // activity is found.
        if (teamId != null &&
            isDetailEnabled(context, competitionId) &&
            !CompetitionHelper.isTeamInvitedToCompetition(competitionId, teamId)
        ) {
            baseActivity?.addContentFragment(
                ClubDetailFragmentBuilder(competitionId, teamId).build()
            )
        }
    }

    @JvmOverloads
    fun show(
        context: Context,
        team: TeamDataModel?,
        competitionId: String,
        tab: ClubDetailFragment.Tab? = null
    ) {
        if (team != null &&
            isDetailEnabled(context, competitionId) &&
            !CompetitionHelper.isTeamInvitedToCompetition(competitionId, team.id)
        ) {
            val builder = ClubDetailFragmentBuilder(competitionId, team.id)
            // The start tab is set only when one is given. Through @JvmOverloads, Java callers can
            // leave out tab.
            tab?.let(builder::startTab)
            ContextHelper.getBaseActivity(context)?.addContentFragment(builder.build())
        }
    }
}

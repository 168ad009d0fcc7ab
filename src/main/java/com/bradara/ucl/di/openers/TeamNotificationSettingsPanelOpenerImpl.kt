/*
 * Shows the team notification settings bottom sheet on the supplied fragment manager instead of
 * going through a navigator. The single-team entry point always passes team arguments with no
 * subtitle. The match entry point picks the argument type from which of the two teams are among
 * the team ids saved in preferences, and builds a localized subtitle for that case. Either way,
 * the chosen arguments go through the sheet's builder, and its bundle is attached to a fresh sheet
 * before show is called.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragmentBuilder
import com.bradara.uel.R
import javax.inject.Singleton

@Singleton
class TeamNotificationSettingsPanelOpenerImpl @Inject constructor(
        private val preferences: Preferences
) : TeamNotificationSettingsOpener {

    override fun openTeamNotificationSettings(
            teamId: String,
            teamName: String,
            manager: FragmentManager
    ) {
        // The third argument, the subtitle, is null here, unlike the per-team cases in the
        // detailed entry point.
        val settingsArguments = TeamNotificationSettingsArguments(teamId, teamName, null)
        TeamNotificationSettingsBottomSheetFragmentBuilder(settingsArguments).build().requireArguments().run {
            TeamNotificationSettingsBottomSheetFragment().apply {
                arguments = this@run
                show(manager, null)
            }
        }
    }

    override fun openTeamNotificationSettingsWithDetails(
            context: Context,
            manager: FragmentManager,
            homeTeamId: String,
            homeTeamName: String,
            awayTeamId: String,
            awayTeamName: String,
            matchId: String
    ) {
        val savedTeamIds = preferences.getAllTeamIds()
        // Case order matters. If both teams are saved, mixed-team arguments are built with both
        // ids. Otherwise the home team is checked before the away team, and if neither is saved
        // the sheet covers the match id instead. For example, with saved ids {A}, home A and away
        // B, the home-team case is chosen.
        val settingsArguments: NotificationSettingsArguments = if (savedTeamIds.contains(homeTeamId) && savedTeamIds.contains(awayTeamId)) {
            val currentParticipants = listOf(homeTeamId, awayTeamId)
            val mixedTeamsSubtitle = context.getString(R.string.core_lib_notification_subtitle_mixed_teams)
            MixedTeamsNotificationSettingsArguments(currentParticipants, mixedTeamsSubtitle)

        }else when {
            savedTeamIds.contains(homeTeamId) -> {
                val teamSubtitle = context.getString(R.string.core_lib_notification_subtitle_team)
                // The team subtitle string is used as a format pattern that receives the chosen
                // team's name.
                TeamNotificationSettingsArguments(homeTeamId, homeTeamName, String.format(teamSubtitle, homeTeamName))
            }
            savedTeamIds.contains(awayTeamId) -> {
                val teamSubtitle = context.getString(R.string.core_lib_notification_subtitle_team)
                TeamNotificationSettingsArguments(awayTeamId, awayTeamName, String.format(teamSubtitle, awayTeamName))
            }
            else -> {
                val teamSubtitle = context.getString(R.string.core_lib_notification_subtitle_match)
                MatchNotificationSettingsArguments(matchId, teamSubtitle)
            }
        }

        TeamNotificationSettingsBottomSheetFragmentBuilder(settingsArguments).build().requireArguments().run {
            TeamNotificationSettingsBottomSheetFragment().apply {
                arguments = this@run
                show(manager, null)
            }
        }
    }

}

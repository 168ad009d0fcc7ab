/*
 * Declares two ways to open a team's notification settings, each given the parent FragmentManager.
 */
package com.bradara.feature.core.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager

interface TeamNotificationSettingsOpener {
    fun openTeamNotificationSettings(teamId: String, teamName: String, parentFragmentManager: FragmentManager)
    /**
     * Besides the team id and name, this variant takes a Context and the team code, title and
     * competition name.
     */
    fun openTeamNotificationSettingsWithDetails(
        context: Context,
        parentFragmentManager: FragmentManager,
        teamId: String,
        teamName: String,
        teamCode: String,
        title: String,
        competitionName: String
    )
}

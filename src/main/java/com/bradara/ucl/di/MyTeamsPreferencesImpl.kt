/*
 * Reports the stored team ids as the user's teams, dropping null entries and copying the rest into
 * a new ArrayList.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.stats.comparison.data.IMyTeamsPreferences

class MyTeamsPreferencesImpl(private val preferences: Preferences) : IMyTeamsPreferences {
    override fun getMyTeams(): ArrayList<String> {
        return ArrayList(preferences.getAllTeamIds().filterNotNull())
    }
}

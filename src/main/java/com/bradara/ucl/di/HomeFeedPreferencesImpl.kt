/*
 * Keeps home-feed prompt state in the default UCL preferences. This state is a string set of
 * competition ids already prompted and a boolean info-prompt flag, which reads as true until
 * clearPrompt stores false.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.ucl.helper.UclPreferences

class HomeFeedPreferencesImpl(val context: Context) : IHomeFeedPreferences {

    override fun updatePrompt(competitionId: String) {
        UclPreferences.getDefaultPreferences(context)
            .let { preferences ->
                val set = (preferences.getStringSet("PREF_NEW_COMPETITION_POPUP_SHOWN_V4", setOf()) ?: setOf())
                    .toMutableSet()
                // The stored set is copied into a mutable set before adding, because the set
                // returned by getStringSet must not be modified. Adding an id that is already
                // present leaves the set unchanged.
                set.add(competitionId)
                preferences.edit().putStringSet("PREF_NEW_COMPETITION_POPUP_SHOWN_V4", set).apply()
            }
    }

    override fun clearPrompt() {
        UclPreferences.getDefaultPreferences(context).edit().putBoolean("PREF_SHOW_INFO_PROMPT_V4", false).apply()
    }

    override fun getAlreadyPromptedCompetitionIds(): Set<String> =
        UclPreferences.getDefaultPreferences(context).getStringSet("PREF_NEW_COMPETITION_POPUP_SHOWN_V4", setOf()) ?: setOf()

    override fun getShouldTriggerPrompt(): Boolean =
        UclPreferences.getDefaultPreferences(context).getBoolean("PREF_SHOW_INFO_PROMPT_V4", true)
}

/*
 * Holds the hub's mode and keeps LiveData copies of the stored favourite and followed teams in
 * step with SharedPreferences. It registers itself as a change listener on creation and
 * unregisters in onCleared, so each matching preference change refreshes its LiveData while the
 * view model lives.
 */
package com.bradara.ucl.ui.teams.yourteams

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradara.android.core.helper.Preferences
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment.Mode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class YourTeamsViewModel @Inject constructor(
    internal val preferences: Preferences
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    val followedTeams = MutableLiveData(preferences.followedTeams)

    val favouriteTeam = MutableLiveData(preferences.favouriteTeams)

    val mode = MutableLiveData(Mode.READ)

    /**
     * Starts with no value, so observers see nothing until something sets it.
     */
    val teamsState = MutableLiveData<TeamsState>()

    init {
        preferences.getSharedPrefs().registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCleared() {
        preferences.getSharedPrefs().unregisterOnSharedPreferenceChangeListener(this)

        super.onCleared()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The men's and women's keys refresh the same LiveData by rereading the Preferences
        // getter; any other key, or a null one, is ignored.
        when (key) {
            "PREF_FAVOURITE_TEAM" -> {
                favouriteTeam.value = preferences.favouriteTeams
            }
            "PREF_FAVOURITE_TEAM_WOMEN" -> {
                favouriteTeam.value = preferences.favouriteTeams
            }
            "PREF_FOLLOWED_TEAMS" -> {
                followedTeams.value = preferences.followedTeams
            }
            "PREF_FOLLOWED_TEAMS_WOMEN" -> {
                followedTeams.value = preferences.followedTeams
            }
        }
    }

    /**
     * A null mode counts as read mode.
     */
    fun isEditMode(): Boolean {
        return mode.value == Mode.EDIT
    }
}

/*
 * Holds the favourite and followed teams shown on the your-teams page as LiveData. The values are
 * seeded from Preferences and kept in sync by listening for shared preference changes from init
 * until onCleared. The mode starts as READ and changes only through updateMode.
 */
package com.bradara.ucl.ui.onboarding.yourteams

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.ucl.ui.onboarding.yourteams.YourTeamsFragment.Mode

class YourTeamsViewModel : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {
    val followedTeams = MutableLiveData<List<PreferencesTeam>>()
    val favouriteTeam = MutableLiveData<PreferencesTeam>()
    val mode = MutableLiveData<Mode>()

    init {
        followedTeams.value = Preferences.getInstance().followedTeams
        favouriteTeam.value = Preferences.getInstance().favouriteTeam
        mode.value = Mode.READ
        // Paired with the unregister in onCleared, which stops the updates once the ViewModel is
        // cleared.
        Preferences.getInstance().getSharedPrefs().registerOnSharedPreferenceChangeListener(this)
    }

    fun isInEditMode(): Boolean {
        return mode.value == Mode.EDIT
    }

    override  fun onCleared() {
        Preferences.getInstance().getSharedPrefs().unregisterOnSharedPreferenceChangeListener(this)
        super.onCleared()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only these two keys refresh the LiveData; a null key matches neither and changes
        // nothing.
        if (key.equals("PREF_FAVOURITE_TEAM")) {
            favouriteTeam.value = Preferences.getInstance().favouriteTeam
        } else if (key.equals("PREF_FOLLOWED_TEAMS")) {
            followedTeams.value = Preferences.getInstance().followedTeams
        }
    }

    fun removeFavouriteTeam() {
        favouriteTeam.value = null
        Preferences.getInstance().clearFavouriteTeam(Gender.MALE)
        Preferences.getInstance().favFollowedChanged = true
    }

    /**
     * Filters only the LiveData list and does not write to Preferences, so this method does not
     * store the removal; an id that matches no team leaves an equal list.
     */
    fun removeFollowingTeamById(removedTeamId: String) {
        val newFollowingTeams = followedTeams.value?.let { _followedTeams ->
            _followedTeams.filter {
                it.id != removedTeamId
            }
        }

        followedTeams.value = ArrayList<PreferencesTeam>(newFollowingTeams)
    }

    fun updateMode(updateMode: Mode) {
        mode.value = updateMode
    }
}

/*
 * Keeps a StateFlow of the favourite team for each gender in step with shared preferences. The
 * first value is read when the object is built. The object then registers itself as a change
 * listener, so a write to either favourite-team key rebuilds the whole map.
 */
package com.bradara.ucl.helper.preferences

import android.content.SharedPreferences
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.playerranking.observer.IFavTeamsObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FavTeamsObserver(
    private val preferences: Preferences
) : IFavTeamsObserver, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Property initializers run before the init block, so this first map is read before the
     * listener is registered.
     */
    private val mutableState = MutableStateFlow(buildFavTeamsMap())

    override val state: StateFlow<Map<Gender, TeamDataModelImpl?>> = mutableState

    init {
        preferences.getSharedPrefs().registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (
            key == "PREF_FAVOURITE_TEAM" ||
            key == "PREF_FAVOURITE_TEAM_WOMEN"
        ) {
            // Other keys are ignored. The map is rebuilt from all favourites, not just from the
            // key that changed.
            mutableState.update { buildFavTeamsMap() }
        }
    }

    private fun buildFavTeamsMap(): Map<Gender, TeamDataModelImpl?> {
        // A gender with no stored team keeps a null value in the map instead of being dropped.
        return preferences.favouriteTeams.mapValues { it.value?.let { TeamDataModelImpl.fromPreferencesTeam(it) } }
    }
}

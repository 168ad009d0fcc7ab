/*
 * Reloads saved teams from the API when the app language no longer matches the stored one or a
 * saved-teams marker is below 19, then converts push channel settings from single booleans to
 * per-team JSON maps. Returned teams are split back into favourites, which keep their stored
 * competition id, and followed teams. The conversion runs in the same call, after the reload is
 * only subscribed to, so it does not wait for the teams to arrive.
 */
package com.bradara.ucl.helper

import javax.inject.Inject
import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.push.PushChannel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import javax.inject.Singleton

@Singleton
class UpdateHelper @Inject constructor(val pushPreferences: PushPreferences) {

    private val loadErrorMessage: String =
        "Error while loading teams."

    fun syncPreferences(context: Context) {
        // A null stored language never equals the current one, so a first run always takes the
        // reload branch.
        if (!LanguageHelper.getCurrentLanguageString().equals(
                UclPreferences.getDefaultPreferences(context).getString(
                    "pref_uefa_configuration_language",
                    null
                ), true
            )
            || UclPreferences.getDefaultPreferences(context).getInt(
                "PREF_LAST_UPDATE_SAVED_TEAMS",
                0
            ) < 19
        ) {
            val allFollowedTeamsIds: MutableList<String> = arrayListOf()
            allFollowedTeamsIds.addAll(
                Preferences.getInstance().getFollowedTeamIds()
            )
            allFollowedTeamsIds.addAll(
                Preferences.getInstance().getFavouriteTeamIds().filterNotNull()
            )

            // With no saved teams nothing is requested and the marker stays unchanged, so the
            // check repeats on the next call.
            if (allFollowedTeamsIds.isNotEmpty()) {
                ApiClient.getInstance().teamsDelegate.loadTeamsWithIds(allFollowedTeamsIds)
                    .doOnSuccess {
                        // Written before the subscriber runs; 1643644337 exceeds 19, so later
                        // calls skip the reload unless the language differs.
                        UclPreferences.getDefaultPreferences(context)
                            .edit()
                            .putInt(
                                "PREF_LAST_UPDATE_SAVED_TEAMS",
                                1643644337
                            ).apply()
                    }
                    .subscribe({
                        if (it.isNotEmpty()) {
                            val favTeams =
                                ArrayList(Preferences.getInstance().getFavouriteTeams().values.filterNotNull())
                            val favTeamIds = favTeams.map { it.id }

                            val newTeams = it.mapNotNull {
                                PreferencesTeam.fromTeam(TeamDataModelImpl.fromTeam(it, null, null))
                            }

                            // A returned team whose id was a favourite goes back as a favourite;
                            // every other returned team is followed.
                            val newFavTeams = newTeams.filter { favTeamIds.contains(it.id) }
                            val newfollowedTeams = newTeams.filter { !favTeamIds.contains(it.id) }

                            newFavTeams.forEach {
                                // The value stored with the previous favourite entry is copied
                                // over, or null when no entry has that id.
                                it.competitionId = favTeams.firstOrNull { team ->
                                    team.id == it.id
                                }?.competitionId
                            }

                            newFavTeams.forEach {
                                Preferences.getInstance().addFavouriteTeam(it)
                            }

                            Preferences.getInstance().followTeams(newfollowedTeams, null)
                        }
                    }, {
                        // Failures are only logged; the marker is written only on success, so a
                        // failed load is retried on the next call.
                        Timber.e(it, loadErrorMessage)
                    })
            }
        }

        val prefs = Preferences.getInstance().getSharedPrefs()

        // Push channel settings still stored as plain booleans are converted to per-team maps.
        if (PushChannel.getChannels()
                .any { prefs.all[it.preferencesKey] is Boolean }
        ) {
            val preferences = Preferences.getInstance()
            val favouriteTeams = preferences.getFavouriteTeamIds().filterNotNull()
            val followedTeams = preferences.getFollowedTeams().map { it.id }

            for (pushChannel in PushChannel.getChannels()) {
                // Used when the boolean or its _FAV key is absent.
                val defaultValue = PushPreferences.isEnabledByDefault(pushChannel.preferencesKey)
                val favouriteChannelValue =
                    preferences.getSharedPrefs().getBoolean(
                        "${pushChannel.preferencesKey}_FAV",
                        defaultValue
                    )
                val channelValue =
                    preferences.getSharedPrefs().getBoolean(
                        pushChannel.preferencesKey,
                        defaultValue
                    )

                // The _FAV key is dropped once read, since the merged map below replaces it.
                preferences.getSharedPrefs().edit().apply {
                    remove("${pushChannel.preferencesKey}_FAV")
                    apply()
                }.apply()

                val favMap =
                    favouriteTeams.associateWith { _ -> favouriteChannelValue }.toMutableMap()
                // Followed values are put last, so a team in both lists takes the non-favourite
                // value: favourite A true and followed A false give A false.
                favMap.putAll(followedTeams.associateWith { _ -> channelValue })

                preferences.getSharedPrefs().edit().apply {
                    // Every channel's boolean is overwritten with a JSON string, so the Boolean
                    // check above fails on later calls and the conversion runs only once.
                    putString(pushChannel.preferencesKey, Json.encodeToString(favMap.toMap()))
                    apply()
                }.apply()
            }
        }
    }
}

/*
 * Keeps push-notification choices in the SharedPreferences that Preferences supplies, in two
 * shapes. Some channel keys hold a JSON string that maps an id (team or match) to a Boolean.
 * Others hold a plain boolean, read by isChannelEnabled with a default from isEnabledByDefault.
 * Every map write goes through updateChannel. The match and team setters and unsubscribeFromTeam
 * then call PushwooshHelper.updatePushChannelList so the push service sees the new channel list.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.content.SharedPreferences
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.feature.core.utils.serialization.JsonSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Singleton
class PushPreferences @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val preferences: Preferences,
) {

    val sharedPreferences: SharedPreferences
        get() = preferences.getSharedPrefs()

    /** The application context the preferences belong to. */
    val context: Context
        get() = applicationContext

    /**
     * An absent channel key or an absent id both give false.
     */
    fun isChannelEnabledFor(id: String, channel: String) = getChannelSettings(channel)[id] ?: false

    /**
     * No stored string for the channel yields an empty map. A key stored as a plain boolean would
     * make getString throw, which is why removeFromAllChannels checks the type first.
     */
    fun getChannelSettings(channel: String): Map<String, Boolean> = sharedPreferences
        .getString(channel, null)
        ?.let {
            JsonSerializer.json.decodeFromString(
                MapSerializer(String.serializer(), Boolean.serializer()),
                it
            )
        } ?: emptyMap()

    /**
     * Example: if only the goals channel stores {"t1": true}, "t1" maps to true there and to false
     * for every other team channel.
     */
    fun getTeamChannelSettings(teamId: String) = PushChannel.getTeamChannels().associate {
        it.preferencesKey to isChannelEnabledFor(teamId, it.preferencesKey)
    }

    fun isChannelEnabled(channel: String): Boolean {
        // An unset key falls back to the default list in the companion, so news-type channels read
        // as on until the user changes them.
        return sharedPreferences.getBoolean(channel, isEnabledByDefault(channel))
    }

    fun areNotificationsEnabled() = com.bradara.feature.core.utils.areNotificationsEnabled(applicationContext)

    /**
     * Tests key presence, not the value, so a team stored as {"t1": false} still counts as
     * subscribed; only unsubscribeFromTeam removes the key.
     */
    fun isSubscribedToTeam(teamId: String) = PushChannel.getTeamChannels().any {
        teamId in getChannelSettings(it.preferencesKey)
    }

    fun removeFromAllChannels(id: String) {
        // Team channels are excluded here; ids are dropped from them through unsubscribeFromTeam.
        val channels = PushChannel.getAllChannels().minus(PushChannel.getTeamChannels())
        channels.forEach {
            // Skips channels that are absent or stored as plain booleans, which getChannelSettings
            // could not read as a JSON string.
            if (sharedPreferences.all[it.preferencesKey] !is String) return@forEach
            getChannelSettings(it.preferencesKey).toMutableMap()?.let { mutableMap ->
                mutableMap.remove(id)
                // Rewrites the map even when the id was absent, and no Pushwoosh update follows
                // here.
                updateChannel(it.preferencesKey, mutableMap)
            }
        }
    }

    fun setMatchChannelEnabled(
        matchId: String,
        channel: String,
        enabled: Boolean,
    ) {
        // Read-modify-write: an existing entry for matchId is overwritten, so the last call wins.
        updateChannel(
            channel,
            getChannelSettings(channel).toMutableMap().apply {
                put(matchId, enabled)
            }
        )
        // Runs after apply(); SharedPreferences updates its in-memory values at once, so the
        // helper reads the new map.
        PushwooshHelper.updatePushChannelList(applicationContext)
    }

    fun setTeamChannelEnabled(
        teamId: String,
        channel: String,
        enabled: Boolean,
    ) {
        updateChannel(
            channel,
            getChannelSettings(channel).toMutableMap().apply {
                put(teamId, enabled)
            }
        )

        PushwooshHelper.updatePushChannelList(applicationContext)
    }

    /**
     * Each channel goes through setTeamChannelEnabled, so one Pushwoosh update is sent per team
     * channel.
     */
    fun resetTeamChannels(teamId: String) {
        PushChannel.getTeamChannels().forEach {
            setTeamChannelEnabled(teamId, it.preferencesKey, isEnabledByDefault(it.preferencesKey))
        }
    }

    /**
     * Takes the team out of every team channel, so no push about it arrives any more.
     */
    fun unsubscribeFromTeam(teamId: String) {
        PushChannel.getTeamChannels().forEach {
            // Removing the key, rather than storing false, is what makes isSubscribedToTeam return
            // false afterwards.
            updateChannel(it.preferencesKey, getChannelSettings(it.preferencesKey) - teamId)
        }
        // One Pushwoosh update after all channels are rewritten.
        PushwooshHelper.updatePushChannelList(applicationContext)
    }

    private fun updateChannel(channel: String, newValue: Map<String, Boolean>) {
        // apply() writes to disk asynchronously; the whole map replaces the channel's previous
        // JSON.
        sharedPreferences.edit().putString(
            channel,
            Json.encodeToString(MapSerializer(String.serializer(), Boolean.serializer()), newValue)
        ).apply()
    }

    companion object {
        fun isEnabledByDefault(channel: String): Boolean {
            val newsChannels = listOf(
                PushChannel.NEWS.preferencesKey,
                PushChannel.TICKETS.preferencesKey,
                PushChannel.EVENT_COMPANION.preferencesKey
            )

            val teamChannels = listOf(
                PushChannel.TEAM_GOALS_AND_PENALTIES.preferencesKey,
                PushChannel.TEAM_KICKOFF.preferencesKey,
                PushChannel.TEAM_LINEUPS.preferencesKey,
                PushChannel.TEAM_RED_CARDS.preferencesKey,
                PushChannel.TEAM_HIGHLIGHTS.preferencesKey,
                PushChannel.TEAM_NEWS.preferencesKey
            )

            // Example: the NEWS key gives true, and any key not in these two lists gives false.
            return channel in newsChannels || channel in teamChannels
        }
    }
}

/*
 * Routes shared-preference change callbacks to one of two owners chosen by the integer id. An id
 * of 0 treats context as a NotificationSettingsScreenViewModel: keys of every game channel plus
 * four fixed push channels start onGamePreferenceChanged, team channel keys start
 * onPushPreferenceChanged, each in a viewModelScope coroutine, and other keys are ignored. Any
 * other id hands the key to an EventCompanionSpectatorCardService.
 */
package com.bradara.android.core.ui.settings

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.android.core.push.PushChannel
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionSpectatorCardService
import kotlinx.coroutines.launch

/**
 * context is cast without a check, so an id that does not match the real context type throws
 * ClassCastException on the first change.
 */
class NotificationPreferenceListener(val context: Any, private val id: Int) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (id) {
            0 -> { // NotificationSettingsScreenViewModel
                context as NotificationSettingsScreenViewModel

                val pushChannels = GamePushChannel.values().map { it.preferencesKey }.plus(
                    listOf(
                        PushChannel.NEWS,
                        PushChannel.TICKETS,
                        PushChannel.HOSPITALITY,
                        PushChannel.EVENT_COMPANION
                    ).map { it.preferencesKey }
                )
                // A null key matches neither list; a key in both lists only triggers the game
                // handler.
                if (pushChannels.contains(key)) {
                    context.viewModelScope.launch { context.onGamePreferenceChanged() }
                } else if (PushChannel.forTeam().map { it.preferencesKey }.contains(key)) {
                    context.viewModelScope.launch { context.onPushPreferenceChanged() }
                }
            }
            else -> { // EventCompanionSpectatorCardService
                context as EventCompanionSpectatorCardService
                context.onOnboardingPreferenceChanged(key)
            }
        }
    }
}

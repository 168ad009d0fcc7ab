package com.bradara.ucl.di.matchcenter

import android.content.SharedPreferences
import com.bradara.android.core.push.PushChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Push preference change listener
 */
class PushPreferenceChangeListener(
    private val coroutineScope: CoroutineScope,
    private val config: MatchDetailConfigImpl
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key or one not owned by any push channel gives shouldUpdate false.
        val channelKeys: List<String> = PushChannel.channels.map { it.preferencesKey }
        val shouldUpdate = channelKeys.contains(key)
        // The update is launched even when shouldUpdate is false. It runs asynchronously in the
        // given scope, not on the listener's call.
        coroutineScope.launch {
            registerPreferenceChange(config, shouldUpdate)
        }
    }
}

/**
 * A change of a push channel setting is put on the config's event flow, so the match detail screen
 * reads its notification state again; other preference changes are dropped.
 */
internal suspend fun registerPreferenceChange(config: MatchDetailConfigImpl, shouldUpdate: Boolean) {
    if (shouldUpdate) {
        config.getEventFlow().emit(Unit)
    }
}

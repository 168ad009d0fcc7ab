/*
 * Reports the pollgames pre-roll mode by reading it from the shared Preferences instance on each
 * call, and it may be null.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider

class PollgamesPreRollModeProvider : IPollgamesPreferencesProvider {
    override fun getPreRollMode(): String? = Preferences.getInstance().getPrerollMode()
}

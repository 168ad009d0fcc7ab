package com.bradara.ucl.di

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.draw.IDrawPreferencesProvider

/**
 * Draw pre-roll mode provider backed by [Preferences].
 */
internal class DrawPreRollModeProvider : IDrawPreferencesProvider {

    /**
     * Reads the preference on each call, so changes apply immediately.
     */
    override fun getPreRollMode(): String = Preferences.getInstance().getPrerollMode()
}

package com.bradara.ucl.ui.settings.item

import android.view.View
import com.bradara.android.core.helper.Preferences

/**
 * Debug switch of the video pre-roll ads between test ads ("TEST", the default) and real ones
 * ("PROD"). The mode is read at start-up, so a tap stores it and restarts the app.
 */
class PreRollModeSettingsItem(private val restartApp: () -> Unit) : BaseSettingsItem("Pre-roll mode") {

    init {
        summary = "${Preferences.getInstance().getPrerollMode()} - Tap to toggle and restart"
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        val newMode = if (Preferences.getInstance().getPrerollMode() == "TEST") "PROD" else "TEST"
        // commit, not apply: the app restarts right after and must find the new mode stored.
        Preferences.getInstance().getSharedPrefs().edit()
            .putString("PREF_PREROLL_MODE", newMode)
            .commit()
        summary = "$newMode - Tap to toggle and restart"
        callback.onItemChanged(this)
        restartApp()
    }
}

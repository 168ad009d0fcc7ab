/*
 * A settings row that flips the boolean PREF_FORCE_UPDATE shared preference on each tap and shows
 * On or Off in its summary. A missing entry counts as off.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import com.bradara.android.core.helper.Preferences

class EnableForceUpdateItem() : BaseSettingsItem("Enable Forced Update") {

    init {
        summary = if (Preferences.getInstance().getSharedPrefs().getBoolean(
                "PREF_FORCE_UPDATE",
                false
            )
        ) "On - Tap to toggle" else "Off - Tap to toggle"
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        // The written value is the negation of the stored one, so a first tap on a missing entry
        // writes true. The summary is then read back from preferences.
        Preferences.getInstance().getSharedPrefs().edit()
            .putBoolean("PREF_FORCE_UPDATE", !Preferences.getInstance().getSharedPrefs().getBoolean("PREF_FORCE_UPDATE", false))
            .apply()
        summary = if (Preferences.getInstance().getSharedPrefs().getBoolean("PREF_FORCE_UPDATE", false)) "On - Tap to toggle" else "Off - Tap to toggle"
        callback.onItemChanged(this)
    }
}

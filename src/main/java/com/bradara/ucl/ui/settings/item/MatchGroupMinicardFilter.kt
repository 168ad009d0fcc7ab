/*
 * A settings row that toggles the boolean PREF_SUB_CARDS_SHOW_ALL shared preference and shows On
 * or Off in its summary. A missing entry counts as off.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import com.bradara.android.core.helper.Preferences

class MatchGroupMinicardFilter(): BaseSettingsItem("Show all sub-cards in Match Grouping") {

    init {
        summary = if (Preferences.getInstance().getSharedPrefs().getBoolean("PREF_SUB_CARDS_SHOW_ALL", false)) "On - Tap to toggle" else "Off - Tap to toggle"
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        Preferences.getInstance().getSharedPrefs().edit().putBoolean("PREF_SUB_CARDS_SHOW_ALL", !Preferences.getInstance().getSharedPrefs().getBoolean("PREF_SUB_CARDS_SHOW_ALL", false)).apply()
        // The summary is rebuilt from the stored value after the write, then the callback is told
        // so the row redraws with the new state.
        summary = if (Preferences.getInstance().getSharedPrefs().getBoolean("PREF_SUB_CARDS_SHOW_ALL", false)) "On - Tap to toggle" else "Off - Tap to toggle"
        callback.onItemChanged(this)
    }
}

/*
 * A settings row that resets the post read counter by storing an empty string set under
 * pairMatchIdPostCountKey. Its summary stays the fixed text set in init.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import com.bradara.android.core.helper.Preferences

class ClearPostReadCountSettingsItem(val preferences: Preferences) : BaseSettingsItem("Clear post read counter") {

    init {
        summary = "Clears post read count."
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        preferences.run {
            sharedPrefs.edit().putStringSet(
                    pairMatchIdPostCountKey, emptySet()
            ).apply()
        }
    }
}

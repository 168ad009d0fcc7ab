package com.bradara.ucl.ui.settings.item

import android.view.View

open class BaseSettingsItem(val title: String?) {
    var summary: String? = null

    /**
     * By default a tap does nothing. Subclasses override this to react to taps.
     */
    open fun onClick(view: View, callback: Callback) {}

    interface Callback {
        fun onItemChanged(settingsItem: BaseSettingsItem)
    }
}

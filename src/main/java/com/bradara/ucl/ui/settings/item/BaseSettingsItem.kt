package com.bradara.ucl.ui.settings.item

import android.view.View

open class BaseSettingsItem(val title: String?) {
    var summary: String? = null

    /** Whether the item is a section header rather than a row. */
    var isHeader: Boolean = false

    /**
     * By default a tap does nothing. Subclasses override this to react to taps.
     */
    open fun onClick(view: View, callback: Callback) {}

    interface Callback {
        fun onItemChanged(settingsItem: BaseSettingsItem)
    }
}

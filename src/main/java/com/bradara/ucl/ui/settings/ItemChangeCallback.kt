/*
 * Refreshes a settings row's subtitle when its item reports a change, showing the item's summary
 * or hiding the subtitle when the summary is empty.
 */
package com.bradara.ucl.ui.settings

import android.text.TextUtils
import android.view.View
import com.bradara.ucl.ui.settings.item.BaseSettingsItem

class ItemChangeCallback(val holder: SettingsAdapter.SettingsViewHolder,
    val item: BaseSettingsItem) : BaseSettingsItem.Callback {

    override fun onItemChanged(baseSettingsItem: BaseSettingsItem) {

        holder.subtitle?.run {
            // Reads the item passed to the constructor, not the callback argument.
            when (!TextUtils.isEmpty(item.summary)) {
                true -> {
                    text = item.summary
                    visibility = View.VISIBLE
                }
                else -> visibility = View.GONE
            }
        }
    }

}

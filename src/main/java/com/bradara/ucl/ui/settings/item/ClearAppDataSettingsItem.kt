/*
 * A settings row that asks the system ActivityManager to wipe this app's user data, which also
 * ends the app's process.
 */
package com.bradara.ucl.ui.settings.item

import android.app.ActivityManager
import android.content.Context
import android.view.View

class ClearAppDataSettingsItem : BaseSettingsItem("Clear app data") {

    init {
        summary = "Clears app data and kills the app."
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        val context = view.context
        try {
            // If the service is missing, am is null and the call is skipped; any exception is only
            // printed.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            am?.clearApplicationUserData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

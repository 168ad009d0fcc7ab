/*
 * Handles clicks for several debug dialogs with one listener, where the integer type picks the
 * action and decides what target, payload and extra must be. Type 0 copies a named token to the
 * clipboard, type 1 stores the analytics report address, type 2 stores the test server address,
 * and any other value stores comma-separated user tags. Each branch casts its three arguments
 * without checks, so a caller passing the wrong objects for its type gets a ClassCastException.
 */
package com.bradara.ucl.ui.drawer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.bradara.android.core.api.Api
import com.bradara.android.core.helper.DebugUserTagsHolder
import com.bradara.android.core.helper.Preferences
import com.bradara.ucl.ui.settings.item.AnalyticsReportAddressSettingsItem
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.ucl.ui.settings.item.TestServerAddressSettingsItem
import com.bradara.ucl.ui.settings.item.UserTagsSettingsItem

class DebugDialogClickListener(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type) {
            0 -> {
                val debugMenu = target as DebugMenuItems
                val tokenName = payload as String
                val token = extra as String
                val context = debugMenu.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The token name becomes the clip label and the token itself becomes the copied
                // text.
                val clip = ClipData.newPlainText(tokenName, token)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "$tokenName copied to clipboard.", Toast.LENGTH_LONG).show()
            }

            1 -> {
                val input = target as TextInputEditText
                val item = payload as AnalyticsReportAddressSettingsItem
                val callback = extra as BaseSettingsItem.Callback?
                if (input.text?.isEmpty() == false) {
                    // Runs only when the field holds text; an empty or null field leaves
                    // everything unchanged, but the dialog is still dismissed below.
                    val ipAddress = input.text.toString()
                    // apply() writes the preference in the background, while the test server
                    // branch uses commit(), which writes before returning.
                    Preferences.getInstance().getSharedPrefs().edit()
                        .putString("PREF_ANALYTICS_REPORT_IP_ADDRESS", ipAddress).apply()
                    val tool = item.analyticsReportTool
                    tool.updateBaseUrl(ipAddress)
                    // The summary shows the tool's tracking id after the base URL changes, not the
                    // address that was typed.
                    item.summary = tool.getTrackingId()
                    callback?.onItemChanged(item)
                }
                dialog.dismiss()
            }

            2 -> {
                val input = target as TextInputEditText
                val item = payload as TestServerAddressSettingsItem
                val callback = extra as BaseSettingsItem.Callback?
                if (input.text?.isEmpty() == false) {
                    val ipAddress = input.text.toString()
                    Preferences.getInstance().getSharedPrefs().edit()
                        .putString("PREF_TEST_IP_ADDRESS", ipAddress).commit()
                    // Sets the API host to the raw input, so a value typed without a scheme or
                    // port is used as it stands.
                    Api.defaultHost = "$ipAddress"
                    item.summary = ipAddress
                    callback?.onItemChanged(item)
                }
                dialog.dismiss()
            }

            else -> {
                val input = target as TextInputEditText
                val item = payload as UserTagsSettingsItem
                val callback = extra as BaseSettingsItem.Callback?
                val userTagsString = input.text.toString()
                // trim() applies only to the whole string, so "a, b" splits into "a" and " b", and
                // empty input gives a list with one empty tag.
                val userTagsList = userTagsString.trim().split(",")
                DebugUserTagsHolder.userTags = userTagsList
                // Joining with commas again makes the summary show the split tags, not the
                // original text.
                item.summary = userTagsList.joinToString(",")
                callback?.onItemChanged(item)
                dialog.dismiss()
            }
        }
    }
}

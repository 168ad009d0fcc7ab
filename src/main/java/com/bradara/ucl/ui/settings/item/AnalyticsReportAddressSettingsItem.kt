/*
 * A settings row for the address of the analytics reporting tool, whose summary shows the tool's
 * tracking id. Tapping it opens a dialog that cannot be dismissed by tapping outside; Ok hands the
 * typed text, this item and the callback to DebugDialogClickListener.
 */
package com.bradara.ucl.ui.settings.item

import android.app.AlertDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.hospitality.predictor.core.ui.DialogButtonListener
import com.bradara.ucl.ui.drawer.DebugDialogClickListener

class AnalyticsReportAddressSettingsItem(val analyticsReportTool: IAnalyticsReportTool) : BaseSettingsItem("Analytics Report tool") {

    init {
        summary = analyticsReportTool.getTrackingId()
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        val inputEditText = TextInputEditText(view.context, null)
        // The base URL is only a hint, so the field starts empty and the user must type the whole
        // address.
        inputEditText.hint = analyticsReportTool.getBaseUrl()
        AlertDialog.Builder(view.context)
                .setTitle("Analytics Report tool")
                .setView(inputEditText)
                .setMessage("Set the machine ip address where the analytics reporting tool is running:")
                .setCancelable(false)
                .setPositiveButton("Ok", DebugDialogClickListener(1, inputEditText, this@AnalyticsReportAddressSettingsItem, callback))
                .setNegativeButton("Cancel", DialogButtonListener(2))
                .show()
    }
}

/*
 * A settings row that opens a dialog for the test server's machine address. The field is prefilled
 * with the stored PREF_TEST_IP_ADDRESS value, or "localhost" when none is stored. Ok hands the
 * text, this item and the callback to DebugDialogClickListener, and Cancel uses
 * DialogButtonListener.
 */
package com.bradara.ucl.ui.settings.item

import android.app.AlertDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.bradara.android.core.helper.Preferences
import com.bradara.hospitality.predictor.core.ui.DialogButtonListener
import com.bradara.ucl.ui.drawer.DebugDialogClickListener

class TestServerAddressSettingsItem protected constructor() : BaseSettingsItem(null) {

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        val inputEditText = TextInputEditText(view.context, null)
        val testServerAddress = Preferences.getInstance().getSharedPrefs().getString("PREF_TEST_IP_ADDRESS", null)
        // Unlike a hint, setText puts the current address in the field itself, so pressing Ok
        // without editing leaves that same text in the field.
        inputEditText.setText(if (testServerAddress != null) testServerAddress else "localhost")

        AlertDialog.Builder(view.context)
                .setTitle("Test Server Address")
                .setView(inputEditText)
                .setMessage("Set the machine ip address where the test server is running:")
                .setCancelable(false)
                .setPositiveButton("Ok", DebugDialogClickListener(2, inputEditText, this@TestServerAddressSettingsItem, callback))
                .setNegativeButton("Cancel", DialogButtonListener(3))
                .show()
    }
}

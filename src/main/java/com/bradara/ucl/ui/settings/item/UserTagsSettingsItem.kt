/*
 * Edits a debug list of user tags through a dialog. The item's summary and the dialog's text field
 * both start from DebugUserTagsHolder.userTags joined with commas. Save hands the field, this item
 * and the callback to DebugDialogClickListener.
 */
package com.bradara.ucl.ui.settings.item

import android.app.AlertDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.bradara.android.core.helper.DebugUserTagsHolder
import com.bradara.hospitality.predictor.core.ui.DialogButtonListener
import com.bradara.ucl.ui.drawer.DebugDialogClickListener

class UserTagsSettingsItem : BaseSettingsItem("Event companion: User tags") {

    init {
        // The summary is computed here once, when the item is created.
        summary = DebugUserTagsHolder.userTags.joinToString(",")
    }

    override fun onClick(view: View, callback: Callback) {
        val editText = TextInputEditText(view.context, null)
        editText.setText(DebugUserTagsHolder.userTags.joinToString(","))
        // With cancelable set to false, a back press or a touch outside does not dismiss the
        // dialog, so it closes only through Save or Cancel.
        AlertDialog.Builder(view.context)
            .setTitle("User tags")
            .setView(editText)
            .setMessage("Mock a list of user tags. Separator is the comma character.")
            .setCancelable(false)
            // The first argument selects which action the shared listener runs.
            .setPositiveButton("Save",
                DebugDialogClickListener(
                    3,
                    editText,
                    this,
                    callback
                ))
            .setNegativeButton(
                "Cancel",
                DialogButtonListener(4)
            )
            .show()
    }
}

/*
 * Maps an action constant chosen at construction to what a dialog button press does: nothing,
 * cancel or dismiss.
 */
package com.bradara.hospitality.predictor.core.ui

import android.content.DialogInterface

/**
 * Dialog button listener whose behaviour is chosen by [action].
 */
class DialogButtonListener(val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        // The pressed button's id is ignored. ACTION_OK, ACTION_DISMISS and any unknown value all
        // dismiss, and only ACTION_CANCEL cancels.
        when (action) {
            ACTION_NONE -> {
            }

            ACTION_CANCEL -> {
                dialog.cancel()
            }

            ACTION_OK -> {
                dialog.dismiss()
            }

            ACTION_DISMISS -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {

        const val ACTION_NONE: Int = 0
        const val ACTION_CANCEL: Int = 1
        const val ACTION_OK: Int = 2
        const val ACTION_DISMISS: Int = 3
    }
}

/*
 * Clears the background of the Material bottom-sheet container once the dialog is shown, so only
 * the sheet's own content draws over the dimmed window.
 */
package com.bradara.ucl.ui.emotivegoalcelebration

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.bradara.uel.R

class BottomSheetTransparentBackgroundListener(private val dialog: Dialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Nothing happens when the dialog has no view with that id.
        dialog.findViewById<View?>(R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }
    }
}

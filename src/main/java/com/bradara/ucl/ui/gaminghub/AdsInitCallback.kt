package com.bradara.ucl.ui.gaminghub

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradara.uel.R

/**
 * Sets the height of a bottom sheet dialog once it is shown: action 1 opens it fully expanded
 * (skipping the half-open state), any other action leaves it at its peek height.
 */
class AdsInitCallback(
    private val dialog: BottomSheetDialog,
    private val action: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        when (action) {
            1 -> {
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}

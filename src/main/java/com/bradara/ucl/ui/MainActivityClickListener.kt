/*
 * Handles a click with an action code fixed at construction, either popping the main activity's
 * back stack or collapsing its bottom sheet, with no dependence on the clicked view.
 */
package com.bradara.ucl.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainActivityClickListener(
    private val activity: MainActivity,
    private val action: Int
) : android.view.View.OnClickListener {

    // 0 navigates back, any other action collapses the bottom sheet
    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                activity.popBackStack()
            }
            else -> activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}

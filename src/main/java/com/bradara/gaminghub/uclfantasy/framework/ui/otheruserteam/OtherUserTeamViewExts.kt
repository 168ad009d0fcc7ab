package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

private const val PROGRESS_BAR_TAG = "fantasy_progress_bar"

/**
 * Shows a progress spinner centred over the screen's root (taking the touches meant for what is
 * under it), or takes it away.
 */
fun FrameLayout.setProgressBar(show: Boolean) {
    val progressBar = findViewWithTag<ProgressBar>(PROGRESS_BAR_TAG)
    if (show && progressBar == null) {
        addView(
            ProgressBar(context).apply {
                tag = PROGRESS_BAR_TAG
                isClickable = true
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    } else if (!show && progressBar != null) {
        removeView(progressBar)
    }
}

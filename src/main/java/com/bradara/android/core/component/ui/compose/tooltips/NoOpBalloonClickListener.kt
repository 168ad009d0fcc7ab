/*
 * Provides a single shared balloon click listener whose callback ignores the clicked view and does
 * nothing.
 */
package com.bradara.android.core.component.ui.compose.tooltips

import android.view.View
import com.skydoves.balloon.OnBalloonClickListener

object NoOpBalloonClickListener : OnBalloonClickListener {
    override fun onBalloonClick(view: View) {

    }
}

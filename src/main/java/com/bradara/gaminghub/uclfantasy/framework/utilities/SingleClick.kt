package com.bradara.gaminghub.uclfantasy.framework.utilities

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MS = 600L

/** Like setOnClickListener, but taps that follow the last handled one within 600 ms are dropped. */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onClick(view)
        }
    }
}

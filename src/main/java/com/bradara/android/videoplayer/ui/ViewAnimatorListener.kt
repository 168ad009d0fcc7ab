package com.bradara.android.videoplayer.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs [onEnd] when a view's animation ends (not when it is cancelled).
 */
class ViewAnimatorListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) onEnd()
    }
}

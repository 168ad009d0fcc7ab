package com.bradara.android.core.component.ui.animations

import android.animation.Animator
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Animator listener that leaves only onAnimationEnd to be implemented; the other callbacks do nothing.
 */
@StabilityInferred(parameters = 0)
abstract class AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Animator still calls onAnimationEnd after a cancel, so cancelled animations reach the
     * subclass.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

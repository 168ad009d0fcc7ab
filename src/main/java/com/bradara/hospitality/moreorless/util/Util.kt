package com.bradara.hospitality.moreorless.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import view.animation.ViewScaleRunnable
import com.google.android.material.motion.b_2
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding

class Util {
    companion object {
        /**
         * Grows the view to 110% over 100 ms, then hands the view and endAction to
         * ViewScaleRunnable.
         */
        fun pulseThenRun(v: View, endAction: () -> Unit) {
            v.animate()
                .setDuration(100)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction(ViewScaleRunnable(v, endAction, 1))
                .start()
        }

        /**
         * Returns the animator already started, so the caller can cancel it. A duration of 5 runs
         * 5000 ms after the 300 ms delay.
         */
        fun startCountdown(binding: MorlCountdownBinding, duration: Int?, endAction: () -> Unit): ValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                startDelay = 300
                // Duration is given in seconds, 10 when not set
                this.duration = (duration ?: 10) * 1000L
                addUpdateListener(b_2(binding, 3))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.progressMarker.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Android also calls this after a cancel, so cancelling still hides the marker
                    // and runs endAction.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.progressMarker.visibility = View.INVISIBLE
                        endAction()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }

        fun fadeIn(view: View, delay: Long = 0, endAction: (() -> Unit)? = null): ViewPropertyAnimator {
            // Starting transparent and visible lets the fade run fully even if the view was hidden
            // or half faded.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // Not started here; a ViewPropertyAnimator starts by itself on the next frame.
            return view.animate()
                .setStartDelay(delay)
                .setDuration(100)
                .alpha(1.0f)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction(ViewScaleRunnable(view, endAction, 0))
        }
    }
}

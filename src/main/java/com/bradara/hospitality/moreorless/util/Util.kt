/*
 * Provides view animations: a short scale-up pulse and a fade-in that each hand off to
 * ViewScaleRunnable, and a countdown driven by a linear ValueAnimator. On every frame the
 * countdown redraws a progress bar, a numeric label and a marker moving round a circular track.
 * Its listeners show the marker at start, then hide it and run the caller's action at end.
 */
package com.bradara.hospitality.moreorless.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import view.animation.ViewScaleRunnable
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import com.bradara.uel.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

class Util {
    companion object {
        /**
         * Scales the view up by a tenth over 100 ms, then gives the view, endAction and 1 to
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
         * Returns the animator already started, so the caller can cancel or end it; the label
         * always moves in ten equal steps, so a 20 s countdown shows each digit for 2 s.
         */
        fun startCountdown(binding: MorlCountdownBinding, duration: Int?, endAction: () -> Unit): ValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                startDelay = 300
                // Duration is given in seconds, 10 when not set
                this.duration = (duration ?: 10) * 1000L
                addUpdateListener {
                    val progressFl = it.animatedValue as Float
                    // The bar and the label count down from full to empty and from 10 to 0.
                    binding.progressBar.progress = (100f - progressFl * 100f).toInt()
                    // Example: at progress 0.55, floor(5.5) is 5, so the label shows 5; it shows
                    // 10 only at exactly 0 and 0 only on the final frame.
                    binding.progressValue.text = ((10 - floor(10 * progressFl).toInt())).toString()
                    // The marker makes one clockwise turn along the track over the duration,
                    // starting at the top.
                    val angleRad = (360 * progressFl) * (PI / 180)
                    val halfTrack = binding.root.context.resources.getDimensionPixelSize(R.dimen.morl_CountDownPathSize) / 2
                    binding.progressMarker.translationX = (halfTrack * sin(angleRad)).toFloat()
                    // Offsets are measured from the top of the circle, with radius r equal to
                    // halfTrack: at 0° the offset is (0, 0), at 90° it is (r, r) and at 180° it is
                    // (0, 2r).
                    binding.progressMarker.translationY = (halfTrack + (halfTrack * -cos(angleRad)).toFloat())
                }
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

                    // ValueAnimator also calls onAnimationEnd after a cancel, so the marker is
                    // hidden and endAction runs on cancel as well as on completion.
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

        /**
         * Makes the view visible but fully transparent, then fades it in and scales it up by a
         * tenth over 100 ms after delay; a null endAction becomes an empty lambda. The animator is
         * returned without start() because ViewPropertyAnimator starts on its own.
         */
        fun fadeIn(view: View, delay: Long = 0, endAction: (() -> Unit)? = null): ViewPropertyAnimator {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            return view.animate()
                .setStartDelay(delay)
                .setDuration(100)
                .alpha(1.0f)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction(ViewScaleRunnable(view, endAction ?: {}, 0))
        }
    }
}

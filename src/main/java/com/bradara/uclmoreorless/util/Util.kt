/*
 * Shared helpers: the game's private SharedPreferences file, short scale and fade animations for
 * views, and a circular countdown. startCountdown runs a ValueAnimator from 0 to 1. Each frame
 * moves a progress bar, a digit label and a marker travelling around a circle. When the animator
 * ends, the marker is hidden and onEnd runs. cancelCountDown removes the listeners before
 * cancelling, so a cancelled countdown never reaches onEnd.
 */
package com.bradara.uclmoreorless.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.databinding.MorlCountdownBinding
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

class Util {

    companion object{
        const val LOG_TAG:String = "MORL"
        private const val SP_KEY = "sp_morl"

        fun getSP(context: Context): SharedPreferences {

            return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
        }

        /////////////////////////// ANIMATIONS ///////////////////////////

        fun doTouchAnim(v: View) {
            // Grows to 110% over 100 ms, then the end action shrinks back to 100% over another 100
            // ms, a 200 ms pulse.
            v.animate()
                    .setDuration(100)
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .withEndAction {
                        v.animate()
                                .setDuration(100)
                                .scaleX(1f)
                                .scaleY(1f)
                                .start()
                    }
                    .start()
        }

        fun toggleReveal(v: View, delay: Long = 0L, callback: (() -> Unit)? = null): ViewPropertyAnimator {
            // Alpha is set to 0 before the view becomes visible, so it fades in rather than
            // flashing at full opacity.
            v.apply {
                alpha = 0f
                visibility = View.VISIBLE
            }
            // The callback fires only after the second 100 ms step, roughly delay + 200 ms after
            // the call.
            return v.animate()
                    .setStartDelay(delay)
                    .setDuration(100)
                    .alpha(1f)
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .withEndAction {
                        v.animate()
                                .setDuration(100)
                                .scaleX(1f)
                                .scaleY(1f)
                                .withEndAction {
                                    callback?.invoke()
                                }
                                .start()
                    }
        }


        fun startCountdown(binding: MorlCountdownBinding, seconds: Int?, onEnd: () -> Unit): ValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                startDelay = 300
                // A null value falls back to 10 seconds, so the run takes 10,000 ms after a 300 ms
                // start delay.
                duration = 1000L * (seconds ?: 10)

                addUpdateListener {
                    val progressFl = it.animatedValue as Float
                    // Counts down from 100 to 0; at progressFl 0.25 the bar reads 75.
                    binding.progressBar.progress = (100f - progressFl * 100f).toInt()
                    // The label always steps from 10 to 0 in tenths of the run, whatever seconds
                    // is. At 0.25, floor(2.5) is 2, giving "8"; at 1.0 it shows "0".
                    binding.progressValue.text = ((10 - floor(10 * progressFl).toInt())).toString()

                    // One full turn over the whole run, converted from degrees to radians.
                    val angleRad = (360 * progressFl) * (PI / 180)

                    val halfTrack = binding.root.context.resources.getDimensionPixelSize(R.dimen.morl_CountDownPathSize) / 2

                    // The marker starts at (0,0) and moves clockwise around a circle of radius
                    // halfTrack centred halfTrack below its start. At 0.25 it is at (halfTrack,
                    // halfTrack); at 0.5 it is at (0, 2·halfTrack).
                    binding.progressMarker.translationX = (halfTrack * sin(angleRad)).toFloat()
                    binding.progressMarker.translationY = (halfTrack + (halfTrack * -cos(angleRad)).toFloat())
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.progressMarker.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    // Cancelling with this listener still attached also reaches onAnimationEnd, so
                    // onEnd would run.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.progressMarker.visibility = View.INVISIBLE
                        onEnd.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })

                start()
            }

        fun cancelCountDown(va: ValueAnimator?) {
            // Listeners go first, so the cancel below cannot trigger onEnd. A null animator does
            // nothing.
            va?.removeAllListeners()
            va?.cancel()
        }
    }
}

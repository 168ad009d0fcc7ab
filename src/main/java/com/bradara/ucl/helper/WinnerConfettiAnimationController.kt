/*
 * Plays a two-stage confetti effect on a KonfettiView: a stream falling from just above its top
 * edge starts at once, and a single burst near the centre follows two seconds later. One instance
 * is created on first request and then shared through the companion object, and it also carries
 * the hasFullScreenShown flag for callers. start is the public entry point; the stream step checks
 * the view's width and waits for layout when it is still zero.
 */
package com.bradara.ucl.helper

import android.content.Context
import android.os.Handler
import androidx.core.content.ContextCompat
import com.bradara.ucl.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import kotlin.jvm.JvmStatic

class WinnerConfettiAnimationController private constructor() {

    /**
     * Without this, Java callers would see getHasFullScreenShown(); this keeps the getter named
     * hasFullScreenShown().
     */
    @get:JvmName("hasFullScreenShown")
    var hasFullScreenShown: Boolean = false

    companion object {
        private const val BURST_DELAY = 2000
        private const val ANIMATION_DURATION_SHORT = 4000

        private var instance: WinnerConfettiAnimationController? = null

        @JvmStatic
        fun getInstance(): WinnerConfettiAnimationController? {
            // Created on the first call and returned unchanged on every later call.
            if (instance == null) {
                instance = WinnerConfettiAnimationController()
            }
            return instance
        }
    }

    private fun burstFromCenter(confettiView: KonfettiView) {
        // Emits 125 particles at once, centred horizontally and a third of the way down; for
        // example, x=0, y=0, 1080x1920 gives (540, 640).
        confettiView.build()
                .addColors(getDefaultColors(confettiView.context))
                .setDirection(0.0, 359.0) // degrees (0-359)
                .setSpeed(4f, 7f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L) // ms
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(Size(9, 6f), Size(12, 6f))
                .setPosition(
                    confettiView.x + confettiView.width / 2,
                    confettiView.y + confettiView.height / 3
                )
                .burst(125) // total particles
    }

    /**
     * Builds a fresh four-colour list from resources on each call.
     */
    private fun getDefaultColors(context: Context): MutableList<Int> {
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(context, R.color.confetti_animation_1))
        colors.add(ContextCompat.getColor(context, R.color.confetti_animation_2))
        colors.add(ContextCompat.getColor(context, R.color.confetti_animation_3))
        colors.add(ContextCompat.getColor(context, R.color.confetti_animation_4))
        return colors
    }

    private fun startFromTop(confettiView: KonfettiView, particlesPerSecond: Int) {
        // Before layout the width is zero, so the top emitter would collapse to the span -50..50.
        if (confettiView.width <= 0) {
            // View not laid out yet -> defer until laid out
            confettiView.post { startFromTopInternal(confettiView, particlesPerSecond) }
        } else {
            startFromTopInternal(confettiView, particlesPerSecond)
        }
    }

    private fun startFromTopInternal(confettiView: KonfettiView, particlesPerSecond: Int) {
        confettiView.build()
                .addColors(getDefaultColors(confettiView.context))
                .setDirection(0.0, 180.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L) // ms
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(Size(9, 6f), Size(12, 6f))
                .setPosition(-50f, confettiView.width + 50f, -50f, -50f)
                .streamFor(particlesPerSecond, ANIMATION_DURATION_SHORT.toLong())
    }

    /**
     * The burst fires 2000 ms in, halfway through the stream. Handler() binds to the calling
     * thread's Looper, so this method must run on a Looper thread such as the main thread.
     */
    fun start(confettiView: KonfettiView, particlesPerSecond: Int) {
        // Start top streaming immediately
        startFromTop(confettiView, particlesPerSecond)

        // Schedule burst in center after delay
        Handler().postDelayed({
            // Reads the view's position and size when the burst fires, not when it was scheduled.
            burstFromCenter(confettiView)
        }, BURST_DELAY.toLong())
    }
}

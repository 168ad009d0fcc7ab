/*
 * Helpers that show, hide and animate views, mostly guarded by the view's current visibility, so
 * that a call on a view already in the target state does nothing. Collapse and expand feed height
 * values between the current or measured height and 0 to ViewSizeAnimatorListener. The fade
 * helpers animate alpha through the view's ViewPropertyAnimator and restore full opacity
 * afterwards. scaleAnimator returns an unstarted animator, and blinkView runs a legacy Animation
 * that repeats forever. AnimatorEndListener lets callers implement only the end callback.
 */
package com.bradara.android.core.util

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import app.animation.FadeInterpolator
import app.animation.ViewSizeAnimatorListener

object Animator {

    /**
     * Animates from the current height to 0 and sets GONE afterwards; it does nothing unless the
     * view is VISIBLE.
     */
    fun collapseView(view: View?) {
        val expAnimVal = view?.takeIf { it.visibility == View.VISIBLE } ?: return
        ValueAnimator.ofInt(expAnimVal.height, 0).apply {
            addUpdateListener(ViewSizeAnimatorListener(expAnimVal))
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // AnimatorEndListener has a no-op cancel, but ValueAnimator.cancel() also
                    // calls onAnimationEnd, so a cancelled collapse still ends GONE.
                    expAnimVal.visibility = View.GONE
                }
            })
            start()
        }
    }

    fun expandView(view: View?) {
        // Only GONE views expand; INVISIBLE or already VISIBLE views are left as they are.
        val expAnimVal = view?.takeIf { it.visibility == View.GONE } ?: return
        expAnimVal.visibility = View.VISIBLE
        // Unspecified specs on both axes measure the view's natural height, free of the parent's
        // limits, and that height becomes the animation target.
        expAnimVal.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        ValueAnimator.ofInt(0, expAnimVal.measuredHeight).apply {
            addUpdateListener(ViewSizeAnimatorListener(expAnimVal))
            start()
        }
    }

    fun fadeInView(view: View?, duration: Long = 200L) {
        // takeUnless means both GONE and INVISIBLE views are faded in.
        val expAnimVal = view?.takeUnless { it.visibility == View.VISIBLE } ?: return
        // The view starts fully transparent before it becomes visible, so it never shows at full
        // opacity before the fade.
        expAnimVal.alpha = 0f
        expAnimVal.visibility = View.VISIBLE

        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: android.animation.Animator) {
                // A cancelled fade-in is snapped to full opacity rather than left partly
                // transparent.
                expAnimVal.alpha = 1f
            }
        }

        // The ViewPropertyAnimator starts on its own, and setListener replaces any listener set
        // earlier on this view's animator.
        expAnimVal.animate()
            .alpha(1f)
            .setInterpolator(FadeInterpolator())
            .setDuration(duration)
            .setListener(listener)
    }

    fun fadeOutView(
        view: View?,
        duration: Long = 200L,
        listener: AnimatorEndListener? = null,
        visibility: Int = View.GONE,
    ) {
        // Only VISIBLE views are faded out; the caller's listener is not called when the view is
        // skipped.
        val expAnimVal = view?.takeIf { it.visibility == View.VISIBLE } ?: return
        val endListener = object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: android.animation.Animator) {
                // Cancellation takes the same path as completion, so the target visibility, the
                // alpha reset and the caller's callback still happen.
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Alpha goes back to 1 once the view is hidden, so showing it again without a fade
                // makes it fully opaque.
                expAnimVal.visibility = visibility
                expAnimVal.alpha = 1f
                listener?.onAnimationEnd(animation)
            }
        }
        expAnimVal.animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(endListener)
    }

    /** Fades out to GONE with the default duration. */
    fun fadeOutViewWithDefaults(view: View?) = fadeOutView(view)

    /** Fades [outView] out and [inView] in at the same time, e.g. a spinner for its content. */
    fun crossFadeViews(outView: View?, inView: View?) {
        // Each view is checked against its own visibility, so one half of the cross-fade can be
        // skipped while the other runs.
        fadeOutView(outView)
        fadeInView(inView)
    }

    /**
     * Scales the view from [from] to [to] on both axes; the caller starts the returned animator.
     */
    fun scaleAnimator(
        view: View,
        from: Float,
        to: Float,
        duration: Long,
        listener: android.animation.Animator.AnimatorListener? = null,
    ): android.animation.Animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to),
    ).apply {
        this.duration = duration
        listener?.let { addListener(it) }
    }

    /**
     * Rotates to an absolute angle in degrees over 200 ms, starting from whatever rotation the
     * view has now.
     */
    fun rotateView(view: View?, rotation: Float) {
        val expAnimVal = view ?: return
        expAnimVal.animate()
            ?.rotation(rotation)
            ?.setDuration(200L)
    }

    /** Blinks the view until its animation is cleared with View.clearAnimation(). */
    fun blinkView(view: View) {
        // With 500 ms per pass and REVERSE repeats, each blink fades out and back in over one
        // second.
        val blink = AlphaAnimation(1f, 0f).apply {
            duration = 500L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        view.startAnimation(blink)
    }

    /**
     * Behaves the same as crossFadeViews, with the progress bar faded out and the group faded in.
     */
    fun animateProgressAndGroup(bar: ProgressBar?, group: ViewGroup?) {
        fadeOutView(bar)
        fadeInView(group)
    }

    /**
     * Start, repeat and cancel are final no-ops, so subclasses override only onAnimationEnd and
     * cannot tell a cancel apart from a normal end.
     */
    abstract class AnimatorEndListener : android.animation.Animator.AnimatorListener {
        final override fun onAnimationStart(animation: android.animation.Animator) {}
        final override fun onAnimationRepeat(animation: android.animation.Animator) {}
        final override fun onAnimationCancel(animation: android.animation.Animator) {}
    }
}

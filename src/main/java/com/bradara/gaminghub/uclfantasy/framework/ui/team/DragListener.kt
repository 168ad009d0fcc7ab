/*
 * Lets a view be dragged sideways by touch. On release it either slides the view a full width
 * further off to one side and then runs the callback, or animates it back to where it started. A
 * drag begins only after the pointer passes a movement threshold. The moving flag then keeps every
 * later move applied until release.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class DragListener(
    private val draggable: View,
    private val onViewSlideCompleteCallback: () -> Unit
) : View.OnTouchListener {
    /**
     * Pointer x at ACTION_DOWN, subtracted from each move's x so the view shifts by the pointer's
     * displacement.
     */
    private var deltaX: Float = 0f
    /**
     * Holds x+y at press for the start threshold; once moves are applied it holds the last move's
     * x, compared with the release x to detect a quick flick.
     */
    private var oldVal: Float = 0f
    /**
     * Null until the first touch; the snap-back animation returns the view here.
     */
    private var startX: Float? = null
    private var moving: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        // Only the first touch records it, so later gestures still return the view to that first
        // position.
        if (startX == null) {
            startX = v?.x ?: draggable.x
        }
        // A null event is still reported as consumed.
        when (ev?.action ?: return true) {
            MotionEvent.ACTION_DOWN -> {
                oldVal = ev.x + ev.y
                deltaX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a press at (100, 200) stores 300, and a move to (130, 240) gives 370.
                // The difference is 70, above 50, so dragging starts; after that, moving lets
                // every move through.
                if ((kotlin.math.abs(oldVal - (ev.x + ev.y)) > 50f) || moving) {
                    oldVal = ev.x
                    draggable.x = draggable.x + ev.x - deltaX
                    draggable.y = draggable.y

                    moving = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (moving) {
                    // Example: with width 400, x -250 exceeds 200, so the view slides out even
                    // without a flick larger than 20 px.
                    if (abs(oldVal - ev.x) > 20f || abs(draggable.x) > draggable.measuredWidth / 2) {
                        // Slides one more full width toward the side the view is on, so x -250
                        // with width 400 ends at -650.
                        ObjectAnimator.ofFloat(
                            draggable,
                            "x",
                            *floatArrayOf(
                                draggable.x,
                                if (draggable.x < 0f)
                                    draggable.x - draggable.measuredWidth
                                else
                                    draggable.x + draggable.measuredWidth
                            )
                        ).also {
                            it.duration = 200L
                            it.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {

                                }

                                // The callback runs only after this slide-out, never after a
                                // snap-back.
                                override fun onAnimationEnd(animation: Animator) {
                                    onViewSlideCompleteCallback.invoke()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            })
                        }.start()
                    } else {
                        // Falls back to 0 if no start position was recorded.
                        ObjectAnimator.ofFloat(
                            draggable,
                            "x",
                            draggable.x,
                            startX ?: 0f
                        ).also {
                            it.duration = 600L
                        }.start()
                    }

                    // Reset so the next gesture must pass the 50 px threshold again.
                    moving = false
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }
}

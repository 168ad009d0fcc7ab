/*
 * Writes each animation frame's Int value into the view's height and leaves the width as it is.
 * Reassigning layoutParams makes the view lay itself out again with the new size.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewSizeAnimatorListener(
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {

    private val updateHeight: Boolean = true
    private val updateWidth: Boolean = false

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // An animator that yields non-Int values fails this cast.
        val value = valueAnimator.animatedValue as Int
        val layoutParams = view.layoutParams
        if (updateHeight) {
            layoutParams.height = value
        }
        if (updateWidth) {
            layoutParams.width = value
        }
        view.layoutParams = layoutParams
    }
}

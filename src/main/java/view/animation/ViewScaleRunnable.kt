/*
 * Runnable that settles a view back to its natural size once posted, letting the view's
 * ViewPropertyAnimator drive the change.
 */
package view.animation

import android.view.View

class ViewScaleRunnable(
    val view : View,
    val onEnd : () -> Unit,
    val kind : Int
) : Runnable {

    /**
     * Both kinds restore full scale over 100 ms, then run onEnd.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // onEnd runs only if the animation finishes normally; a cancelled animation skips
                // it.
                view.animate().setDuration(100L).scaleX(1.0f).scaleY(1.0f)
                    .withEndAction { onEnd() }.start()
            }
            else -> {
                view.animate().setDuration(100L).scaleX(1.0f).scaleY(1.0f)
                    .withEndAction { onEnd() }.start()
            }
        }
    }
}

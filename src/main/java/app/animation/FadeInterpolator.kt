package app.animation

import android.view.animation.Interpolator

/**
 * Eases a fade in and out: slow at both ends, fastest halfway (smoothstep, 3t² − 2t³).
 */
class FadeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input * (3f - 2f * input)
}

/*
 * Runs one of four per-frame view updates from a single ValueAnimator listener. The mode fixed at
 * construction picks the branch, and target is cast to the type that branch expects. Each branch
 * reads the animator's current value or fraction on every frame and writes it straight into a
 * view, so no state is kept between frames. A target of the wrong type for its mode, or a
 * non-Float animated value, fails with a ClassCastException.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import com.bradara.uel.R
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Shared animator update listener; [mode] selects which of the unrelated update bodies runs on [target].
 */
class MotionAnimatorListener(
    val target: Any,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 ->{
                val layout = target as ClippableRoundedCornerLayout
                val cornerRadius = animation.animatedValue as Float
                // Only the corner radius animates. The clip bounds are the layout's own edges at
                // the current frame, so if the layout moves during the animation it is clipped at
                // its new position.
                layout.updateClipBoundsAndCornerRadius(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    cornerRadius
                )
                return
            }
            1 ->{
                val drawerLayout = target as DrawerLayout
                // The alpha is recomputed from the animated fraction on every frame, not from the
                // animated value, so the animator's value range plays no part here.
                val fraction = animation.animatedFraction
                // Fades the translucent black scrim out as the animation progresses
                drawerLayout.setScrimColor(
                    ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.b(DrawerLayoutUtils.a, fraction, 0))
                )
                return
            }
            2 ->{
                val view = target as View
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.weight = animation.animatedValue as Float
                // Changing weight on the params object does not trigger a layout pass by itself,
                // so requestLayout makes the parent measure again with the new weight.
                view.requestLayout()
                return
            }
            else ->{
                val binding = target as MorlCountdownBinding
                val value = animation.animatedValue as Float
                val max = 100f
                // Progress falls from 100 to 0 as value goes from 0 to 1; for example, 0.25 gives
                // 75. The text counts from 10 down to 0, so 0.05 still shows 10, 0.1 shows 9 and
                // 1.0 shows 0.
                binding.countdownProgress.progress = (max - value * max).toInt()
                binding.countdownText.text = (10 - floor(10 * value).toInt()).toString()
                // Angle in radians: one full turn over the whole animation
                val angle = 360 * value * 0.017453292519943295
                val radius = binding.root.context.resources.getDimensionPixelSize(R.dimen.morl_CountDownPathSize) / 2
                val radiusDouble = radius.toDouble()
                val indicator = binding.pathIndicator
                // The indicator moves round a circle whose centre is one radius below its rest
                // position, starting at the top. Value 0 gives (0, 0), 0.25 gives (radius, radius)
                // and 0.5 gives (0, 2 * radius).
                indicator.translationX = (sin(angle) * radiusDouble).toFloat()
                indicator.translationY = radius.toFloat() + (radiusDouble * -cos(angle)).toFloat()
                return
            }
        }
    }
}

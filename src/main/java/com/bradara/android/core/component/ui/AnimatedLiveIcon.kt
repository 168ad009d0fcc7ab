/*
 * Shows an inflated image and slides this whole view sideways back and forth while it is visible.
 * onMeasure sizes the inner image to a square of half this view's layout-params width. onLayout
 * and visibility changes call startAnimating, which uses that image width as the slide distance.
 * Hiding the view clears the animation, so showing it again starts a new one.
 */
package com.bradara.android.core.component.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.ui.databinding.AnimatedLiveIconViewBinding

@StabilityInferred(parameters = 0)
class AnimatedLiveIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    val binding: AnimatedLiveIconViewBinding = AnimatedLiveIconViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AnimatedLiveIcon, 0, 0)
        // If reading the src drawable throws, the image is cleared instead, and the attribute
        // array is still recycled afterward.
        try {
            val animationSource = attributes.getDrawable(R.styleable.AnimatedLiveIcon_src)
            binding.liveIconImage.setImageDrawable(animationSource)
        } catch (e: Exception) {
            binding.liveIconImage.setImageDrawable(null)
        }
        attributes.recycle()
    }

    /**
     * Does nothing until the image has a positive width, or while this view already holds an
     * animation, so repeated layout passes do not restart it. Example: a layout width of 80 gives
     * a 40px image, so the view moves 40px right in 600ms, then back, without end.
     */
    private fun startAnimating() {
        if (binding.liveIconImage.layoutParams.width > 0 && animation == null) {
            val translateAnimation = TranslateAnimation(0F, binding.liveIconImage.layoutParams.width.toFloat(), 0F, 0F)
            translateAnimation.duration = 600L
            translateAnimation.repeatCount = Animation.INFINITE
            translateAnimation.repeatMode = Animation.REVERSE
            translateAnimation.interpolator = AccelerateDecelerateInterpolator()
            startAnimation(translateAnimation)
        }
    }

    /** Starts the icon animation once the image has been laid out with a width. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (visibility == VISIBLE) startAnimating()
    }

    /** Sizes binding.liveIconImage to a square of half this view's layout width. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only a fixed positive width gives a positive size; MATCH_PARENT gives 0 and WRAP_CONTENT
        // gives -1, so startAnimating never runs for them.
        val size = layoutParams.width / 2
        val liveLayoutParams = binding.liveIconImage.layoutParams
        liveLayoutParams.width = size
        liveLayoutParams.height = size
        binding.liveIconImage.layoutParams = liveLayoutParams
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Ignores visibility changes reported for ancestors.
        if (changedView == this) when (visibility) {
            VISIBLE -> {
                startAnimating()
            }
            INVISIBLE,
            GONE -> {
                clearAnimation()
            }
        }
    }
}

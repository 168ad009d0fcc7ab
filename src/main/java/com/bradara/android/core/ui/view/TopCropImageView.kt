package com.bradara.android.core.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales its image to fill the view, like centerCrop, but keeps the top edge of the image and
 * crops only at the bottom and the sides.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        drawable?.let { image ->
            val viewWidth = (r - l - paddingLeft - paddingRight).toFloat()
            val viewHeight = (b - t - paddingTop - paddingBottom).toFloat()
            if (image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
                val scale = maxOf(viewWidth / image.intrinsicWidth, viewHeight / image.intrinsicHeight)
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                // Centres horizontally; the top stays at the top.
                matrix.postTranslate((viewWidth - image.intrinsicWidth * scale) / 2f, 0f)
                imageMatrix = matrix
            }
        }
        return changed
    }
}

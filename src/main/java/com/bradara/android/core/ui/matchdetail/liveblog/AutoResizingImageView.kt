/*
 * Loads a commentary photo by URL through the app's Picasso instance and measures itself to the
 * full given width. The height is derived from the drawable's aspect ratio.
 */
package com.bradara.android.core.ui.matchdetail.liveblog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bradara.android.core.picasso.PicassoProvider

/**
 * Shows a commentary photo across the full width it is given, with the height that keeps the
 * photo's aspect ratio.
 */
class AutoResizingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        adjustViewBounds = true
        scaleType = ScaleType.FIT_CENTER
    }

    fun loadUrl(url: String?) {
        PicassoProvider.with(context).load(url).into(this)
    }

    fun cancelRequest() {
        PicassoProvider.with(context).cancelRequest(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val image = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The standard measuring applies when there is no drawable, when the drawable's size is
        // unknown or when there is no width to scale to.
        if (image == null || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Integer division rounds down, and the height spec is ignored: a 1080 px wide view
        // showing an 800×600 photo measures 1080 × 600 / 800 = 810.
        val height = width * image.intrinsicHeight / image.intrinsicWidth
        setMeasuredDimension(width, height)
    }
}

package com.bradara.android.core.component.ui.helper

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Small helpers for drawables shown by views.
 */
object DrawableHelper {
    /**
     * Tints [drawable] in place with [color]; a null drawable is left alone.
     */
    @JvmStatic
    fun tintDrawable(@ColorInt color: Int, drawable: Drawable?) {
        drawable?.let { DrawableCompat.setTint(DrawableCompat.wrap(it).mutate(), color) }
    }
}

package com.bradara.android.core.helper

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Reads values of the context's theme.
 */
object ThemeHelper {

    /**
     * The colour the theme sets for [attr], or the colour [fallbackColorRes] when the theme doesn't
     * set it.
     */
    @JvmStatic
    @ColorInt
    fun getColorAttributeInt(context: Context, @AttrRes attr: Int, @ColorRes fallbackColorRes: Int): Int {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true)) {
            return ContextCompat.getColor(context, fallbackColorRes)
        }
        return if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}

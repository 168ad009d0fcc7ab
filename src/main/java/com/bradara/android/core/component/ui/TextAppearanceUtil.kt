/*
 * Switches a TextView between uniform auto-sizing within a pixel range and one fixed pixel size.
 */
package com.bradara.android.core.component.ui

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.TextViewCompat
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
object TextAppearanceUtil {
    @JvmStatic
    fun setAutoSizeTextSize(view: TextView, minTextSizePx: Int, maxTextSizePx: Int) {
        // An empty or inverted range turns auto-size off and uses the larger bound as a fixed
        // size; for example, min 20 and max 12 give 20px. Otherwise the size steps by 1px.
        if (minTextSizePx >= maxTextSizePx) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxOf(minTextSizePx, maxTextSizePx).toFloat())
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minTextSizePx, maxTextSizePx, 1, TypedValue.COMPLEX_UNIT_PX)
        }
    }

    @JvmStatic
    fun setTextSizeAndDisableAutoSize(view: TextView, textSizePx: Int) {
        setAutoSizeTextSize(view, textSizePx, textSizePx)
    }
}

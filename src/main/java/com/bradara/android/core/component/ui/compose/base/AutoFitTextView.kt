/*
 * Wraps a platform TextView in Compose so text can use the framework's uniform auto-sizing. The
 * view is built and configured inside AndroidView's factory, so every parameter is read when the
 * view is created.
 */
package com.bradara.android.core.component.ui.compose.base

import android.util.TypedValue
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat

import com.bradara.feature.core.panenka.utils.TextViewStyle

@Composable
internal fun AutoFitTextView(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Int,
    minAutoSize: Int? = null,
    stepGranularity: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    includeFontPadding: Boolean = true,
    gravity: Int? = null,
    textAlignment: Int? = null,
    textStyle: TextViewStyle
) {
    AndroidView(factory = { context ->
        TextView(context).apply {
            this.text = text
            minAutoSize?.let {
                // Auto-sizing is turned on only when minAutoSize is given; for example, min 10,
                // fontSize 16.5 and granularity 1 allow 10 to 16 sp, because toInt truncates the
                // upper bound.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    it,
                    textStyle.fontSize.toInt(),
                    stepGranularity,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
            // A null gravity or textAlignment leaves the TextView's own default in place.
            gravity?.let {
                this.gravity = it
            }
            textAlignment?.let {
                this.textAlignment = it
            }
            setTextColor(textColor)
            this.minLines = minLines
            this.maxLines = maxLines
            // The starting size comes from the same style in sp, which also supplies the upper
            // auto-size bound.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize)
            this.typeface = textStyle.typeface
            this.includeFontPadding = includeFontPadding
        }
    }, modifier = modifier)
}

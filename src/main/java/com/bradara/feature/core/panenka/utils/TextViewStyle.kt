/*
 * Converts a Compose TextStyle into a plain font size and one of the legacy Roboto typefaces, for
 * text that needs a Typeface and a float size instead of a TextStyle.
 */
package com.bradara.feature.core.panenka.utils

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

internal class TextViewStyle(
    val fontSize: Float,
    val typeface: Typeface?
) {

    companion object {

        fun fromTextStyle(context: Context, textStyle: TextStyle): TextViewStyle {
            val spanStyle = textStyle.toSpanStyle()
            // Weight is checked before style, so a bold italic style gets the bold typeface.
            // Italic is used only when the weight is not Bold, Medium or Normal, and any other
            // weight gives a null typeface.
            val typeface = when {
                spanStyle.fontWeight == FontWeight.Bold -> LegacyFont.ROBOTO_BOLD.typeface(context)
                spanStyle.fontWeight == FontWeight.Medium -> LegacyFont.ROBOTO_MEDIUM.typeface(context)
                spanStyle.fontWeight == FontWeight.Normal -> LegacyFont.ROBOTO_REGULAR.typeface(context)
                spanStyle.fontStyle == FontStyle.Italic -> LegacyFont.ROBOTO_ITALIC.typeface(context)
                else -> null
            }
            return TextViewStyle(
                fontSize = (spanStyle.fontSize.value),
                typeface = typeface
            )
        }
    }
}

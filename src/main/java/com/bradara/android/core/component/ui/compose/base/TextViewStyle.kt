/*
 * Builds a TextViewStyle, a text size plus an optional Android Typeface, either from a font
 * resource id or by mapping a Compose TextStyle onto the Roboto typefaces from Font.
 */
package com.bradara.android.core.component.ui.compose.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat
import com.bradara.android.core.theme.Font

class TextViewStyle(
    val textSize: Float,
    val typeFace: Typeface?
) {
    companion object {

        fun fromFontId(context: Context, textSize: Float, @FontRes fontId: Int?): TextViewStyle {
            // A null fontId and a font resource that cannot be found both give a null typeface
            // instead of an error.
            val fontTypeface = try {
                fontId?.let { ResourcesCompat.getFont(context, it) }
            } catch (exception: Resources.NotFoundException) {
                null
            }

            return TextViewStyle(textSize, fontTypeface)
        }

        fun fromTextStyleAsSystem(context: Context, textStyle: TextStyle): TextViewStyle {

            // Weight is checked before style, so bold italic text gets ROBOTO_BOLD; italic is used
            // only when the weight is null or not Bold, Medium or Normal.
            val typeface = when {
                textStyle.fontWeight == FontWeight.Bold -> Font.ROBOTO_BOLD.typeface(context)
                textStyle.fontWeight == FontWeight.Medium -> Font.ROBOTO_MEDIUM.typeface(context)
                textStyle.fontWeight == FontWeight.Normal -> Font.ROBOTO_REGULAR.typeface(context)
                textStyle.fontStyle == FontStyle.Italic -> Font.ROBOTO_ITALIC.typeface(context)

                else -> null
            }

            // Only the number in fontSize is kept, so 16.sp becomes 16f whatever the unit.
            return TextViewStyle(textSize = textStyle.fontSize.value, typeFace = typeface)
        }
    }
}

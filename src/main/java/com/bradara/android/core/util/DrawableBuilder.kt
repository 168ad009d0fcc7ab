/*
 * Builds a divider drawable: a left-to-right gradient that fades from transparent into the theme's
 * tertiary brand colour and back to transparent.
 */
package com.bradara.android.core.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.theme.compose.Theme
import kotlin.jvm.JvmStatic

object DrawableBuilder {

    @JvmStatic
    fun buildTertiaryDivider(theme: Theme): Drawable {
        val color1 = Color.Transparent.toArgb()
        val color2 = theme.colors.brand.tertiary01.toArgb()
        val color3 = Color.Transparent.toArgb()
        // GradientDrawable spaces the three stops evenly, so the brand colour is strongest at the
        // horizontal centre.
        val colors = intArrayOf(color1, color2, color3)
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.cornerRadius = 0f
        return drawable
    }
}

package com.bradara.feature.core.panenka.compose

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * The colour of every slot a theme leaves unset: plain red, so a missing colour shows at once.
 */
val defaultColor = Color.Red

/**
 * The device's own sans-serif font, which the "System" text styles use.
 */
val systemFontFamily: FontFamily = FontFamily.SansSerif

/**
 * The device's condensed sans-serif font.
 */
val systemCondensedFontFamily: FontFamily = FontFamily(Typeface.create("sans-serif-condensed", Typeface.NORMAL))

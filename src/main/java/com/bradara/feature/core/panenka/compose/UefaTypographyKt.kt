/*
 * Font families built from bundled Roboto resources. Each single-font family maps one file to one
 * weight. robotoFamily holds four files, so Compose picks light, normal or medium by weight and
 * italic by style.
 */
@file:JvmName("UefaTypographyKt")

package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.bradara.uel.R

val robotoCondensedBold = FontFamily(Font(R.font.roboto_condensed_bold, FontWeight.Bold))
val roboto = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal))
val robotoMedium = FontFamily(Font(R.font.roboto_medium, FontWeight.Normal))

val robotoFamily =
    FontFamily(
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_italic, style = FontStyle.Italic),
    )

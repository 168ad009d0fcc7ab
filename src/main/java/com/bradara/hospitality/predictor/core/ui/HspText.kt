/*
 * Provides a shared single-line text look. HspText upper-cases its input, centres it and cuts
 * overflow with an ellipsis, styled by defaultTextStyle unless the caller passes a style. TextSCE
 * reuses HspText with a themed small bold style.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun HspText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = defaultTextStyle(),
) {
    // Upper-casing happens here, so callers may pass text in any case; with one line allowed, long
    // text ends in an ellipsis instead of wrapping.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}

/**
 * Line height is 0.9em, so at 28sp each line is 25.2sp, tighter than the font size; with font
 * padding off and centred, untrimmed line height, the glyphs stay vertically centred in that box.
 */
@Composable
fun defaultTextStyle(): TextStyle =
    TextStyle(
        color = Theme.colors.neutral.text01,
        fontSize = 28.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Theme.font,
        lineHeight = 0.9.em,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

/** A small bold label on a coloured badge, e.g. the LIVE mark. */
@Composable
internal fun TextSCE(text: String, modifier: Modifier = Modifier) =
    HspText(text, modifier, Theme.typography.SB.copy(color = Theme.colors.neutral.text05))

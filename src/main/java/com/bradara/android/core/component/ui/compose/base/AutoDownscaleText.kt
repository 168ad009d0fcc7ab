/*
 * Draws text that shrinks itself until it fits, and keeps it invisible while resizing is still
 * going on. Each layout pass reports overflow through onTextLayout, which writes a smaller style
 * into remembered state. That state change recomposes Text and lays it out again, until a second
 * remembered flag ends the loop and turns drawing on. Both states reset whenever text or textStyle
 * changes.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AutoDownscaleText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle,
    maxLines: Int,
    color: Color,
    minTextSize: TextUnit = UefaTheme.sizes.font.xs3
) {
    // Style used for the current pass; keying it on text and textStyle makes new input restart
    // from the full size.
    val textStyleState = remember(text, textStyle) { mutableStateOf(textStyle) }
    // True means sizing has finished; until then drawWithContent skips drawing, so intermediate
    // sizes never appear.
    val overflowed = remember(text, textStyle) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier
            .drawWithContent { if (overflowed.value) drawContent() },
        color = color,
        overflow = TextOverflow.Clip,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = {
            // Shrink by 5% per layout pass until the text fits or reaches minTextSize
            if ((it.didOverflowHeight || it.didOverflowWidth) && !overflowed.value) {
                // Example: 20sp becomes 19sp, then 18.05sp on the next pass; line height scales
                // only when set, since an unspecified height has no number to scale.
                textStyleState.value = textStyleState.value.run {
                    copy(
                        fontSize = fontSize * 0.95f,
                        lineHeight = if (lineHeight.isSpecified) lineHeight * 0.95f else lineHeight
                    )
                }
                // Below minTextSize the size is clamped and sizing ends, so text that still
                // overflows is shown clipped at the minimum.
                if (textStyleState.value.fontSize < minTextSize) {
                    textStyleState.value = textStyleState.value.copy(
                        fontSize = minTextSize
                    )
                    overflowed.value = true
                }
            } else
                overflowed.value = true
        },
        style = textStyleState.value
    )
}

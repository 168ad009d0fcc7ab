package com.bradara.gaminghub.ui.shared.components

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** Provides a composable which automatically fits the text size within a given space.
 * @param text The text to be displayed
 * @param modifier [Modifier] to apply to this layout node.
 * @param minFontSizeRatio The minimum font size ratio to scale down to
 * @param tryFitSingleLine Try to fit on a single line if possible or attempt taller boxes.
 * @param textAlign The alignment of the text within the lines of the paragraph.
 * @param overflow How visual overflow should be handled.
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow].
 * @param minLines The minimum height in terms of minimum number of visible lines.
 * @param style [TextStyle] to apply to the text. Default is [LocalTextStyle].*/

@Composable
fun AutoSizableText(
    text: String,
    modifier: Modifier = Modifier,
    minFontSizeRatio: Float = 0.8f,
    tryFitSingleLine: Boolean = false,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    // Drawing stays off until a layout fits or the minimum size is reached, so the shrinking steps
    // are never shown. A new text resets it.
    val canDraw = remember(text) {
        mutableStateOf(false)
    }
    // Keyed on text and style only, so changing minFontSizeRatio alone keeps the old floor.
    // Example: 16sp at 0.8 gives 12.8sp.
    val minFontSize = remember(text, style) {
        mutableStateOf(style.fontSize * minFontSizeRatio)
    }
    // Each write triggers a new layout, and its onTextLayout shrinks the text again until it fits.
    val fontSize = remember(text, style) {
        mutableStateOf(style.fontSize)
    }
    Text(
        text, modifier = modifier.drawWithContent {
            if (canDraw.value) {
                drawContent()
            }
        },
        style = style.copy(fontSize = fontSize.value),
        onTextLayout = { result: TextLayoutResult ->
            if (result.didOverflowHeight || result.didOverflowWidth || (tryFitSingleLine && result.lineCount > 1)) {
                //Textsize overflows this window
                val newFontSize = fontSize.value * ((fontSize.value.value - 1) / fontSize.value.value)
                // Each overflow takes 1 off the size in its own unit, so 16sp becomes 15sp. From
                // 13sp the result is 12sp, which is below 12.8sp and clamps to 12.8sp.
                fontSize.value = if (newFontSize <= minFontSize.value) minFontSize.value else newFontSize
                // At the floor the text is drawn even if it still overflows, which ends the shrink
                // loop.
                canDraw.value = fontSize.value == minFontSize.value
            } else {
                //Textsize fits this window
                canDraw.value = true
            }
        },
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines
    )
}

/*
 * Shows text cut to a line limit, with an accent-coloured "show more" suffix when it overflows;
 * tapping it switches to the full text followed by a "show less" label. Each layout that Text
 * reports is stored in state, which restarts a LaunchedEffect that rebuilds the displayed
 * AnnotatedString from the original text and the expansion flag. Clicks stay disabled until an
 * overflow has been found, and size changes are animated.
 */
package com.bradara.feature.podcast.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun ExpandableTextComponent(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 3
) {
    val isExpanded = remember { mutableStateOf(false) }
    // Holds the most recent layout reported by Text, which may be of the trimmed string rather
    // than the original text.
    val textInFullSize = remember { mutableStateOf<TextLayoutResult?>(null) }
    val isOverflow = remember { mutableStateOf(false) }
    // Starts as the plain text so the first layout measures it against maxLines.
    val trimmedTextResult = remember { mutableStateOf(AnnotatedString(text)) }

    val textLayoutResult = textInFullSize.value
    val bodyStyle = UefaTheme.typography.body
    val textSpanStyle = SpanStyle(
        color = UefaTheme.colors.content.primary,  // Default text color
        fontSize = bodyStyle.fontSize,  // Use the font size of the main text
        fontWeight = bodyStyle.fontWeight,
        fontStyle = bodyStyle.fontStyle
    )
    // Set the show more / show less label to accent color
    val accentSpanStyle = textSpanStyle.copy(color = UefaTheme.colors.palette.accent)
    val context = LocalContext.current

    // Toggling changes maxLines, which forces a new layout and so reruns this effect with the
    // current isExpanded value.
    LaunchedEffect(key1 = textLayoutResult) {
        // Nothing is built until the first layout arrives.
        val fullText = textLayoutResult ?: return@LaunchedEffect
        when {
            isExpanded.value -> {
                trimmedTextResult.value = buildAnnotatedString {
                    withStyle(style = textSpanStyle) {
                        append(text + " ")
                    }

                    withStyle(style = accentSpanStyle) {
                        append(context.resources.getString(R.string.show_less))
                    }
                }
            }
            // When collapsed without overflow, neither branch runs and the displayed string stays
            // as it is.
            !isExpanded.value && fullText.hasVisualOverflow -> {
                // With visibleEnd false this is the end offset of the last allowed line, line
                // maxLines - 1.
                val lastCharIndex = fullText.getLineEnd(lineIndex = maxLines - 1, visibleEnd = false)
                // For example, if the last visible line ends at offset 120 and the suffix is 12
                // characters long, the first 108 characters are kept and then trailing spaces and
                // dots are dropped, so "end. ." becomes "end"; if only spaces and dots remain, the
                // kept text is empty.
                val suffix = " " + "..." + context.resources.getString(R.string.show_more)
                // Cut the visible text so the suffix fits, then strip trailing spaces and dots
                val adjustedText = text
                    .substring(startIndex = 0, endIndex = lastCharIndex)
                    .dropLast(suffix.length)
                    .let { truncated ->
                        val lastSignificantCharIndex = truncated.indexOfLast { it != ' ' && it != '.' }
                        if (lastSignificantCharIndex != -1) {
                            truncated.substring(0, lastSignificantCharIndex + 1)
                        } else {
                            ""
                        }
                    }

                trimmedTextResult.value = buildAnnotatedString {
                    withStyle(style = textSpanStyle) {
                        append(adjustedText)
                    }

                    withStyle(style = accentSpanStyle) {
                        append(suffix)
                    }
                }

                // Set only here, so the text becomes clickable once an overflow has been seen.
                isOverflow.value = true
            }
        }
    }

    Text(
        modifier = modifier
            .clickable(enabled = isOverflow.value) {
                isExpanded.value = !isExpanded.value
            }
            .animateContentSize(),
        text = trimmedTextResult.value,
        color = UefaTheme.colors.content.primary,
        maxLines = if (isExpanded.value) Int.MAX_VALUE else maxLines,
        onTextLayout = { textInFullSize.value = it },
        style = UefaTheme.typography.body
    )
}

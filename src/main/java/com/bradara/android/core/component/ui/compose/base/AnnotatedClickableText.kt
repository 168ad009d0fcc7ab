/*
 * Builds styled text from the part of the text before the link phrase, the styled link phrase and
 * an optional trailing period, then shows it as clickable text. Any text after the link phrase is
 * dropped.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AnnotatedClickableText(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String,
    textStyle: SpanStyle,
    linkStyle: SpanStyle,
    paragraphStyle: ParagraphStyle? = null,
    style: TextStyle = UefaTheme.typography.caption,
    onLinkClicked: () -> Unit,
    addPeriod: Boolean = true
) {
    val annotatedText = buildAnnotatedString {
        // If linkText is absent, substringBefore returns the whole text, so "Read the terms" with
        // link "terms" yields "Read the terms." but a missing link repeats it after the text.
        withStyle(textStyle) { append(text.substringBefore(linkText)) }
        withStyle(linkStyle) { append(linkText) }
        if (addPeriod) withStyle(textStyle) { append(".") }
        // Here length is the builder's current length, so the paragraph style spans every appended
        // character.
        paragraphStyle?.let { addStyle(it, 0, length) }
    }
    // The click offset is ignored, so a tap anywhere on the text calls onLinkClicked, not only on
    // the link.
    ClickableText(
        text = annotatedText,
        style = style,
        modifier = modifier,
        onClick = { onLinkClicked.invoke() }
    )
}

/*
 * Renders a suspended team's message, prefixed with an asterisk, followed by an optional
 * underlined link text, and reports taps on that link. The link range carries a string annotation
 * tagged with URL_TAG. The layout result stored by onTextLayout lets the tap handler turn a touch
 * position into a character offset and look up annotations there. A tap reaches onClick only when
 * it lands inside the annotated range, and onClick then receives the team info together with the
 * whole displayed text, not just the link.
 */
package com.bradara.android.core.component.ui.compose.suspended

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SuspendedTeamMessageComponent(
    suspendedTeamInfo: SuspendedTeamInfo,
    modifier: Modifier = Modifier,
    onClick: (SuspendedTeamInfo, String) -> Unit
) {
    val URL_TAG = "URL"
    // The asterisk shifts every later offset by one, so the annotation below uses message.length,
    // which already counts it.
    val message = "*${suspendedTeamInfo.message}"
    val bodySpanStyle = UefaTheme.typography.body.toSpanStyle()
    // Keeps only size, weight and style from the body typography, with the colour replaced by the
    // primary content colour.
    val styledMessageSpanStyle = SpanStyle(
        color = UefaTheme.colors.content.primary,
        fontSize = bodySpanStyle.fontSize,
        fontWeight = bodySpanStyle.fontWeight,
        fontStyle = bodySpanStyle.fontStyle,
    )
    val linkSpanStyle = UefaTheme.typography.link.toSpanStyle()
    val linkSpanSpanStyle = SpanStyle(
        color = UefaTheme.colors.content.primary,
        fontSize = linkSpanStyle.fontSize,
        fontWeight = linkSpanStyle.fontWeight,
        fontStyle = linkSpanStyle.fontStyle,
        textDecoration = TextDecoration.Underline
    )
    val annotatedText = buildAnnotatedString {
        withStyle(style = styledMessageSpanStyle) {
            append(message)
        }
        // With no link message nothing is appended or annotated, so no tap can call onClick.
        suspendedTeamInfo.linkMessage?.let { linkMessage ->
            withStyle(linkSpanSpanStyle) {
                append(linkMessage)
                // The end is exclusive: for a 10-character message and a 4-character link the
                // range covers offsets 10 through 13, exactly the appended link.
                addStringAnnotation(URL_TAG, linkMessage, message.length, message.length + linkMessage.length)
            }
        }
    }
    // Stays null until the first layout, so taps before then are ignored.
    var textLayoutResult by remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    Text(
        text = annotatedText,
        modifier = modifier
            .padding(
                top = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.medium
            )
            .pointerInput(Unit) {
                detectTapGestures { offsetPosition ->
                    textLayoutResult?.getOffsetForPosition(offsetPosition)
                        ?.let { position ->
                            annotatedText
                                .getStringAnnotations(start = position, end = position)
                                .firstOrNull()
                                ?.takeIf { it.tag == URL_TAG }
                                ?.let {
                                    onClick(suspendedTeamInfo, annotatedText.text)
                                }
                        }
                }
            },
        onTextLayout = { textLayoutResult = it }
    )
}

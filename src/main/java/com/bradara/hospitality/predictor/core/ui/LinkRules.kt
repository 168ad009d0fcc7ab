/*
 * Shows a full-width rounded panel of text in which one embedded phrase is coloured and clickable.
 * Tapping that phrase opens the rules URL through GamingHub and then calls onClick. The phrase is
 * found inside the formatted sentence by text search and tagged with an annotation, and the click
 * handler checks for that annotation at the tapped offset.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.uel.R

@Composable
fun LinkRules(onClick: () -> Unit) {
    val rulesUrl = stringResource(id = R.string.hspcore_rules_url)

    val annotatedString = buildAnnotatedString {
        val string = stringResource(id = R.string.hspcore_more_link_text)
        val mSpannableString = stringResource(id = R.string.hspcore_more_text, string)
        // The link phrase is a format argument of the full sentence, so its first occurrence gives
        // the range to tag; for example, a 5-character phrase found at index 9 covers 9 up to 14.
        val startIndex = mSpannableString.indexOf(string)
        val endIndex = startIndex + string.length

        append(mSpannableString)

        // Only the tag matters for hit-testing; the annotation value is empty and is not read.
        addStringAnnotation(
            tag = "tag_rules",
            annotation = "",
            start = startIndex,
            end = endIndex
        )
        addStyle(
            style = SpanStyle(color = Theme.colors.base.primary),
            start = startIndex,
            end = endIndex
        )
    }

    val typography = Theme.typography.MR
        .copy(color = Theme.colors.neutral.text05)

    val modifier = Modifier
        .background(
            color = Theme.colors.base.secondary03,
            shape = RoundedCornerShape(size = 4.dp)
        )
        .fillMaxWidth()
        .padding(all = 16.dp)

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = typography,
        onClick = {
            annotatedString.getStringAnnotations(
                tag = "tag_rules", start = it, end = it
            )
                .firstOrNull()?.let {
                    GamingHub.openLink(rulesUrl)
                    onClick()
                }
        }
    )
}

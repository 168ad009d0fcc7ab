/*
 * Renders a rounded card that centres an image, a title and a description with a tappable link
 * above one another. The image source is resolved first, then the body typography is reduced to
 * one SpanStyle that both the description and its link share, so the two differ only in colour.
 * Link taps are passed to onClick, which does nothing by default.
 */
package com.bradara.feature.ticketing.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun OnlyBuyOfficialTicketsComponent(
    title: String,
    description: String,
    imageUrl: String?,
    @DrawableRes imageRes: Int,
    linkText: String,
    onClick: () -> Unit = {}
) {
    // Coil loads either the remote URL or, when absent, the drawable resource id
    val imgResource = imageUrl ?: imageRes
    // Padding comes before clip and background, so the spacing stays outside the rounded card and
    // the card colour fills only the inner area; reordering would paint the margin too.
    Column (
        modifier = Modifier
            .padding(UefaTheme.sizes.spacing.horizontal, UefaTheme.sizes.spacing.vertical)
            .clip(RoundedCornerShape(14.dp))
            .background(UefaTheme.colors.background.card)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding sits inside the 175x125 size, so the top spacing shrinks the drawn area
        // rather than adding height; Crop then fills what is left.
        Image(
            painter = rememberAsyncImagePainter(imgResource),
            modifier = Modifier
                .width(175.dp)
                .height(125.dp)
                .padding(top = UefaTheme.sizes.spacing.vertical), contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.horizontal))
        Text(
            text = title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title,
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.horizontal, end = UefaTheme.sizes.spacing.horizontal),
        )
        // Only font size, weight and style are taken from the body typography; other properties of
        // that style are not carried over.
        val bodyStyle = UefaTheme.typography.body
        val descriptionStyle = SpanStyle(
            color = UefaTheme.colors.text.primary,
            fontSize = bodyStyle.fontSize,
            fontWeight = bodyStyle.fontWeight,
            fontStyle = bodyStyle.fontStyle
        )
        // The link style copies the description style and changes only its colour, and the centred
        // alignment and line height come from the paragraph style.
        AnnotatedClickableText(
            text = description,
            linkText = linkText,
            textStyle = descriptionStyle,
            linkStyle = descriptionStyle.copy(color = UefaTheme.colors.accent.link),
            paragraphStyle = ParagraphStyle(
                textAlign = TextAlign.Center,
                lineHeight = UefaTheme.sizes.text.lineHeight
            ),
            onLinkClicked = { onClick() },
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.horizontal, end = UefaTheme.sizes.spacing.horizontal, top = UefaTheme.sizes.spacing.horizontal, bottom = UefaTheme.sizes.spacing.vertical)
        )
    }
}

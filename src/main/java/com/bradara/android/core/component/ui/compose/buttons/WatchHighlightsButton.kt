/*
 * Draws a clickable row holding a small icon and then a text label, both in the caller's color. A
 * tap passes the current Android Context to the caller's onClick.
 */
package com.bradara.android.core.component.ui.compose.buttons

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun WatchHighlightsButtonComponent(
    modifier: Modifier,
    text: String,
    color: Color,
    @DrawableRes iconRes: Int,
    onClick: (Context) -> Unit,
) {
    // The Context is read here because LocalContext works only during composition, and the click
    // lambda runs later, outside it.
    val context = LocalContext.current
    // Padding comes before clickable, so the start padding stays outside the tappable area instead
    // of responding to taps.
    Row(
        modifier = modifier
            .padding(start = UefaTheme.sizes.dimens.buttonStartPadding)
            .clickable { onClick(context) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is a fixed 13dp, tinted with the label's color, and has no content description,
        // so the text alone names the action.
        Image(
            painter = drawablePainter(data = iconRes),
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            colorFilter = ColorFilter.tint(color)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = UefaTheme.sizes.dimens.iconTextSpacing),
            color = color,
            style = UefaTheme.typography.buttonLabel,
            textAlign = TextAlign.Center
        )
    }

}

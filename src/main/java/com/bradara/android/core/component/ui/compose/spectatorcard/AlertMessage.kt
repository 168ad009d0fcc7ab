/*
 * Draws a one-line notice in which the warning drawable and the text share the theme's secondary
 * text colour, so they read as one element.
 */
package com.bradara.android.core.component.ui.compose.spectatorcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * A notice line: a small warning icon followed by the text.
 */
@Composable
fun AlertMessage(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier goes only to the row. Children are centred vertically so the 16dp icon
    // lines up with the caption-sized text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative and has no description; the text alone carries the message.
        Image(
            painter = drawablePainter(R.drawable.ic_warning_pk),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.text.secondary),
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
        Text(
            text = text,
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.caption,
        )
    }
}

/*
 * Draws a notice row made of a tinted warning icon and a caption, flanked by two dividers that
 * share the leftover width, and then a large spacer. The dividers keep the icon and text centred
 * at any width.
 */
package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun SupportedLanguageComponent() {
    // Both dividers use weight(1f), so once the icon, gap and text are measured, the rest of the
    // width is split evenly between them. For example, a 360 dp row with 120 dp of content gives
    // each divider 120 dp, and its small padding comes out of that share.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        DividerComponent(
            modifier = Modifier.weight(1f).padding(end = UefaTheme.sizes.spacing.small),
            color = UefaTheme.colors.content.divider
        )

        // The tint recolours the drawable with the theme icon colour, and its size uses the large
        // spacing token.
        Image(
            painter = drawablePainter(com.bradara.uel.R.drawable.ic_warning_pk),
            contentDescription = "",
            modifier = Modifier.size(UefaTheme.sizes.spacing.large),
            colorFilter = ColorFilter.tint(UefaTheme.colors.content.icon)
        )

        // Only an extra-small gap separates icon from caption, while the dividers' small paddings
        // set the outer gaps.
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
        // wrapContentSize keeps the caption at its measured width, so only the weighted dividers
        // take up the spare space.
        Text(
            text = stringResource(id = R.string.hospitality_content_in_english),
            modifier = Modifier
                .wrapContentSize(),
            color = UefaTheme.colors.content.text,
            style = UefaTheme.typography.caption
        )

        DividerComponent(
            modifier = Modifier.weight(1f).padding(start = UefaTheme.sizes.spacing.small),
            color = UefaTheme.colors.content.divider
        )
    }
    // This spacer is emitted after the Row, not inside it, so it goes into the caller's layout. It
    // adds large vertical space below the row only when that parent stacks its children
    // vertically.
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
}

/*
 * Draws a clickable menu row with a 24dp tinted icon, an optional 12dp live indicator in the
 * icon's bottom-end corner, a gap, the title and an optional 16dp badge at the far end. Tapping
 * anywhere in the column, padding included, calls onItemClick.
 */
package com.bradara.feature.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TitleMoreMenu(
    modifier: Modifier = Modifier,
    title: String,
    imageResource: Int,
    badgeResource:Int? = null,
    showLiveIndicator: Boolean = false,
    onItemClick: () -> Unit
) {
    // clickable is chained after the caller's modifier, so the tap area covers the whole row,
    // including the padding the row adds.
    Column(modifier = modifier.clickable { onItemClick() }) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = UefaTheme.spacing.base.horizontalPadding,
                    vertical = UefaTheme.spacing.base.verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks its children, so the live indicator overlaps the icon's bottom-end
            // corner instead of taking its own space.
            Box(contentAlignment = Alignment.BottomEnd) {
                // The resource is loaded through Coil's async painter and tinted with the primary
                // content colour, so the image's own colours are replaced.
                Icon(
                    painter = rememberAsyncImagePainter(imageResource),
                    contentDescription = "",
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = UefaTheme.colors.content.primary
                )
                if (showLiveIndicator) {
                    LiveIndicator(Modifier.size(12.dp))
                }
            }
            Spacer(modifier = Modifier.width(UefaTheme.spacing.base.iconGap))
            Text(
                text = title,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.titleText
            )
            badgeResource?.let {
                // With fill set to true, the weighted spacer takes all remaining width and pushes
                // the badge to the row's end; without a badge, the title ends the row.
                Spacer(modifier = Modifier.weight(1f, true))
                Icon(
                    painter = rememberAsyncImagePainter(it),
                    contentDescription = "",
                    modifier = Modifier.width(16.dp).height(16.dp),
                    tint = UefaTheme.colors.content.primary
                )
            }
        }
    }
}

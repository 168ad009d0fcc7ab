/*
 * Draws the top bar of a collapsing header, with a back button at the start and, only when share
 * text is given, a share button at the far end. The row sits below the status bar, keeps a fixed
 * height and stays pinned while the toolbar collapses.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.bradara.feature.common.components.toolbar.UefaToolbarBackButton
import com.bradara.feature.common.components.toolbar.UefaToolbarShareButton
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
internal fun CollapsingToolbarScope.HeaderToolbar(
    toolbarHeight: Dp,
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
    shareText: String?
) {
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .height(toolbarHeight)
            .pin(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        UefaToolbarBackButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = { onBackPressed() }
        )
        // The weighted spacer takes all leftover width, which pushes the share button to the end
        // edge.
        Spacer(Modifier.weight(1f))
        // A null shareText removes the share button; a non-null value is the exact string handed
        // to onSharePressed on click.
        shareText?.let {
            UefaToolbarShareButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = { onSharePressed(shareText) },
            )
        }
    }
}

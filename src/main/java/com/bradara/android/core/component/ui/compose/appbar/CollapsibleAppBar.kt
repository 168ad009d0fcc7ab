/*
 * Draws an app bar for a collapsing toolbar with two titles that cross-fade as it collapses.
 * road(), given the same alignment for both states, keeps a large expanded title at the
 * bottom-start. A row with a background is pinned at the top and holds a smaller collapsed title.
 * Both alphas come from state.toolbarState.progress, so at progress 0.25 the expanded title shows
 * at 0.25 and the collapsed one at 0.75.
 */
package com.bradara.android.core.component.ui.compose.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig

/**
 * Must be called within a CollapsingToolbarScope because pin() and road() come from it. The
 * expanded title's top offset is the status-bar inset plus collapsedAppbarHeight plus regular
 * spacing. That equals the pinned column's height (spacer plus box) with the extra spacing added.
 */
@Composable
fun CollapsingToolbarScope.CollapsibleAppBar(
    state: CollapsingToolbarScaffoldState,
    expandedTitle: String,
    collapsedTitle: String,
    backgroundColor: Color
) {
    // config.collapsedAppbarHeight is used twice: as extra top padding on the expanded title and as the height of the
    // collapsed row. This keeps the expanded title below that row, plus base spacing.
    val config = LocalAppBarConfig.current
    //region expanded
    Text(
        expandedTitle,
        Modifier
            .alpha(state.toolbarState.progress)
            .padding(
                UefaTheme.sizes.spacing.content,
                config.collapsedAppbarHeight + UefaTheme.sizes.spacing.regular,
                UefaTheme.sizes.spacing.content,
                UefaTheme.sizes.spacing.content
            )
            .statusBarsPadding()
            .road(Alignment.BottomStart, Alignment.BottomStart),
        UefaTheme.colors.content.primary,
        style = UefaTheme.typography.headline
    )
    //endregion expanded

    //region collapsed
    Column(
        modifier = Modifier
            .background(backgroundColor, RectangleShape)
            .wrapContentHeight()
            .fillMaxWidth()
            .pin()
    ) {
        // The spacer is as tall as the status-bar top inset, so the title row starts below the
        // status bar while the column's background still covers the area behind it.
        val status = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
        Spacer(modifier = status)
        // Fixed-height row for the collapsed title; its 72dp start padding leaves a gap before the
        // text at the start edge.
        Box(
            Modifier
                .height(config.collapsedAppbarHeight)
                .fillMaxWidth()
                .padding(start = 72.dp)
        ) {
            // Alpha is 1 - state.toolbarState.progress, the complement of the expanded title's alpha, so the two
            // titles' alphas always sum to 1.
            Text(
                collapsedTitle,
                Modifier
                    .alpha(1 - state.toolbarState.progress)
                    .align(Alignment.CenterStart),
                UefaTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.title
            )
        }
    }
    //endregion
}

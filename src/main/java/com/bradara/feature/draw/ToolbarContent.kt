/*
 * Draws the scrollable draw details app bar within a collapsing toolbar scope. It hands the app
 * bar the header, the scaffold state and the back and share callbacks.
 */
package com.bradara.feature.draw

import androidx.compose.runtime.Composable
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

internal class ToolbarContent(
    private val viewState: DrawDetailViewState,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val onBackPressed: () -> Unit,
    private val onSharePressed: () -> Unit
){
    @Composable
    operator fun invoke(
        scope: CollapsingToolbarScope
    ) {
        // Without a header the app bar is not drawn. Back is wired as the secondary action and
        // share as the primary one.
        val header: DrawDetailHeaderDetailed = viewState.header ?: return

        // The header buttons (back and share) are always shown here.
        scope.ScrollableDrawDetailsAppBar(
            detailed = header,
            state = scaffoldState,
            enabled = true,
            onSecondaryAction = onBackPressed,
            onPrimaryAction = onSharePressed,
        )
    }
}

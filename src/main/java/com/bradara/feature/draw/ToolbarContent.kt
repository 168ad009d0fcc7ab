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
        // Without a header, no app bar is drawn at all, so back and share stay unreachable until a
        // header is present.
        val header: DrawDetailHeaderDetailed = viewState.header ?: return

        // The share button is always shown here.
        ScrollableDrawDetailsAppBar(
            scope = scope,
            header = header,
            scaffoldState = scaffoldState,
            showShareButton = true,
            onBackPressed = onBackPressed,
            onSharePressed = onSharePressed,
        )
    }
}

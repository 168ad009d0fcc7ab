/*
 * Draws the draw detail header inside a collapsing toolbar. It shows a pinned full-width box
 * holding caller-supplied content, and the box's measured width is written to sizeState. The
 * detailed header built from header.headerData follows below it. Nothing is drawn while
 * viewState.header is null.
 */
package com.bradara.feature.draw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.draw.ui.header.DrawDetailedHeader
import me.onebone.toolbar.CollapsingToolbarScope

internal class DrawHeaderContent(
    private val viewState: DrawDetailViewState,
    private val sizeState: MutableState<Int?>,
    private val content: @Composable (Dp, Modifier) -> Unit,
    private val topPadding: Float,
) {
    @Composable
    operator fun invoke(
        scope: CollapsingToolbarScope
    ) {
        // A null header skips the whole Column, so the size listener never runs and sizeState
        // keeps its previous value.
        viewState.header?.let { header ->
            Column {
                // The listener is remembered keyed on sizeState, so one instance is reused across
                // recompositions until a different state object is passed.
                Box(
                    modifier = with(scope) {
                        Modifier
                            .fillMaxWidth()
                            .pin()
                    }
                        .onGloballyPositioned(
                            remember(sizeState) { HeaderSizeChangeListener(sizeState) }
                        )
                ) {
                    // topPadding is read as dp, so 24f becomes 24.dp. The content also gets a
                    // modifier built from AspectRatio.WIDE_SCREEN.
                    content(
                        topPadding.dp,
                        Modifier
                            .withAspectRatio(AspectRatio.WIDE_SCREEN)
                    )
                }

                DrawDetailedHeader(data = header.headerData)
            }
        }
    }
}

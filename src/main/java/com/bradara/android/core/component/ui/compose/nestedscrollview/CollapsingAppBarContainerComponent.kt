package com.bradara.android.core.component.ui.compose.nestedscrollview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * A header above scrolling content, with a toolbar laid over both. Scrolling the content up first
 * slides the header up until only the toolbar's height of it is left; scrolling down opens it
 * again once the content is back at its top. The header and the toolbar get the collapse
 * progress, from 0 (open) to 1 (collapsed).
 */
@Composable
fun CollapsingAppBarContainerComponent(
    nestedScrollViewState: NestedScrollViewState,
    toolbar: @Composable (progress: Float) -> Unit,
    header: @Composable (progress: Float) -> Unit,
    content: @Composable () -> Unit,
) {
    val connection = remember(nestedScrollViewState) {
        object : NestedScrollConnection {
            // Upward scrolls collapse the header before the content scrolls.
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0) nestedScrollViewState.consume(available.y) else Offset.Zero

            // Downward scrolls open the header with what the content did not use.
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) nestedScrollViewState.consume(available.y) else Offset.Zero
        }
    }
    val progress = nestedScrollViewState.progress
    Layout(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(connection),
        content = {
            Box { header(progress) }
            Box { content() }
            Box { toolbar(progress) }
        }
    ) { measurables, constraints ->
        val wrapHeight = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
        val headerPlaceable = measurables[0].measure(wrapHeight)
        val toolbarPlaceable = measurables[2].measure(wrapHeight)
        nestedScrollViewState.maxOffset = (headerPlaceable.height - toolbarPlaceable.height).coerceAtLeast(0).toFloat()
        val headerOffset = nestedScrollViewState.offset.roundToInt()
        val contentTop = headerPlaceable.height + headerOffset
        val contentHeight = (constraints.maxHeight - contentTop).coerceAtLeast(0)
        val contentPlaceable = measurables[1].measure(
            constraints.copy(minHeight = contentHeight, maxHeight = contentHeight)
        )
        layout(constraints.maxWidth, constraints.maxHeight) {
            headerPlaceable.place(0, headerOffset)
            contentPlaceable.place(0, contentTop)
            toolbarPlaceable.place(0, 0)
        }
    }
}

/**
 * Moves the header by up to [delta] pixels within its range and returns what was used.
 */
private fun NestedScrollViewState.consume(delta: Float): Offset {
    val newOffset = (offset + delta).coerceIn(-maxOffset, 0f)
    val used = newOffset - offset
    offset = newOffset
    return Offset(0f, used)
}

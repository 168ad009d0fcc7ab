/*
 * A wheel picker for the digits 0 to 9, built on a LazyColumn three items tall with an empty
 * spacer above and below so the chosen digit sits in the middle row. The focused digit is derived
 * from scroll position, reported through onValueChange and snapped to when scrolling stops, while
 * an outside change of value scrolls the list.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun NumberPicker(
    value: Int,
    size: Int = 56,
    onValueChange: (Int) -> Unit
) {
    val state = rememberLazyListState(initialFirstVisibleItemIndex = value)

    // The item counts as focused once the list has scrolled past half of it.
    val halfItem = with(LocalDensity.current) { size.dp.toPx() } / 2
    val focusedItem by remember {
        derivedStateOf {
            // With size 56 at density 2, halfItem is 56px, so index 3 scrolled by 60px gives focus
            // 4.
            state.firstVisibleItemIndex + if (state.firstVisibleItemScrollOffset > halfItem) 1 else 0
        }
    }


    LaunchedEffect(value) {
        if (value != state.firstVisibleItemIndex) {
            state.scrollToItem(value, 0)
        }
    }

    // This also runs on first composition, reporting the starting digit.
    LaunchedEffect(focusedItem) {
        onValueChange(focusedItem)
    }

    // Snap to the focused item when scrolling stops between items.
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress && state.firstVisibleItemScrollOffset != 0) {
            state.scrollToItem(focusedItem, 0)
        }
    }

    LazyColumn(
        state = state,
        modifier = Modifier
            .height((size * 3).dp)
    ) {
        // The leading spacer puts digit n at list index n+1, so when index n is first visible,
        // digit n fills the middle row.
        item { Box(modifier = Modifier.size(size.dp)) }
        items(10) {
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .alpha(if (it == focusedItem) 1f else 0.4f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "$it",
                    style = Theme.typography.XL2B
                )
            }
        }
        // The trailing spacer lets digit 9 reach the middle row.
        item { Box(modifier = Modifier.size(size.dp)) }
    }
}

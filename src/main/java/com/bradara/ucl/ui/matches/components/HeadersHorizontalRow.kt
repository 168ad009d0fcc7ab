/*
 * Shows a horizontal, scrollable row of date headers with an underline indicator under the
 * selected one, and reports taps back to the caller. The caller owns the selection:
 * selectedHeaderIndex is -1 for "no selection", and a tapped header only becomes selected once the
 * caller passes a new index. The row fades in once there is at least one header and a selection.
 */
package com.bradara.ucl.ui.matches.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.card.article.brandInteractionColor
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.audio.elevation01Color
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.android.core.ui.matchesScreen.data.Header

/**
 * UI displays a horizontal scrollable header list to visualize correct header selection
 */
@Composable
fun HeadersHorizontalRow(
    modifier: Modifier,
    headers: List<Header>,
    selectedHeaderIndex: Int,
    onHeaderClicked: (Header) -> Unit,
) {
    val state = rememberLazyListState()

    // The effect is keyed on selectedHeaderIndex, so it restarts and cancels any scroll still
    // running each time the index changes; -1 skips the call.
    LaunchedEffect(selectedHeaderIndex) {
        if (selectedHeaderIndex > -1) state.animateScrollToItem(selectedHeaderIndex, 0)
    }

    // Only the enter transition is set, a 300 ms fade-in, so hiding uses AnimatedVisibility's
    // default exit.
    AnimatedVisibility(
        // Hide the row when there are no headers or no header is selected.
        visible = (headers.isNotEmpty() && selectedHeaderIndex != -1),
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300, easing = easing))
    ) {
        // Scrollable tab row with a custom indicator
        ScrollableTabRow(
            selectedTabIndex = selectedHeaderIndex,
            modifier = Modifier.height(44.dp),
            backgroundColor = UefaTheme.elevation01Color,
            indicator = { tabPositions ->
                if (selectedHeaderIndex != -1) {
                    val tabDefaultColor = UefaTheme.brandInteractionColor
                    TabRowDefaults.Indicator(
                        modifier = with(TabRowDefaults) {
                            // Indexes the measured tab positions, so selectedHeaderIndex must be
                            // below headers.size; with three headers, an index of 1 puts the 3 dp
                            // bar under the second tab.
                            Modifier.tabIndicatorOffset(tabPositions[selectedHeaderIndex])
                        },
                        height = 3.dp,
                        color = tabDefaultColor,
                    )
                }
            }
        ) {
            // Add a tab for every header
            headers.forEachIndexed { index, header ->
                Tab(
                    selected = index == selectedHeaderIndex,
                    onClick = { onHeaderClicked.invoke(header) },
                    content = {
                        DateHeaderComponent(
                            item = header,
                            isSelected = (selectedHeaderIndex == index)
                        )
                    }
                )
            }
        }
    }
}

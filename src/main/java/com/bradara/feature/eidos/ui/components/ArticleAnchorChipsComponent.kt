/*
 * Renders a horizontally scrolling row of anchor chips for an article and keeps the selected chip
 * in view. The row writes its measured pixel height into the caller's MutableState and reports
 * each chip click by index through onAnchorClick. Each chip's highlight comes from its anchor's
 * isActive flag. When selectedAnchorIndex changes, an effect scrolls the shared LazyListState: it
 * centres the chip if it is already on screen, and otherwise jumps straight to it.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import com.bradara.android.core.component.ui.compose.buttons.AnchorChip
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.ArticleAnchor

@Composable
fun ArticleAnchorChipsComponent(
    chipsListState: LazyListState,
    anchorChipsItemHeightState: MutableState<Int>,
    articleAnchors: List<ArticleAnchor>,
    selectedAnchorIndex: Int,
    onAnchorClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .background(
                color = UefaTheme.colors.background.primary,
                shape = RectangleShape,
            )
            .padding(bottom = UefaTheme.sizes.spacing.bottomPadding)
            .fillMaxWidth()
            .onGloballyPositioned { lc ->
                if (anchorChipsItemHeightState.value != lc.size.height) {
                    anchorChipsItemHeightState.value = lc.size.height
                }
            },
        state = chipsListState,
    ) {
        // Each lazy item holds a leading spacer plus its chip. The first item gets the outer edge
        // gap, and the others get the gap between chips.
        itemsIndexed(articleAnchors) { index, anchor ->
            Spacer(
                modifier = Modifier.width(
                    if (index == 0) {
                        UefaTheme.sizes.spacing.edgeGap
                    } else {
                        UefaTheme.sizes.spacing.itemGap
                    }
                )
            )

            AnchorChip(
                text = anchor.title,
                selected = anchor.isActive,
                onClick = {
                    onAnchorClick(index)
                }
            )

            // A trailing edge gap goes only after the last chip, so the row is padded at both
            // ends.
            if (index == articleAnchors.lastIndex) {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.edgeGap))
            }
        }
    }
    // This spacer sits outside the LazyRow, in the caller's layout, and is added only when there
    // are anchors.
    if (articleAnchors.isNotEmpty()) Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.sectionGap))

    LaunchedEffect(key1 = selectedAnchorIndex) {
        // -1 means no selection, so nothing scrolls.
        if (selectedAnchorIndex == -1) return@LaunchedEffect

        // Layout info exists only for items currently on screen, so an off-screen chip falls
        // through to the jump below.
        val selectedChip = chipsListState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index == selectedAnchorIndex
        }

        if (selectedChip != null) {
            // Scroll so that the visible selected chip ends up centered in the viewport
            val center = chipsListState.layoutInfo.viewportEndOffset / 2
            // For example, with viewportEndOffset 400 the center is 200. A chip item at offset 300
            // with size 80 has its center at 340, so the row scrolls by 140. The size includes the
            // item's leading spacer.
            val childCenter = selectedChip.offset + selectedChip.size / 2

            chipsListState.animateScrollBy((childCenter - center).toFloat())
        } else {
            // The jump is not animated and places the item at the start of the viewport.
            chipsListState.scrollToItem(selectedAnchorIndex)
        }
    }
}

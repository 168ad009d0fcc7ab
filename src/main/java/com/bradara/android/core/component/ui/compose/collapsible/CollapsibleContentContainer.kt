/*
 * Renders a full-width colored panel whose header is always visible and whose body slides open and
 * shut below it. The caller owns the expanded state: a header tap only reports intent through
 * onExpand or onCollapse, picked by the current isExpanded, and the body changes only when the
 * caller passes a new isExpanded.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * isCollapsed and isExpanded are independent flags, so passing both as true shows the body while
 * disabling the header tap that would close it.
 */
@Composable
fun CollapsibleContentContainer(
    headerContent: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    isCollapsed: Boolean = false,
    isExpanded: Boolean,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
    color: Color
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = color
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // non-collapsible header
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .clickable(enabled = !isCollapsed, onClick = {
                        if (isExpanded) onCollapse() else onExpand()
                    })
            ) {
                // The Box has no width modifier, so the tappable area is only as wide as the
                // header content.
                headerContent()
            }

            // collapsible content
            AnimatedVisibility(
                visible = isExpanded, // show the expanded state
                enter = expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top), // apply expanding animation
                exit = shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) // apply collapsing animation
            ) {
                // This Column stacks several emitted children vertically; AnimatedVisibility alone
                // would overlap them.
                Column {
                    expandedContent()
                }
            }
        }
    }
}

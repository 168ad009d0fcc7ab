/*
 * Lays out the header row of a collapsible block: the title on the left and, when clickable is
 * true, an arrow on the right. It neither handles taps nor changes collapsed, so the caller owns
 * the collapsed state and the click handling.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The header line of a collapsible block: the title and, when the block can be opened and closed,
 * an arrow pointing down while collapsed and up while expanded.
 */
@Composable
fun CollapsibleTitle(
    title: String,
    collapsed: Boolean,
    clickable: Boolean,
    titleStyle: TextStyle,
    titleColor: Color,
    titlePadding: PaddingValues,
    indicatorColor: Color,
) {
    // The padding comes after fillMaxWidth, so it insets the content inside the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(titlePadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the arrow leaves free, which keeps the arrow at
        // the row's end. A long title wraps onto more lines because no maxLines is set.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            style = titleStyle,
        )
        // When clickable is false no arrow is drawn, and the title takes the full width.
        if (clickable) {
            // collapsed = true shows the down arrow and false shows the up arrow. With a null
            // contentDescription, screen readers skip the arrow, so the state is shown only
            // visually.
            Icon(
                imageVector = if (collapsed) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                contentDescription = null,
                tint = indicatorColor,
            )
        }
    }
}

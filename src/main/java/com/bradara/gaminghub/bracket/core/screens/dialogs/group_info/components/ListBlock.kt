/*
 * Lays out one titled section of the group dialog. A padded column stacks a title row, then an
 * optional header slot, then the caller's content. A divider follows as a sibling of that column,
 * so it is not inset by the column's padding.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun ListBlock(
    labelStart: String,
    labelEnd: String? = null,
    header: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 28.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts labelStart at the start and labelEnd at the far end; with labelEnd
        // null only labelStart shows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = labelStart, style = Theme.typography.MM)
            labelEnd?.let {
                Text(
                    text = it,
                    style = Theme.typography.SR.copy(
                        color = Theme.colors.neutral.text02
                    )
                )
            }
        }

        // Header sits between the title row and the content; a null header adds nothing.
        header?.invoke()

        content()
    }

    // It is placed outside the Column, so the 28dp horizontal padding does not shorten it; it
    // lands in whatever layout the caller puts ListBlock in.
    Divider(color = Theme.colors.neutral.ui02)
}

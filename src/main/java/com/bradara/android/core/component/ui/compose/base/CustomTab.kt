/*
 * Draws one selectable tab as a row with an icon slot, a fixed gap and caller-drawn text centred
 * together. The tab holds no state: the caller passes selected and changes it in onClick, and the
 * only visual sign of selection is the colour handed to the text lambda.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A tab with an optional icon before its text. The text is drawn by [text] with the colour that
 * fits the selection: [selectedContentColor] when selected, [unselectedContentColor] otherwise.
 */
@Composable
fun CustomTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: @Composable (Color) -> Unit,
    icon: @Composable () -> Unit = {},
    selectedContentColor: Color = UefaTheme.colors.brand.accent01,
    unselectedContentColor: Color = UefaTheme.colors.neutrals.text02,
) {
    // The selectable modifier comes before the padding, so the 12dp on each side is part of the
    // tap area. Role.Tab lets accessibility services announce the row as a tab with its selected
    // state.
    Row(
        modifier = modifier
            .selectable(selected = selected, onClick = onClick, role = Role.Tab)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        // The 4dp gap is always added, even with the empty default icon, so a tab without an icon
        // is shifted 4dp off centre.
        Spacer(modifier = Modifier.width(4.dp))
        // The tab paints no text itself; selection shows only if the text lambda applies the
        // colour it receives.
        text(if (selected) selectedContentColor else unselectedContentColor)
    }
}

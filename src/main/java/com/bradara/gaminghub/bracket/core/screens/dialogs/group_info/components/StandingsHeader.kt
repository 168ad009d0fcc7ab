/*
 * Builds the label row above the group standings. A weighted empty box takes all spare width,
 * which pushes three fixed 32dp centred labels (played, "+/-" and points) to the end of the row. A
 * 30dp box closes the row, so the labels keep a fixed distance from its right edge.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

// One column label, as wide as the standings rows' number columns.
@Composable
private fun Item(text: String, typography: TextStyle = Theme.typography.SR) {
    // Fixed width with centred text keeps each label in line with its column, whatever the text
    // length.
    Text(text = text, modifier = Modifier.width(32.dp), textAlign = TextAlign.Center, style = typography)
}

// Column labels shown above the group standings.
internal val standingsHeader: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fill = true makes the spacer take all leftover width, so the row's start is left empty.
        Box(Modifier.weight(1.0F, fill = true))
        Item(text = stringResource(R.string.gh_bracket_group_standings_label_played))
        Item(text = "+/-")
        // Only the points label uses the SM style; the others keep the SR default.
        Item(text = stringResource(R.string.gh_bracket_group_standings_label_points), typography = Theme.typography.SM)
        // This fixed trailing space stays empty, so the last label sits 30dp from the end.
        Box(Modifier.size(30.dp))
    }
}

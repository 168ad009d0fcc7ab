/*
 * Draws one centred line of the no-fixtures string in the SR text style with the neutral text02
 * colour, padded 28dp at the sides and 16dp above and below.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Shown in the slot info dialog when the slot has no fixtures yet.
 */
@Composable
fun NoFixtures() {
    // Padding comes before fillMaxWidth, so the text fills the width left inside the side padding
    // and is centred there.
    Text(
        text = stringResource(R.string.gh_bracket_info_no_fixtures),
        modifier = Modifier
            .padding(horizontal = 28.dp, vertical = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
    )
}

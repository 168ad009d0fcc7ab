/*
 * Shows a themed circular progress spinner with 48dp of padding above and below.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Loader() {
    // The vertical padding keeps a fixed block of space while content loads.
    Box(
        modifier = Modifier.padding(vertical = 48.dp)
    ) {
        CircularProgressIndicator(
            color = Theme.colors.base.interaction
        )
    }
}

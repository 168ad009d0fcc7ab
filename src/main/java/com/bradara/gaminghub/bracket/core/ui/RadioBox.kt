/*
 * Wraps the Material radio button with theme colors. With no onClick the button is disabled, so it
 * acts as a display-only selection marker.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
internal fun RadioBox(
    selected: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // The selected tint is computed by inverseColor from the selection state, while the unselected
    // ring always uses neutral ui04.
    RadioButton(
        selected = selected,
        onClick = onClick,
        enabled = onClick != null,
        colors =
            RadioButtonDefaults.colors(
                selectedColor = inverseColor(selected),
                unselectedColor = Theme.colors.neutral.ui04,
            ),
    )
}

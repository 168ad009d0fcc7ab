/*
 * Renders the stats comparison call to action as a chip-shaped filled primary button. The label
 * comes from a string resource and each click goes to the caller's handler.
 */
package com.bradara.feature.stats.comparison.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun StatsComparisonButtonComponent(
    onClick: () -> Unit = {},
) {
    // Outer padding uses medium spacing on every side, while content padding only widens the label
    // horizontally with large spacing. The default onClick is a no-op, so the button shows but
    // does nothing until a handler is passed.
    PrimaryButton(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.medium),
        textStyle = UefaTheme.typography.button,
        text = stringResource(id = R.string.stats_comparison_button_title),
        shape = ButtonShape.CHIP,
        contentColor = UefaTheme.colors.onPrimary,
        onClick = onClick,
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.large),
    )
}

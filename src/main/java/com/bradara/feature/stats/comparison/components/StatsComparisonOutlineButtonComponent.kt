/*
 * Renders the same stats comparison label as the filled button, but as a chip-shaped outline
 * button with primary-coloured text and a neutral outline border. Each click goes to the caller's
 * handler.
 */
package com.bradara.feature.stats.comparison.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun StatsComparisonOutlineButtonComponent(
    onClick: () -> Unit = {},
) {
    // Unlike the filled button, the outer padding here is vertical only, so any side spacing comes
    // from the surrounding layout and the large horizontal content padding. The default onClick
    // does nothing.
    OutlinePrimaryButton(
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
        style = UefaTheme.typography.button,
        buttonShape = ButtonShape.CHIP,
        contentColor = UefaTheme.colors.primary,
        borderColor = UefaTheme.colors.neutral.outline,
        onClick = onClick,
        text = stringResource(id = R.string.stats_comparison_button_title),
        padding = PaddingValues(horizontal = UefaTheme.sizes.spacing.large),
    )
}

/*
 * Shows a small rounded badge with the localized starting-eleven lineup text, drawn in theme
 * colours and type; callers position it through the modifier.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun MatchUnitLineupsAvailableComponent(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(2.dp))
            .background(UefaTheme.colors.support.support05)
            .padding(start = UefaTheme.spacing.xs, end = UefaTheme.spacing.xs, bottom = 1.dp),
        text = stringResource(id = R.string.core_lib_lineup_starting_eleven),
        color = UefaTheme.colors.neutrals.text05,
        style = UefaTheme.typography.xs_110_SystemSemi
    )
}

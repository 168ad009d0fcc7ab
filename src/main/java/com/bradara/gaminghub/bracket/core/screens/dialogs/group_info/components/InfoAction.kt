/*
 * Draws the rules text as a full-width tappable line in the interaction colour and calls onClick
 * when it is tapped.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun InfoAction(onClick: Function0<Unit>) {
    val text = stringResource(R.string.gh_bracket_info_rules)
    val style = Theme.typography.SR.copy(color = Theme.colors.base.interaction)
    // clickableThemed comes before padding in the chain, so the 28dp and 16dp padding is inside
    // the tappable area too.
    Text(
        text,
        Modifier.clickableThemed(onClick = onClick).fillMaxWidth().padding(horizontal = 28.dp, vertical = 16.dp),
        style = style
    )
}

/*
 * Shows the empty state for private leagues inside a Card. It has a title, muted explanatory text,
 * a create button with an add icon and a join button. Each button calls the matching callback
 * passed in by the caller, and the composable keeps no state of its own.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun PrivateEmpty(openCreateDialog: () -> Unit, openJoinDialog: () -> Unit) {

    Card {
        Text(
            text = stringResource(R.string.gh_predictor_leagues_private_empty_title),
            style = Theme.typography.LM
        )
        // copy keeps the SR text size and settings and changes only the color to the theme's
        // secondary neutral text color.
        val style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        // The top and bottom padding on this text sets the gaps: 8dp below the title and 20dp
        // above the create button.
        Text(
            text = stringResource(R.string.gh_predictor_leagues_private_empty_text),
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
            style = style
        )
        ButtonSolid(
            R.string.gh_predictor_leagues_create,
            icon = R.drawable.gh_predictor_ic_add,
            onClick = openCreateDialog
        )
        // This gap separates the two stacked buttons.
        Spacer(Modifier.size(12.dp))
        ButtonSolid(R.string.gh_predictor_leagues_join, onClick = openJoinDialog)
    }
}

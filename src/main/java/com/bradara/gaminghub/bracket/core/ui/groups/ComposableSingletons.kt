/*
 * Keeps two fixed composable lambdas typed as AnimatedVisibilityScope content, so callers can pass
 * them straight to an AnimatedVisibility block. Because they are vals on an object, each lambda is
 * created once and the same instance is reused.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.theme.custom
import com.bradara.gaminghub.bracket.core.ui.Status
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

object ComposableSingletons {
    /**
     * Shows the reorder hint string in small secondary-coloured text, pushed 4dp down from the
     * content above it.
     */
    internal val reorderNote: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.gh_bracket_group_note_reorder),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )
    }

    /**
     * Hands Status a 40dp value and the theme's groupStatusBackground colour.
     */
    internal val groupStatus: @Composable AnimatedVisibilityScope.() -> Unit = {
        Status(40.dp, Theme.colors.custom().groupStatusBackground)
    }
}

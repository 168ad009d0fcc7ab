/*
 * Shows a player's status icon, or nothing when there is no player or no icon. Tapping the icon
 * shows a short toast with the player's localized status label, and tapping is enabled only when
 * such a label exists.
 */
package com.bradara.gaminghub.predictor.core.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun PlayerStatus(
    player: Player?,
    modifier: Modifier = Modifier,
    isSmall: Boolean = false,
) {
    player?.getIcon()?.let { iconRes ->
        val context = LocalContext.current
        // This is null when getStatusLabel returns null. Otherwise the resource is resolved in the
        // current composition's locale.
        val status = player.getStatusLabel()?.let { stringResource(it) }

        // The caller's modifier comes first, so its settings apply before the click handling, the
        // fixed size (16dp when isSmall, else 20dp) and the shadow.
        Image(
            modifier = modifier
                .clickableThemed(enabled = status != null) {
                    Toast.makeText(context, status, Toast.LENGTH_SHORT).show()
                }
                .size(if (isSmall) 16.dp else 20.dp)
                .shadow(Theme.shadows.elevation01),
            painter = painterResource(iconRes),
            contentDescription = null,
        )
    }
}

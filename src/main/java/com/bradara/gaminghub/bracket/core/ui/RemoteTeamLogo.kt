/*
 * Shows a team logo loaded from a URL through RemoteImage, using a tinted, semi-transparent local
 * team-logo drawable as the placeholder while the image loads or is absent.
 */
package com.bradara.gaminghub.bracket.core.ui

import com.bradara.gaminghub.bracket.core.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun RemoteTeamLogo(
    url: String?,
    modifier: Modifier = Modifier,
) {
    // If getDrawable returns null, the tint and alpha steps are skipped and RemoteImage receives a
    // null placeholder.
    val icon = ContextCompat.getDrawable(LocalContext.current, R.drawable.gh_bracket_bg_team_logo)?.apply {
        setTint(Theme.colors.neutral.text03.toArgb())
        // 40% of full opacity
        alpha = 102
    }
    RemoteImage(url = url, modifier = modifier, placeholder = icon)
}

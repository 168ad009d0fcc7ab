package com.bradara.ucl.ui.teams.yourteams

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.yourteams.YourTeamsHeaderComponent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.uel.R

class HeaderComposeViewContent(private val fragment: YourTeamsHubFragment) {

    @Composable
    operator fun invoke() {
        // The header is drawn inside the fragment's theme; the logo comes from the fragment's
        // uiResources, the title from a fixed string.
        ProvideUefaTheme(theme = fragment.theme) {
            val config = fragment.uiResources

            YourTeamsHeaderComponent(
                backgroundPainter = config.headerLogo().drawablePainter(),
                screenTitle = stringResource(id = R.string.your_teams_title),
            )
        }
    }
}

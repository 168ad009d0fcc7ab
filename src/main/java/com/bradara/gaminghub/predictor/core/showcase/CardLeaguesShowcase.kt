package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.predictor.core.LocalProviders
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
fun CardLeaguesShowcase(
    config: ThemeConfig
) {
    // getValue throws if mockCardLeaguesData has no "Default" key, so renaming that entry breaks
    // this preview.
    LocalProviders(config, null, false) {
        CardLeagues(
            league = mockCardLeaguesData.getValue("Default"),
            selfId = "uid",
            onShowSettings = {},
            onShareLeague = {},
            onShowLeaderboard = {},
            onViewFAQ = {},
            onShowNotifications = {},
            onLeagueClick = {},
            onShowSocialWidget = {}
        )
    }
}

package com.bradara.android.core.component.ui.teamoverview

import com.bradara.feature.core.loader.ImageLoader

/**
 * The two teams of a match side by side: names and logos.
 */
interface TeamOverviewViewModel {
    val homeTeamName: String
    val homeTeamLogoLoader: ImageLoader
    val awayTeamName: String
    val awayTeamLogoLoader: ImageLoader
}

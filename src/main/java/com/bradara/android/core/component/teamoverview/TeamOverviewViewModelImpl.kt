/*
 * Carries both teams' names and logo loaders that TeamOverviewAdapterDelegate binds into a row,
 * with equality, hashing and copy generated over all four fields.
 */
package com.bradara.android.core.component.teamoverview

import com.bradara.android.core.component.ui.teamoverview.TeamOverviewViewModel
import com.bradara.feature.core.loader.ImageLoader

internal data class TeamOverviewViewModelImpl(
    override val homeTeamName: String,
    override val homeTeamLogoLoader: ImageLoader,
    override val awayTeamName: String,
    override val awayTeamLogoLoader: ImageLoader
) : TeamOverviewViewModel

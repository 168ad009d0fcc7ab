package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.gaminghub.ui.rail.GamingRail

@Composable
fun GamingRailCardComponent(model: GamingRailUiModel) {
    // The rail is scoped to the current LocalViewModelStoreOwner, and a null tracking screen is
    // passed as an empty list name; ids that are null or not numbers are left out.
    GamingRail(
        competitionIds = model.competitionIds.mapNotNull { it?.toIntOrNull() },
        roundId = model.roundId,
        list = model.trackingScreen.orEmpty(),
        viewModelStoreOwner = LocalViewModelStoreOwner.current,
    )
}

package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardComponent
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel

/**
 * Passes every model field through unchanged. The click callback receives the spectate URL and is
 * forwarded as is.
 */
@Composable
fun SpectatorNotOptedInCardComponent(
    modifier: Modifier = Modifier,
    model: SpectatorCardUiModel,
    onCardClicked: (spectateUrl: String) -> Unit
) {
    EventCompanionCitiesCardComponent(
        modifier = modifier,
        titleRes = model.titleRes,
        cities = model.cities,
        competitionLabel = model.competitionLabel,
        translations = model.translations,
        onCardClicked = onCardClicked
    )
}

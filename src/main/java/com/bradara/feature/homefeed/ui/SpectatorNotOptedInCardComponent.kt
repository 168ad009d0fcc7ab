package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel

/**
 * Passes every model field through unchanged. The click callback receives the tapped city and is
 * forwarded as is.
 */
@Composable
fun SpectatorNotOptedInCardComponent(
    modifier: Modifier = Modifier,
    model: SpectatorCardUiModel,
    onCardClicked: (city: EventCompanionCity) -> Unit
) {
    EventCompanionCitiesCardComponent(
        modifier = modifier,
        logoResId = model.titleRes,
        cities = model.cities,
        competitionLabelUiModel = model.competitionLabel,
        translations = model.translations,
        onClick = onCardClicked
    )
}

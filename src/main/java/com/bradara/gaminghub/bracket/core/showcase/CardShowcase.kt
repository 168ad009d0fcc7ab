/*
 * Renders a showcase group of CardComponent previews, one titled item per mock card, inside
 * LocalProviders built from the given theme config. Every mock card is a copy of one base card
 * that changes only stage, hasPrediction or comingSoon. Each entry therefore previews a single
 * card state against otherwise identical data.
 */
package com.bradara.gaminghub.bracket.core.showcase

import androidx.compose.runtime.Composable

import com.bradara.gaminghub.bracket.core.CardComponent
import com.bradara.gaminghub.bracket.core.LocalProviders
import com.bradara.gaminghub.bracket.core.model.Card
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled
import com.bradara.gaminghub.ui.shared.showcase.ShowcaseGroup
import com.bradara.gaminghub.ui.shared.showcase.ShowcaseItem
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
internal fun CardShowcase(config: ThemeConfig) = LocalProviders(config, null, false) {
    ShowcaseGroup("Featured card") {
        // mapOf keeps insertion order, so items appear as listed; a repeated title would replace
        // the earlier entry. Each entry is split into its title and card.
        mockCardData.forEach { (title, card) ->
            ShowcaseItem(title) {
                // openGame is a no-op, so tapping a previewed card does nothing.
                CardComponent(card, false, openGame = {})
            }
        }
    }
}

private val mockPhasesEnabled = PhasesEnabled(true, false, true)

/**
 * Base card for every entry below. Each copy changes only stage, hasPrediction or comingSoon.
 */
private val mockCardEmpty = Card(
    totalPicks = 8,
    stage = Card.Stages.POST_TOURNAMENT.stage,
    startAt = "2024-09-17T16:45:00Z",
    bracketEditEnabled = true,
    predictAfterStartEnabled = true,
    predictByPhasesEnabled = true,
    bonusPointsEnabled = true,
    comingSoon = false,
    hasPrediction = true,
    phasesEnabled = mockPhasesEnabled
)

/**
 * "Coming soon" keeps the base stage POST_TOURNAMENT and hasPrediction true. "Prediction made (end
 * of season)" sets the same values the base already has, so it equals mockCardEmpty.
 */
private val mockCardData = mapOf(
    "Coming soon" to  mockCardEmpty.copy(comingSoon = true),
    "Anonymous / No prediction" to mockCardEmpty.copy(stage = Card.Stages.PRE_TOURNAMENT.stage, hasPrediction = false),
    "Prediction made (pre season)" to mockCardEmpty.copy(stage = Card.Stages.PRE_TOURNAMENT.stage, hasPrediction = true),
    "Prediction made (in season)" to mockCardEmpty.copy(stage = Card.Stages.GROUP_STAGE_STARTED.stage, hasPrediction = true),
    "Anonymous / No prediction (in season)" to mockCardEmpty.copy(stage = Card.Stages.GROUP_STAGE_STARTED.stage, hasPrediction = false),
    "Prediction made (end of season)" to mockCardEmpty.copy(stage = Card.Stages.POST_TOURNAMENT.stage, hasPrediction = true),
    "No prediction (end of season)" to mockCardEmpty.copy(stage = Card.Stages.POST_TOURNAMENT.stage, hasPrediction = false),
)

/*
 * Holds the title and the home and away teams shown on a form guide mini card.
 */
package com.bradara.features.datacard.components.minicards

data class FormGuideMiniCardUiModel(
    val title: String,

    val homeTeam: FormGuideTeamUiModel,
    val awayTeam: FormGuideTeamUiModel,
    override val onClick: () -> Unit
) : MiniCardUiModel(onClick)

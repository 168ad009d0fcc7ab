/*
 * Bundles audio show data and an optional sponsor name into one home feed card.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.podcast.components.AudioShowData

/**
 * The competition overrides the parent property and also goes to the parent constructor.
 */
data class AudioShowCardUiModel(
    override val relevancyCompetition: Competition,
    val sponsorName: String?,
    val audioShowData: AudioShowData,
) : HomeFeedCardUiModel(relevancyCompetition)

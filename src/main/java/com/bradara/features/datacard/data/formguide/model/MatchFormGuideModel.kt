package com.bradara.features.datacard.data.formguide.model

import com.bradara.features.datacard.data.formguide.FormGuideUIConfig

/**
 * The form guide of one match: both teams with their recent matches, shown as one card with the
 * given config.
 */
data class MatchFormGuideModel(
    val id: String,
    val homeTeam: FormGuideTeamModel,
    val awayTeam: FormGuideTeamModel,
    val homeTeamMatches: List<FormGuideMatchModel>,
    val awayTeamMatches: List<FormGuideMatchModel>,
    val config: FormGuideUIConfig,
    val countryCode: String,
    val dateFormat: String,
) {

    /**
     * The id of the match this guide belongs to.
     */
    val matchId: String
        get() = id
}

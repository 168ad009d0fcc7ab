package com.bradara.feature.playerranking

import com.bradara.feature.common.datamodels.general.TeamData

interface IPlayerRankingYourTeamsProvider {
    /**
     * Returns a mutable list of the user's teams for the competition, their logos built with the
     * badge url format.
     */
    fun getYourTeams (competitionId: String, url: String?): ArrayList<TeamData>
}

package com.bradara.feature.playerranking

interface IPlayerRankingYourTeamsProvider {
    /**
     * Returns a mutable list of the user's teams for the competition and url.
     */
    fun getYourTeams (competitionId: String, url: String): ArrayList<*>
}

/*
 * Holds the two API interfaces the repository calls; internal keeps them inside this module.
 */
package com.bradara.feature.playerranking.api.source

import com.bradara.feature.playerranking.api.IPlayerRankingApi
import com.bradara.feature.playerranking.api.IPlayerRankingLeagueApi

class PlayerRankingRemoteDataSource(
    internal val api: IPlayerRankingApi,
    internal val leagueApi: IPlayerRankingLeagueApi
)

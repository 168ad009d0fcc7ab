/*
 * Reports whether a game, its match card or its featured card is enabled. It uses per-competition
 * game lists kept in memory for three minutes and persisted to a data store. isAvailable resolves
 * the game's competition, defaulting to 1, refreshes that list through getGames, then checks the
 * game's status and the requested resource's flag.
 */
package com.bradara.gaminghub.core.library

import com.bradara.gaminghub.core.library.api.GamingHubApi
import com.bradara.gaminghub.core.library.model.Game

internal class GamingHubAvailabilityManager {

    enum class Resource(val text: String) {
        GAME("game"),
        MATCH_CARD("match_card"),
        HOMEFEED_CARD("featured")
    }

    companion object {
        /**
         * Three minutes in milliseconds: 3 × 60 × 1000 = 180000.
         */
        private const val REFRESH_TIMEOUT: Long = 3 * 60 * 1000

        private var games = mutableMapOf<Int, List<Game>>()
        private var lastRequest = mutableMapOf<Int, Long>()

        suspend fun isAvailable(
            gameId: String,
            resource: Resource = Resource.GAME
        ): Boolean {
            val competitionId = GamingHubCompetitionManager.getGameCompetition(gameId) ?: 1
            val fetched = getGames(competitionId)
            // Fills the memory cache only when it has no list, for example when getGames returned
            // the stored copy after the API gave no data.
            if (games[competitionId] == null) games[competitionId] = fetched
            return isAvailableInternal(gameId, resource)
        }

        private fun isAvailableInternal(
            gameId: String,
            resource: Resource = Resource.GAME,
        ): Boolean {
            val competitionId = GamingHubCompetitionManager.getGameCompetition(gameId) ?: 1
            val game = getGame(gameId, competitionId)
            // A game that is not found, or whose status is anything other than "enabled", is
            // unavailable for every resource.
            if (game?.status == "enabled") {
                when (resource) {
                    Resource.GAME -> return true
                    Resource.MATCH_CARD -> return game.matchCard?.enabled == true
                    Resource.HOMEFEED_CARD -> return game.featured
                }
            }

            return false
        }

        fun getGame(gameId: String, competitionId: Int): Game? {
            return games[competitionId]?.find { it.apiName == gameId }
        }

        suspend fun getGames(competitionId: Int): List<Game> {
            val lastRequestTime = lastRequest[competitionId] ?: 0L
            val gamesResponse = games[competitionId]

            // Serve the in-memory list while it is still fresh
            if (System.currentTimeMillis() - lastRequestTime <= REFRESH_TIMEOUT && gamesResponse != null) {
                return gamesResponse
            }

            val data = GamingHubApi().getGames(competitionId).data
            if (data != null) {
                lastRequest[competitionId] = System.currentTimeMillis()
                games[competitionId] =  data.items ?: listOf()

                val merged = GamingHubDataStore.getMapList(
                    GamingHubDataStore.keyGames,
                    Game::class.java
                )?.toMutableMap() ?: mutableMapOf()
                // The whole in-memory map overwrites matching competition keys, so stored lists
                // for other competitions are kept.
                merged.putAll(games)
                GamingHubDataStore.put(
                    GamingHubDataStore.keyGames, Game::class.java,
                    merged
                )

                games[competitionId]?.let { return it }
            }

            // Reached when the API returns no data. An unknown competition yields an empty list.
            return GamingHubDataStore.getMapList(
                GamingHubDataStore.keyGames,
                Game::class.java
            )?.get(competitionId) ?: emptyList()
        }

    }

}

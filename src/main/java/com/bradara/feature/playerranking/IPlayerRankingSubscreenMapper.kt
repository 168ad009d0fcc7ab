/*
 * Maps a competition id to a list of untyped subscreen items.
 */
package com.bradara.feature.playerranking

interface IPlayerRankingSubscreenMapper {
    fun mapToSubscreens(competitionId: String): List<*>
}

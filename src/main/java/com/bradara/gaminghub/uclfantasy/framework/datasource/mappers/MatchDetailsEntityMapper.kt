/*
 * Converts a match's details between MatchDetailsEntity and the domain MatchDetail: each stat with
 * its home and away player lists, and the player of the match.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchStat
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.Player
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails.MatchDetailPlayerE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails.MatchDetailsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails.MatchStatE
import javax.inject.Inject

/** Maps a match's details feed to the domain and back; a list the feed leaves out is empty. */
class MatchDetailsEntityMapper @Inject constructor() : EntityMapper<MatchDetailsEntity, MatchDetail> {
    /**
     * orEmpty turns a null stats, homePlayers or awayPlayers list into an empty one, so the domain
     * lists are never null; a missing playerOfTheMatch stays null.
     */
    override fun toDomain(entity: MatchDetailsEntity): MatchDetail =
        MatchDetail(
            mId = entity.mId,
            stats = entity.stats.orEmpty().map { stat ->
                MatchStat(
                    statId = stat.statId,
                    statName = stat.statName,
                    homePlayers = stat.homePlayers.orEmpty().map { it.toDomain() },
                    awayPlayers = stat.awayPlayers.orEmpty().map { it.toDomain() }
                )
            },
            playerOfTheMatch = entity.playerOfTheMatch?.toDomain()
        )

    /**
     * There is no orEmpty here, so the entity always receives non-null lists; an entity with null
     * stats comes back from a round trip with an empty stats list instead.
     */
    override fun toEntity(domain: MatchDetail): MatchDetailsEntity =
        MatchDetailsEntity(
            mId = domain.mId,
            stats = domain.stats.map { stat ->
                MatchStatE(
                    statId = stat.statId,
                    statName = stat.statName,
                    homePlayers = stat.homePlayers.map { it.toEntity() },
                    awayPlayers = stat.awayPlayers.map { it.toEntity() }
                )
            },
            playerOfTheMatch = domain.playerOfTheMatch?.toEntity()
        )

    /**
     * Players are built positionally, so both classes must keep playerId, playerName,
     * playerImageUrl, count in that parameter order.
     */
    private fun MatchDetailPlayerE.toDomain() = Player(playerId, playerName, playerImageUrl, count)

    private fun Player.toEntity() = MatchDetailPlayerE(playerId, playerName, playerImageUrl, count)
}

/*
 * Converts a private league's leaderboard between entity and domain form. The league's own fields
 * are copied directly. Each entry of the rest and self lists goes through LeaderboardItemEMapper,
 * so every entry comes out with avatarUrl null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard.PrivateLeaderboardE
import javax.inject.Inject

/** Maps a page of a private league's leaderboard with its entries to the domain and back. */
class PrivateLeaderboardEMapper @Inject constructor(
    private val leaderboardItemEMapper: LeaderboardItemEMapper
) : EntityMapper<PrivateLeaderboardE, PrivateLeaderboard> {
    /**
     * with(entity) lets the fields be named bare, so each name on the right is read from the
     * entity. A null rest or self list becomes an empty list, and entries keep their order. For
     * example, a null self and three rest entries give an empty self and three mapped rest entries
     * in the same order.
     */
    override fun toDomain(entity: PrivateLeaderboardE): PrivateLeaderboard =
        with(entity) { PrivateLeaderboard(
            isDefaultLeague = isDefaultLeague,
            isPublic = isPublic,
            leagueCode = leagueCode,
            leagueId = leagueId,
            leagueName = leagueName,
            lpGamedayId = lpGamedayId,
            notation = notation,
            pointsGamedayId = pointsGamedayId,
            shareLoad = shareLoad,
            totalMembers = totalMembers,
            totalMembersNotation = totalMembersNotation,
            rest = rest.orEmpty().map { leaderboardItemEMapper.toDomain(it) },
            self = self.orEmpty().map { leaderboardItemEMapper.toDomain(it) }
        ) }

    override fun toEntity(domain: PrivateLeaderboard): PrivateLeaderboardE =
        with(domain) { PrivateLeaderboardE(
            isDefaultLeague = isDefaultLeague,
            isPublic = isPublic,
            leagueCode = leagueCode,
            leagueId = leagueId,
            leagueName = leagueName,
            lpGamedayId = lpGamedayId,
            notation = notation,
            pointsGamedayId = pointsGamedayId,
            shareLoad = shareLoad,
            totalMembers = totalMembers,
            totalMembersNotation = totalMembersNotation,
            rest = rest.map { leaderboardItemEMapper.toEntity(it) },
            self = self.map { leaderboardItemEMapper.toEntity(it) }
        ) }
}

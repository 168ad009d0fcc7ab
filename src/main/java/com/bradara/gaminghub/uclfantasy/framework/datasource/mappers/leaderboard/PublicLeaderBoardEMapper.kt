/*
 * Converts a public leaderboard between entity and domain form, handing each user entry to
 * LeaderboardItemEMapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard.PublicLeaderboardE
import javax.inject.Inject

/** Maps a page of a public leaderboard with its entries to the domain and back. */
class PublicLeaderBoardEMapper @Inject constructor(
    private val leaderboardItemEMapper: LeaderboardItemEMapper
) : EntityMapper<PublicLeaderboardE, PublicLeaderBoard> {
    /**
     * Nothing here is left null. A missing userInfo list becomes empty, totUser falls back to its
     * empty value, and a missing totUserNew becomes 0.
     */
    override fun toDomain(entity: PublicLeaderboardE): PublicLeaderBoard =
        PublicLeaderBoard(
            userInfo = entity.userInfo.orEmpty().map { leaderboardItemEMapper.toDomain(it) },
            totUser = entity.totUser.orEmpty(),
            totUserNew = entity.totUserNew ?: 0
        )

    override fun toEntity(domain: PublicLeaderBoard): PublicLeaderboardE =
        PublicLeaderboardE(
            userInfo = domain.userInfo.map { leaderboardItemEMapper.toEntity(it) },
            totUser = domain.totUser,
            totUserNew = domain.totUserNew
        )
}

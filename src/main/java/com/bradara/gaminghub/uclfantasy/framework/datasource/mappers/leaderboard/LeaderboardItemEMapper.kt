/*
 * Converts single leaderboard entries between entity and domain form. The private and public
 * leaderboard mappers inject this class and call it for each of their entries, so a change here
 * shows in both.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard.LeaderboardItemE
import javax.inject.Inject

/** Maps a leaderboard entry to the domain and back; the feed carries no avatar URL. */
class LeaderboardItemEMapper @Inject constructor() : EntityMapper<LeaderboardItemE, LeaderboardItem> {
    /**
     * Every field is copied with no defaults filled in, so a value missing in the entity stays
     * missing in the domain. avatarUrl is always null after this call, whatever avatarId holds.
     */
    override fun toDomain(entity: LeaderboardItemE): LeaderboardItem =
        LeaderboardItem(
            avatarId = entity.avatarId,
            currentGamedayPoints = entity.currentGamedayPoints,
            fullName = entity.fullName,
            gamedayPoints = entity.gamedayPoints,
            guid = entity.guid,
            isAdmin = entity.isAdmin,
            isDefaultLeague = entity.isDefaultLeague,
            level = entity.level,
            levelName = entity.levelName,
            overallPoints = entity.overallPoints,
            phasePoints = entity.phasePoints,
            rank = entity.rank,
            rankNo = entity.rankNo,
            teamName = entity.teamName,
            trend = entity.trend,
            avatarUrl = null
        )

    override fun toEntity(domain: LeaderboardItem): LeaderboardItemE =
        LeaderboardItemE(
            avatarId = domain.avatarId,
            currentGamedayPoints = domain.currentGamedayPoints,
            fullName = domain.fullName,
            gamedayPoints = domain.gamedayPoints,
            guid = domain.guid,
            isAdmin = domain.isAdmin,
            isDefaultLeague = domain.isDefaultLeague,
            level = domain.level,
            levelName = domain.levelName,
            overallPoints = domain.overallPoints,
            phasePoints = domain.phasePoints,
            rank = domain.rank,
            rankNo = domain.rankNo,
            teamName = domain.teamName,
            trend = domain.trend
        )
}

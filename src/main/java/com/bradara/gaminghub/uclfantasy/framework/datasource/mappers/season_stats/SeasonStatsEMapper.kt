/*
 * Converts a season statistics card between entity and domain form. The card's own fields are
 * copied directly, and its player rows are rebuilt one by one as PlayerInfo or
 * SeasonStatsE.PlayerInfoE, keeping their order.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.season_stats

import com.bradara.gaminghub.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.season_stats.SeasonStatsE
import javax.inject.Inject

/** Maps a season statistics card and its rows to the domain and back. */
class SeasonStatsEMapper @Inject constructor() : EntityMapper<SeasonStatsE, SeasonStats> {
    /**
     * A missing players list becomes an empty one, so the domain card always holds a list.
     */
    override fun toDomain(entity: SeasonStatsE): SeasonStats =
        SeasonStats(
            cardName = entity.cardName,
            cardNameTransText = entity.cardNameTransText,
            categoryid = entity.categoryid,
            players = entity.players.orEmpty().map {
                // Each of the eleven row fields is copied unchanged, with no defaults. A field
                // added to one row type must be added here and in toEntity to survive a round
                // trip.
                PlayerInfo(
                    pId = it.pId,
                    pDName = it.pDName,
                    tName = it.tName,
                    cCode = it.cCode,
                    htCCode = it.htCCode,
                    aTCCode = it.aTCCode,
                    skill = it.skill,
                    stats = it.stats,
                    orderPosition = it.orderPosition,
                    imageUrl = it.imageUrl,
                    teamLogoUrl = it.teamLogoUrl
                )
            }
        )

    /**
     * The domain list is mapped without a null check. A card that was read with no players returns
     * with an empty list rather than null.
     */
    override fun toEntity(domain: SeasonStats): SeasonStatsE =
        SeasonStatsE(
            cardName = domain.cardName,
            cardNameTransText = domain.cardNameTransText,
            categoryid = domain.categoryid,
            players = domain.players.map {
                // Named arguments keep each value tied to its field even if PlayerInfoE's
                // parameters are reordered.
                SeasonStatsE.PlayerInfoE(
                    pId = it.pId,
                    pDName = it.pDName,
                    tName = it.tName,
                    cCode = it.cCode,
                    htCCode = it.htCCode,
                    aTCCode = it.aTCCode,
                    skill = it.skill,
                    stats = it.stats,
                    orderPosition = it.orderPosition,
                    imageUrl = it.imageUrl,
                    teamLogoUrl = it.teamLogoUrl
                )
            }
        )
}

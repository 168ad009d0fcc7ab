/*
 * Converts the player-of-the-match record between its entity and the domain type under the shared
 * EntityMapper contract, so callers can convert in either direction. Both methods copy the twelve
 * fields one to one, with no defaults or conversion. Nulls therefore pass through unchanged, and a
 * round trip gives back equal field values.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.potm.POTMPlayerE
import javax.inject.Inject

/** Maps a player of the match to the domain and back. */
class POTMPlayerEMapper @Inject constructor() : EntityMapper<POTMPlayerE, POTMPlayer> {
    /**
     * Every field is taken as it is. A field added to both types needs a line here and in
     * toEntity, or it is lost on that path.
     */
    override fun toDomain(entity: POTMPlayerE): POTMPlayer =
        POTMPlayer(
            mId = entity.mId,
            mdId = entity.mdId,
            pId = entity.pId,
            pDName = entity.pDName,
            playerImageUrl = entity.playerImageUrl,
            skillDesc = entity.skillDesc,
            tId = entity.tId,
            htId = entity.htId,
            htCCode = entity.htCCode,
            htScore = entity.htScore,
            atCCode = entity.atCCode,
            atScore = entity.atScore
        )

    override fun toEntity(domain: POTMPlayer): POTMPlayerE =
        POTMPlayerE(
            mId = domain.mId,
            mdId = domain.mdId,
            pId = domain.pId,
            pDName = domain.pDName,
            playerImageUrl = domain.playerImageUrl,
            skillDesc = domain.skillDesc,
            tId = domain.tId,
            htId = domain.htId,
            htCCode = domain.htCCode,
            htScore = domain.htScore,
            atCCode = domain.atCCode,
            atScore = domain.atScore
        )
}

package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gameday

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gameday.GameDayEntity
import javax.inject.Inject

/** Maps the user's match days to the domain (in match-day order) and back. */
class GameDayEntityMapper @Inject constructor(
    private val matchDayDetailEntityMapper: MatchDayDetailEntityMapper
) : EntityMapper<GameDayEntity, GameDay> {
    /**
     * Keys sort by number, with non-numeric keys last and ties broken by text: "10", "2", "x"
     * gives "2", "10", "x". The text tie-break keeps keys such as "a" and "b" apart. By number
     * alone, both compare as Int.MAX_VALUE and the sorted map would keep only one of them.
     */
    override fun toDomain(entity: GameDayEntity): GameDay =
        GameDay(
            mdDetails = entity.mdDetails.orEmpty()
                .toSortedMap(compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it })
                .mapValues { (_, detail) -> matchDayDetailEntityMapper.toDomain(detail) },
            ftGdid = entity.ftGdid
        )

    override fun toEntity(domain: GameDay): GameDayEntity =
        GameDayEntity(
            mdDetails = domain.mdDetails.mapValues { (_, detail) -> matchDayDetailEntityMapper.toEntity(detail) },
            ftGdid = domain.ftGdid
        )
}

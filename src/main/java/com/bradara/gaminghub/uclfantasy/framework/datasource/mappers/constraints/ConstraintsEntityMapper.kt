/*
 * Converts the game's constraints between entity and domain, handing the nested price range to
 * NewPriceFilterEntityMapper. The gameday and matchday ids are copied, and only maxTeamValue
 * changes type.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import javax.inject.Inject

/** Maps the game's constraints (as served and as stored) to the domain and back. */
class ConstraintsEntityMapper @Inject constructor(
    private val newPriceFilterEntityMapper: NewPriceFilterEntityMapper
) : EntityMapper<ConstraintsEntity, Constraints> {
    /**
     * maxTeamValue is text in the entity. "100.5" reads as 100.5, while a blank or non-numeric
     * string becomes null instead of throwing.
     */
    override fun toDomain(entity: ConstraintsEntity): Constraints =
        Constraints(
            gamedayId = entity.gamedayId,
            matchdayId = entity.matchdayId,
            newPriceFilter = entity.newPriceFilter?.let { newPriceFilterEntityMapper.toDomain(it) },
            maxTeamValue = entity.maxTeamValue?.toDoubleOrNull()
        )

    /**
     * maxTeamValue is written back with Double.toString, so a "100" that was read in comes out as
     * "100.0".
     */
    override fun toEntity(domain: Constraints): ConstraintsEntity =
        ConstraintsEntity(
            gamedayId = domain.gamedayId,
            matchdayId = domain.matchdayId,
            newPriceFilter = domain.newPriceFilter?.let { newPriceFilterEntityMapper.toEntity(it) },
            maxTeamValue = domain.maxTeamValue?.toString()
        )
}

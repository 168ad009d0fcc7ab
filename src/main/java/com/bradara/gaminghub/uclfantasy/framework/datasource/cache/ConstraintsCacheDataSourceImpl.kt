package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.NewPriceFilterEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The constraints kept in the game's database. */
class ConstraintsCacheDataSourceImpl @Inject constructor(
    private val constraintsDao: ConstraintsDao,
    private val newPriceFilterEntityMapper: NewPriceFilterEntityMapper
) : ConstraintsCacheDataSource {

    override suspend fun insertConstraints(constraints: Constraints) {
        constraintsDao.insertConstraints(
            ConstraintsEntity(
                gamedayId = constraints.gamedayId,
                matchdayId = constraints.matchdayId,
                newPriceFilter = constraints.newPriceFilter?.let { newPriceFilterEntityMapper.toEntity(it) }
            )
        )
    }

    override fun getConstraints(): Flow<Constraints?> =
        constraintsDao.getConstraints().map { entity ->
            entity?.let {
                Constraints(
                    gamedayId = it.gamedayId,
                    matchdayId = it.matchdayId,
                    newPriceFilter = it.newPriceFilter?.let { filter -> newPriceFilterEntityMapper.toDomain(filter) }
                )
            }
        }
}

/*
 * Connects the constraints cache interface to Room: insertConstraints maps a domain Constraints
 * value to its entity before handing it to the DAO, and getConstraints maps each entity the DAO
 * emits back to the domain type, so neither method exposes entity classes to its callers.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The constraints kept in the game's database. */
class ConstraintsCacheDataSourceImpl @Inject constructor(
    private val constraintsDao: ConstraintsDao,
    private val constraintsEntityMapper: ConstraintsEntityMapper
) : ConstraintsCacheDataSource {

    override suspend fun insertConstraints(constraints: Constraints) {
        constraintsDao.insertConstraints(constraintsEntityMapper.toEntity(constraints))
    }

    /**
     * A null emission skips the mapper and stays null; the mapping runs again on every emission of
     * the DAO's Flow.
     */
    override fun getConstraints(): Flow<Constraints?> =
        constraintsDao.getConstraints().map { entity -> entity?.let { constraintsEntityMapper.toDomain(it) } }
}

package com.bradara.gaminghub.uclfantasy.business.data.cache

import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import kotlinx.coroutines.flow.Flow

/** The game's constraints feed (current game day and match day) as the game keeps it on the device. */
interface ConstraintsCacheDataSource {

    /** Stores [constraints], replacing the stored ones. */
    suspend fun insertConstraints(constraints: Constraints)

    /** The stored constraints, null when there are none; re-emits when the store changes. */
    fun getConstraints(): Flow<Constraints?>
}

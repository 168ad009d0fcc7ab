package com.bradara.gaminghub.uclfantasy.business.data.cache

import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import kotlinx.coroutines.flow.Flow

/** The formations the game allows as the game keeps them on the device. */
interface CompositionCacheDataSource {

    /** Stores [compositions], replacing a stored composition with the same id. */
    suspend fun insertCompositions(compositions: List<Composition>)

    /** Every stored composition; re-emits when the store changes. */
    fun getCompositions(): Flow<List<Composition>?>
}

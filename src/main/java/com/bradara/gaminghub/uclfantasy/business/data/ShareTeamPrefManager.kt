package com.bradara.gaminghub.uclfantasy.business.data

import kotlinx.coroutines.flow.Flow

/** Remembers the shared teams whose game day changed since they were shared. */
interface ShareTeamPrefManager {
    fun getChangedShareTeamIds(): Flow<Set<String>?>

    suspend fun addChangedShareTeamIds(newItems: Set<String>)

    suspend fun removeAllChangedShareTeamIds()

    suspend fun removeChangedShareTeamIds(removeId: String)
}

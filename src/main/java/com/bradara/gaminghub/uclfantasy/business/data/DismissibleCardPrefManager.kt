package com.bradara.gaminghub.uclfantasy.business.data

import kotlinx.coroutines.flow.Flow

/** Remembers which version of each dismissible overview card the user closed. */
interface DismissibleCardPrefManager {
    suspend fun setDismissCardVersion(key: String, version: String)

    fun getDismissCardVersion(key: String): Flow<String?>

    suspend fun clearDismissibleCard()
}

/*
 * Declares storage for one message card record, read as a flow of nullable data and changed
 * through suspend set and remove calls.
 */
package com.bradara.gaminghub.uclfantasy.business.data

import kotlinx.coroutines.flow.Flow

interface NotificationMessageCardPrefManager {

    fun getMessageCardData(): Flow<MessageCardData?>
    suspend fun removeMessageCardData()
    suspend fun setMessageCardData(preferences: MessageCardData)

    /**
     * updatedAt defaults to the construction time in epoch milliseconds.
     */
    data class MessageCardData(
        val tourId: String = "", // default tour id
        val isDismissed: Boolean = false,
        val updatedAt: Long = System.currentTimeMillis()
    )

}

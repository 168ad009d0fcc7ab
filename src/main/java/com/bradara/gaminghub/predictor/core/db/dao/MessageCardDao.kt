/*
 * Streams all message cards in ascending timestamp order, and deletes every card whose id is not
 * in the given list, so only the listed cards remain.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.MessageCard
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MessageCardDao : BaseDao<MessageCard>() {
    @Query("select * from message_cards order by timestamp")
    abstract fun getAll(): Flow<List<MessageCard>>

    @Query("delete from message_cards where id not in (:values)")
    abstract suspend fun clearOther(values: List<String>)
}

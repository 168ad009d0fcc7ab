/*
 * Exposes the first featured_card row as a Flow of Card, which emits null while the table is
 * empty.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.Card
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CardDao : BaseDao<Card>() {

    @Query("SELECT * FROM featured_card LIMIT 1")
    abstract fun getData() : Flow<Card?>
}

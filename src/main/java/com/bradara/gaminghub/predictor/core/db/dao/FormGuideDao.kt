/*
 * Serves form-guide rows through a live Flow and clears them by match_id.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import kotlinx.coroutines.flow.Flow

/**
 * DAO for [FormGuideItem] rows, queried and cleared per match.
 */
@Dao
abstract class FormGuideDao : BaseDao<FormGuideItem>() {

    /**
     * With start_at DESC, the latest entry comes first; rows with the same start_at have no fixed
     * order.
     */
    @Query("SELECT * FROM form_guide WHERE match_id = :matchId ORDER BY start_at DESC")
    abstract fun getForMatch(matchId: Int): Flow<List<FormGuideItem>>

    /**
     * Clearing also makes any getForMatch flow for that match emit again, this time with an empty
     * list.
     */
    @Query("DELETE FROM form_guide WHERE match_id = :matchId")
    abstract suspend fun clearForMatch(matchId: Int)
}

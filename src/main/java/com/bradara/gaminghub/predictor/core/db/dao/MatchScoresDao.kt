/*
 * Reads and clears rows of the scores table: one match's rows come back as a Flow sorted by rank,
 * lowest first, and clear empties the table for every match.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.ScoresItem
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MatchScoresDao : BaseDao<ScoresItem>() {
    @Query("select * from scores where `match_id` = :matchId order by `rank` ASC")
    abstract fun getMatchScores(matchId: Int): Flow<List<ScoresItem>>

    @Query("delete from scores")
    abstract suspend fun clear()
}

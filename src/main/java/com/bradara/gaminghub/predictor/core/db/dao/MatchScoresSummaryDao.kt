/*
 * Gives reactive access to the match_scores_summary table: getSummary emits at most one row for a
 * match, or null when none exists, and clear wipes the table for all matches.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.MatchScoresSummary
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MatchScoresSummaryDao : BaseDao<MatchScoresSummary>() {
    @Query("SELECT * FROM match_scores_summary WHERE `match_id` = :matchId Limit 1")
    abstract fun getSummary(matchId: Int): Flow<MatchScoresSummary?>

    @Query("DELETE FROM match_scores_summary")
    abstract suspend fun clear()
}

/*
 * Declares Room queries on season_leaderboard. clear deletes every row, and getOne emits at most
 * one row, or null when empty, as a Flow.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard
import kotlinx.coroutines.flow.Flow

@Dao
public abstract class SeasonLeaderboardDao : BaseDao<SeasonLeaderboard>() {
    @Query(value = "DELETE FROM season_leaderboard")
    public abstract suspend fun clear()

    @Query(value = "SELECT * FROM season_leaderboard LIMIT 1")
    public abstract fun getOne(): Flow<SeasonLeaderboard?>
}

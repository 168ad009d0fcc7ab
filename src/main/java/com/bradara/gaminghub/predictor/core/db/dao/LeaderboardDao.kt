/*
 * Room DAO for leaderboard rows that adds three bulk deletes to BaseDao's writes.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem

@Dao
abstract class LeaderboardDao: BaseDao<LeaderboardItem>() {

    /**
     * Keeps only the listed users in one league and leaves other leagues untouched; an empty list
     * becomes NOT IN (), which SQLite treats as true, so the whole league is cleared.
     */
    @Query("DELETE FROM leaderboard WHERE user_id NOT IN (:userIds) AND league_id = :leagueId")
    abstract suspend fun clearOther(leagueId: Int, userIds: List<Int>) : Unit

    @Query("DELETE FROM leaderboard WHERE league_id = :leagueId")
    abstract suspend fun deleteLeagueLeaderboard(leagueId: Int) : Unit

    @Query("DELETE FROM leaderboard")
    abstract suspend fun clear(): Unit
}

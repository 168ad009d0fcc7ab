/*
 * Holds the shared SQL statement that deletes every row of the season_leaderboard table.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public
class ClearSeasonLeaderboardStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM season_leaderboard"
}

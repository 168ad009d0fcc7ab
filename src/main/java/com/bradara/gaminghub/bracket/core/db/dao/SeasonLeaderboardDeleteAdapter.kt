/*
 * Deletes one season_leaderboard row matched by its id, binding only that value.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard

public
class SeasonLeaderboardDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SeasonLeaderboard>(database) {
  public override fun createQuery(): String = "DELETE FROM `season_leaderboard` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: SeasonLeaderboard) {
    // Only the key is bound, so the entity's other fields never affect which row is removed.
    statement.bindLong(1, entity.id.toLong())
  }
}

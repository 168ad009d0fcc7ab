/*
 * Reusable Room statement that empties the whole leagues table and takes no parameters.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class LeaguesDeleteAllStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM leagues"
}

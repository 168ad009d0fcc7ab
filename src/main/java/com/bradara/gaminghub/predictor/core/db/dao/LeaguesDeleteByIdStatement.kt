/*
 * Reusable Room statement that deletes the leagues row whose id is bound to its single parameter.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class LeaguesDeleteByIdStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM leagues WHERE id = ?"
}

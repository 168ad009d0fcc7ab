/*
 * Supplies a reusable statement that deletes every session row; callers acquire and release it
 * around each use.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SessionClearStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM session"
}

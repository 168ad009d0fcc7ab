/*
 * Supplies the one reusable statement that deletes every row of points_phases, which the DAO's
 * clear runs.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("NAME_SHADOWING")
internal class ClearPointsPhasesStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM points_phases"
}

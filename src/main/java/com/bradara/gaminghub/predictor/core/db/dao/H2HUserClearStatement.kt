/*
 * Holds the reusable statement that deletes every row of h2h_user in one execution.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class H2HUserClearStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM h2h_user"
}

/*
 * Holds a reusable delete statement that removes every banners row whose position matches the one
 * bound value.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class BannerRemoveStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM banners WHERE position = ?"
}

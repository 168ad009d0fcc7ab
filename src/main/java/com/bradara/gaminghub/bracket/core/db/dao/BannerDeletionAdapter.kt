/*
 * Builds the statement that deletes a Banner by its position, ignoring the Banner's other fields.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Banner

public class BannerDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Banner>(database) {
  public override fun createQuery(): String = "DELETE FROM `banners` WHERE `position` = ?"

  /**
   * Index 1 fills the single placeholder; no other field of the entity is read.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Banner) {
    statement.bindString(1, entity.position)
  }
}

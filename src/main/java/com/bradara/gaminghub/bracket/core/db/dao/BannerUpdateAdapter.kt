/*
 * Rewrites an existing banners row with every field of a Banner, finding the row by its position.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Banner
import com.bradara.gaminghub.bracket.core.model.LanguageStruct

public class BannerUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Banner>(database) {
  /**
   * OR ABORT makes a constraint conflict stop the statement and throw, which rolls back the
   * caller's transaction; a position that matches no row changes nothing and raises no error.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `banners` SET `type` = ?,`position` = ?,`lang_en` = ?,`lang_de` = ?,`lang_es` = ?,`lang_fr` = ?,`lang_it` = ?,`lang_pt` = ?,`lang_ru` = ? WHERE `position` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: Banner) {
    statement.bindString(1, entity.type)
    statement.bindString(2, entity.position)
    val _tmpName: LanguageStruct = entity.name
    statement.bindString(3, _tmpName.en)
    statement.bindString(4, _tmpName.de)
    statement.bindString(5, _tmpName.es)
    statement.bindString(6, _tmpName.fr)
    statement.bindString(7, _tmpName.it)
    statement.bindString(8, _tmpName.pt)
    statement.bindString(9, _tmpName.ru)
    // Placeholder 10 is the WHERE key; the same position fills both 2 and 10, so this update
    // cannot move a row to a new position.
    statement.bindString(10, entity.position)
  }
}

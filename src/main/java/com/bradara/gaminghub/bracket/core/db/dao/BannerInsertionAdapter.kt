/*
 * Writes a new banners row from a Banner, spreading its LanguageStruct name over the seven lang_
 * columns.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Banner
import com.bradara.gaminghub.bracket.core.model.LanguageStruct

public class BannerInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<Banner>(database) {
  /**
   * OR IGNORE skips a row that breaks a constraint, such as a duplicate key, instead of raising an
   * error or replacing the old row; the caller then gets -1 as the row id.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `banners` (`type`,`position`,`lang_en`,`lang_de`,`lang_es`,`lang_fr`,`lang_it`,`lang_pt`,`lang_ru`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholders are 1-based and follow the query's column order: type, position, then the seven
   * languages.
   */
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
  }
}

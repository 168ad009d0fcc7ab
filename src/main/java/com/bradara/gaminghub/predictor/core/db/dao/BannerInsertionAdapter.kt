/*
 * Inserts a full banner row, flattening the LanguageStruct name into seven lang_ columns.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Banner

internal class BannerInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<Banner>(database) {
    public override fun createQuery(): String {
        // With OR IGNORE, a conflicting insert is a silent no-op instead of an error, which is why
        // insert can report -1 rather than throw.
        return "INSERT OR IGNORE INTO `banners` (`type`,`position`,`lang_en`,`lang_de`,`lang_es`,`lang_fr`,`lang_it`,`lang_pt`,`lang_ru`) " +
                "VALUES (?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Bind indices 1 to 9 follow the column list in createQuery, so reordering one without the
     * other writes values into the wrong columns.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Banner) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.position)
        statement.bindString(3, entity.name.en)
        statement.bindString(4, entity.name.de)
        statement.bindString(5, entity.name.es)
        statement.bindString(6, entity.name.fr)
        statement.bindString(7, entity.name.it)
        statement.bindString(8, entity.name.pt)
        statement.bindString(9, entity.name.ru)
    }
}

/*
 * Forms the update half of the banner upsert, run only after the plain insert hits a key conflict.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Banner

internal class BannerUpsertUpdateAdapter(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<Banner>(database) {
    public override fun createQuery(): String {
        // Has no OR ABORT clause, unlike BannerUpdateAdapter, so SQLite's default conflict
        // handling applies, and with an unmatched position it changes nothing.
        return "UPDATE `banners` SET `type` = ?,`position` = ?,`lang_en` = ?,`lang_de` = ?,`lang_es` = ?,`lang_fr` = ?,`lang_it` = ?,`lang_pt` = ?,`lang_ru` = ? WHERE `position` = ?"
    }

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
        // Index 10 repeats position as the WHERE key, so the upsert rewrites the conflicting row
        // in place; for example, upserting "top" twice leaves one "top" row holding the second set
        // of names.
        statement.bindString(10, entity.position)
    }

}

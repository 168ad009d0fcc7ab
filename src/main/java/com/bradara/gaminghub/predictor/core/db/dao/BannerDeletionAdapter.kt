/*
 * Deletes a banner row by position alone, so handle removes whatever row shares the entity's
 * position, whatever its other fields hold.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Banner

internal class BannerDeletionAdapter(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<Banner>(database) {

    public override fun createQuery(): String {
        return "DELETE FROM `banners` WHERE `position` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Banner) {
        statement.bindString(1, entity.position)
    }
}

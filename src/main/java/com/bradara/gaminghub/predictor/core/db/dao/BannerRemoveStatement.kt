/*
 * Holds the DELETE-by-position statement that remove binds with one string and reuses across
 * calls.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class BannerRemoveStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "DELETE FROM banners WHERE position = ?"
    }

}

/*
 * Deletes a featured card row by matching only its id. Every other field of the passed Card is
 * ignored, so a stale copy still deletes the row.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Card

internal class CardDeleteAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Card>(database) {
    protected override fun createQuery(): String = "DELETE FROM `featured_card` WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindLong(index = 1, value = entity.id.toLong())
    }
}

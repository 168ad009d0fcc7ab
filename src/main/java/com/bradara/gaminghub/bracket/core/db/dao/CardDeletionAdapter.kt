/*
 * Removes a Card row by id: bind puts the entity's id into the single placeholder of the DELETE,
 * and no other field is read.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Card

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class CardDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Card>(database) {
  protected override fun createQuery(): String = "DELETE FROM `card` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
    statement.bindLong(1, entity.id.toLong())
  }
}

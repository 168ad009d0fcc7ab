/*
 * Deletes the match_scores row whose identifier_unique equals the entity's and binds only that
 * field, so other fields are ignored. A missing row deletes nothing.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.ScoresItem

@Suppress("ktlint")
internal class MatchScoresDeleteAdapter(
    db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<ScoresItem>(db) {
    public override fun createQuery(): String = "DELETE FROM `match_scores` WHERE `identifier_unique` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: ScoresItem) {
        statement.bindString(1, entity.identifierUnique)
    }
}

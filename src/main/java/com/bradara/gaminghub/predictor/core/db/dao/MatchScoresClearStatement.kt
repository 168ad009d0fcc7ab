/*
 * Supplies a reusable statement that deletes every row of match_scores, which the DAO's clear
 * method runs.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("ktlint")
internal class MatchScoresClearStatement(
    db: RoomDatabase,
) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "DELETE FROM match_scores"
}

/*
 * Binds a ScoresItem into an UPDATE OR ABORT of match_scores, which backs the DAO's update
 * methods. It rewrites all twenty columns of the row whose identifier_unique equals the entity's.
 * On a constraint violation, ABORT undoes the current statement and raises an error. That error
 * leaves the DAO's transaction block before it is marked successful, so the whole call rolls back.
 * bind supplies twenty SET values in column order, then the key for the WHERE clause.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.ScoresItem

@Suppress("ktlint")
internal class MatchScoresUpdateOrAbortAdapter(
    db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<ScoresItem>(db) {
    /**
     * For a list, the DAO runs this statement once per entity inside one transaction. An abort on
     * the third item, for example, also rolls back the first two.
     */
    public override fun createQuery(): String = "UPDATE OR ABORT `match_scores` SET `id` = ?,`match_id` = ?,`type` = ?,`identifier_unique` = ?,`name` = ?,`home_team_code` = ?,`away_team_code` = ?,`points` = ?,`points_with_joker` = ?,`winner_fact` = ?,`winner` = ?,`description` = ?,`sort` = ?,`group` = ?,`winner_image_large` = ?,`winner_image_small` = ?,`winner_image_medium` = ?,`winner_fact_image_large` = ?,`winner_fact_image_small` = ?,`winner_fact_image_medium` = ? WHERE `identifier_unique` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: ScoresItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindString(3, entity.type)
        statement.bindString(4, entity.identifierUnique)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.homeTeamCode)
        statement.bindString(7, entity.awayTeamCode)
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.pointsWithJoker.toLong())
        // Absent optional text binds NULL, so updating with a null winner clears the stored
        // winner.
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpWinnerFact)
        }
        val _tmpWinner: String? = entity.winner
        if (_tmpWinner == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpWinner)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpDescription)
        }
        statement.bindLong(13, entity.sort.toLong())
        statement.bindString(14, entity.group)
        // Image parts occupy 15 to 17 and fact-image parts occupy 18 to 20. A null image sets all
        // three to NULL, which the DAO's reader turns back into null.
        val _tmpWinnerImage: Image? = entity.winnerImage
        if (_tmpWinnerImage != null) {
            val _tmpLarge: String? = _tmpWinnerImage.large
            if (_tmpLarge == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpLarge)
            }
            statement.bindString(16, _tmpWinnerImage.small)
            statement.bindString(17, _tmpWinnerImage.medium)
        } else {
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
        }
        val _tmpWinnerFactImage: Image? = entity.winnerFactImage
        if (_tmpWinnerFactImage != null) {
            val _tmpLarge_1: String? = _tmpWinnerFactImage.large
            if (_tmpLarge_1 == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, _tmpLarge_1)
            }
            statement.bindString(19, _tmpWinnerFactImage.small)
            statement.bindString(20, _tmpWinnerFactImage.medium)
        } else {
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
        }
        // Index 21 is the WHERE key. Index 4 writes the same value into the row, so this statement
        // never moves a row to a different key.
        statement.bindString(21, entity.identifierUnique)
    }
}

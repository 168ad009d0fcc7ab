/*
 * Binds a ScoresItem into a plain INSERT into match_scores, which is the insert half of the DAO's
 * upsert. With no conflict clause, a duplicate key raises a constraint error, and the upsertion
 * adapter turns that into an update. bind writes twenty placeholders in the query's column order
 * and flattens each optional Image into three columns.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.ScoresItem

@Suppress("ktlint")
internal class MatchScoresInsertAdapter(
    db: RoomDatabase,
) : EntityInsertionAdapter<ScoresItem>(db) {
    /**
     * Placeholder n receives the nth listed column. Adding a column means adding it here, adding a
     * ?, and binding it at the matching index in bind.
     */
    public override fun createQuery(): String = "INSERT INTO `match_scores` (`id`,`match_id`,`type`,`identifier_unique`,`name`,`home_team_code`,`away_team_code`,`points`,`points_with_joker`,`winner_fact`,`winner`,`description`,`sort`,`group`,`winner_image_large`,`winner_image_small`,`winner_image_medium`,`winner_fact_image_large`,`winner_fact_image_small`,`winner_fact_image_medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        // Binding is one-based, so winner_fact sits at 10 after the nine required fields. A null
        // value binds SQL NULL at the same index.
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
        // An absent image binds NULL to all three of its columns, and the DAO's reader maps that
        // back to a null Image. A present image binds a null large as NULL, while small and medium
        // are bound as required strings.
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
    }
}

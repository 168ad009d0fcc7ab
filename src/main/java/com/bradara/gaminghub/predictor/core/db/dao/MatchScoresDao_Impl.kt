/*
 * Implements MatchScoresDao over Room for the match_scores table. Each write method wraps one
 * adapter or statement in a database transaction run through CoroutinesRoom. getMatchScores
 * returns a Flow that reads the table again whenever it changes. The constructor builds every
 * adapter once from the same RoomDatabase, and all later calls reuse them. Plain insert ignores
 * conflicts, update aborts on them, and upsert pairs a plain insert with a plain update. Reads map
 * each row to a ScoresItem and rebuild its two optional Image values from three columns each.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.ScoresItem
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("ktlint")
public class MatchScoresDao_Impl(
    __db: RoomDatabase,
) : MatchScoresDao() {
    /**
     * Every adapter and statement below is bound to this database, and each method hands it to
     * CoroutinesRoom, which picks the coroutine context for the work.
     */
    private val __db: RoomDatabase

    /**
     * Serves both insert overloads with INSERT OR IGNORE, so a conflicting row is skipped instead
     * of raising an error.
     */
    private val __insertAdapterOfScoresItem: EntityInsertionAdapter<ScoresItem>

    private val __deleteAdapterOfScoresItem: EntityDeletionOrUpdateAdapter<ScoresItem>

    /**
     * Serves both update overloads with UPDATE OR ABORT. This is a different adapter from the
     * plain update inside the upsertion adapter.
     */
    private val __updateAdapterOfScoresItem: EntityDeletionOrUpdateAdapter<ScoresItem>

    private val __clearStatement: SharedSQLiteStatement

    /**
     * Tries MatchScoresInsertAdapter first and, on a uniqueness conflict, runs
     * MatchScoresUpdateAdapter for the same entity.
     */
    private val __upsertionAdapterOfScoresItem: EntityUpsertionAdapter<ScoresItem>
    init {
        this.__db = __db
        this.__insertAdapterOfScoresItem = MatchScoresInsertOrIgnoreAdapter(__db)
        this.__deleteAdapterOfScoresItem = MatchScoresDeleteAdapter(__db)
        this.__updateAdapterOfScoresItem = MatchScoresUpdateOrAbortAdapter(__db)
        this.__clearStatement = MatchScoresClearStatement(__db)
        this.__upsertionAdapterOfScoresItem = EntityUpsertionAdapter<ScoresItem>(
            MatchScoresInsertAdapter(__db),
            MatchScoresUpdateAdapter(__db)
        )
    }

    /**
     * The true flag asks Room to run the block as a transaction, and the block also opens its own.
     * setTransactionSuccessful is reached only if the insert returns, so an exception makes
     * endTransaction roll back. The result is the new row id, or -1 when the ignore clause skipped
     * a conflicting row.
     */
    public override suspend fun insert(entity: ScoresItem): Long = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Long> {
        __db.beginTransaction()
        try {
            val _result: Long = __insertAdapterOfScoresItem.insertAndReturnId(entity)
            __db.setTransactionSuccessful()
            return@Callable _result
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Ids come back in the same order as the entities. For example, inserting [a, b] where b
     * clashes with a stored key yields [id of a, -1]. An empty list yields an empty list.
     */
    public override suspend fun insert(entities: List<ScoresItem>): List<Long> = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<List<Long>> {
        __db.beginTransaction()
        try {
            val _result: List<Long> = __insertAdapterOfScoresItem.insertAndReturnIdsList(entities)
            __db.setTransactionSuccessful()
            return@Callable _result
        } finally {
            __db.endTransaction()
        }
    })

    public override suspend fun delete(entity: ScoresItem): Unit = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Unit> {
        __db.beginTransaction()
        try {
            __deleteAdapterOfScoresItem.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * A conflict raised by UPDATE OR ABORT escapes before setTransactionSuccessful, so the
     * transaction rolls back and the exception reaches the caller.
     */
    public override suspend fun update(entity: ScoresItem): Unit = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Unit> {
        __db.beginTransaction()
        try {
            __updateAdapterOfScoresItem.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * All entities are updated in one transaction, so an abort on any of them also rolls back the
     * updates already made for earlier ones.
     */
    public override suspend fun update(entities: List<ScoresItem>): Unit = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Unit> {
        __db.beginTransaction()
        try {
            __updateAdapterOfScoresItem.handleMultiple(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * The shared statement is acquired before the transaction and released in the outer finally.
     * This returns it to MatchScoresClearStatement even when the delete or the commit throws.
     */
    public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __clearStatement.acquire()
        try {
            __db.beginTransaction()
            try {
                // Removes rows for every match, not just one matchId.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __clearStatement.release(_stmt)
        }
    })

    /**
     * On a uniqueness conflict, the insert becomes an update of the row with the same
     * identifier_unique. Any other failure propagates and rolls back the transaction.
     */
    public override suspend fun upsert(entity: ScoresItem): Unit = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Unit> {
        __db.beginTransaction()
        try {
            __upsertionAdapterOfScoresItem.upsert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    public override suspend fun upsert(entities: List<ScoresItem>): Unit = CoroutinesRoom.execute(__db, true, java.util.concurrent.Callable<Unit> {
        __db.beginTransaction()
        try {
            __upsertionAdapterOfScoresItem.upsert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Returns a cold Flow. Each collection runs the query, runs it again whenever Room reports a
     * change to match_scores, and emits the full list each time.
     */
    public override fun getMatchScores(matchId: Int):
        Flow<List<ScoresItem>> {
        val _sql: String = "SELECT * FROM match_scores WHERE `match_id` = ? ORDER BY `sort` ASC"
        // matchId is bound once here and reused on every rerun of the callable, so the Flow stays
        // fixed to that match.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, matchId.toLong())
        // false runs each read outside a transaction. Only changes to the listed table trigger a
        // reread.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("match_scores"), object : Callable<List<ScoresItem>> {
            public override fun call(): List<ScoresItem> {
                val _cursor: Cursor = query(__db, _stmt, false)
                try {
                    // Column positions are looked up by name on each run, and a missing column
                    // throws. A schema change that is not mirrored here therefore fails at read
                    // time instead of reading the wrong column.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfIdentifierUnique: Int = getColumnIndexOrThrow(_cursor, "identifier_unique")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfHomeTeamCode: Int = getColumnIndexOrThrow(_cursor, "home_team_code")
                    val _cursorIndexOfAwayTeamCode: Int = getColumnIndexOrThrow(_cursor, "away_team_code")
                    val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
                    val _cursorIndexOfPointsWithJoker: Int = getColumnIndexOrThrow(_cursor, "points_with_joker")
                    val _cursorIndexOfWinnerFact: Int = getColumnIndexOrThrow(_cursor, "winner_fact")
                    val _cursorIndexOfWinner: Int = getColumnIndexOrThrow(_cursor, "winner")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
                    val _cursorIndexOfGroup: Int = getColumnIndexOrThrow(_cursor, "group")
                    // These index names follow the image parts, not the columns:
                    // _cursorIndexOfLarge points at winner_fact_image_large and
                    // _cursorIndexOfSmall at winner_image_small.
                    val _cursorIndexOfWinnerImage: Int = getColumnIndexOrThrow(_cursor, "winner_image_large")
                    val _cursorIndexOfSmall: Int = getColumnIndexOrThrow(_cursor, "winner_image_small")
                    val _cursorIndexOfMedium: Int = getColumnIndexOrThrow(_cursor, "winner_image_medium")
                    val _cursorIndexOfLarge: Int = getColumnIndexOrThrow(_cursor, "winner_fact_image_large")
                    val _cursorIndexOfSmall_1: Int = getColumnIndexOrThrow(_cursor, "winner_fact_image_small")
                    val _cursorIndexOfMedium_1: Int = getColumnIndexOrThrow(_cursor, "winner_fact_image_medium")
                    // Sized to the row count. A match with no rows gives an empty list, not null.
                    val _result: MutableList<ScoresItem> = ArrayList<ScoresItem>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ScoresItem
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpMatchId: Int
                        _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId)
                        val _tmpType: String
                        _tmpType = _cursor.getString(_cursorIndexOfType)
                        val _tmpIdentifierUnique: String
                        _tmpIdentifierUnique = _cursor.getString(_cursorIndexOfIdentifierUnique)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpHomeTeamCode: String
                        _tmpHomeTeamCode = _cursor.getString(_cursorIndexOfHomeTeamCode)
                        val _tmpAwayTeamCode: String
                        _tmpAwayTeamCode = _cursor.getString(_cursorIndexOfAwayTeamCode)
                        val _tmpPoints: Int
                        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
                        val _tmpPointsWithJoker: Int
                        _tmpPointsWithJoker = _cursor.getInt(_cursorIndexOfPointsWithJoker)
                        val _tmpWinnerFact: String?
                        if (_cursor.isNull(_cursorIndexOfWinnerFact)) {
                            _tmpWinnerFact = null
                        } else {
                            _tmpWinnerFact = _cursor.getString(_cursorIndexOfWinnerFact)
                        }
                        val _tmpWinner: String?
                        if (_cursor.isNull(_cursorIndexOfWinner)) {
                            _tmpWinner = null
                        } else {
                            _tmpWinner = _cursor.getString(_cursorIndexOfWinner)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpSort: Int
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort)
                        val _tmpGroup: String
                        _tmpGroup = _cursor.getString(_cursorIndexOfGroup)
                        // The image is null only when all three of its columns are NULL. For
                        // example, large NULL, small s and medium m gives Image(null, s, m). This
                        // mirrors the adapters, which write three NULLs for a null image.
                        val _tmpWinnerImage: Image?
                        if (_cursor.isNull(_cursorIndexOfWinnerImage) && _cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMedium)) {
                            _tmpWinnerImage = null
                        } else {
                            val _tmpLarge: String?
                            if (_cursor.isNull(_cursorIndexOfWinnerImage)) {
                                _tmpLarge = null
                            } else {
                                _tmpLarge = _cursor.getString(_cursorIndexOfWinnerImage)
                            }
                            val _tmpSmall: String
                            _tmpSmall = _cursor.getString(_cursorIndexOfSmall)
                            val _tmpMedium: String
                            _tmpMedium = _cursor.getString(_cursorIndexOfMedium)
                            _tmpWinnerImage = Image(_tmpLarge,_tmpSmall,_tmpMedium)
                        }
                        val _tmpWinnerFactImage: Image?
                        if (_cursor.isNull(_cursorIndexOfLarge) && _cursor.isNull(_cursorIndexOfSmall_1) && _cursor.isNull(_cursorIndexOfMedium_1)) {
                            _tmpWinnerFactImage = null
                        } else {
                            val _tmpLarge_1: String?
                            if (_cursor.isNull(_cursorIndexOfLarge)) {
                                _tmpLarge_1 = null
                            } else {
                                _tmpLarge_1 = _cursor.getString(_cursorIndexOfLarge)
                            }
                            val _tmpSmall_1: String
                            _tmpSmall_1 = _cursor.getString(_cursorIndexOfSmall_1)
                            val _tmpMedium_1: String
                            _tmpMedium_1 = _cursor.getString(_cursorIndexOfMedium_1)
                            _tmpWinnerFactImage = Image(_tmpLarge_1,_tmpSmall_1,_tmpMedium_1)
                        }
                        // Arguments are positional, and the images come before description, sort
                        // and group here even though the table lists those columns first.
                        // Reordering ScoresItem's parameters would shift values without a compile
                        // error when the types match.
                        _item = ScoresItem(_tmpId,_tmpMatchId,_tmpType,_tmpIdentifierUnique,_tmpName,_tmpHomeTeamCode,_tmpAwayTeamCode,_tmpPoints,_tmpPointsWithJoker,_tmpWinnerFact,_tmpWinner,_tmpWinnerImage,_tmpWinnerFactImage,_tmpDescription,_tmpSort,_tmpGroup)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed on every run, even when a column lookup throws. The
                    // query object stays alive for the next rerun.
                    _cursor.close()
                }
            }

            // The query is shared by every collection of the flow, so it is handed back only when the callable is collected.
            protected fun finalize() {
                _stmt.release()
            }
        })
    }

    /**
     * No TypeConverters are needed, because every column maps directly to Int or String.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

/*
 * Implements SeasonDao on Room. Each suspend write wraps a Callable in CoroutinesRoom.execute,
 * opens an explicit transaction, hands the Season or list to one of the adapters built in init,
 * and commits only if that call returns normally. getSeason returns a Flow that reads the first
 * season row and maps its columns into a Season, grouping the three phase flags into
 * PhasesEnabled. The Flow reruns whenever the season table changes. The adapters own the SQL and
 * bindings; this class only picks the adapter and the transaction.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled
import com.bradara.gaminghub.bracket.core.model.Season
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@javax.`annotation`.processing.Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL"]
)
public class SeasonDao_Impl(
    __db: RoomDatabase,
) : SeasonDao() {
    private val __db: RoomDatabase

    // Used by both insert overloads; its INSERT OR IGNORE keeps an existing row with the same id
    // and yields row id -1 instead of failing.
    private val __insertionAdapterOfSeason: EntityInsertionAdapter<Season>

    private val __deletionAdapterOfSeason: EntityDeletionOrUpdateAdapter<Season>

    private val __updateAdapterOfSeason: EntityDeletionOrUpdateAdapter<Season>

    // Pairs a plain INSERT with a plain UPDATE: upsert tries the insert first and, when it fails
    // on the unique key, updates the same Season instead. INSERT OR IGNORE would hide that
    // failure, so the upsert path needs its own adapters.
    private val __upsertionAdapterOfSeason: EntityUpsertionAdapter<Season>
    init {
        this.__db = __db
        this.__insertionAdapterOfSeason = SeasonInsertAdapter(__db)
        this.__deletionAdapterOfSeason = SeasonDeleteAdapter(__db)
        this.__updateAdapterOfSeason = SeasonUpdateAdapter(__db)
        this.__upsertionAdapterOfSeason = EntityUpsertionAdapter<Season>(
            insertionAdapter = SeasonUpsertInsertAdapter(__db),
            updateAdapter = SeasonUpsertUpdateAdapter(__db)
        )
    }

    public override suspend fun delete(obj: Season): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            // Every write follows this order: begin, run the adapter, mark success, then end in
            // finally. If the adapter throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the work back, so neither the table nor getSeason observers see
            // a partial change.
            __db.beginTransaction()
            try {
                __deletionAdapterOfSeason.handle(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    // Returns the row id SQLite reports for the new row, or -1 when a row with that id already
    // exists and the insert was ignored.
    public override suspend fun `insert`(obj: Season): Long = CoroutinesRoom.execute(__db, true,
            object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result: Long = __insertionAdapterOfSeason.insertAndReturnId(obj)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    // Matches on id. The affected-row count from handle is dropped, so an id with no row is not an
    // error and simply changes nothing.
    public override suspend fun update(obj: Season): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfSeason.handle(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun upsert(obj: Season): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfSeason.upsert(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    // Inserts in list order and returns one row id per element in the same order. For [new id 1,
    // existing id 2] the result is [row id of id 1, -1]. An empty list returns an empty list.
    public override suspend fun `insert`(obj: List<Season>): List<Long> =
            CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
        public override fun call(): List<Long> {
            __db.beginTransaction()
            try {
                val _result: List<Long> = __insertionAdapterOfSeason.insertAndReturnIdsList(obj)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    // All updates share one transaction, so if any statement throws, none of the list's changes
    // are kept.
    public override suspend fun update(obj: List<Season>): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfSeason.handleMultiple(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    // Each element is inserted, or updated if its id exists, within one transaction. When two
    // elements share an id, the later one is stored, because its insert conflicts with the earlier
    // row and falls back to update.
    public override suspend fun upsert(objList: List<Season>): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfSeason.upsert(objList)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    // Emits null while the table is empty. The query has no ORDER BY, so with several rows the
    // Season emitted is whichever row SQLite returns first.
    public override fun getSeason(): Flow<Season?> {
        val _sql: String = "SELECT * FROM season LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // false runs each read outside a transaction. The array names the tables whose changes
        // make Room rerun call and emit again.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("season"), object : Callable<Season?> {
            // Every rerun of call reuses the pooled statement, so it is released only when this
            // Callable is garbage collected.
            public fun finalize() {
                _statement.release()
            }

            public override fun call(): Season? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Indexes are looked up by name on each run. getColumnIndexOrThrow throws if
                    // any of these eleven columns is missing, so a schema mismatch fails before
                    // any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTotalPicks: Int = getColumnIndexOrThrow(_cursor, "total_picks")
                    val _cursorIndexOfStage: Int = getColumnIndexOrThrow(_cursor, "stage")
                    val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
                    val _cursorIndexOfBracketEditEnabled: Int = getColumnIndexOrThrow(_cursor,
                        "bracket_edit_enabled")
                    val _cursorIndexOfPredictAfterStartEnabled: Int =
                            getColumnIndexOrThrow(_cursor, "predict_after_start_enabled")
                    val _cursorIndexOfPredictByPhasesEnabled: Int =
                            getColumnIndexOrThrow(_cursor, "predict_by_phases_enabled")
                    val _cursorIndexOfBonusPointsEnabled: Int = getColumnIndexOrThrow(_cursor,
                        "bonus_points_enabled")
                    val _cursorIndexOfGroup: Int = getColumnIndexOrThrow(_cursor, "phases_enabled_group")
                    val _cursorIndexOfThirdPlaces: Int = getColumnIndexOrThrow(_cursor,
                        "phases_enabled_third_places")
                    val _cursorIndexOfKnockout: Int = getColumnIndexOrThrow(_cursor,
                        "phases_enabled_knockout")
                    val _result: Season?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpTotalPicks: Int
                        _tmpTotalPicks = _cursor.getInt(_cursorIndexOfTotalPicks)
                        val _tmpStage: String
                        _tmpStage = _cursor.getString(_cursorIndexOfStage)
                        val _tmpStartAt: String
                        _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
                        val _tmpBracketEditEnabled: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfBracketEditEnabled)
                        // Flags are stored as integers and any nonzero value reads as true, so 1
                        // and 2 both give true and only 0 gives false.
                        _tmpBracketEditEnabled = _tmp != 0
                        val _tmpPredictAfterStartEnabled: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPredictAfterStartEnabled)
                        _tmpPredictAfterStartEnabled = _tmp_1 != 0
                        val _tmpPredictByPhasesEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPredictByPhasesEnabled)
                        _tmpPredictByPhasesEnabled = _tmp_2 != 0
                        val _tmpBonusPointsEnabled: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfBonusPointsEnabled)
                        _tmpBonusPointsEnabled = _tmp_3 != 0
                        val _tmpPhasesEnabledGroup: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfGroup)
                        _tmpPhasesEnabledGroup = _tmp_4 != 0
                        val _tmpThirdPlaces: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfThirdPlaces)
                        _tmpThirdPlaces = _tmp_5 != 0
                        val _tmpKnockout: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _cursor.getInt(_cursorIndexOfKnockout)
                        _tmpKnockout = _tmp_6 != 0
                        // The three phases_enabled_ columns are regrouped into one PhasesEnabled,
                        // the reverse of how the adapters flatten it into placeholders 9 to 11.
                        val _tmpPhasesEnabled: PhasesEnabled = PhasesEnabled(_tmpPhasesEnabledGroup,
                            _tmpThirdPlaces, _tmpKnockout)
                        _result =
                                Season(_tmpId, _tmpTotalPicks, _tmpStage, _tmpStartAt,
                                _tmpBracketEditEnabled, _tmpPredictAfterStartEnabled,
                                _tmpPredictByPhasesEnabled, _tmpBonusPointsEnabled,
                                _tmpPhasesEnabled)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or read
                    // throws.
                    _cursor.close()
                }
            }
        })
    }

    // Returns an empty list because every Season column is an integer or text and needs no type
    // converter.
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

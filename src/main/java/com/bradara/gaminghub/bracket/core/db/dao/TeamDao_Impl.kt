/*
 * Stores and reads Team rows in the SQLite table teams through Room, flattening each Team's Images
 * into the image_small and image_medium columns. The init block builds one statement adapter per
 * write style: insert-or-ignore, delete by id, update-or-abort by id, and an insert-then-update
 * pair for upserts. Each suspend write method runs its adapter inside its own transaction on
 * Room's write path via CoroutinesRoom.execute, so a failure rolls the whole call back. Reads look
 * up columns by name, rebuild Team and Images from each row, and come either as a Flow that
 * re-queries on table changes or as a one-shot lookup by id.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Images
import com.bradara.gaminghub.bracket.core.model.Team
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName")
/**
 * Every adapter and query here closes over the single RoomDatabase passed in, so all statements
 * run against that one database and its transaction state.
 */
class TeamDao_Impl(
    __db: RoomDatabase,
) : TeamDao() {
    private val __db: RoomDatabase

    /**
     * Uses INSERT OR IGNORE, so a Team whose id already exists leaves the stored row untouched
     * instead of failing.
     */
    private val __insertionAdapterOfTeam: EntityInsertionAdapter<Team>

    /**
     * Only the id is bound, so the other fields of the passed Team play no part in which row is
     * deleted.
     */
    private val __deletionAdapterOfTeam: EntityDeletionOrUpdateAdapter<Team>

    /**
     * Uses UPDATE OR ABORT, so a constraint conflict throws out of handle and the surrounding
     * transaction is not marked successful.
     */
    private val __updateAdapterOfTeam: EntityDeletionOrUpdateAdapter<Team>

    /**
     * Pairs a plain INSERT with a plain UPDATE; Room's upsertion adapter tries the insert first
     * and, when it fails on a unique constraint, runs the update with the same entity.
     */
    private val __upsertionAdapterOfTeam: EntityUpsertionAdapter<Team>
    init {
        this.__db = __db
        this.__insertionAdapterOfTeam = object : EntityInsertionAdapter<Team>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `teams` (`id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?)"

            // Bind positions follow the column list in createQuery: for example, id 7 binds to
            // slot 1 and the medium image to slot 6.
            protected override fun bind(statement: SupportSQLiteStatement, entity: Team) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.nameShort)
                statement.bindString(4, entity.abbreviation)
                // Images is not its own table; its two strings become columns 5 and 6 of the same
                // row.
                val _tmpImages: Images = entity.images
                statement.bindString(5, _tmpImages.small)
                statement.bindString(6, _tmpImages.medium)
            }
        }
        this.__deletionAdapterOfTeam = object : EntityDeletionOrUpdateAdapter<Team>(__db) {
            protected override fun createQuery(): String =
                "DELETE FROM `teams` WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: Team) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.__updateAdapterOfTeam = object : EntityDeletionOrUpdateAdapter<Team>(__db) {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `teams` SET `id` = ?,`name` = ?,`name_short` = ?,`abbreviation` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

            // The id is bound twice, to slot 1 for SET and to slot 7 for WHERE, so the row keeps
            // its id and matching is by the Team's current id.
            protected override fun bind(statement: SupportSQLiteStatement, entity: Team) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.nameShort)
                statement.bindString(4, entity.abbreviation)
                val _tmpImages: Images = entity.images
                statement.bindString(5, _tmpImages.small)
                statement.bindString(6, _tmpImages.medium)
                // If no row has this id, the UPDATE changes nothing and raises no error.
                statement.bindLong(7, entity.id.toLong())
            }
        }
        this.__upsertionAdapterOfTeam = EntityUpsertionAdapter<Team>(
            object : EntityInsertionAdapter<Team>(__db) {
                // No conflict clause here, unlike the insertion adapter above: a duplicate id has
                // to raise the constraint error that sends the upsert into its update branch.
                protected override fun createQuery(): String =
                    "INSERT INTO `teams` (`id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?)"

                protected override fun bind(statement: SupportSQLiteStatement, entity: Team) {
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindString(2, entity.name)
                    statement.bindString(3, entity.nameShort)
                    statement.bindString(4, entity.abbreviation)
                    val _tmpImages: Images = entity.images
                    statement.bindString(5, _tmpImages.small)
                    statement.bindString(6, _tmpImages.medium)
                }
            },
            object : EntityDeletionOrUpdateAdapter<Team>(__db) {
                protected override fun createQuery(): String =
                    "UPDATE `teams` SET `id` = ?,`name` = ?,`name_short` = ?,`abbreviation` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

                protected override fun bind(statement: SupportSQLiteStatement, entity: Team) {
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindString(2, entity.name)
                    statement.bindString(3, entity.nameShort)
                    statement.bindString(4, entity.abbreviation)
                    val _tmpImages: Images = entity.images
                    statement.bindString(5, _tmpImages.small)
                    statement.bindString(6, _tmpImages.medium)
                    statement.bindLong(7, entity.id.toLong())
                }
            },
        )
    }

    /**
     * Returns a stream rather than a snapshot; collectors get the full table again each time Room
     * reports that teams was written.
     */
    public override fun getAll(): Flow<List<Team>> {
        val _sql: String = "SELECT * FROM teams"
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(_sql, 0)
        // The array names the tables to watch; the flag false means call runs outside a
        // transaction, and Room re-runs call on every invalidation of teams.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("teams"), object : Callable<List<Team>> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): List<Team> {
                // The same acquired statement is reused for every re-query of the Flow, since it
                // has no bound arguments.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Indices are resolved by column name once per query, so the mapping does not
                    // depend on the column order that SELECT * yields; a missing column throws
                    // here before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfNameShort: Int = getColumnIndexOrThrow(_cursor, "name_short")
                    val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
                    val _cursorIndexOfImagesSmall: Int = getColumnIndexOrThrow(_cursor, "image_small")
                    val _cursorIndexOfImagesMedium: Int = getColumnIndexOrThrow(_cursor, "image_medium")
                    // Pre-sized from the row count; an empty table gives an empty list, not null.
                    val _result: MutableList<Team> = ArrayList<Team>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Team
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpNameShort: String
                        _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort)
                        val _tmpAbbreviation: String
                        _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
                        val _tmpImagesSmall: String
                        _tmpImagesSmall = _cursor.getString(_cursorIndexOfImagesSmall)
                        val _tmpImagesMedium: String
                        _tmpImagesMedium = _cursor.getString(_cursorIndexOfImagesMedium)
                        _item = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, Images(_tmpImagesSmall, _tmpImagesMedium))
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Binds id to the single placeholder and runs the query once, returning null when no row
     * matches.
     */
    public override suspend fun getById(id: Int): Team? {
        val _sql: String = "SELECT * FROM teams where id = ?"
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        // Passed both to execute and to query, so cancelling the calling coroutine can cancel the
        // running SQLite query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                object : Callable<Team?> {
            override fun call(): Team? {
                val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfNameShort: Int = getColumnIndexOrThrow(_cursor, "name_short")
                    val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
                    val _cursorIndexOfImagesSmall: Int = getColumnIndexOrThrow(_cursor, "image_small")
                    val _cursorIndexOfImagesMedium: Int = getColumnIndexOrThrow(_cursor, "image_medium")
                    val _result: Team?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpNameShort: String
                        _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort)
                        val _tmpAbbreviation: String
                        _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
                        val _tmpImagesSmall: String
                        _tmpImagesSmall = _cursor.getString(_cursorIndexOfImagesSmall)
                        val _tmpImagesMedium: String
                        _tmpImagesMedium = _cursor.getString(_cursorIndexOfImagesMedium)
                        _result = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, Images(_tmpImagesSmall,
                                _tmpImagesMedium))
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released here because this statement serves exactly one call, unlike the
                    // reusable one in getAll.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Deletes the row matching team.id; an id with no row deletes nothing.
     */
    public override suspend fun delete(team: Team) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                // Begin, mark successful, then end in finally: if the adapter throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                __db.beginTransaction()
                try {
                    __deletionAdapterOfTeam.handle(team)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns the new row id; when OR IGNORE skips a duplicate id, Android's insert call reports
     * -1 instead.
     */
    public override suspend fun insert(team: Team): Long {
        val _result: Long = CoroutinesRoom.execute(__db, true, object : Callable<kotlin.Long> {
            override fun call(): kotlin.Long {
                __db.beginTransaction()
                try {
                    val _result: Long = __insertionAdapterOfTeam.insertAndReturnId(team)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
        return (_result as Long)
    }

    /**
     * Overwrites the stored row with the same id; the transaction is rolled back if the OR ABORT
     * update hits a constraint conflict.
     */
    public override suspend fun update(team: Team) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __updateAdapterOfTeam.handle(team)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Inserts the team, or updates the existing row when its id is already taken, so afterward the
     * table holds this exact Team.
     */
    public override suspend fun upsert(team: Team) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __upsertionAdapterOfTeam.upsert(team)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Ids come back in the order of the input list, with -1 for each team skipped as a duplicate;
     * an empty list yields an empty result.
     */
    public override suspend fun insert(teams: List<Team>): List<Long> {
        val _result: List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<kotlin.Long>> {
            override fun call(): List<kotlin.Long> {
                __db.beginTransaction()
                try {
                    // All rows go in under one transaction, so a failure on any team undoes the
                    // earlier inserts from this call.
                    val _result: List<Long> = __insertionAdapterOfTeam.insertAndReturnIdsList(teams)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
        return (_result as List<Long>)
    }

    /**
     * Teams whose ids are not stored are skipped without error; a conflict on any team aborts and
     * rolls back the whole batch.
     */
    public override suspend fun update(teams: List<Team>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __updateAdapterOfTeam.handleMultiple(teams)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Each team is upserted in turn inside one transaction, so the list is applied completely or
     * not at all.
     */
    public override suspend fun upsert(teams: List<Team>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __upsertionAdapterOfTeam.upsert(teams)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    companion object {
        /**
         * Empty because every column maps straight to an Int or String, so Room needs no type
         * converters for this DAO.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

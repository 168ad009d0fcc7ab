/*
 * Maps MessageCard objects to and from the message_cards table of a RoomDatabase. The constructor
 * builds four adapter fields, and each one binds the eleven MessageCard properties (or only appId,
 * for delete) to numbered SQL parameters in one fixed column order. Each suspend write method runs
 * one adapter, or one hand-built statement, inside an explicit transaction on Room's transaction
 * dispatcher, so a list call commits all of its rows or none. clearOther builds its SQL at call
 * time from the size of its id list. getAll returns a Flow that runs the query again whenever Room
 * reports a change to message_cards.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.MessageCard
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Concrete MessageCardDao whose adapters are created once per instance and then reused by every
 * call on that instance.
 */
@StabilityInferred(parameters = 0)
public class MessageCardDao_Impl(
    __db: RoomDatabase,
) : MessageCardDao() {
    /**
     * Database that every method uses both to open transactions and to run statements.
     */
    private val __db: RoomDatabase

    /**
     * Backs both insert overloads; its statement skips rows whose key already exists.
     */
    private val __insertionAdapterOfMessageCard: EntityInsertionAdapter<MessageCard>

    /**
     * Backs delete; rows are matched by app_id alone.
     */
    private val __deletionAdapterOfMessageCard: EntityDeletionOrUpdateAdapter<MessageCard>

    /**
     * Backs both update overloads; rows are matched by app_id.
     */
    private val __updateAdapterOfMessageCard: EntityDeletionOrUpdateAdapter<MessageCard>

    /**
     * Backs both upsert overloads by pairing an insert statement with an update statement.
     */
    private val __upsertionAdapterOfMessageCard: EntityUpsertionAdapter<MessageCard>

    init {
        this.__db = __db
        // INSERT OR IGNORE makes a key conflict skip that row without an error, so the rest of a
        // list insert still goes ahead.
        this.__insertionAdapterOfMessageCard = object : EntityInsertionAdapter<MessageCard>(__db) {
            public override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `message_cards` (`app_id`,`body_alignment`,`title_text`,`body_text`,`button_text`,`dismissible`,`dismissible_cta`,`position`,`title_alignment`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: MessageCard) {
                statement.bindString(1, entity.appId)
                statement.bindString(2, entity.bodyAlignment)
                statement.bindString(3, entity.titleText)
                // Booleans are stored as the integers 1 and 0, and getAll turns them back by
                // testing for a nonzero value.
                val _tmp: Int = if (entity.bodyText) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindString(5, entity.buttonText)
                val _tmp_1: Int = if (entity.dismissible) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.dismissibleCta) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                // Position is an Int, widened to Long because that is the only integer bind the
                // statement offers.
                statement.bindLong(8, entity.position.toLong())
                statement.bindString(9, entity.titleAlignment)
                statement.bindString(10, entity.type)
                statement.bindString(11, entity.url)
            }
        }
        this.__deletionAdapterOfMessageCard = object :
                EntityDeletionOrUpdateAdapter<MessageCard>(__db) {
            // Only appId is bound, so the other fields of the passed object play no part in which
            // row is removed.
            public override fun createQuery(): String = "DELETE FROM `message_cards` WHERE `app_id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: MessageCard) {
                statement.bindString(1, entity.appId)
            }
        }
        this.__updateAdapterOfMessageCard = object :
                EntityDeletionOrUpdateAdapter<MessageCard>(__db) {
            // OR ABORT makes a constraint violation throw, which ends the surrounding transaction
            // without marking it successful.
            public override fun createQuery(): String = "UPDATE OR ABORT `message_cards` SET `app_id` = ?,`body_alignment` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`dismissible` = ?,`dismissible_cta` = ?,`position` = ?,`title_alignment` = ?,`type` = ?,`url` = ? WHERE `app_id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: MessageCard) {
                statement.bindString(1, entity.appId)
                statement.bindString(2, entity.bodyAlignment)
                statement.bindString(3, entity.titleText)
                val _tmp: Int = if (entity.bodyText) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindString(5, entity.buttonText)
                val _tmp_1: Int = if (entity.dismissible) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.dismissibleCta) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                statement.bindLong(8, entity.position.toLong())
                statement.bindString(9, entity.titleAlignment)
                statement.bindString(10, entity.type)
                statement.bindString(11, entity.url)
                // Parameter 12 fills the WHERE key. Parameter 1 sets app_id to the same value, so
                // the key never changes, and an object whose appId has no matching row updates
                // nothing.
                statement.bindString(12, entity.appId)
            }
        }
        // The upsertion adapter first tries the insert half and, when that insert fails on a
        // unique key conflict, runs the update half for the same entity.
        this.__upsertionAdapterOfMessageCard = EntityUpsertionAdapter<MessageCard>(
          object : EntityInsertionAdapter<MessageCard>(__db) {
            // This is a plain INSERT rather than OR IGNORE, because a conflict must throw for the
            // upsertion adapter to notice it and switch to the update.
            public override fun createQuery(): String =
                    "INSERT INTO `message_cards` (`app_id`,`body_alignment`,`title_text`,`body_text`,`button_text`,`dismissible`,`dismissible_cta`,`position`,`title_alignment`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: MessageCard) {
                statement.bindString(1, entity.appId)
                statement.bindString(2, entity.bodyAlignment)
                statement.bindString(3, entity.titleText)
                val _tmp: Int = if (entity.bodyText) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindString(5, entity.buttonText)
                val _tmp_1: Int = if (entity.dismissible) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.dismissibleCta) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                statement.bindLong(8, entity.position.toLong())
                statement.bindString(9, entity.titleAlignment)
                statement.bindString(10, entity.type)
                statement.bindString(11, entity.url)
            }
        }, object : EntityDeletionOrUpdateAdapter<MessageCard>(__db) {
            // The update half binds the same twelve parameters as the update adapter, with appId
            // last as the key.
            public override fun createQuery(): String =
                    "UPDATE `message_cards` SET `app_id` = ?,`body_alignment` = ?,`title_text` = ?,`body_text` = ?,`button_text` = ?,`dismissible` = ?,`dismissible_cta` = ?,`position` = ?,`title_alignment` = ?,`type` = ?,`url` = ? WHERE `app_id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: MessageCard) {
                statement.bindString(1, entity.appId)
                statement.bindString(2, entity.bodyAlignment)
                statement.bindString(3, entity.titleText)
                val _tmp: Int = if (entity.bodyText) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindString(5, entity.buttonText)
                val _tmp_1: Int = if (entity.dismissible) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.dismissibleCta) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                statement.bindLong(8, entity.position.toLong())
                statement.bindString(9, entity.titleAlignment)
                statement.bindString(10, entity.type)
                statement.bindString(11, entity.url)
                statement.bindString(12, entity.appId)
            }
        })
    }

    /**
     * Returns one row id per input object, in list order; a row skipped by OR IGNORE is reported
     * as -1, following Android's executeInsert.
     */
    public override suspend fun insert(objs: List<MessageCard>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
        public override fun call(): List<Long> {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back every row written so far.
            __db.beginTransaction()
            try {
                val _result: List<Long> = __insertionAdapterOfMessageCard.insertAndReturnIdsList(objs)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Single-object form of insert, with the same OR IGNORE behaviour and the same -1 result for a
     * skipped row.
     */
    public override suspend fun insert(obj: MessageCard): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result: Long = __insertionAdapterOfMessageCard.insertAndReturnId(obj)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * handleMultiple runs the UPDATE once for each element, and the single transaction keeps the
     * whole list atomic.
     */
    public override suspend fun update(objs: List<MessageCard>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __updateAdapterOfMessageCard.handleMultiple(objs)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun update(obj: MessageCard) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __updateAdapterOfMessageCard.handle(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Each element is inserted or updated by its own key, and all of them share one transaction.
     */
    public override suspend fun upsert(objList: List<MessageCard>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __upsertionAdapterOfMessageCard.upsert(objList)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Single-object form of upsert.
     */
    public override suspend fun upsert(obj: MessageCard) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __upsertionAdapterOfMessageCard.upsert(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Deletes by the object's appId; when no row matches, nothing is changed.
     */
    public override suspend fun delete(obj: MessageCard) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __deletionAdapterOfMessageCard.handle(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Deletes every row whose app_id is not in ids. For example, ids ["a","b"] gives "DELETE FROM
     * message_cards WHERE app_id NOT IN (?,?)", with "a" bound to 1 and "b" to 2.
     */
    public override suspend fun clearOther(ids: List<String>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stringBuilder: StringBuilder = StringBuilder()
                _stringBuilder.append("DELETE FROM message_cards WHERE app_id NOT IN (")
                val _inputSize: Int = ids.size
                // Adds one comma-separated "?" for each id. An empty list adds none, and SQLite
                // treats NOT IN () as true for every row, so every row is deleted.
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                // The statement is compiled and bound before the transaction opens, and only its
                // execution runs inside the transaction.
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                // SQLite parameter indexes start at 1, so the counter starts there and rises in
                // step with the list order.
                var _argIndex: Int = 1
                for (_item: String in ids) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * The Flow emits the full table again after each change Room tracks on message_cards.
     */
    public override fun getAll(): Flow<List<MessageCard>> {
        val _sql: String = "SELECT * FROM message_cards"
        // The query has no arguments, hence zero. The pooled object is kept for the life of the
        // Flow and reused by every re-query.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // false means the reads do not open a transaction. The table array tells Room's
        // invalidation tracker which table changes should trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("message_cards"), object : Callable<List<MessageCard>> {
            public override fun call(): List<MessageCard> {
                // The final false means the query is run without a cancellation signal.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Column positions are looked up by name once per query run and throw if a
                    // column is missing, so the reads in the loop do not depend on SELECT * column
                    // order.
                    val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_cursor, "app_id")
                    val _cursorIndexOfBodyAlignment: Int = getColumnIndexOrThrow(_cursor, "body_alignment")
                    val _cursorIndexOfTitleText: Int = getColumnIndexOrThrow(_cursor, "title_text")
                    val _cursorIndexOfBodyText: Int = getColumnIndexOrThrow(_cursor, "body_text")
                    val _cursorIndexOfButtonText: Int = getColumnIndexOrThrow(_cursor, "button_text")
                    val _cursorIndexOfDismissible: Int = getColumnIndexOrThrow(_cursor, "dismissible")
                    val _cursorIndexOfDismissibleCta: Int = getColumnIndexOrThrow(_cursor, "dismissible_cta")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                    val _cursorIndexOfTitleAlignment: Int = getColumnIndexOrThrow(_cursor, "title_alignment")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    // The list is sized up front from the cursor's row count.
                    val _result: MutableList<MessageCard> = ArrayList<MessageCard>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: MessageCard
                        val _tmpAppId: String
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId)
                        val _tmpBodyAlignment: String
                        _tmpBodyAlignment = _cursor.getString(_cursorIndexOfBodyAlignment)
                        val _tmpTitleText: String
                        _tmpTitleText = _cursor.getString(_cursorIndexOfTitleText)
                        val _tmpBodyText: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfBodyText)
                        // Any nonzero stored value reads as true, which matches the 1/0 written by
                        // the bind methods.
                        _tmpBodyText = _tmp != 0
                        val _tmpButtonText: String
                        _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText)
                        val _tmpDismissible: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDismissible)
                        _tmpDismissible = _tmp_1 != 0
                        val _tmpDismissibleCta: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDismissibleCta)
                        _tmpDismissibleCta = _tmp_2 != 0
                        val _tmpPosition: Int
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpTitleAlignment: String
                        _tmpTitleAlignment = _cursor.getString(_cursorIndexOfTitleAlignment)
                        val _tmpType: String
                        _tmpType = _cursor.getString(_cursorIndexOfType)
                        val _tmpUrl: String
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        // The constructor arguments follow the same column order that the bind
                        // methods use.
                        _item = MessageCard(_tmpAppId, _tmpBodyAlignment, _tmpTitleText, _tmpBodyText, _tmpButtonText, _tmpDismissible, _tmpDismissibleCta, _tmpPosition, _tmpTitleAlignment, _tmpType, _tmpUrl)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed on both the normal and the exception path, while the
                    // pooled statement lives on for later re-queries.
                    _cursor.close()
                }
            }

            // Releases the pooled query once the flow's callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    public companion object {
        /**
         * An empty list, because every column maps directly to a String, Int or Boolean and needs
         * no type converter.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

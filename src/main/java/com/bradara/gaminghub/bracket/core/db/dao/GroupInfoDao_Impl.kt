/*
 * Implements GroupInfoDao against the `group_info` table of a Room database. The constructor
 * builds one statement adapter per kind of write, and each one binds a GroupInfo's id and its
 * nullable `details_link` into SQL placeholders. Every suspend write method runs its adapter
 * inside its own transaction through `CoroutinesRoom.execute`. `getInfo` binds the id once and
 * returns a Flow that runs the query again whenever Room reports a change to `group_info`.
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
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.GroupInfo
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

public class GroupInfoDao_Impl(
  __db: RoomDatabase,
) : GroupInfoDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfGroupInfo: EntityInsertionAdapter<GroupInfo>

  private val __deletionAdapterOfGroupInfo: EntityDeletionOrUpdateAdapter<GroupInfo>

  private val __updateAdapterOfGroupInfo: EntityDeletionOrUpdateAdapter<GroupInfo>

  private val __upsertionAdapterOfGroupInfo: EntityUpsertionAdapter<GroupInfo>
  init {
    this.__db = __db
    // INSERT OR IGNORE leaves an existing row with the same id untouched, and the insert then
    // reports -1 instead of a row id.
    this.__insertionAdapterOfGroupInfo = object : EntityInsertionAdapter<GroupInfo>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `group_info` (`id`,`details_link`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfo) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        // A null link has to go through `bindNull`, because `bindString` rejects null.
        if (_tmpDetailsLink == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDetailsLink)
        }
      }
    }
    this.__deletionAdapterOfGroupInfo = object : EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `group_info` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfo) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // The row is matched by id and both columns are rewritten; a constraint conflict aborts the
    // statement and the exception reaches the caller.
    this.__updateAdapterOfGroupInfo = object : EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `group_info` SET `id` = ?,`details_link` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfo) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        if (_tmpDetailsLink == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDetailsLink)
        }
        // The WHERE key repeats the id from placeholder 1, so an update cannot move a row to
        // another id.
        statement.bindLong(3, entity.id.toLong())
      }
    }
    // The upsert adapter tries the plain INSERT first and runs the UPDATE for the same entity when
    // the insert fails on a unique-key conflict. The INSERT must not ignore conflicts, or the
    // fallback would never trigger.
    this.__upsertionAdapterOfGroupInfo = EntityUpsertionAdapter<GroupInfo>(
        object : EntityInsertionAdapter<GroupInfo>(__db) {
      protected override fun createQuery(): String =
          "INSERT INTO `group_info` (`id`,`details_link`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfo) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        if (_tmpDetailsLink == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDetailsLink)
        }
      }
    }
        , object : EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      protected override fun createQuery(): String =
          "UPDATE `group_info` SET `id` = ?,`details_link` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfo) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpDetailsLink: String? = entity.detailsLink
        if (_tmpDetailsLink == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDetailsLink)
        }
        statement.bindLong(3, entity.id.toLong())
      }
    }
    )
  }

  /**
   * `endTransaction` in the finally block commits only if `setTransactionSuccessful` was reached,
   * so an exception from the adapter rolls the write back. The result is the new row id, or -1
   * when the id already existed.
   */
  public override suspend fun insert(obj: GroupInfo): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfGroupInfo.insertAndReturnId(obj)
      __db.setTransactionSuccessful()
      return@Callable _result
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * The returned ids follow the input order, with -1 for each ignored duplicate; for example,
   * inserting ids 1 and 2 when 2 exists gives [rowid, -1].
   */
  public override suspend fun insert(obj: List<GroupInfo>): List<Long> = CoroutinesRoom.execute(__db, true, Callable<List<Long>> {
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertionAdapterOfGroupInfo.insertAndReturnIdsList(obj)
      __db.setTransactionSuccessful()
      return@Callable _result
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * The row is matched on id alone and `details_link` plays no part; an id with no row changes
   * nothing.
   */
  public override suspend fun delete(obj: GroupInfo) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __deletionAdapterOfGroupInfo.handle(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun update(obj: GroupInfo) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __updateAdapterOfGroupInfo.handle(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun update(obj: List<GroupInfo>) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      // All elements share one transaction, so a failure on any of them also rolls back the ones
      // before it.
      __updateAdapterOfGroupInfo.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun upsert(obj: GroupInfo) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __upsertionAdapterOfGroupInfo.upsert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun upsert(objList: List<GroupInfo>) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      // Each element independently inserts or falls back to update, all inside one transaction.
      __upsertionAdapterOfGroupInfo.upsert(objList)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * The id is bound once, when this method is called, and the same statement is reused on every
   * re-query. The Flow emits again after any write to `group_info`, even one to a different row.
   */
  public override fun getInfo(id: Int): Flow<GroupInfo?> {
    val _sql: String = "SELECT * FROM group_info WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("group_info"), object : Callable<GroupInfo?> {
      // Returns the pooled query once this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): GroupInfo? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDetailsLink: Int = getColumnIndexOrThrow(_cursor, "details_link")
          val _result: GroupInfo?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpDetailsLink: String?
            if (_cursor.isNull(_cursorIndexOfDetailsLink)) {
              _tmpDetailsLink = null
            } else {
              _tmpDetailsLink = _cursor.getString(_cursorIndexOfDetailsLink)
            }
            _result = GroupInfo(
                id = _tmpId,
                detailsLink = _tmpDetailsLink
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed in finally so that it is released even when reading a column
          // throws.
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because both columns map directly to SQLite types without converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

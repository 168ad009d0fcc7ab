/*
 * Implements PagesDao on a RoomDatabase for the page_groups table and the page_items rows that
 * belong to each group. The init block builds the write adapters once: an insert that ignores
 * conflicts, a delete by id, an update that aborts on conflict, and an upsert that tries an insert
 * and then an update. Each suspend write runs its adapter inside its own transaction. getPageData
 * returns a Flow that reads the groups of one type, collects their ids, and calls fetchPageItems
 * to load all their items with one IN query. It then pairs each group with its filled item list.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PageGroup
import com.bradara.gaminghub.bracket.core.model.PageGroupWithItems
import com.bradara.gaminghub.bracket.core.model.PageItem
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Every adapter below is created against the database passed in here, so the statements they run
 * and the transactions the methods open all go through that one instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PagesDao_Impl(
  __db: RoomDatabase,
) : PagesDao() {
  private val __db: RoomDatabase

  /**
   * A conflict on the primary key or any other unique constraint leaves the existing row
   * untouched, and no error is raised.
   */
  private val __insertionAdapterOfPageGroup: EntityInsertionAdapter<PageGroup>

  /**
   * Only the id is bound, so the other fields of the passed PageGroup have no effect. An id with
   * no matching row deletes nothing.
   */
  private val __deletionAdapterOfPageGroup: EntityDeletionOrUpdateAdapter<PageGroup>

  /**
   * OR ABORT makes a constraint violation throw and undo that statement. An entity whose id has no
   * row updates nothing.
   */
  private val __updateAdapterOfPageGroup: EntityDeletionOrUpdateAdapter<PageGroup>

  private val __upsertionAdapterOfPageGroup: EntityUpsertionAdapter<PageGroup>

  init {
    this.__db = __db
    this.__insertionAdapterOfPageGroup = object : EntityInsertionAdapter<PageGroup>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

      // Parameter positions follow the column list in createQuery: 1 id, 2 block_name, 3 content,
      // 4 identifier, 5 order, 6 type. content is the only nullable field, so it alone may be
      // bound as NULL.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.blockName)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContent)
        }
        statement.bindString(4, entity.identifier)
        statement.bindLong(5, entity.order.toLong())
        statement.bindString(6, entity.type)
      }
    }
    this.__deletionAdapterOfPageGroup = object : EntityDeletionOrUpdateAdapter<PageGroup>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `page_groups` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPageGroup = object : EntityDeletionOrUpdateAdapter<PageGroup>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

      // These are the same six bindings as the insert, plus position 7 for the WHERE clause, so
      // the id is bound twice and the row is matched by the entity's own id.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.blockName)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContent)
        }
        statement.bindString(4, entity.identifier)
        statement.bindLong(5, entity.order.toLong())
        statement.bindString(6, entity.type)
        statement.bindLong(7, entity.id.toLong())
      }
    }
    // The plain INSERT runs first. If it fails on a unique constraint, the UPDATE keyed by id runs
    // instead, so an existing row is overwritten rather than skipped as with the OR IGNORE insert.
    this.__upsertionAdapterOfPageGroup = EntityUpsertionAdapter<PageGroup>(
        object : EntityInsertionAdapter<PageGroup>(__db) {
          protected override fun createQuery(): String =
              "INSERT INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

          protected override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.blockName)
            val _tmpContent: String? = entity.content
            if (_tmpContent == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmpContent)
            }
            statement.bindString(4, entity.identifier)
            statement.bindLong(5, entity.order.toLong())
            statement.bindString(6, entity.type)
          }
        }, 
        object : EntityDeletionOrUpdateAdapter<PageGroup>(__db) {
          protected override fun createQuery(): String =
              "UPDATE `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

          protected override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.blockName)
            val _tmpContent: String? = entity.content
            if (_tmpContent == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmpContent)
            }
            statement.bindString(4, entity.identifier)
            statement.bindLong(5, entity.order.toLong())
            statement.bindString(6, entity.type)
            statement.bindLong(7, entity.id.toLong())
          }
        }
    )
  }

  /**
   * Every write method follows this pattern. The transaction is marked successful only after the
   * adapter call returns, so an exception skips setTransactionSuccessful and endTransaction rolls
   * the work back.
   */
  public override suspend fun insert(obj: PageGroup): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Returns the new rowid, or -1 when OR IGNORE skipped the row because of a conflict.
        val _result: Long = __insertionAdapterOfPageGroup.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: PageGroup): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfPageGroup.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: PageGroup): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPageGroup.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: PageGroup): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPageGroup.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list shares one transaction, so one failure rolls back every row. The returned ids
   * line up with the input positions, with -1 for each row that was ignored.
   */
  public override suspend fun insert(obj: List<PageGroup>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfPageGroup.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each entity is updated by its own id, and all of them share one transaction.
   */
  public override suspend fun update(obj: List<PageGroup>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPageGroup.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each element is inserted or, on a unique conflict, updated. The whole list commits or rolls
   * back together.
   */
  public override suspend fun upsert(objList: List<PageGroup>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPageGroup.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun getPageData(type: String): Flow<List<PageGroupWithItems>> {
    val _sql: String = "SELECT * FROM page_groups WHERE type = ? ORDER BY `order` ASC"
    // The statement is acquired and bound once here and then reused by every re-run of the Flow's
    // query.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, type)
    // The callable runs again whenever page_items or page_groups is invalidated, so changing only
    // an item also re-emits the whole group list.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("page_items", "page_groups"), object :
        Callable<List<PageGroupWithItems>> {
      public override fun call(): List<PageGroupWithItems> {
        // Both reads run in one transaction, so the groups and their items come from the same
        // state of the database.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfBlockName: Int = getColumnIndexOrThrow(_cursor, "block_name")
            val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor, "identifier")
            val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _collectionPageItems: LongSparseArray<ArrayList<PageItem>> =
                LongSparseArray<ArrayList<PageItem>>()
            // The first pass creates one empty list per group id. For example, rows with ids 4 and
            // 7 give keys 4 and 7, each mapped to an empty list.
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPageItems.containsKey(_key)) {
                _collectionPageItems.put(_key, ArrayList<PageItem>())
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0. Without this the second loop would see no rows.
            _cursor.moveToPosition(-1)
            // Fills the lists in place. Groups with no items keep their empty list.
            fetchPageItems(_collectionPageItems)
            val _result: MutableList<PageGroupWithItems> =
                ArrayList<PageGroupWithItems>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: PageGroup
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpBlockName: String
              _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName)
              val _tmpContent: String?
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent)
              }
              val _tmpIdentifier: String
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
              _item =
                  PageGroup(_tmpId,_tmpBlockName,_tmpContent,_tmpIdentifier,_tmpOrder)
              val _tmpType: String
              _tmpType = _cursor.getString(_cursorIndexOfType)
              // type is not a constructor parameter, so it is assigned after the PageGroup is
              // built.
              _item.type = _tmpType
              val _tmpItemsCollection: List<PageItem>
              val _key_1: Long = _cursor.getLong(_cursorIndexOfId)
              // This cannot be null, because the first pass stored a list for every id this cursor
              // holds.
              _tmpItemsCollection = checkNotNull(_collectionPageItems.get(_key_1)) {
                  "Required value was null." }
              // Results keep the ascending `order` sort from the SQL.
              _result.add(PageGroupWithItems(_item,_tmpItemsCollection))
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Returns the pooled statement once this callable is no longer reachable and the Flow can no
      // longer re-run it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Appends every page_items row whose group_id is a key of _map to the list stored under that
   * key. The method returns nothing; callers read the filled lists from _map.
   */
  private fun fetchPageItems(_map: LongSparseArray<ArrayList<PageItem>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches.
    if (_map.size() > 999) {
      // 999 is a long-standing SQLite default limit on bound parameters per statement. The map is
      // split into chunks of at most 999 keys, and each chunk is passed back into this method, so
      // 2500 keys run as batches of 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, true) { fetchPageItems(it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // There is no ORDER BY, so the order of items within a list is whatever SQLite returns.
    _stringBuilder.append("SELECT `id`,`title`,`content`,`image`,`mobile_image`,`sort`,`group_id` FROM `page_items` WHERE `group_id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder is added per key. For example, 3 keys give "IN (?,?,?)", with the keys bound
    // at positions 1 to 3 in keyAt order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // No transaction is opened here. When called from getPageData, this query runs inside the
    // caller's transaction.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "group_id")
      // Without a group_id column no row can be matched to a list, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the order of the SELECT column list above.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfContent: Int = 2
      val _cursorIndexOfImage: Int = 3
      val _cursorIndexOfMobileImage: Int = 4
      val _cursorIndexOfSort: Int = 5
      val _cursorIndexOfGroupId: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<PageItem>? = _map.get(_tmpKey)
        // Rows whose group_id is not a requested key are skipped.
        if (_tmpRelation != null) {
          val _item_1: PageItem
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpContent: String?
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent)
          }
          val _tmpImage: String?
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage)
          }
          val _tmpMobileImage: String?
          if (_cursor.isNull(_cursorIndexOfMobileImage)) {
            _tmpMobileImage = null
          } else {
            _tmpMobileImage = _cursor.getString(_cursorIndexOfMobileImage)
          }
          val _tmpSort: Int
          _tmpSort = _cursor.getInt(_cursorIndexOfSort)
          _item_1 =
              PageItem(_tmpId,_tmpTitle,_tmpContent,_tmpImage,_tmpMobileImage,_tmpSort)
          val _tmpGroupId: Int
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId)
          // groupId is not a constructor parameter, so it is set afterwards from the same column
          // that served as the lookup key.
          _item_1.groupId = _tmpGroupId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * No type converters are needed, because every field is bound and read as a plain string,
   * integer or null.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

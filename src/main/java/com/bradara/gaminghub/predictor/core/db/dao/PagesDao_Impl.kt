/*
 * Implements PagesDao on a RoomDatabase. Writes to page_groups go through four adapters built once
 * in init, and reads pair each group with its page_items. Every write method runs on Room's
 * coroutine executor inside its own transaction and commits only if its statement returns without
 * throwing. getPageData returns a Flow that re-runs its query whenever page_groups or page_items
 * change. Each run reads the groups, collects their ids, loads every matching item with one IN
 * query through fetchPageItemsRelation, then joins each group with its list. clearOther prunes
 * groups by id using a statement sized to the given list.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.PageGroup
import com.bradara.gaminghub.predictor.core.model.PageGroupWithItems
import com.bradara.gaminghub.predictor.core.model.PageItem
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PagesDao_Impl(
  __db: RoomDatabase,
) : PagesDao() {
  private val __db: RoomDatabase

  /**
   * Backs both insert overloads. Conflicting rows are skipped rather than failing, and the id
   * returned for a skipped row is -1.
   */
  private val __insertionAdapterOfPageGroup: EntityInsertionAdapter<PageGroup>

  private val __deletionAdapterOfPageGroup: EntityDeletionOrUpdateAdapter<PageGroup>

  private val __updateAdapterOfPageGroup: EntityDeletionOrUpdateAdapter<PageGroup>

  /**
   * Combines the plain insert and plain update adapters. Each entity is inserted first and is
   * updated only when that insert fails on a unique constraint.
   */
  private val __upsertionAdapterOfPageGroup: EntityUpsertionAdapter<PageGroup>
  init {
    this.__db = __db
    this.__insertionAdapterOfPageGroup = PageGroupInsertIgnoreAdapter(__db)
    this.__deletionAdapterOfPageGroup = PageGroupDeleteAdapter(__db)
    this.__updateAdapterOfPageGroup = PageGroupUpdateAdapter(__db)
    this.__upsertionAdapterOfPageGroup = EntityUpsertionAdapter<PageGroup>(PageGroupUpsertInsertAdapter(__db),
        PageGroupUpsertUpdateAdapter(__db))
  }

  /**
   * Returns the new rowid, or -1 when a row with a conflicting key already exists; in that case
   * the stored row keeps its old values. endTransaction in finally rolls back if anything throws
   * before setTransactionSuccessful.
   */
  public override suspend fun insert(obj: PageGroup): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPageGroup.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per input in input order, with -1 for each skipped conflict. An empty list
   * yields an empty result.
   */
  public override suspend fun insert(obj: List<PageGroup>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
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
   * Deletion matches on id only, and a missing row is not an error.
   */
  public override suspend fun delete(obj: PageGroup): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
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

  public override suspend fun update(obj: PageGroup): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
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

  /**
   * Every entity is updated in one transaction. A constraint violation on any of them skips
   * setTransactionSuccessful, so the whole list is rolled back, not only the failing entity.
   */
  public override suspend fun update(obj: List<PageGroup>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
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
   * Fills each list in map with the page_items whose group_id equals that list's key. Keys are
   * group ids and values must already be empty lists, as getPageData prepares them. Rows whose
   * group_id is not a key are ignored.
   */
  private fun fetchPageItemsRelation(map: LongSparseArray<ArrayList<PageItem>>) {
    if(map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in batches.
    if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is a smaller map holding the same list objects, so items added during a chunk
      // land in the caller's map.
      recursiveFetchLongSparseArray(map, true) { fetchPageItemsRelation(it) }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`title`,`content`,`image`,`mobile_image`,`sort`,`group_id` FROM `page_items` WHERE `group_id` IN (")
    val _inputSize: Int = map.size()
    // Example: keys 3 and 7 produce "IN (?,?)", and the loop below binds 3 to parameter 1 and 7 to
    // parameter 2.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "group_id")
      // Without a group_id column no row can be matched to a group, so every list stays empty.
      if(_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the column order of the SELECT built above; changing that
      // column list means changing them too.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfContent: Int = 2
      val _cursorIndexOfImage: Int = 3
      val _cursorIndexOfMobileImage: Int = 4
      val _cursorIndexOfSort: Int = 5
      val _cursorIndexOfGroupId: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // A null lookup means the row belongs to a group that was not requested, and such a row is
        // dropped.
        val _tmpRelation: ArrayList<PageItem>? = map.get(_tmpKey)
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
          val _tmpMobile_image: String?
          if (_cursor.isNull(_cursorIndexOfMobileImage)) {
            _tmpMobile_image = null
          } else {
            _tmpMobile_image = _cursor.getString(_cursorIndexOfMobileImage)
          }
          val _tmpSort: Int
          _tmpSort = _cursor.getInt(_cursorIndexOfSort)
          _item_1 = PageItem(_tmpId,_tmpTitle,_tmpContent,_tmpImage,_tmpMobile_image,_tmpSort)
          // groupId is not one of PageItem's constructor arguments, so it is set after
          // construction.
          _item_1.groupId = _cursor.getInt(_cursorIndexOfGroupId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Tries the plain INSERT first and, if the id already exists, runs the UPDATE for the same
   * entity.
   */
  public override suspend fun upsert(obj: PageGroup): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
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
   * The list form applies insert-or-update entity by entity, all inside one transaction.
   */
  public override suspend fun upsert(objList: List<PageGroup>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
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

  /**
   * Deletes every page group whose id is not in list. Example: [2,5] builds "NOT IN (?,?)" with 2
   * and 5 bound, leaving only those rows. With an empty list, SQLite treats NOT IN () as true, so
   * every group is removed.
   */
  public override suspend fun clearOther(list: List<Int>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder().apply {
        append("DELETE FROM page_groups WHERE id NOT IN (")
        appendPlaceholders(this, list.size)
        append(")")
      }
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled and bound before the transaction begins; only
      // executeUpdateDelete runs inside it.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int in list) {
        _stmt.bindLong(_argIndex, _item.toLong())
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

  /**
   * Returns groups of the given type sorted by order, ascending. The query is bound once and
   * reused for every emission of the Flow.
   */
  public override fun getPageData(type: String): Flow<List<PageGroupWithItems>> {
    val _sql: String = "SELECT * FROM page_groups WHERE type = ? ORDER BY `order` ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, type)
    // Listing both tables makes the Flow emit again after item changes as well as group changes.
    // The true flag plus the explicit transaction let groups and items be read from one consistent
    // state.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("page_items",
        "page_groups"), object : Callable<List<PageGroupWithItems>> {
      public override fun call(): List<PageGroupWithItems> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfBlockName: Int = getColumnIndexOrThrow(_cursor, "block_name")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor, "identifier")
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _collectionPageItems: LongSparseArray<ArrayList<PageItem>> = LongSparseArray<ArrayList<PageItem>>()
            // The first pass only gathers distinct group ids, each mapped to a fresh empty list;
            // containsKey skips repeats.
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_columnIndexOfId)
              if (!_collectionPageItems.containsKey(_key)) {
                _collectionPageItems.put(_key, ArrayList<PageItem>())
              }
            }
            // Rewinds to before the first row so the second pass can walk the same cursor again.
            _cursor.moveToPosition(-1)
            fetchPageItemsRelation(_collectionPageItems)
            // Presized from getCount, because exactly one PageGroupWithItems is produced per group
            // row.
            val _result: MutableList<PageGroupWithItems> = ArrayList<PageGroupWithItems>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: PageGroupWithItems
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpBlockName: String
              _tmpBlockName = _cursor.getString(_columnIndexOfBlockName)
              val _tmpContent: String?
              if (_cursor.isNull(_columnIndexOfContent)) {
                _tmpContent = null
              } else {
                _tmpContent = _cursor.getString(_columnIndexOfContent)
              }
              val _tmpIdentifier: String
              _tmpIdentifier = _cursor.getString(_columnIndexOfIdentifier)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
              val _tmpType: String
              _tmpType = _cursor.getString(_columnIndexOfType)
              val _tmpGroup: PageGroup = PageGroup(_tmpId,_tmpBlockName,_tmpContent,_tmpIdentifier,_tmpOrder,_tmpType)
              val _tmpItemsCollection: ArrayList<PageItem>
              val _key_1: Long = _cursor.getLong(_columnIndexOfId)
              // Every id was put into the map in the first pass, so this lookup finds a list; a
              // group with no items gets an empty one.
              _tmpItemsCollection = checkNotNull(_collectionPageItems.get(_key_1))
              _item = PageGroupWithItems(_tmpGroup,_tmpItemsCollection)
              _result.add(_item)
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

      // Releases the pooled query only when this Callable is garbage-collected, since the same
      // statement serves every emission until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reports no type converters; every column read here maps to Int, String or nullable String.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

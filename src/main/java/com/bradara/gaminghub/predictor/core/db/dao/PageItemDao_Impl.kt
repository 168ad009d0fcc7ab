/*
 * Stores and changes PageItem rows in the page_items table. Every suspend method passes a Callable
 * to CoroutinesRoom.execute with the in-transaction flag set. Inside, it begins a transaction,
 * runs one step, marks the transaction successful and ends it in finally, so a thrown exception
 * rolls the work back. The four statement adapters are built once in init and share __db. Each one
 * binds PageItem fields to positional parameters in column order. Only clearOther builds its SQL
 * on every call, because the number of ids in its IN list changes.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.EntityUpsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.PageItem
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PageItemDao_Impl(
  __db: RoomDatabase,
) : PageItemDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose id already exists is skipped instead of failing. For a
   * skipped row, insertAndReturnId gives -1 rather than a row id.
   */
  private val __insertAdapterOfPageItem: EntityInsertionAdapter<PageItem>

  private val __deleteAdapterOfPageItem: EntityDeletionOrUpdateAdapter<PageItem>

  /**
   * Uses UPDATE OR ABORT: a constraint conflict throws, and the caller's transaction then rolls
   * back.
   */
  private val __updateAdapterOfPageItem: EntityDeletionOrUpdateAdapter<PageItem>

  /**
   * Pairs a plain INSERT with a plain UPDATE. The upsertion adapter tries the insert first and,
   * when the unique constraint fails, runs the update for the same entity.
   */
  private val __upsertionAdapterOfPageItem: EntityUpsertionAdapter<PageItem>

  init {
    this.__db = __db
    this.__insertAdapterOfPageItem = object : EntityInsertionAdapter<PageItem>(__db) {
      // The seven placeholders line up with bind indices 1 to 7 in the order of the column list.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
        // Int fields widen to Long for binding, so no value can overflow here.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.title)
        // The nullable columns are bound as NULL explicitly, because bindString does not accept
        // null.
        val content: String? = entity.content
        if (content == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, content)
        }
        val image: String? = entity.image
        if (image == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, image)
        }
        val mobileImage: String? = entity.mobileImage
        if (mobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, mobileImage)
        }
        statement.bindLong(6, entity.sort.toLong())
        statement.bindLong(7, entity.groupId.toLong())
      }
    }
    this.__deleteAdapterOfPageItem = object : EntityDeletionOrUpdateAdapter<PageItem>(__db) {
      public override fun createQuery(): String = "DELETE FROM `page_items` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPageItem = object : EntityDeletionOrUpdateAdapter<PageItem>(__db) {
      // id appears twice: SET id = ? at index 1 and WHERE id = ? at index 8. Both come from
      // entity.id, so the key stays the same and only the row with that id is rewritten. If no row
      // matches, nothing changes and no error is raised.
      public override fun createQuery(): String = "UPDATE OR ABORT `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.title)
        val content: String? = entity.content
        if (content == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, content)
        }
        val image: String? = entity.image
        if (image == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, image)
        }
        val mobileImage: String? = entity.mobileImage
        if (mobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, mobileImage)
        }
        statement.bindLong(6, entity.sort.toLong())
        statement.bindLong(7, entity.groupId.toLong())
        // Index 8 fills the WHERE clause, which picks the row to rewrite.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    this.__upsertionAdapterOfPageItem = EntityUpsertionAdapter<PageItem>(
      insertionAdapter = object : EntityInsertionAdapter<PageItem>(__db) {
        // There is no conflict clause, so a duplicate id raises the constraint error that sends
        // the upsert to its update path.
        public override fun createQuery(): String = "INSERT INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?)"

        public override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindString(2, entity.title)
          val content: String? = entity.content
          if (content == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, content)
          }
          val image: String? = entity.image
          if (image == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, image)
          }
          val mobileImage: String? = entity.mobileImage
          if (mobileImage == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, mobileImage)
          }
          statement.bindLong(6, entity.sort.toLong())
          statement.bindLong(7, entity.groupId.toLong())
        }
      },
      updateAdapter = object : EntityDeletionOrUpdateAdapter<PageItem>(__db) {
        // Same binding as the update above. A conflict here follows SQLite's default ABORT
        // behaviour.
        public override fun createQuery(): String = "UPDATE `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

        public override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindString(2, entity.title)
          val content: String? = entity.content
          if (content == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, content)
          }
          val image: String? = entity.image
          if (image == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, image)
          }
          val mobileImage: String? = entity.mobileImage
          if (mobileImage == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, mobileImage)
          }
          statement.bindLong(6, entity.sort.toLong())
          statement.bindLong(7, entity.groupId.toLong())
          statement.bindLong(8, entity.id.toLong())
        }
      },
    )
  }

  /**
   * Deletes every page_items row whose id is not in ids. For ids [3, 7], the SQL becomes "DELETE
   * FROM page_items WHERE id NOT IN (?,?)", with 3 bound at index 1 and 7 at index 2. With an
   * empty list, no placeholders are appended, SQLite treats NOT IN () as true, and every row is
   * deleted.
   */
  public override suspend fun clearOther(ids: List<Int>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM page_items WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      // one placeholder per id
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled before the transaction begins. Binding starts at index 1,
      // following the order of the list.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int in ids) {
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
   * The delete matches on id only, so the other fields of entity do not matter. A missing row
   * deletes nothing and does not throw.
   */
  public override suspend fun delete(entity: PageItem): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deleteAdapterOfPageItem.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped an existing id.
   */
  public override suspend fun insert(entity: PageItem): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfPageItem.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The update is keyed by entity.id. A conflict aborts and rolls back the transaction.
   */
  public override suspend fun update(entity: PageItem): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPageItem.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the row, or rewrites it when its id is already present.
   */
  public override suspend fun upsert(entity: PageItem): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPageItem.upsert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The returned ids follow the order of entities, with -1 for each ignored row. All inserts share
   * one transaction, so an exception part way through keeps none of them.
   */
  public override suspend fun insert(entities: List<PageItem>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertAdapterOfPageItem.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple runs the update statement once per entity inside this single transaction, so
   * one failing entity rolls back the whole batch.
   */
  public override suspend fun update(entities: List<PageItem>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPageItem.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each entity is inserted or updated on its own, but all of them commit together or not at all.
   */
  public override suspend fun upsert(entities: List<PageItem>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPageItem.upsert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * No type converters are listed, because every bound column is written as a Long or a String.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

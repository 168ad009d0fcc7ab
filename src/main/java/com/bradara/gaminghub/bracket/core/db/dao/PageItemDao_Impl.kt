/*
 * Stores and removes PageItem rows in the page_items table through Room. The constructor builds
 * one prepared SQL adapter for each of insert, delete, update and upsert. Each adapter binds a
 * PageItem's seven columns, or just its id, into its statement. Every suspend method runs its
 * adapter inside a database transaction, so a throw rolls back the whole call, list calls
 * included. clearOther builds its DELETE text on each call, because the number of id placeholders
 * depends on the list it gets.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PageItem
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class PageItemDao_Impl(
  __db: RoomDatabase,
) : PageItemDao() {
  /**
   * Shared database handle: the adapters write through it, and each method opens and ends its
   * transaction on it; clearOther also compiles its statement here.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfPageItem: EntityInsertionAdapter<PageItem>

  private val __deletionAdapterOfPageItem: EntityDeletionOrUpdateAdapter<PageItem>

  private val __updateAdapterOfPageItem: EntityDeletionOrUpdateAdapter<PageItem>

  private val __upsertionAdapterOfPageItem: EntityUpsertionAdapter<PageItem>

  init {
    this.__db = __db
    // Insert adapter with OR IGNORE: a row whose id already exists is left as it was and no error
    // is raised.
    this.__insertionAdapterOfPageItem = object : EntityInsertionAdapter<PageItem>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        // title is bound without a null check, while content, image and mobile_image below may be
        // null and are then bound as SQL NULL. The Int fields id, sort and groupId are widened to
        // Long for bindLong.
        statement.bindString(2, entity.title)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContent)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpImage)
        }
        val _tmpMobileImage: String? = entity.mobileImage
        if (_tmpMobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpMobileImage)
        }
        statement.bindLong(6, entity.sort.toLong())
        statement.bindLong(7, entity.groupId.toLong())
      }
    }
    // Deletes by primary key alone, so only entity.id matters; an id with no row deletes nothing
    // and raises no error.
    this.__deletionAdapterOfPageItem = object : EntityDeletionOrUpdateAdapter<PageItem>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `page_items` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Update adapter with OR ABORT: a constraint failure throws, which skips
    // setTransactionSuccessful in the caller and rolls the transaction back. An id with no
    // matching row updates zero rows without error.
    this.__updateAdapterOfPageItem = object : EntityDeletionOrUpdateAdapter<PageItem>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.title)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContent)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpImage)
        }
        val _tmpMobileImage: String? = entity.mobileImage
        if (_tmpMobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpMobileImage)
        }
        statement.bindLong(6, entity.sort.toLong())
        statement.bindLong(7, entity.groupId.toLong())
        // id is bound twice, once into SET and again here for WHERE, so the matched row is
        // rewritten with the same id; an update cannot move a row to a new id.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // Upsert pairs a plain insert with a plain update: the insert is tried first, and on a
    // primary-key conflict the adapter runs the update for that same entity instead.
    this.__upsertionAdapterOfPageItem = EntityUpsertionAdapter<PageItem>(
      object : EntityInsertionAdapter<PageItem>(__db) {
        // Unlike the insert adapter above, this INSERT has no conflict clause, so an existing id
        // throws, which lets the upsertion adapter detect it and fall back to the update below.
        protected override fun createQuery(): String =
            "INSERT INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindString(2, entity.title)
          val _tmpContent: String? = entity.content
          if (_tmpContent == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpContent)
          }
          val _tmpImage: String? = entity.image
          if (_tmpImage == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpImage)
          }
          val _tmpMobileImage: String? = entity.mobileImage
          if (_tmpMobileImage == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmpMobileImage)
          }
          statement.bindLong(6, entity.sort.toLong())
          statement.bindLong(7, entity.groupId.toLong())
        }
      },
      object : EntityDeletionOrUpdateAdapter<PageItem>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: PageItem) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindString(2, entity.title)
          val _tmpContent: String? = entity.content
          if (_tmpContent == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpContent)
          }
          val _tmpImage: String? = entity.image
          if (_tmpImage == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpImage)
          }
          val _tmpMobileImage: String? = entity.mobileImage
          if (_tmpMobileImage == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmpMobileImage)
          }
          statement.bindLong(6, entity.sort.toLong())
          statement.bindLong(7, entity.groupId.toLong())
          statement.bindLong(8, entity.id.toLong())
        }
      }
    )
  }

  override suspend fun insert(entity: PageItem): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    override fun call(): Long {
      // The true flag passed to CoroutinesRoom.execute picks Room's transaction dispatcher; the
      // transaction itself opens here. endTransaction in finally commits only if
      // setTransactionSuccessful was reached, so any throw from the adapter rolls the write back.
      __db.beginTransaction()
      try {
        // Returns the new rowid, or -1 when OR IGNORE skipped a row whose id already exists.
        val _result: Long = __insertionAdapterOfPageItem.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun delete(entity: PageItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfPageItem.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun update(entity: PageItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPageItem.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun upsert(entity: PageItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPageItem.upsert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insert(entities: List<PageItem>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Yields one id per entity in list order, with -1 for each ignored duplicate; all inserts
        // share one transaction, so a throw partway rolls back those already written.
        val _result: List<Long> = __insertionAdapterOfPageItem.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun update(entities: List<PageItem>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // Each entity is updated by its own id in turn; entities without a matching row are
        // skipped, and an ABORT on any of them rolls back the entire batch.
        __updateAdapterOfPageItem.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun upsert(entities: List<PageItem>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // Each entity gets its own insert-or-update attempt, so one list can mix new and existing
        // ids.
        __upsertionAdapterOfPageItem.upsert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun clearOther(groupId: Int, ids: List<Int>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      // Worked case: groupId 3 and ids [10, 11] give "DELETE FROM page_items WHERE group_id = ?
      // AND id NOT IN (?,?)". 3 is bound at index 1 and 10, 11 at indexes 2 and 3, which removes
      // every row of group 3 except ids 10 and 11.
      _stringBuilder.append("DELETE FROM page_items WHERE group_id = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND id NOT IN (")
      val _inputSize: Int = ids.size
      // Appends one placeholder per id. An empty list yields "NOT IN ()", which SQLite treats as
      // true for every row, so the whole group is deleted.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, groupId.toLong())
      // Index 1 holds groupId, so the ids bind from 2 onward in the same order as their
      // placeholders.
      _argIndex = 2
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // The statement is compiled and bound before the transaction opens; only its execution runs
      // inside it.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // The list is empty because every column is bound as a plain string, null or long.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

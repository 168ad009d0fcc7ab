/*
 * Implements BannerDao against the banners table of a Room database. The constructor builds one
 * adapter or shared statement per kind of write. Each suspend write runs through
 * CoroutinesRoom.execute, opens a transaction, hands the Banner to its adapter or binds the shared
 * delete, and marks success only if nothing threw, so any failure rolls back. A Banner's
 * LanguageStruct name is stored flat across the seven lang_ columns, and getBanner rebuilds it
 * from them. Reads come back as a Flow that queries again whenever the banners table changes.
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
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Banner
import com.bradara.gaminghub.bracket.core.model.LanguageStruct
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BannerDao_Impl(
  __db: RoomDatabase,
) : BannerDao() {
  /**
   * Database that every method runs on and opens its transactions against.
   */
  private val __db: RoomDatabase

  /**
   * Plain insert path; because of OR IGNORE, a clashing row is skipped rather than raising an
   * error.
   */
  private val __insertionAdapterOfBanner: EntityInsertionAdapter<Banner>

  private val __deletionAdapterOfBanner: EntityDeletionOrUpdateAdapter<Banner>

  private val __updateAdapterOfBanner: EntityDeletionOrUpdateAdapter<Banner>

  /**
   * One compiled delete statement reused across remove calls; each acquire must be matched by a
   * release so the statement goes back to the pool.
   */
  private val __preparedStmtOfRemove: SharedSQLiteStatement

  /**
   * Insert-then-update pair: the insert is tried first, and a unique-key conflict switches to the
   * update by position.
   */
  private val __upsertionAdapterOfBanner: EntityUpsertionAdapter<Banner>

  init {
    this.__db = __db
    this.__insertionAdapterOfBanner = BannerInsertionAdapter(__db)
    this.__deletionAdapterOfBanner = BannerDeletionAdapter(__db)
    this.__updateAdapterOfBanner = BannerUpdateAdapter(__db)
    this.__preparedStmtOfRemove = BannerRemoveStatement(__db)
    this.__upsertionAdapterOfBanner = EntityUpsertionAdapter<Banner>(BannerUpsertionInsertAdapter(__db),
        BannerUpsertionUpdateAdapter(__db))
  }

  public override suspend fun remove(position: String) {
    // The true flag runs the block on Room's transaction executor, so the caller suspends instead
    // of blocking its own thread.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfRemove.acquire()
        // Index 1 is the only placeholder; every row with this position is deleted, not just one.
        _stmt.bindString(1, position)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            // Reached only if the delete did not throw; without this call, endTransaction rolls
            // the change back.
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Done in the outer finally so the shared statement is returned even when the
          // transaction fails.
          __preparedStmtOfRemove.release(_stmt)
        }
      }
    })
  }

  public override suspend fun delete(obj: Banner) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Matches on position alone, the one value BannerDeletionAdapter binds; a position with
          // no row changes nothing.
          __deletionAdapterOfBanner.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun insert(obj: Banner): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Yields the new row id, or -1 when OR IGNORE skipped the row because of a clash.
        val _result: Long = __insertionAdapterOfBanner.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: Banner) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Runs UPDATE OR ABORT by position; a clash throws and skips setTransactionSuccessful,
          // so nothing is kept.
          __updateAdapterOfBanner.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun upsert(obj: Banner) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Tries the INSERT first, and on a unique-constraint error runs the UPDATE by position
          // instead, both inside this transaction.
          __upsertionAdapterOfBanner.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun insert(obj: List<Banner>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Ids come back in list order, with -1 for each ignored item; one transaction covers the
        // whole list, so an exception drops every row.
        val _result: List<Long> = __insertionAdapterOfBanner.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<Banner>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Updates the items one after another in a single transaction; a failure on any of them
          // rolls back the whole list.
          __updateAdapterOfBanner.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun upsert(objList: List<Banner>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Each item is inserted or updated on its own, but all of them commit together.
          __upsertionAdapterOfBanner.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Emits the banner for a given position and type, or null when none exists, and emits again
   * whenever the banners table changes.
   */
  public override fun getBanner(position: String, type: String): Flow<Banner?> {
    val _sql: String = "SELECT * FROM banners WHERE position = ? AND type = ? LIMIT 1"
    // The query is acquired and bound once; every later run of the Flow reuses these bindings, so
    // the arguments stay fixed for the Flow's life.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindString(1, position)
    _statement.bindString(2, type)
    // false means reads run outside a transaction; the table list names what Room watches to
    // trigger a new run.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("banners"), object : Callable<Banner?> {
      public override fun call(): Banner? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name on each run; a missing column throws instead of silently
          // reading the wrong one.
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfEn: Int = getColumnIndexOrThrow(_cursor, "lang_en")
          val _cursorIndexOfDe: Int = getColumnIndexOrThrow(_cursor, "lang_de")
          val _cursorIndexOfEs: Int = getColumnIndexOrThrow(_cursor, "lang_es")
          val _cursorIndexOfFr: Int = getColumnIndexOrThrow(_cursor, "lang_fr")
          val _cursorIndexOfIt: Int = getColumnIndexOrThrow(_cursor, "lang_it")
          val _cursorIndexOfPt: Int = getColumnIndexOrThrow(_cursor, "lang_pt")
          val _cursorIndexOfRu: Int = getColumnIndexOrThrow(_cursor, "lang_ru")
          val _result: Banner?
          if (_cursor.moveToFirst()) {
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpPosition: String
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition)
            val _tmpName: LanguageStruct
            val _tmpEn: String
            _tmpEn = _cursor.getString(_cursorIndexOfEn)
            val _tmpDe: String
            _tmpDe = _cursor.getString(_cursorIndexOfDe)
            val _tmpEs: String
            _tmpEs = _cursor.getString(_cursorIndexOfEs)
            val _tmpFr: String
            _tmpFr = _cursor.getString(_cursorIndexOfFr)
            val _tmpIt: String
            _tmpIt = _cursor.getString(_cursorIndexOfIt)
            val _tmpPt: String
            _tmpPt = _cursor.getString(_cursorIndexOfPt)
            val _tmpRu: String
            _tmpRu = _cursor.getString(_cursorIndexOfRu)
            // The seven lang_ columns rebuild the LanguageStruct, passed in the order en, de, es,
            // fr, it, pt, ru.
            _tmpName = LanguageStruct(_tmpEn,_tmpDe,_tmpEs,_tmpFr,_tmpIt,_tmpPt,_tmpRu)
            _result = Banner(_tmpName,_tmpType,_tmpPosition)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closed after each run so the cursor does not outlive its emission.
          _cursor.close()
        }
      }

      // Returns the acquired query to Room's pool only once this callable is garbage-collected,
      // since the Flow may run it many times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * The list is empty because LanguageStruct is read and written as plain string columns, so no
     * type converter is needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

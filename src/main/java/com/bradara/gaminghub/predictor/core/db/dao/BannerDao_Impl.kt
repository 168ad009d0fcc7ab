/*
 * Implements BannerDao on a Room database. Each suspending write hands a Callable to
 * CoroutinesRoom.execute, which runs it inside its own transaction. The SQL and parameter binding
 * live in adapter objects that are built once in init and shared by all calls. remove is the only
 * blocking write, and it reuses a pooled DELETE statement. getBanner binds its two keys once and
 * returns a Flow that re-runs the same query whenever the banners table changes, mapping the
 * matching row into a Banner.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Banner
import com.bradara.gaminghub.predictor.core.model.LanguageStruct
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class BannerDao_Impl(
  __db: RoomDatabase,
) : BannerDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBanner: EntityInsertionAdapter<Banner>

  private val __deletionAdapterOfBanner: EntityDeletionOrUpdateAdapter<Banner>

  private val __updateAdapterOfBanner: EntityDeletionOrUpdateAdapter<Banner>

  private val __preparedStmtOfRemove: SharedSQLiteStatement

  /**
   * Pairs an insert adapter with an update adapter: Room's upsert tries the plain INSERT first
   * and, on a unique-key conflict, runs the UPDATE keyed by position instead.
   */
  private val __upsertionAdapterOfBanner: EntityUpsertionAdapter<Banner>
  init {
    this.__db = __db
    this.__insertionAdapterOfBanner = BannerInsertionAdapter(__db)
    this.__deletionAdapterOfBanner = BannerDeletionAdapter(__db)
    this.__updateAdapterOfBanner = BannerUpdateAdapter(__db)
    this.__preparedStmtOfRemove = BannerRemoveStatement(__db)
    this.__upsertionAdapterOfBanner = EntityUpsertionAdapter<Banner>(BannerUpsertInsertAdapter(__db),
        BannerUpsertUpdateAdapter(__db))
  }

  /**
   * Returns the new row id. The insertion adapter uses INSERT OR IGNORE, so a banner whose key
   * already exists is skipped and yields -1 rather than an exception.
   */
  public override suspend fun insert(obj: Banner): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // The write is committed only if setTransactionSuccessful runs; if the adapter throws,
      // endTransaction in finally rolls it back and the exception reaches the caller.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfBanner.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Ids come back in list order, one per banner, with -1 for each skipped duplicate.
   */
  public override suspend fun insert(obj: List<Banner>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfBanner.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Finds the row by position; if no row has that position, nothing changes and no error is
   * raised.
   */
  public override suspend fun update(obj: Banner): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfBanner.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Only the position is used to find the row, so any Banner carrying that position deletes it.
   */
  public override suspend fun delete(obj: Banner): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfBanner.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<Banner>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // One transaction covers the whole list, so a failure on any item rolls back the items
        // already updated.
        __updateAdapterOfBanner.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking counterpart to delete that is keyed only by position; the assertion fails when it is
   * called from inside a suspending Room transaction.
   */
  public override fun remove(position: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRemove.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, position)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Hands the pooled statement back even when execution throws, so later remove calls can
      // reuse it.
      __preparedStmtOfRemove.release(_stmt)
    }
  }

  public override suspend fun upsert(obj: Banner): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfBanner.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(objList: List<Banner>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfBanner.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun getBanner(position: String, type: String): Flow<Banner?> {
    val _sql: String = "SELECT * FROM banners WHERE position = ? AND type = ? LIMIT 1"
    // Binds the statement once here and reuses it on every re-run of the flow's query, so position
    // and type stay fixed for the flow's whole life.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, position)
    _argIndex = 2
    _statement.bindString(_argIndex, type)
    // The false flag runs the query without a transaction. Listing the table makes the flow
    // re-query and emit after any write to banners, even a write that leaves this row unchanged.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("banners"), object : Callable<Banner?> {
      public override fun call(): Banner? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Looks up indexes by column name, so the column order of SELECT * does not matter, but
          // a missing column throws.
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _columnIndexOfEn: Int = getColumnIndexOrThrow(_cursor, "lang_en")
          val _columnIndexOfDe: Int = getColumnIndexOrThrow(_cursor, "lang_de")
          val _columnIndexOfEs: Int = getColumnIndexOrThrow(_cursor, "lang_es")
          val _columnIndexOfFr: Int = getColumnIndexOrThrow(_cursor, "lang_fr")
          val _columnIndexOfIt: Int = getColumnIndexOrThrow(_cursor, "lang_it")
          val _columnIndexOfPt: Int = getColumnIndexOrThrow(_cursor, "lang_pt")
          val _columnIndexOfRu: Int = getColumnIndexOrThrow(_cursor, "lang_ru")
          val _result: Banner?
          if (_cursor.moveToFirst()) {
            val _tmpType: String
            _tmpType = _cursor.getString(_columnIndexOfType)
            val _tmpPosition: String
            _tmpPosition = _cursor.getString(_columnIndexOfPosition)
            val _tmpName: LanguageStruct
            val _tmpEn: String
            _tmpEn = _cursor.getString(_columnIndexOfEn)
            val _tmpDe: String
            _tmpDe = _cursor.getString(_columnIndexOfDe)
            val _tmpEs: String
            _tmpEs = _cursor.getString(_columnIndexOfEs)
            val _tmpFr: String
            _tmpFr = _cursor.getString(_columnIndexOfFr)
            val _tmpIt: String
            _tmpIt = _cursor.getString(_columnIndexOfIt)
            val _tmpPt: String
            _tmpPt = _cursor.getString(_columnIndexOfPt)
            val _tmpRu: String
            _tmpRu = _cursor.getString(_columnIndexOfRu)
            // Folds the seven lang_ columns back into one LanguageStruct, the reverse of the
            // adapters' flattening.
            _tmpName = LanguageStruct(_tmpEn,_tmpDe,_tmpEs,_tmpFr,_tmpIt,_tmpPt,_tmpRu)
            _result = Banner(_tmpName,_tmpType,_tmpPosition)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query once the flow's callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Empty because every banner column is read and written as a plain string, so no type
     * converters are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

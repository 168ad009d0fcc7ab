/*
 * Stores and reads form_guide rows, each a FormGuideItem tied to a match, through a Room database.
 * The constructor builds one reusable statement adapter per write kind, plus a shared
 * delete-by-match statement. Every suspend method runs its adapter through CoroutinesRoom.execute
 * inside a transaction that commits only if the call returns without throwing. Reads go through
 * getForMatch, whose Flow Room re-queries whenever form_guide changes, so writes made here reach
 * collectors directly. Every bind and the read mapping use the same ten-column order.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic

/**
 * Implements FormGuideDao over the given database; the adapters are built once in init so their
 * SQL is prepared once and reused across calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FormGuideDao_Impl(
  __db: RoomDatabase,
) : FormGuideDao() {
  /**
   * The database that every statement runs against and that brackets each method's transaction.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter using INSERT OR IGNORE: a row whose key already exists is skipped without
   * raising an error.
   */
  private val __insertionAdapterOfFormGuideItem: EntityInsertionAdapter<FormGuideItem>

  /**
   * Deletes by id alone; the other fields of the passed entity play no part.
   */
  private val __deletionAdapterOfFormGuideItem: EntityDeletionOrUpdateAdapter<FormGuideItem>

  /**
   * Update adapter matching rows by id; OR ABORT makes a constraint violation throw, which ends
   * the surrounding transaction without committing.
   */
  private val __updateAdapterOfFormGuideItem: EntityDeletionOrUpdateAdapter<FormGuideItem>

  /**
   * Upsert pair: a plain INSERT is tried first, and the UPDATE by id runs when that insert hits a
   * unique-key conflict.
   */
  private val __upsertionAdapterOfFormGuideItem: EntityUpsertionAdapter<FormGuideItem>

  /**
   * Shared statement behind clearForMatch, acquired and released on each call so the prepared
   * DELETE is reused.
   */
  private val __preparedStmtOfClearForMatch: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfFormGuideItem = object : EntityInsertionAdapter<FormGuideItem>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted without
      // an explicit key; any other id is stored as given.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `form_guide` (`id`,`match_id`,`type`,`outcome`,`start_at`,`away_team_name`,`home_team_name`,`competition_name`,`home_team_score`,`away_team_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Binds in the column order of the query above; slots are 1-based, so id is slot 1 and
      // awayTeamScore is slot 10.
      public override fun bind(statement: SupportSQLiteStatement, entity: FormGuideItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindString(3, entity.type)
        statement.bindString(4, entity.outcome)
        statement.bindString(5, entity.startAt)
        statement.bindString(6, entity.awayTeamName)
        statement.bindString(7, entity.homeTeamName)
        statement.bindString(8, entity.competitionName)
        statement.bindLong(9, entity.homeTeamScore.toLong())
        statement.bindLong(10, entity.awayTeamScore.toLong())
      }
    }
    this.__deletionAdapterOfFormGuideItem = object : EntityDeletionOrUpdateAdapter<FormGuideItem>(__db) {
      public override fun createQuery(): String = "DELETE FROM `form_guide` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: FormGuideItem) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfFormGuideItem = object : EntityDeletionOrUpdateAdapter<FormGuideItem>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `form_guide` SET `id` = ?,`match_id` = ?,`type` = ?,`outcome` = ?,`start_at` = ?,`away_team_name` = ?,`home_team_name` = ?,`competition_name` = ?,`home_team_score` = ?,`away_team_score` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: FormGuideItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.matchId.toLong())
        statement.bindString(3, entity.type)
        statement.bindString(4, entity.outcome)
        statement.bindString(5, entity.startAt)
        statement.bindString(6, entity.awayTeamName)
        statement.bindString(7, entity.homeTeamName)
        statement.bindString(8, entity.competitionName)
        statement.bindLong(9, entity.homeTeamScore.toLong())
        statement.bindLong(10, entity.awayTeamScore.toLong())
        // Slot 11 fills the WHERE clause, so the row is found by the entity's id, and slot 1
        // rewrites id with that same value.
        statement.bindLong(11, entity.id.toLong())
      }
    }
    this.__upsertionAdapterOfFormGuideItem = EntityUpsertionAdapter<FormGuideItem>(
        object : EntityInsertionAdapter<FormGuideItem>(__db) {
          // Plain INSERT with no OR IGNORE, so a duplicate key throws; the upsertion adapter
          // relies on that error to switch to the update below.
          public override fun createQuery(): String =
              "INSERT INTO `form_guide` (`id`,`match_id`,`type`,`outcome`,`start_at`,`away_team_name`,`home_team_name`,`competition_name`,`home_team_score`,`away_team_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

          public override fun bind(statement: SupportSQLiteStatement, entity: FormGuideItem) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.matchId.toLong())
            statement.bindString(3, entity.type)
            statement.bindString(4, entity.outcome)
            statement.bindString(5, entity.startAt)
            statement.bindString(6, entity.awayTeamName)
            statement.bindString(7, entity.homeTeamName)
            statement.bindString(8, entity.competitionName)
            statement.bindLong(9, entity.homeTeamScore.toLong())
            statement.bindLong(10, entity.awayTeamScore.toLong())
          }
        },
        object : EntityDeletionOrUpdateAdapter<FormGuideItem>(__db) {
          public override fun createQuery(): String =
              "UPDATE `form_guide` SET `id` = ?,`match_id` = ?,`type` = ?,`outcome` = ?,`start_at` = ?,`away_team_name` = ?,`home_team_name` = ?,`competition_name` = ?,`home_team_score` = ?,`away_team_score` = ? WHERE `id` = ?"

          public override fun bind(statement: SupportSQLiteStatement, entity: FormGuideItem) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.matchId.toLong())
            statement.bindString(3, entity.type)
            statement.bindString(4, entity.outcome)
            statement.bindString(5, entity.startAt)
            statement.bindString(6, entity.awayTeamName)
            statement.bindString(7, entity.homeTeamName)
            statement.bindString(8, entity.competitionName)
            statement.bindLong(9, entity.homeTeamScore.toLong())
            statement.bindLong(10, entity.awayTeamScore.toLong())
            statement.bindLong(11, entity.id.toLong())
          }
        },
    )
    // Deletes every row of one match in a single statement, whatever the rows' ids.
    this.__preparedStmtOfClearForMatch = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM form_guide WHERE match_id = ?"
    }
  }

  public override suspend fun clearForMatch(matchId: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The outer finally hands the statement back to the shared holder even if the delete throws,
      // so the next call can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearForMatch.acquire()
      _stmt.bindLong(1, matchId.toLong())
      try {
        __db.beginTransaction()
        try {
          // The affected-row count is dropped; a matchId with no rows deletes nothing and still
          // commits.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearForMatch.release(_stmt)
      }
    }
  })

  /**
   * The Flow emits the match's rows ordered by start_at descending, and emits again on each change
   * to form_guide; an unknown matchId yields an empty list, not an error.
   */
  public override fun getForMatch(matchId: Int): Flow<List<FormGuideItem>> {
    // start_at is read back as a String, so DESC sorts by text comparison.
    val _sql: String = "SELECT * FROM form_guide WHERE match_id = ? ORDER BY start_at DESC"
    // Bound once here, outside the callable, so every re-run of the Flow uses this same matchId.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, matchId.toLong())
    // false means the read is not wrapped in a transaction; the table array names what Room
    // watches to trigger a re-query.
    return createFlow(__db, false, arrayOf("form_guide"), object : Callable<List<FormGuideItem>> {
      public override fun call(): List<FormGuideItem> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfOutcome: Int = getColumnIndexOrThrow(_cursor, "outcome")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
          val _cursorIndexOfAwayTeamName: Int = getColumnIndexOrThrow(_cursor, "away_team_name")
          val _cursorIndexOfHomeTeamName: Int = getColumnIndexOrThrow(_cursor, "home_team_name")
          val _cursorIndexOfCompetitionName: Int = getColumnIndexOrThrow(_cursor, "competition_name")
          val _cursorIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_cursor, "home_team_score")
          val _cursorIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_cursor, "away_team_score")
          // Pre-sized to the row count so the list does not grow inside the loop.
          val _result: MutableList<FormGuideItem> = ArrayList<FormGuideItem>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FormGuideItem
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpMatchId: Int
            _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpOutcome: String
            _tmpOutcome = _cursor.getString(_cursorIndexOfOutcome)
            val _tmpStartAt: String
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
            val _tmpAwayTeamName: String
            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName)
            val _tmpHomeTeamName: String
            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName)
            val _tmpCompetitionName: String
            _tmpCompetitionName = _cursor.getString(_cursorIndexOfCompetitionName)
            val _tmpHomeTeamScore: Int
            _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore)
            val _tmpAwayTeamScore: Int
            _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore)
            // Fields are passed by position, so this order must match FormGuideItem's constructor
            // parameters.
            _item =
                FormGuideItem(_tmpId,_tmpMatchId,_tmpType,_tmpOutcome,_tmpStartAt,_tmpAwayTeamName,_tmpHomeTeamName,_tmpCompetitionName,_tmpHomeTeamScore,_tmpAwayTeamScore)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close()
        }
      }

      // Returns the pooled query once this callable is garbage-collected.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Removes the row whose id equals entity.id; when no row matches, nothing is deleted and the
   * call still succeeds.
   */
  public override suspend fun delete(entity: FormGuideItem): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfFormGuideItem.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the rowid of the new row, or -1 when OR IGNORE skipped it; inserting the same key
   * twice gives a rowid first and -1 the second time.
   */
  public override suspend fun insert(entity: FormGuideItem): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfFormGuideItem.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A row whose id is not found is left alone and nothing is inserted.
   */
  public override suspend fun update(entity: FormGuideItem): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfFormGuideItem.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts a new row, or overwrites every column of the existing row when its id is already
   * taken.
   */
  public override suspend fun upsert(entity: FormGuideItem): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfFormGuideItem.upsert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole batch shares one transaction, so a throw on any item rolls back all of them; ids
   * come back in list order, with -1 for each skipped duplicate.
   */
  public override suspend fun insert(entities: List<FormGuideItem>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfFormGuideItem.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * One transaction for the batch; an OR ABORT failure on any item also undoes the items already
   * updated.
   */
  public override suspend fun update(entities: List<FormGuideItem>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfFormGuideItem.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each item is inserted, or updated by id, in turn, all inside one transaction.
   */
  public override suspend fun upsert(entities: List<FormGuideItem>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfFormGuideItem.upsert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // Returns an empty list, since every field binds directly as an integer or a string with no
    // type converter.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

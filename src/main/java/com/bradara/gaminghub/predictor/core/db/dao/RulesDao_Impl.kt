/*
 * Stores Rule objects in the rules table of a RoomDatabase and reads them back, mapping each Rule
 * field to a fixed column. The init block builds each write adapter once, and each adapter binds a
 * Rule's fields to numbered placeholders. Every suspend write runs in its own transaction, so a
 * failure partway through leaves the table unchanged. getGroup is the read path: it returns a Flow
 * that queries again whenever the rules table changes. clearOther removes every row whose id is
 * not in a given list.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.Rule

import kotlinx.coroutines.flow.Flow

import java.util.concurrent.Callable

/**
 * The constructor parameter has the same name as the field, so init copies it across; every
 * adapter below works on that same database.
 */
@Suppress("UNCHECKED_CAST")
public class RulesDao_Impl(
  __db: RoomDatabase,
) : RulesDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfRule: EntityInsertionAdapter<Rule>

  private val __deletionAdapterOfRule: EntityDeletionOrUpdateAdapter<Rule>

  private val __updateAdapterOfRule: EntityDeletionOrUpdateAdapter<Rule>

  private val __upsertionAdapterOfRule: EntityUpsertionAdapter<Rule>

  init {
    this.__db = __db
    // Placeholders 1 to 8 follow the column list in order, so a column added to the SQL must be
    // bound at the same position. OR IGNORE turns a row whose id already exists into a silent
    // no-op instead of an error.
    this.__insertionAdapterOfRule = object : EntityInsertionAdapter<Rule>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `rules` (`id`,`identifier`,`points_fixed`,`points_label`,`name_front`,`description`,`sort`,`group`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Rule) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.identifier)
        statement.bindLong(3, entity.pointsFixed.toLong())
        statement.bindString(4, entity.pointsLabel)
        statement.bindString(5, entity.name)
        // description is the only nullable field of Rule, so a null value is bound explicitly as
        // SQL NULL.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDescription)
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindString(8, entity.group)
      }
    }
    // Matches on id only, so the other fields of the Rule passed in do not matter, and an id that
    // is not in the table deletes nothing.
    this.__deletionAdapterOfRule = object : EntityDeletionOrUpdateAdapter<Rule>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `rules` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Rule) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Rewrites all eight columns of the row whose id equals placeholder 9. Placeholders 1 and 9
    // both take entity.id, so the id itself never changes. OR ABORT makes a constraint violation
    // throw, and the transaction around it then rolls back.
    this.__updateAdapterOfRule = object : EntityDeletionOrUpdateAdapter<Rule>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `rules` SET `id` = ?,`identifier` = ?,`points_fixed` = ?,`points_label` = ?,`name_front` = ?,`description` = ?,`sort` = ?,`group` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Rule) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.identifier)
        statement.bindLong(3, entity.pointsFixed.toLong())
        statement.bindString(4, entity.pointsLabel)
        statement.bindString(5, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDescription)
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindString(8, entity.group)
        statement.bindLong(9, entity.id.toLong())
      }
    }
    // The adapter tries the plain INSERT first. If that fails on a unique-key conflict, it runs
    // the UPDATE below for the same Rule, so an existing id is overwritten instead of skipped as
    // with the OR IGNORE insert.
    this.__upsertionAdapterOfRule = EntityUpsertionAdapter<Rule>(
        object : EntityInsertionAdapter<Rule>(__db) {
          protected override fun createQuery(): String =
              "INSERT INTO `rules` (`id`,`identifier`,`points_fixed`,`points_label`,`name_front`,`description`,`sort`,`group`) VALUES (?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SupportSQLiteStatement, entity: Rule) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.identifier)
            statement.bindLong(3, entity.pointsFixed.toLong())
            statement.bindString(4, entity.pointsLabel)
            statement.bindString(5, entity.name)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(6)
            } else {
              statement.bindString(6, _tmpDescription)
            }
            statement.bindLong(7, entity.sort.toLong())
            statement.bindString(8, entity.group)
          }
        },
        object : EntityDeletionOrUpdateAdapter<Rule>(__db) {
          protected override fun createQuery(): String =
              "UPDATE `rules` SET `id` = ?,`identifier` = ?,`points_fixed` = ?,`points_label` = ?,`name_front` = ?,`description` = ?,`sort` = ?,`group` = ? WHERE `id` = ?"

          protected override fun bind(statement: SupportSQLiteStatement, entity: Rule) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.identifier)
            statement.bindLong(3, entity.pointsFixed.toLong())
            statement.bindString(4, entity.pointsLabel)
            statement.bindString(5, entity.name)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(6)
            } else {
              statement.bindString(6, _tmpDescription)
            }
            statement.bindLong(7, entity.sort.toLong())
            statement.bindString(8, entity.group)
            statement.bindLong(9, entity.id.toLong())
          }
        }
    )
  }

  /**
   * The SQL is built at call time because the number of placeholders depends on ids.size. For ids
   * = [3, 7] it becomes DELETE FROM rules WHERE id NOT IN (?,?), with 3 and 7 bound at positions 1
   * and 2, and every other row is deleted. An empty list gives NOT IN (), which SQLite treats as
   * true for every row, so the whole table is cleared.
   */
  public override suspend fun clearOther(ids: List<Int>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM rules WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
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
   * The query is acquired and bound once, and every emission of the Flow reuses it. createFlow
   * runs the Callable again each time a write invalidates the rules table. Rows come back ordered
   * by sort, then id: rows (id 5, sort 1), (id 2, sort 1) and (id 9, sort 0) come out as 9, 2, 5.
   * `ID` still matches column id because SQLite compares column names without regard to case.
   */
  public override fun getGroup(group: String): Flow<List<Rule>> {
    val _sql: String =
        "SELECT * FROM rules WHERE `group` = ? ORDER BY `sort` ASC, `ID` ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, group)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("rules"), object : Callable<List<Rule>> {
      public override fun call(): List<Rule> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor, "identifier")
          val _columnIndexOfPointsFixed: Int = getColumnIndexOrThrow(_cursor, "points_fixed")
          val _columnIndexOfPointsLabel: Int = getColumnIndexOrThrow(_cursor, "points_label")
          // Rule.name is stored in the column name_front.
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name_front")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _columnIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_cursor, "group")
          val _result: MutableList<Rule> = ArrayList<Rule>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Rule
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmpIdentifier: String
            _tmpIdentifier = _cursor.getString(_columnIndexOfIdentifier)
            val _tmpPointsFixed: Int
            _tmpPointsFixed = _cursor.getInt(_columnIndexOfPointsFixed)
            val _tmpPointsLabel: String
            _tmpPointsLabel = _cursor.getString(_columnIndexOfPointsLabel)
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            // description is the only column checked for NULL before it is read.
            val _tmpDescription: String?
            if (_cursor.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_columnIndexOfDescription)
            }
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_columnIndexOfSort)
            val _tmpGroup: String
            _tmpGroup = _cursor.getString(_columnIndexOfGroup)
            // The positional arguments must keep the constructor's order: id, identifier,
            // pointsFixed, pointsLabel, name, description, sort, group.
            _item = Rule(_tmpId,_tmpIdentifier,_tmpPointsFixed,_tmpPointsLabel,_tmpName,_tmpDescription,_tmpSort,_tmpGroup)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close()
        }
      }

      // Later emissions reuse the statement, so it cannot be released after one run; it goes back
      // to the query pool only when this Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Like the other writes, this runs on Room's executor and suspends until it finishes. If the
   * adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
   */
  public override suspend fun delete(rule: Rule): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfRule.handle(rule)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because its id already exists.
   */
  public override suspend fun insert(rule: Rule): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfRule.insertAndReturnId(rule)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A Rule whose id matches no row updates nothing and raises no error.
   */
  public override suspend fun update(rule: Rule): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfRule.handle(rule)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(rule: Rule): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfRule.upsert(rule)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id for each input Rule, in the same order, with -1 for each skipped duplicate. All
   * rows share one transaction, so a failure leaves none inserted.
   */
  public override suspend fun insert(rules: List<Rule>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfRule.insertAndReturnIdsList(rules)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All of the updates commit together or none do.
   */
  public override suspend fun update(rules: List<Rule>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfRule.handleMultiple(rules)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each Rule is inserted or overwrites the row with the same id, and all of them run in one
   * transaction.
   */
  public override suspend fun upsert(rules: List<Rule>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfRule.upsert(rules)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * No type converters are needed, since every Rule field maps to an integer or text column.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

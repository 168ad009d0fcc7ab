/*
 * Implements the prediction DAO on a RoomDatabase. Four statement adapters, built once in init,
 * hold the SQL and column bindings for insert, delete, update and upsert. Each suspending write
 * runs one adapter inside its own transaction through CoroutinesRoom.execute. getMPP returns a
 * Flow that re-runs its query whenever the teams or most_popular_predictions table changes. Each
 * run reads the prediction rows in two passes over one cursor: it collects team ids first, then
 * loads those teams with a private helper and pairs each prediction with its team.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Images
import com.bradara.gaminghub.bracket.core.model.MPPWithTeam
import com.bradara.gaminghub.bracket.core.model.MostPopularPrediction
import com.bradara.gaminghub.bracket.core.model.Team
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "SUSPICIOUS_VARIABLE",
        "USELESS_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class MostPopularPredictionDao_Impl(
    __db: RoomDatabase,
) : MostPopularPredictionDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMostPopularPrediction:
      EntityInsertionAdapter<MostPopularPrediction>

  private val __deletionAdapterOfMostPopularPrediction:
      EntityDeletionOrUpdateAdapter<MostPopularPrediction>

  private val __updateAdapterOfMostPopularPrediction:
      EntityDeletionOrUpdateAdapter<MostPopularPrediction>

  private val __upsertionAdapterOfMostPopularPrediction:
      EntityUpsertionAdapter<MostPopularPrediction>
  init {
    this.__db = __db
    this.__insertionAdapterOfMostPopularPrediction = object :
        EntityInsertionAdapter<MostPopularPrediction>(__db) {
      // INSERT OR IGNORE skips a row that breaks a constraint instead of throwing, so inserting a
      // conflicting row leaves the stored row as it was.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `most_popular_predictions` (`team_id`,`standing`,`group_id`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: MostPopularPrediction) {
        statement.bindLong(1, entity.teamId.toLong())
        statement.bindLong(2, entity.standing.toLong())
        statement.bindLong(3, entity.groupId.toLong())
      }
    }
    this.__deletionAdapterOfMostPopularPrediction = object :
        EntityDeletionOrUpdateAdapter<MostPopularPrediction>(__db) {
      // Rows are matched only by team_id, so the entity's standing and groupId play no part in
      // which row is deleted.
      public override fun createQuery(): String =
          "DELETE FROM `most_popular_predictions` WHERE `team_id` = ?"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: MostPopularPrediction) {
        statement.bindLong(1, entity.teamId.toLong())
      }
    }
    this.__updateAdapterOfMostPopularPrediction = object :
        EntityDeletionOrUpdateAdapter<MostPopularPrediction>(__db) {
      // teamId is bound twice. The first three values are the new column values, and the fourth
      // picks the row with the entity's own team_id. OR ABORT makes a constraint conflict fail the
      // statement and throw.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `most_popular_predictions` SET `team_id` = ?,`standing` = ?,`group_id` = ? WHERE `team_id` = ?"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: MostPopularPrediction) {
        statement.bindLong(1, entity.teamId.toLong())
        statement.bindLong(2, entity.standing.toLong())
        statement.bindLong(3, entity.groupId.toLong())
        statement.bindLong(4, entity.teamId.toLong())
      }
    }
    // EntityUpsertionAdapter first tries the plain INSERT below. If that fails on a unique
    // constraint, it runs the UPDATE that follows, so the row with the same team_id is overwritten
    // instead of added.
    this.__upsertionAdapterOfMostPopularPrediction = EntityUpsertionAdapter<MostPopularPrediction>(
        object : EntityInsertionAdapter<MostPopularPrediction>(__db) {
      public override fun createQuery(): String =
          "INSERT INTO `most_popular_predictions` (`team_id`,`standing`,`group_id`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: MostPopularPrediction) {
        statement.bindLong(1, entity.teamId.toLong())
        statement.bindLong(2, entity.standing.toLong())
        statement.bindLong(3, entity.groupId.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<MostPopularPrediction>(__db) {
      public override fun createQuery(): String =
          "UPDATE `most_popular_predictions` SET `team_id` = ?,`standing` = ?,`group_id` = ? WHERE `team_id` = ?"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: MostPopularPrediction) {
        statement.bindLong(1, entity.teamId.toLong())
        statement.bindLong(2, entity.standing.toLong())
        statement.bindLong(3, entity.groupId.toLong())
        statement.bindLong(4, entity.teamId.toLong())
      }
    })
  }

  /**
   * Every write brackets its adapter call with begin, setTransactionSuccessful and end. If the
   * adapter throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
   * change back.
   */
  public override suspend fun insert(obj: MostPopularPrediction): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfMostPopularPrediction.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: MostPopularPrediction): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfMostPopularPrediction.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: MostPopularPrediction): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfMostPopularPrediction.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: MostPopularPrediction): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMostPopularPrediction.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list goes in one transaction, so a throw on any element stores none of them. The
   * returned ids follow the order of obj.
   */
  public override suspend fun insert(obj: List<MostPopularPrediction>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfMostPopularPrediction.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * An OR ABORT conflict on any element rolls back the updates already applied in this call.
   */
  public override suspend fun update(obj: List<MostPopularPrediction>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfMostPopularPrediction.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(objList: List<MostPopularPrediction>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMostPopularPrediction.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Fills the values of _map, whose keys are team ids, with matching Team rows. The caller must
   * put every key in first; keys with no row in teams keep their null value.
   */
  private fun __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) {
        return
    }
    // Bound parameters per statement are capped, so a map of more than 999 keys goes to
    // recursiveFetchLongSparseArray. That calls this helper again on smaller maps and copies their
    // results back.
    if (_map.size() > 999) {
        recursiveFetchLongSparseArray(_map, false) {
            __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(it)
        }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // one comma-separated placeholder per key
    for (i in 0 until _inputSize) {
        _stringBuilder.append("?")
        if (i < _inputSize - 1) {
            _stringBuilder.append(",")
        }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Example: three keys build IN (?,?,?), a statement acquired for 3 arguments, and keys bound
    // from index 1 in the map's key order.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
        val _item: Long = _map.keyAt(i)
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
        // Without an id column the helper returns with every value still null, so predictions come
        // back without teams rather than an error.
        val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
        if (_itemKeyIndex == -1) {
            return
        }
        while (_cursor.moveToNext()) {
            val _key: Long = _cursor.getLong(_itemKeyIndex)
            // An id not among the keys is skipped. A found one replaces the null placeholder under
            // the same key.
            if (_map.containsKey(_key)) {
                val _tmpId: Int
                // Positions 0 to 5 follow the column order of the SELECT built above, so the two
                // must change together.
                _tmpId = _cursor.getInt(0)
                val _tmpName: String
                _tmpName = _cursor.getString(1)
                val _tmpNameShort: String
                _tmpNameShort = _cursor.getString(2)
                val _tmpAbbreviation: String
                _tmpAbbreviation = _cursor.getString(3)
                val _tmpImages: Images
                val _tmpImages_imageSmall: String
                _tmpImages_imageSmall = _cursor.getString(4)
                val _tmpImages_imageMedium: String
                _tmpImages_imageMedium = _cursor.getString(5)
                _tmpImages = Images(_tmpImages_imageSmall,_tmpImages_imageMedium)
                val _item_1: Team = Team(_tmpId,_tmpName,_tmpNameShort,_tmpAbbreviation,_tmpImages)
                _map.put(_key, _item_1)
            }
        }
    } finally {
        _cursor.close()
    }
  }

  /**
   * groupId is bound once, before the Flow exists. The same bound statement serves every re-run of
   * the Callable.
   */
  public override fun getMPP(groupId: Int): Flow<List<MPPWithTeam>> {
    val _sql: String = "SELECT * FROM most_popular_predictions WHERE group_id = ? ORDER BY `standing` ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, groupId.toLong())
    // Listing teams makes an edit to a team re-emit the list even when no prediction row changed.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("teams",
        "most_popular_predictions"), object : Callable<List<MPPWithTeam>> {
      public override fun call(): List<MPPWithTeam> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
            val _cursorIndexOfStanding: Int = getColumnIndexOrThrow(_cursor, "standing")
            val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "group_id")
            // First pass: each row's team_id becomes a key with a null value, and duplicate ids
            // collapse, so each team is fetched once. Example: team_ids 7, 3, 7 give keys 3 and 7
            // and a query with two placeholders.
            val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
            while (_cursor.moveToNext()) {
              val _key: Long
              _key = _cursor.getLong(_cursorIndexOfTeamId)
              _collectionTeam.put(_key, null)
            }
            // Rewinds to before the first row. Without this, the second loop would start past the
            // end and return an empty list.
            _cursor.moveToPosition(-1)
            __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_collectionTeam)
            val _result: MutableList<MPPWithTeam> = ArrayList<MPPWithTeam>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: MPPWithTeam
              val _tmpMost_popular_predictionsTeamId: Int
              _tmpMost_popular_predictionsTeamId = _cursor.getInt(_cursorIndexOfTeamId)
              val _tmpMost_popular_predictionsStanding: Int
              _tmpMost_popular_predictionsStanding = _cursor.getInt(_cursorIndexOfStanding)
              // groupId is not a constructor argument, so it is set after construction.
              val _tmpMostPopularPrediction: MostPopularPrediction = MostPopularPrediction(_tmpMost_popular_predictionsTeamId,_tmpMost_popular_predictionsStanding)
              val _tmpGroupId: Int
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId)
              _tmpMostPopularPrediction.groupId = _tmpGroupId
              val _tmpTeam: Team?
              val _tmp: Long
              _tmp = _cursor.getLong(_cursorIndexOfTeamId)
              // A prediction whose team is missing from teams gets a null team. The results keep
              // the query's standing ASC order.
              _tmpTeam = _collectionTeam.get(_tmp)
              _item = MPPWithTeam(_tmpMostPopularPrediction, _tmpTeam)
              _result.add(_item)
            }
            // This is reached only after every row is built. An exception skips it, and the
            // finally blocks still close the cursor and end the transaction.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The Flow keeps this Callable for every re-run, so the statement is released only when the
      // Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * No type converters are needed, since every column read or written here is an integer or a
   * string.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

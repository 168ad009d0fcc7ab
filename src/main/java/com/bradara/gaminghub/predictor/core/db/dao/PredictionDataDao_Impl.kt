/*
 * Stores rows of the prediction_data table and reads them back together with their team and
 * player, using Room's adapters and shared statements. The constructor builds one adapter or
 * statement per write operation, and each suspend write runs through CoroutinesRoom.execute inside
 * its own transaction, committed only if no exception escapes. A row is addressed by the pair type
 * plus prediction_id, which is what the delete and update statements match on. getForPrediction
 * returns a Flow that re-runs its query whenever teams, players or prediction_data change, and
 * resolves team and player ids through batched IN queries against those tables.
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
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.model.PredictedData
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.model.PredictionDataFull
import com.bradara.gaminghub.predictor.core.model.Team
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements the PredictionDataDao contract on top of one RoomDatabase, which every adapter,
 * statement and query in this class shares.
 */
public class PredictionDataDao_Impl(
  __db: RoomDatabase,
) : PredictionDataDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row that clashes with an existing key or constraint is skipped
   * rather than raising an error; Android then reports the skipped row's id as -1.
   */
  private val __insertionAdapterOfPredictionData: EntityInsertionAdapter<PredictionData>

  /**
   * Matches rows on type and prediction_id only, so the other fields of the passed entity play no
   * part in which row is removed.
   */
  private val __deletionAdapterOfPredictionData: EntityDeletionOrUpdateAdapter<PredictionData>

  /**
   * Uses UPDATE OR ABORT, so a constraint violation throws and the surrounding transaction is
   * rolled back rather than committed.
   */
  private val __updateAdapterOfPredictionData: EntityDeletionOrUpdateAdapter<PredictionData>

  /**
   * Holds a single reusable compiled statement; it must be acquired and then released after each
   * use so later calls can reuse it.
   */
  private val __preparedStmtOfDeleteForPrediction: SharedSQLiteStatement

  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Pairs a plain INSERT with a plain UPDATE: Room's upsertion adapter tries the insert first and,
   * when it fails on a unique constraint, runs the update for the same entity instead.
   */
  private val __upsertionAdapterOfPredictionData: EntityUpsertionAdapter<PredictionData>
  init {
    this.__db = __db
    this.__insertionAdapterOfPredictionData = object : EntityInsertionAdapter<PredictionData>(__db) {
      // The nine ? placeholders follow the column list order, and bind below fills them by index 1
      // to 9 in exactly that order.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `prediction_data` (`type`,`category`,`name`,`points`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_team_id`,`prediction_player_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PredictionData) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.name)
        // points and predictionId are Int values widened to Long, because bindLong is the integer
        // binding the statement offers.
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.predictionId.toLong())
        // The embedded PredictedData is flattened into four prediction_ columns; each nullable
        // field is bound as SQL NULL instead of a number, so a read returns null rather than 0.
        val _tmpPrediction: PredictedData = entity.prediction
        val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAwayTeamScore.toLong())
        }
        val _tmpTeamId: Int? = _tmpPrediction.teamId
        if (_tmpTeamId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTeamId.toLong())
        }
        val _tmpPlayerId: Int? = _tmpPrediction.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPlayerId.toLong())
        }
      }
    }
    this.__deletionAdapterOfPredictionData = object :
        EntityDeletionOrUpdateAdapter<PredictionData>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `prediction_data` WHERE `type` = ? AND `prediction_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PredictionData) {
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.predictionId.toLong())
      }
    }
    this.__updateAdapterOfPredictionData = object : EntityDeletionOrUpdateAdapter<PredictionData>(__db) {
      protected override fun createQuery(): String = "UPDATE OR ABORT `prediction_data` SET `type` = ?,`category` = ?,`name` = ?,`points` = ?,`prediction_id` = ?,`prediction_home_team_score` = ?,`prediction_away_team_score` = ?,`prediction_team_id` = ?,`prediction_player_id` = ? WHERE `type` = ? AND `prediction_id` = ?"

      // Binds the nine new column values at 1 to 9, then the WHERE key at 10 and 11, taken from
      // the same entity.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PredictionData) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.predictionId.toLong())
        val _tmpPrediction: PredictedData = entity.prediction
        val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAwayTeamScore.toLong())
        }
        val _tmpTeamId: Int? = _tmpPrediction.teamId
        if (_tmpTeamId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTeamId.toLong())
        }
        val _tmpPlayerId: Int? = _tmpPrediction.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPlayerId.toLong())
        }
        // Because the WHERE key is read from the same object as the new values, editing type or
        // predictionId on an entity makes it target a different row rather than re-keying the
        // stored one.
        statement.bindString(10, entity.type)
        statement.bindLong(11, entity.predictionId.toLong())
      }
    }
    this.__preparedStmtOfDeleteForPrediction = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM prediction_data WHERE prediction_id = ?"
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM prediction_data"
    }
    this.__upsertionAdapterOfPredictionData = EntityUpsertionAdapter<PredictionData>(object :
        EntityInsertionAdapter<PredictionData>(__db) {
      // No conflict clause here: the insert must throw on a clash so the upsertion adapter can
      // detect it and fall back to the update.
      protected override fun createQuery(): String = "INSERT INTO `prediction_data` (`type`,`category`,`name`,`points`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_team_id`,`prediction_player_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PredictionData) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.predictionId.toLong())
        val _tmpPrediction: PredictedData = entity.prediction
        val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAwayTeamScore.toLong())
        }
        val _tmpTeamId: Int? = _tmpPrediction.teamId
        if (_tmpTeamId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTeamId.toLong())
        }
        val _tmpPlayerId: Int? = _tmpPrediction.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPlayerId.toLong())
        }
      }
    }, object : EntityDeletionOrUpdateAdapter<PredictionData>(__db) {
      // Fallback update for the upsert; it matches on type and prediction_id exactly like the
      // standalone update adapter.
      protected override fun createQuery(): String = "UPDATE `prediction_data` SET `type` = ?,`category` = ?,`name` = ?,`points` = ?,`prediction_id` = ?,`prediction_home_team_score` = ?,`prediction_away_team_score` = ?,`prediction_team_id` = ?,`prediction_player_id` = ? WHERE `type` = ? AND `prediction_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PredictionData) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.predictionId.toLong())
        val _tmpPrediction: PredictedData = entity.prediction
        val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAwayTeamScore.toLong())
        }
        val _tmpTeamId: Int? = _tmpPrediction.teamId
        if (_tmpTeamId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTeamId.toLong())
        }
        val _tmpPlayerId: Int? = _tmpPrediction.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPlayerId.toLong())
        }
        statement.bindString(10, entity.type)
        statement.bindLong(11, entity.predictionId.toLong())
      }
    })
  }

  /**
   * Returns the new SQLite row id, or -1 when INSERT OR IGNORE skipped the row because of a
   * conflict.
   */
  public override suspend fun insert(obj: PredictionData): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // The explicit transaction makes the insert commit only when setTransactionSuccessful is
      // reached; an exception goes straight to endTransaction, which rolls back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPredictionData.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per input element in input order, with -1 for each skipped row; all inserts
   * share one transaction, so a failure partway through undoes the whole batch.
   */
  public override suspend fun insert(obj: List<PredictionData>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      val _result: List<Long>
      try {
        _result = __insertionAdapterOfPredictionData.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
      // Returned only after endTransaction, so the caller gets ids only for a batch that was
      // committed.
      return _result
    }
  })

  /**
   * Deleting a row that does not exist changes nothing and raises no error.
   */
  public override suspend fun delete(obj: PredictionData) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfPredictionData.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Updating a row whose type and prediction_id match nothing changes nothing and raises no error.
   */
  public override suspend fun update(obj: PredictionData) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfPredictionData.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Every element is updated within one transaction, so either all updates are kept or, on any
   * failure, none are.
   */
  public override suspend fun update(obj: List<PredictionData>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfPredictionData.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Removes every row of the given prediction, whatever its type, including the fixture_score rows
   * that getForPrediction leaves out.
   */
  public override suspend fun deleteForPrediction(predictionId: Int) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The shared statement is acquired and bound before the transaction starts; the outer
        // finally releases it even if the delete throws, so the next caller can acquire it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForPrediction.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, predictionId.toLong())
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteForPrediction.release(_stmt)
        }
      }
    })
  }

  /**
   * Empties the whole prediction_data table across all predictions, using the same acquire,
   * transaction and release order as deleteForPrediction.
   */
  public override suspend fun clear() {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfClear.release(_stmt)
        }
      }
    })
  }

  /**
   * Inserts the row, or updates the existing one when type plus prediction_id already exist,
   * inside one transaction.
   */
  public override suspend fun upsert(obj: PredictionData) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfPredictionData.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Each element is inserted or updated on its own, but all of them share one transaction, so a
   * failure on any element rolls back the whole list.
   */
  public override suspend fun upsert(objList: List<PredictionData>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfPredictionData.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Emits the prediction's rows, each paired with its resolved Team and Player, and emits again
   * after any later change to the watched tables.
   */
  public override fun getForPrediction(predictionId: Int): Flow<List<PredictionDataFull>> {
    // Rows of type fixture_score are left out, so a prediction made up only of such rows yields an
    // empty list.
    val _sql: String = "SELECT * FROM prediction_data WHERE type != 'fixture_score' AND prediction_id = ?"
    // The query is acquired and bound once per Flow and then reused on every re-run, so
    // predictionId stays fixed for the lifetime of the returned Flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, predictionId.toLong())
    // teams and players are watched alongside prediction_data because their contents appear in the
    // results; an edit to a team name, for example, triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf<String>("teams", "players", "prediction_data"),
        object : Callable<List<PredictionDataFull>> {
      public override fun call(): List<PredictionDataFull> {
        // Running the main query and both relation queries in one transaction makes them read the
        // same database state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
            val _columnIndexOfPredictionId: Int = getColumnIndexOrThrow(_cursor, "prediction_id")
            val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_cursor,
                "prediction_home_team_score")
            val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_cursor,
                "prediction_away_team_score")
            val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "prediction_team_id")
            val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_cursor, "prediction_player_id")
            // The first pass over the cursor collects each distinct team and player id as a key
            // with a null value; repeated ids collapse into one key, so each is fetched once.
            val _collectionTeams: LongSparseArray<Team?> = LongSparseArray<Team?>()
            val _collectionPlayers: LongSparseArray<Player?> = LongSparseArray<Player?>()
            while (_cursor.moveToNext()) {
              var _tmpKey: Long?
              if (_cursor.isNull(_columnIndexOfTeamId)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getLong(_columnIndexOfTeamId)
              }
              // A NULL prediction_team_id adds no key, so rows without a team cost no lookup.
              if (_tmpKey != null) {
                _collectionTeams.put(_tmpKey, null)
              }
              var _tmpKey_1: Long?
              if (_cursor.isNull(_columnIndexOfPlayerId)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getLong(_columnIndexOfPlayerId)
              }
              if (_tmpKey_1 != null) {
                _collectionPlayers.put(_tmpKey_1, null)
              }
            }
            // Rewinds to before the first row so the second pass can read the same cursor again
            // from the start.
            _cursor.moveToPosition(-1)
            // Each fetch replaces the null placeholders with loaded objects; an id with no
            // matching row in its table stays null.
            __fetchRelationshipteamsAscomUefaGaminghubPredictorCoreModelTeam(_collectionTeams)
            __fetchRelationshipplayersAscomUefaGaminghubPredictorCoreModelPlayer(_collectionPlayers)
            // The result list is sized to the row count, since each cursor row yields exactly one
            // PredictionDataFull.
            val _result: MutableList<PredictionDataFull> =
                ArrayList<PredictionDataFull>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: PredictionData
              val _tmpType: String
              _tmpType = _cursor.getString(_columnIndexOfType)
              val _tmpCategory: String
              _tmpCategory = _cursor.getString(_columnIndexOfCategory)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpPoints: Int
              _tmpPoints = _cursor.getInt(_columnIndexOfPoints)
              val _tmpPrediction: PredictedData
              val _tmpHomeTeamScore: Int?
              if (_cursor.isNull(_columnIndexOfHomeTeamScore)) {
                _tmpHomeTeamScore = null
              } else {
                _tmpHomeTeamScore = _cursor.getInt(_columnIndexOfHomeTeamScore)
              }
              val _tmpAwayTeamScore: Int?
              if (_cursor.isNull(_columnIndexOfAwayTeamScore)) {
                _tmpAwayTeamScore = null
              } else {
                _tmpAwayTeamScore = _cursor.getInt(_columnIndexOfAwayTeamScore)
              }
              val _tmpTeamId: Int?
              if (_cursor.isNull(_columnIndexOfTeamId)) {
                _tmpTeamId = null
              } else {
                _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
              }
              val _tmpPlayerId: Int?
              if (_cursor.isNull(_columnIndexOfPlayerId)) {
                _tmpPlayerId = null
              } else {
                _tmpPlayerId = _cursor.getInt(_columnIndexOfPlayerId)
              }
              _tmpPrediction = PredictedData(_tmpHomeTeamScore, _tmpAwayTeamScore, _tmpTeamId,
                  _tmpPlayerId)
              _item = PredictionData(_tmpType, _tmpCategory, _tmpName, _tmpPoints, _tmpPrediction)
              val _tmpPredictionId: Int
              _tmpPredictionId = _cursor.getInt(_columnIndexOfPredictionId)
              // predictionId is set after construction because the PredictionData constructor call
              // here does not take it.
              _item.predictionId = _tmpPredictionId
              var _tmpTeam: Team?
              val _tmpKey_2: Long?
              if (_cursor.isNull(_columnIndexOfTeamId)) {
                _tmpKey_2 = null
              } else {
                _tmpKey_2 = _cursor.getLong(_columnIndexOfTeamId)
              }
              // A row whose team id is NULL, or whose id was never found in teams, ends up with a
              // null Team.
              if (_tmpKey_2 != null) {
                _tmpTeam = _collectionTeams.get(_tmpKey_2)
              } else {
                _tmpTeam = null
              }
              var _tmpPlayer: Player?
              val _tmpKey_3: Long?
              if (_cursor.isNull(_columnIndexOfPlayerId)) {
                _tmpKey_3 = null
              } else {
                _tmpKey_3 = _cursor.getLong(_columnIndexOfPlayerId)
              }
              // Player lookup follows the same rule: a missing id or an unmatched id gives a null
              // Player.
              if (_tmpKey_3 != null) {
                _tmpPlayer = _collectionPlayers.get(_tmpKey_3)
              } else {
                _tmpPlayer = null
              }
              _result.add(PredictionDataFull(_item, _tmpTeam, _tmpPlayer))
            }
            // The transaction is marked successful only after every row has been mapped; reads
            // change nothing, so this only closes the transaction normally.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Returns the pooled query once the callable is garbage collected, because the query stays
      // in use for as long as the Flow can re-run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Loads players whose id is a key of _map and stores each one under its id, leaving unmatched
   * keys at null.
   */
  private fun __fetchRelationshipplayersAscomUefaGaminghubPredictorCoreModelPlayer(_map: LongSparseArray<Player?>) {
    // An empty key set would produce "IN ()", so the method returns before building any SQL.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchLongSparseArray splits the keys into batches of at most 999,
    // runs this method on each batch and merges the loaded players back into _map; 999 keeps each
    // query within SQLite's common bound on bound parameters.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipplayersAscomUefaGaminghubPredictorCoreModelPlayer(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`team_id`,`player_id`,`player_position_id`,`first_name`,`last_name`,`short_name`,`sort_name`,`nationality`,`jersey_number`,`active`,`status`,`lineup_type`,`image_large`,`image_small`,`image_medium` FROM `players` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // one comma-separated "?" per key
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One argument per key: for keys 4, 9 and 12 the SQL ends with "IN (?,?,?)", and 4, 9 and 12
    // are bound at indexes 1 to 3.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // If the result has no id column, there is nothing to match rows against, so every entry
      // keeps its null placeholder.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes rely on the explicit SELECT column order above; changing that list
      // means renumbering these to match.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTeamId: Int = 1
      val _columnIndexOfPlayerId: Int = 2
      val _columnIndexOfPlayerPositionId: Int = 3
      val _columnIndexOfFirstName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfShortName: Int = 6
      val _columnIndexOfSortName: Int = 7
      val _columnIndexOfNationality: Int = 8
      val _columnIndexOfJerseyNumber: Int = 9
      val _columnIndexOfActive: Int = 10
      val _columnIndexOfStatus: Int = 11
      val _columnIndexOfLineupType: Int = 12
      val _columnIndexOfImageLarge: Int = 13
      val _columnIndexOfImageSmall: Int = 14
      val _columnIndexOfImageMedium: Int = 15
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Only ids that were requested are stored, so the map never gains keys it did not already
        // have.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Player
          val _tmpId: Int
          _tmpId = _cursor.getInt(_columnIndexOfId)
          val _tmpTeamId: Int
          _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
          val _tmpPlayerId: Int
          _tmpPlayerId = _cursor.getInt(_columnIndexOfPlayerId)
          val _tmpPlayerPositionId: Int?
          if (_cursor.isNull(_columnIndexOfPlayerPositionId)) {
            _tmpPlayerPositionId = null
          } else {
            _tmpPlayerPositionId = _cursor.getInt(_columnIndexOfPlayerPositionId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_columnIndexOfLastName)
          val _tmpShortName: String
          _tmpShortName = _cursor.getString(_columnIndexOfShortName)
          val _tmpSortName: String
          _tmpSortName = _cursor.getString(_columnIndexOfSortName)
          val _tmpNationality: String?
          if (_cursor.isNull(_columnIndexOfNationality)) {
            _tmpNationality = null
          } else {
            _tmpNationality = _cursor.getString(_columnIndexOfNationality)
          }
          val _tmpJerseyNumber: Int?
          if (_cursor.isNull(_columnIndexOfJerseyNumber)) {
            _tmpJerseyNumber = null
          } else {
            _tmpJerseyNumber = _cursor.getInt(_columnIndexOfJerseyNumber)
          }
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_columnIndexOfActive)
          // active is stored as an integer; any nonzero value reads as true and 0 as false.
          _tmpActive = _tmp != 0
          val _tmpStatus: String?
          if (_cursor.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _cursor.getString(_columnIndexOfStatus)
          }
          val _tmpLineupType: String?
          if (_cursor.isNull(_columnIndexOfLineupType)) {
            _tmpLineupType = null
          } else {
            _tmpLineupType = _cursor.getString(_columnIndexOfLineupType)
          }
          // Image is rebuilt from the three image columns; only image_large may be NULL, while
          // small and medium are read as non-null strings.
          val _tmpImage: Image
          val _tmpImageLarge: String?
          if (_cursor.isNull(_columnIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _cursor.getString(_columnIndexOfImageLarge)
          }
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(_columnIndexOfImageMedium)
          _tmpImage = Image(_tmpImageLarge, _tmpImageSmall, _tmpImageMedium)
          _item_1 =
              Player(_tmpId, _tmpTeamId, _tmpPlayerId, _tmpPlayerPositionId, _tmpFirstName,
              _tmpLastName, _tmpShortName, _tmpSortName, _tmpImage, _tmpNationality,
              _tmpJerseyNumber, _tmpActive, _tmpStatus, _tmpLineupType)
          // Overwrites the null placeholder for this id with the loaded player.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Loads teams whose id is a key of _map, with the same empty check, 999-key batching and
   * placeholder replacement as the player fetch.
   */
  private fun __fetchRelationshipteamsAscomUefaGaminghubPredictorCoreModelTeam(_map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipteamsAscomUefaGaminghubPredictorCoreModelTeam(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is built exactly as for players, one ? per key joined by commas.
    _stringBuilder.append("SELECT `id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // one comma-separated "?" per key
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indexes follow the SELECT column order; ref_id and image_large are the only nullable
      // columns read here.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfRefId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfNameShort: Int = 3
      val _columnIndexOfImageLarge: Int = 4
      val _columnIndexOfImageSmall: Int = 5
      val _columnIndexOfImageMedium: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _cursor.getInt(_columnIndexOfId)
          val _tmpRefId: String?
          if (_cursor.isNull(_columnIndexOfRefId)) {
            _tmpRefId = null
          } else {
            _tmpRefId = _cursor.getString(_columnIndexOfRefId)
          }
          val _tmpName: String
          _tmpName = _cursor.getString(_columnIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(_columnIndexOfNameShort)
          val _tmpImage: Image
          val _tmpImageLarge: String?
          if (_cursor.isNull(_columnIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _cursor.getString(_columnIndexOfImageLarge)
          }
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(_columnIndexOfImageMedium)
          _tmpImage = Image(_tmpImageLarge, _tmpImageSmall, _tmpImageMedium)
          _item_1 = Team(_tmpId, _tmpRefId, _tmpName, _tmpNameShort, _tmpImage)
          // Replaces this team id's null placeholder, so getForPrediction's lookup finds the Team.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * This DAO relies on no type converters, so the list of required converter classes is always
     * empty.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

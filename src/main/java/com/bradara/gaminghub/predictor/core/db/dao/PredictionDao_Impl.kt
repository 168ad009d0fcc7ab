/*
 * Stores, changes and reads rows of the predictions table through Room, and for reads assembles
 * each prediction together with its prediction data and the team and player each data row points
 * to. The write methods run a prebuilt statement or entity adapter, created once in init and
 * shared across calls, inside an explicit transaction on Room's coroutine executor. The reads
 * either return one flat Prediction or a Flow of PredictionWithData. The Flow is built by a chain
 * of private batch fetchers: predictions lead to prediction_data rows, whose team and player ids
 * lead to the teams and players tables. Each fetcher fills a LongSparseArray keyed by id that its
 * caller created.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.model.PredictedData
import com.bradara.gaminghub.predictor.core.model.Prediction
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.model.PredictionDataFull
import com.bradara.gaminghub.predictor.core.model.PredictionWithData
import com.bradara.gaminghub.predictor.core.model.Team
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class PredictionDao_Impl(
    private val __db: RoomDatabase
) : PredictionDao() {
    /**
     * Adapter for insert(); its INSERT OR IGNORE makes a row whose id already exists get skipped
     * instead of raising an error, so the existing row is left unchanged.
     */
    private val __insertionAdapterOfPrediction: EntityInsertionAdapter<Prediction>

    /**
     * Adapter for delete(); it binds only the entity's id, so only the id of the passed Prediction
     * decides which row is removed.
     */
    private val __deletionAdapterOfPrediction: EntityDeletionOrUpdateAdapter<Prediction>

    /**
     * Adapter for update(); UPDATE OR ABORT makes a constraint violation fail the statement, and
     * the surrounding transaction is then not marked successful.
     */
    private val __updateAdapterOfPrediction: EntityDeletionOrUpdateAdapter<Prediction>

    /**
     * Reusable statement for deleteForMatch(); acquire() and release() around each call let the
     * compiled statement be reused instead of prepared again.
     */
    private val __deleteForMatchStatement: SharedSQLiteStatement

    /**
     * Reusable statement for clear(), which empties the whole predictions table with no filter.
     */
    private val __clearStatement: SharedSQLiteStatement

    /**
     * Used by both upsert overloads; it pairs a plain INSERT with an UPDATE by id so that a row is
     * created or overwritten as needed.
     */
    private val __upsertionAdapterOfPrediction: EntityUpsertionAdapter<Prediction>

    /**
     * Builds every adapter and statement once per DAO instance; all of them are bound to the same
     * __db, so they share its connection and transaction state.
     */
    init {
        this.__insertionAdapterOfPrediction = object : EntityInsertionAdapter<Prediction>(__db) {
            public override fun createQuery(): String {
                // Eight placeholders, matched by index to the bind() calls below; the column order
                // here and the bind indexes must change together.
                return "INSERT OR IGNORE INTO `predictions` (`id`,`joker`,`points`,`live_points`,`has_perfect_score`,`has_perfect_score_and_bonus`,`match_id`,`user_id`) VALUES (?,?,?,?,?,?,?,?)"
            }

            // Kotlin Booleans are stored as integers, 1 for true and 0 for false, which is what
            // the reads decode with != 0.
            public override fun bind(statement: SupportSQLiteStatement, entity: Prediction) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp = if (entity.joker) 1L else 0L
                statement.bindLong(2, _tmp)
                statement.bindLong(3, entity.points.toLong())
                statement.bindLong(4, entity.livePoints.toLong())
                val _tmp_1 = if (entity.hasPerfectScore) 1L else 0L
                statement.bindLong(5, _tmp_1)
                val _tmp_2 = if (entity.hasPerfectScoreAndBonus) 1L else 0L
                statement.bindLong(6, _tmp_2)
                statement.bindLong(7, entity.matchId.toLong())
                statement.bindLong(8, entity.userId.toLong())
            }
        }
        this.__deletionAdapterOfPrediction = object : EntityDeletionOrUpdateAdapter<Prediction>(__db) {
            // Only one placeholder, so the other fields of the entity play no part in the match.
            public override fun createQuery(): String = "DELETE FROM `predictions` WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: Prediction) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.__updateAdapterOfPrediction = object : EntityDeletionOrUpdateAdapter<Prediction>(__db) {
            // The ninth placeholder belongs to the WHERE clause; the id is also written back into
            // itself as part of SET.
            public override fun createQuery(): String =
                    "UPDATE OR ABORT `predictions` SET `id` = ?,`joker` = ?,`points` = ?,`live_points` = ?,`has_perfect_score` = ?,`has_perfect_score_and_bonus` = ?,`match_id` = ?,`user_id` = ? WHERE `id` = ?"

            // Binds the same eight values as the insert adapter and then the id a second time for
            // the WHERE match; for id 12 both index 1 and index 9 get 12.
            public override fun bind(statement: SupportSQLiteStatement, entity: Prediction) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp = if (entity.joker) 1L else 0L
                statement.bindLong(2, _tmp)
                statement.bindLong(3, entity.points.toLong())
                statement.bindLong(4, entity.livePoints.toLong())
                val _tmp_1 = if (entity.hasPerfectScore) 1L else 0L
                statement.bindLong(5, _tmp_1)
                val _tmp_2 = if (entity.hasPerfectScoreAndBonus) 1L else 0L
                statement.bindLong(6, _tmp_2)
                statement.bindLong(7, entity.matchId.toLong())
                statement.bindLong(8, entity.userId.toLong())
                // Without this ninth bind the WHERE id placeholder would stay unbound and the
                // update would match no row.
                statement.bindLong(9, entity.id.toLong())
            }
        }
        this.__deleteForMatchStatement = object : SharedSQLiteStatement(__db) {
            // Keeps the row with id currentId and removes the same user's other predictions for
            // that match; with matchId 3, currentId 10 and userId 2, rows for match 3 and user 2
            // with ids 8 and 11 go, and row 10 stays.
            public override fun createQuery(): String =
                    "DELETE FROM predictions WHERE match_id = ? AND id != ? AND user_id = ?"
        }
        this.__clearStatement = object : SharedSQLiteStatement(__db) {
            // No WHERE clause, so every prediction of every user is deleted.
            public override fun createQuery(): String = "DELETE FROM predictions"
        }
        // The insert half has no OR IGNORE, so an existing id makes the insert fail with a
        // conflict, which the upsertion adapter answers by running the update half for that
        // entity.
        this.__upsertionAdapterOfPrediction = EntityUpsertionAdapter<Prediction>(
            insertionAdapter = object : EntityInsertionAdapter<Prediction>(__db) {
                // Same columns and order as the insert adapter above, only without the conflict
                // clause.
                public override fun createQuery(): String =
                        "INSERT INTO `predictions` (`id`,`joker`,`points`,`live_points`,`has_perfect_score`,`has_perfect_score_and_bonus`,`match_id`,`user_id`) VALUES (?,?,?,?,?,?,?,?)"

                public override fun bind(statement: SupportSQLiteStatement, entity: Prediction) {
                    statement.bindLong(1, entity.id.toLong())
                    val _tmp = if (entity.joker) 1L else 0L
                    statement.bindLong(2, _tmp)
                    statement.bindLong(3, entity.points.toLong())
                    statement.bindLong(4, entity.livePoints.toLong())
                    val _tmp_1 = if (entity.hasPerfectScore) 1L else 0L
                    statement.bindLong(5, _tmp_1)
                    val _tmp_2 = if (entity.hasPerfectScoreAndBonus) 1L else 0L
                    statement.bindLong(6, _tmp_2)
                    statement.bindLong(7, entity.matchId.toLong())
                    statement.bindLong(8, entity.userId.toLong())
                }
            }, updateAdapter = object : EntityDeletionOrUpdateAdapter<Prediction>(__db) {
                // Plain UPDATE keyed by id, used only after the insert for that entity has hit a
                // conflict.
                public override fun createQuery(): String =
                        "UPDATE `predictions` SET `id` = ?,`joker` = ?,`points` = ?,`live_points` = ?,`has_perfect_score` = ?,`has_perfect_score_and_bonus` = ?,`match_id` = ?,`user_id` = ? WHERE `id` = ?"

                // Same binding layout as the update adapter: eight column values, then the id
                // again for WHERE.
                public override fun bind(statement: SupportSQLiteStatement, entity: Prediction) {
                    statement.bindLong(1, entity.id.toLong())
                    val _tmp = if (entity.joker) 1L else 0L
                    statement.bindLong(2, _tmp)
                    statement.bindLong(3, entity.points.toLong())
                    statement.bindLong(4, entity.livePoints.toLong())
                    val _tmp_1 = if (entity.hasPerfectScore) 1L else 0L
                    statement.bindLong(5, _tmp_1)
                    val _tmp_2 = if (entity.hasPerfectScoreAndBonus) 1L else 0L
                    statement.bindLong(6, _tmp_2)
                    statement.bindLong(7, entity.matchId.toLong())
                    statement.bindLong(8, entity.userId.toLong())
                    statement.bindLong(9, entity.id.toLong())
                }
            })
    }

    /**
     * The true flag asks Room to run the callable on its transaction executor; the explicit begin
     * and end calls then hold the delete inside one transaction.
     */
    public override suspend fun delete(prediction: Prediction): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            // setTransactionSuccessful() is reached only when handle() does not throw;
            // endTransaction() in finally then commits, or rolls back when an exception skipped
            // the success mark.
            __db.beginTransaction()
            try {
                __deletionAdapterOfPrediction.handle(prediction)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Returns one row id per input entity, in input order; because of INSERT OR IGNORE, an entity
     * whose id already exists yields -1 instead of a new row id.
     */
    public override suspend fun insert(predictions: List<Prediction>): List<Long> = CoroutinesRoom.execute(__db,
            true, object : Callable<List<Long>> {
        public override fun call(): List<Long> {
            __db.beginTransaction()
            try {
                // All entities are inserted inside one transaction, so either the whole list is
                // committed or, on an exception, none of it.
                val _result: List<Long> = __insertionAdapterOfPrediction.insertAndReturnIdsList(predictions)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Updates every entity in the list inside one transaction; an abort on any one of them rolls
     * back the rest.
     */
    public override suspend fun update(predictions: List<Prediction>): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // Each entity is matched by its id; an entity whose id has no row changes nothing
                // and raises no error.
                __updateAdapterOfPrediction.handleMultiple(predictions)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Creates the row when the id is new and overwrites all columns of the existing row when it is
     * not.
     */
    public override suspend fun upsert(prediction: Prediction): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfPrediction.upsert(prediction)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * The whole list is handled in one transaction, each entity choosing insert or update on its
     * own, so a list may mix new and existing ids.
     */
    public override suspend fun upsert(predictions: List<Prediction>): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfPrediction.upsert(predictions)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Single-entity insert; as with the list form, an id that already exists is ignored and the
     * returned value is -1.
     */
    public override suspend fun insert(prediction: Prediction): Long = CoroutinesRoom.execute(__db, true,
            object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result: Long = __insertionAdapterOfPrediction.insertAndReturnId(prediction)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Single-entity form of update(); a missing id changes no row.
     */
    public override suspend fun update(prediction: Prediction): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfPrediction.handle(prediction)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Removes a user's predictions for a match except the one whose id equals currentId.
     */
    public override suspend fun deleteForMatch(
        matchId: Int,
        currentId: Int,
        userId: Int
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // The three binds fill placeholders 1 to 3 in the order of the SQL text: match_id,
            // then the excluded id, then user_id.
            val _stmt: SupportSQLiteStatement = __deleteForMatchStatement.acquire()
            val _argIndex: Int = 1
            _stmt.bindLong(_argIndex, matchId.toLong())
            val _argIndex_1: Int = 2
            _stmt.bindLong(_argIndex_1, currentId.toLong())
            val _argIndex_2: Int = 3
            _stmt.bindLong(_argIndex_2, userId.toLong())
            // The outer finally returns the statement to the shared pool even when the transaction
            // throws, so later calls can acquire it again.
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __deleteForMatchStatement.release(_stmt)
            }
        }
    })

    /**
     * Deletes every row of the predictions table in one transaction, using the shared statement
     * built in init.
     */
    public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __clearStatement.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __clearStatement.release(_stmt)
            }
        }
    })

    /**
     * Returns a Flow that re-runs the query and rebuilds the whole list whenever any of the four
     * listed tables changes, since the result holds data from teams, players and prediction_data
     * as well as predictions.
     */
    public override fun getUserPredictions(userId: Int): Flow<List<PredictionWithData>> {
        val _sql: String = "SELECT * FROM predictions WHERE user_id = ?"
        // The query is acquired once and reused by every run of the callable, which is why it is
        // released in finalize() and not after each run.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _argIndex: Int = 1
        _statement.bindLong(_argIndex, userId.toLong())
        return CoroutinesRoom.createFlow(__db, true, arrayOf("teams", "players", "prediction_data", "predictions"),
                object : Callable<List<PredictionWithData>> {
      public override fun call(): List<PredictionWithData> {
        // The main query and the nested relation queries share one transaction, so the predictions
        // and their related rows are read from the same database state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfJoker: Int = getColumnIndexOrThrow(_cursor, "joker")
            val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
            val _columnIndexOfLivePoints: Int = getColumnIndexOrThrow(_cursor, "live_points")
            val _columnIndexOfHasPerfectScore: Int = getColumnIndexOrThrow(_cursor, "has_perfect_score")
            val _columnIndexOfHasPerfectScoreAndBonus: Int = getColumnIndexOrThrow(_cursor,
                    "has_perfect_score_and_bonus")
            val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
            // Maps each prediction id to the list that will hold its PredictionDataFull rows; the
            // relation fetcher appends into these same lists.
            val _collectionPredictionData: LongSparseArray<ArrayList<PredictionDataFull>> = LongSparseArray()
            // First pass over the cursor: only collects the prediction ids. For rows with ids 5
            // and 7 the map becomes 5 to an empty list and 7 to an empty list.
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_columnIndexOfId)
              if (!_collectionPredictionData.containsKey(_key)) {
                _collectionPredictionData.put(_key, ArrayList())
              }
            }
            // Rewinds to before the first row so the second loop's first moveToNext() lands on row
            // 0 again.
            _cursor.moveToPosition(-1)
            // Must run before the second pass, because that pass reads the lists this call fills.
            __fetchRelationshipPredictionDatasAscomGamingHubPredictorCoreModelPredictionDataFull(_collectionPredictionData)
            // getCount() sizes the list to the number of prediction rows, one PredictionWithData
            // per row.
            val _result: MutableList<PredictionWithData> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _entity: Prediction
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpJoker: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_columnIndexOfJoker)
              _tmpJoker = _tmp != 0
              val _tmpPoints: Int
              _tmpPoints = _cursor.getInt(_columnIndexOfPoints)
              val _tmpLive_points: Int
              _tmpLive_points = _cursor.getInt(_columnIndexOfLivePoints)
              val _tmpHas_perfect_score: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfHasPerfectScore)
              _tmpHas_perfect_score = _tmp_1 != 0
              val _tmpHas_perfect_score_and_bonus: Boolean
              val _tmp_2: Int
              _tmp_2 = _cursor.getInt(_columnIndexOfHasPerfectScoreAndBonus)
              _tmpHas_perfect_score_and_bonus = _tmp_2 != 0
              // The constructor takes only the first six columns; matchId and userId are set on
              // the entity after it is built.
              _entity = Prediction(_tmpId,_tmpJoker,_tmpPoints,_tmpLive_points,_tmpHas_perfect_score,_tmpHas_perfect_score_and_bonus)
              val _tmpMatch_id: Int
              _tmpMatch_id = _cursor.getInt(_columnIndexOfMatchId)
              _entity.matchId = _tmpMatch_id
              val _tmpUser_id: Int
              _tmpUser_id = _cursor.getInt(_columnIndexOfUserId)
              _entity.userId = _tmpUser_id
              // Cannot fail for a row here, since the first pass put a list under every id this
              // cursor returns; a prediction with no prediction_data rows gets an empty list.
              val _tmpPredictionDataCollection: ArrayList<PredictionDataFull> =
                      checkNotNull(_collectionPredictionData.get(_cursor.getLong(_columnIndexOfId)))
              _result.add(PredictionWithData(_entity,_tmpPredictionDataCollection))
            }
            // The transaction only reads, so marking it successful just lets endTransaction()
            // finish it normally.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Frees the shared query when the callable object is collected, as the Flow may call it many
      // times and it cannot be freed after the first.
      protected fun finalize() {
        _statement.release()
      }
    })
    }

    /**
     * Finds at most one prediction with joker set for another match in the given match day, and
     * returns null when there is none.
     */
    public override suspend fun getOtherPredictionWithJoker(currentMatchId: Int, matchDayId: Int?):
            com.bradara.gaminghub.predictor.core.model.Prediction? {
        // The join with matches is needed because match_day_id lives on the match, not on the
        // prediction; LIMIT 1 keeps only the first match found.
        val _sql: String =
                "select p.* FROM predictions p INNER JOIN matches m ON m.id = p.match_id WHERE p.joker = 1 AND p.match_id != ? AND m.match_day_id = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, currentMatchId.toLong())
        _argIndex = 2
        // A null matchDayId is bound as SQL NULL in place of a number.
        if (matchDayId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindLong(_argIndex, matchDayId.toLong())
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The false flag means no transaction is used here: a single SELECT is run and no related
        // tables are read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                object : Callable<com.bradara.gaminghub.predictor.core.model.Prediction?> {
      public override fun call(): com.bradara.gaminghub.predictor.core.model.Prediction? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _columnIndexOfId: Int
          _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfJoker: Int
          _columnIndexOfJoker = getColumnIndexOrThrow(_cursor, "joker")
          val _columnIndexOfPoints: Int
          _columnIndexOfPoints = getColumnIndexOrThrow(_cursor, "points")
          val _columnIndexOfLivePoints: Int
          _columnIndexOfLivePoints = getColumnIndexOrThrow(_cursor, "live_points")
          val _columnIndexOfHasPerfectScore: Int
          _columnIndexOfHasPerfectScore = getColumnIndexOrThrow(_cursor, "has_perfect_score")
          val _columnIndexOfHasPerfectScoreAndBonus: Int
          _columnIndexOfHasPerfectScoreAndBonus = getColumnIndexOrThrow(_cursor,
                  "has_perfect_score_and_bonus")
          val _columnIndexOfMatchId: Int
          _columnIndexOfMatchId = getColumnIndexOrThrow(_cursor, "match_id")
          val _columnIndexOfUserId: Int
          _columnIndexOfUserId = getColumnIndexOrThrow(_cursor, "user_id")
          val _result: com.bradara.gaminghub.predictor.core.model.Prediction?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmpJoker: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfJoker)
            _tmpJoker = _tmp != 0
            val _tmpPoints: Int
            _tmpPoints = _cursor.getInt(_columnIndexOfPoints)
            val _tmpLive_points: Int
            _tmpLive_points = _cursor.getInt(_columnIndexOfLivePoints)
            val _tmpHas_perfect_score: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfHasPerfectScore)
            _tmpHas_perfect_score = _tmp_1 != 0
            val _tmpHas_perfect_score_and_bonus: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfHasPerfectScoreAndBonus)
            _tmpHas_perfect_score_and_bonus = _tmp_2 != 0
            // Six constructor arguments as in the Flow read, then matchId and userId are assigned
            // below.
            _result = com.bradara.gaminghub.predictor.core.model.Prediction(_tmpId,_tmpJoker,_tmpPoints,_tmpLive_points,_tmpHas_perfect_score,_tmpHas_perfect_score_and_bonus)
            val _tmpMatch_id: Int
            _tmpMatch_id = _cursor.getInt(_columnIndexOfMatchId)
            _result.matchId = _tmpMatch_id
            val _tmpUser_id: Int
            _tmpUser_id = _cursor.getInt(_columnIndexOfUserId)
            _result.userId = _tmpUser_id
          } else {
            _result = null
          }
          return _result
        } finally {
          // Unlike the Flow query, this query is used once, so it is released right after the
          // cursor is closed.
          _cursor.close()
          _statement.release()
        }
      }
    })
    }

    private
            /**
             * Fills the values of _map with Team objects for the team ids used as its keys; keys
             * with no teams row keep their null value.
             */
            fun __fetchRelationshipTeamsAscomGamingHubPredictorCoreModelTeam(_map: LongSparseArray<Team?>): Unit {
        // No keys means nothing to look up, and an empty IN () list would not be valid SQL.
        if (_map.isEmpty()) {
            return
        }
        // More than 999 keys are split into batches of at most 999, in line with the SQLite limit
        // on bound parameters; each batch comes back through this method and its results are
        // copied into _map.
        if (_map.size() > 999) {
            // false is passed because each key maps to one Team rather than a list.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipTeamsAscomGamingHubPredictorCoreModelTeam(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder =
                StringBuilder("SELECT `id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        // Adds one ? per key, comma separated; three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val __sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, _argCount)
        var _argIndex: Int = 1
        // Binds keys in map order to placeholders 1 through n, matching the placeholder count
        // chosen from the same size.
        for (i in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            // Without an id column the rows could not be matched to keys, so the map is left
            // untouched.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed indexes are possible because the SELECT above names its columns in this exact
            // order.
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
                val _item_1: Team?
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Int
                    _tmpId = _cursor.getInt(_columnIndexOfId)
                    val _tmpRef_id: String?
                    if (_cursor.isNull(_columnIndexOfRefId)) {
                        _tmpRef_id = null
                    } else {
                        _tmpRef_id = _cursor.getString(_columnIndexOfRefId)
                    }
                    val _tmpName: String
                    _tmpName = _cursor.getString(_columnIndexOfName)
                    val _tmpName_short: String
                    _tmpName_short = _cursor.getString(_columnIndexOfNameShort)
                    val _tmpImg_large: String?
                    if (_cursor.isNull(_columnIndexOfImageLarge)) {
                        _tmpImg_large = null
                    } else {
                        _tmpImg_large = _cursor.getString(_columnIndexOfImageLarge)
                    }
                    val _tmpImg_small: String
                    _tmpImg_small = _cursor.getString(_columnIndexOfImageSmall)
                    val _tmpImg_medium: String
                    _tmpImg_medium = _cursor.getString(_columnIndexOfImageMedium)
                    // The three image columns are packed into one Image value inside the Team.
                    _item_1 = Team(_tmpId,_tmpRef_id,_tmpName,_tmpName_short,Image(_tmpImg_large,_tmpImg_small,_tmpImg_medium))
                    // Overwrites the null placeholder the caller put under this key.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private
            /**
             * Same batch pattern as the team fetch: fills the Player values of _map for its keys,
             * and keys with no players row stay null.
             */
            fun __fetchRelationshipPlayersAscomGamingHubPredictorCoreModelPlayer(_map: LongSparseArray<Player?>): Unit {
        if (_map.isEmpty()) {
            return
        }
        // Batches of at most 999 keys for the same reason as the team fetch; false again because
        // each key maps to one Player.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipPlayersAscomGamingHubPredictorCoreModelPlayer(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder =
                StringBuilder("SELECT `id`,`team_id`,`player_id`,`player_position_id`,`first_name`,`last_name`,`short_name`,`sort_name`,`nationality`,`jersey_number`,`active`,`status`,`lineup_type`,`image_large`,`image_small`,`image_medium` FROM `players` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val __sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, _argCount)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Positions follow the sixteen columns named in the SELECT above, in order.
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
                val _item_1: Player?
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Int
                    _tmpId = _cursor.getInt(_columnIndexOfId)
                    val _tmpTeamId: Int
                    _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
                    val _tmpPlayerId: Int
                    _tmpPlayerId = _cursor.getInt(_columnIndexOfPlayerId)
                    // Columns read through isNull() are nullable in Player; the others are read
                    // directly as non-null values.
                    val _tmpPlayerPositionId: Int?
                    if (_cursor.isNull(_columnIndexOfPlayerPositionId)) {
                        _tmpPlayerPositionId = null
                    } else {
                        _tmpPlayerPositionId = _cursor.getInt(_columnIndexOfPlayerPositionId)
                    }
                    val _tmpFirst_name: String
                    _tmpFirst_name = _cursor.getString(_columnIndexOfFirstName)
                    val _tmpLast_name: String
                    _tmpLast_name = _cursor.getString(_columnIndexOfLastName)
                    val _tmpShort_name: String
                    _tmpShort_name = _cursor.getString(_columnIndexOfShortName)
                    val _tmpSort_name: String
                    _tmpSort_name = _cursor.getString(_columnIndexOfSortName)
                    val _tmpNationality: String?
                    if (_cursor.isNull(_columnIndexOfNationality)) {
                        _tmpNationality = null
                    } else {
                        _tmpNationality = _cursor.getString(_columnIndexOfNationality)
                    }
                    val _tmpJersey_number: Int?
                    if (_cursor.isNull(_columnIndexOfJerseyNumber)) {
                        _tmpJersey_number = null
                    } else {
                        _tmpJersey_number = _cursor.getInt(_columnIndexOfJerseyNumber)
                    }
                    // active is stored as an integer and decoded so that any non-zero value counts
                    // as true.
                    val _tmpIs_active: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_columnIndexOfActive)
                    _tmpIs_active = _tmp != 0
                    val _tmpStatus: String?
                    if (_cursor.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _cursor.getString(_columnIndexOfStatus)
                    }
                    val _tmpLineup_type: String?
                    if (_cursor.isNull(_columnIndexOfLineupType)) {
                        _tmpLineup_type = null
                    } else {
                        _tmpLineup_type = _cursor.getString(_columnIndexOfLineupType)
                    }
                    val _tmpImg_large: String?
                    if (_cursor.isNull(_columnIndexOfImageLarge)) {
                        _tmpImg_large = null
                    } else {
                        _tmpImg_large = _cursor.getString(_columnIndexOfImageLarge)
                    }
                    val _tmpImg_small: String
                    _tmpImg_small = _cursor.getString(_columnIndexOfImageSmall)
                    val _tmpImg_medium: String
                    _tmpImg_medium = _cursor.getString(_columnIndexOfImageMedium)
                    // The image columns become one Image, passed ninth, ahead of nationality, even
                    // though they are selected last.
                    _item_1 = Player(_tmpId,_tmpTeamId,_tmpPlayerId,_tmpPlayerPositionId,_tmpFirst_name,_tmpLast_name,_tmpShort_name,_tmpSort_name,Image(_tmpImg_large,_tmpImg_small,_tmpImg_medium),_tmpNationality,_tmpJersey_number,_tmpIs_active,_tmpStatus,_tmpLineup_type)
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    private
            /**
             * Appends PredictionDataFull entries to the list stored under each prediction id key,
             * after loading the teams and players those entries refer to.
             */
            fun __fetchRelationshipPredictionDatasAscomGamingHubPredictorCoreModelPredictionDataFull(_map: LongSparseArray<ArrayList<PredictionDataFull>>): Unit {
        if (_map.isEmpty()) {
            return
        }
        // true is passed here because each key holds a list of entries rather than a single value.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipPredictionDatasAscomGamingHubPredictorCoreModelPredictionDataFull(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder =
                StringBuilder("SELECT `type`,`category`,`name`,`points`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_team_id`,`prediction_player_id` FROM `prediction_data` WHERE `prediction_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val __sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, _argCount)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            // Rows are keyed by prediction_id, which is the column that links a data row back to
            // its prediction.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "prediction_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfType: Int = 0
            val _columnIndexOfCategory: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfPoints: Int = 3
            val _columnIndexOfPredictionId: Int = 4
            val _columnIndexOfPredictedData_homeTeamScore: Int = 5
            val _columnIndexOfPredictedData_awayTeamScore: Int = 6
            val _columnIndexOfPredictedData_teamId: Int = 7
            val _columnIndexOfPredictedData_playerId: Int = 8
            // Team and player ids are gathered first, with null values, so each can be loaded with
            // one batched query instead of one query per row.
            val _tmpRelationMap: LongSparseArray<Team?> = LongSparseArray()
            val _tmpRelationMap_1: LongSparseArray<Player?> = LongSparseArray()
            // First pass: collects the distinct team and player ids; putting the same id twice
            // leaves one key, and rows with a NULL id add nothing.
            while (_cursor.moveToNext()) {
                val _tmpKey: Long?
                if (_cursor.isNull(_columnIndexOfPredictedData_teamId)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getLong(_columnIndexOfPredictedData_teamId)
                }
                if (_tmpKey != null) {
                    _tmpRelationMap.put(_tmpKey, null)
                }
                val _tmpKey_1: Long?
                if (_cursor.isNull(_columnIndexOfPredictedData_playerId)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = _cursor.getLong(_columnIndexOfPredictedData_playerId)
                }
                if (_tmpKey_1 != null) {
                    _tmpRelationMap_1.put(_tmpKey_1, null)
                }
            }
            // Rewinds so the second pass reads the same rows again from the start.
            _cursor.moveToPosition(-1)
            // Both lookups must finish before the second pass, since it reads teams and players
            // from these maps.
            __fetchRelationshipTeamsAscomGamingHubPredictorCoreModelTeam(_tmpRelationMap)
            __fetchRelationshipPlayersAscomGamingHubPredictorCoreModelPlayer(_tmpRelationMap_1)
            // Second pass: builds one PredictionDataFull per row and appends it to the list of its
            // prediction.
            while (_cursor.moveToNext()) {
                val _tmpKey_2: Long
                _tmpKey_2 = _cursor.getLong(_itemKeyIndex)
                val _tmpRelation: ArrayList<PredictionDataFull>? = _map.get(_tmpKey_2)
                // A row whose prediction id has no list in _map is skipped.
                if (_tmpRelation != null) {
                    val _item_1: PredictionDataFull
                    val _tmpPrediction_data: PredictionData
                    val _tmpType: String
                    _tmpType = _cursor.getString(_columnIndexOfType)
                    val _tmpCategory: String
                    _tmpCategory = _cursor.getString(_columnIndexOfCategory)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_columnIndexOfName)
                    val _tmpPoints: Int
                    _tmpPoints = _cursor.getInt(_columnIndexOfPoints)
                    val _tmpPredicted_data: PredictedData
                    // The four predicted-data columns are all nullable and are packed into one
                    // PredictedData.
                    val _tmpHome_team_score: Int?
                    if (_cursor.isNull(_columnIndexOfPredictedData_homeTeamScore)) {
                        _tmpHome_team_score = null
                    } else {
                        _tmpHome_team_score =
                                _cursor.getInt(_columnIndexOfPredictedData_homeTeamScore)
                    }
                    val _tmpAway_team_score: Int?
                    if (_cursor.isNull(_columnIndexOfPredictedData_awayTeamScore)) {
                        _tmpAway_team_score = null
                    } else {
                        _tmpAway_team_score =
                                _cursor.getInt(_columnIndexOfPredictedData_awayTeamScore)
                    }
                    val _tmpTeam_id: Int?
                    if (_cursor.isNull(_columnIndexOfPredictedData_teamId)) {
                        _tmpTeam_id = null
                    } else {
                        _tmpTeam_id = _cursor.getInt(_columnIndexOfPredictedData_teamId)
                    }
                    val _tmpPlayer_id: Int?
                    if (_cursor.isNull(_columnIndexOfPredictedData_playerId)) {
                        _tmpPlayer_id = null
                    } else {
                        _tmpPlayer_id = _cursor.getInt(_columnIndexOfPredictedData_playerId)
                    }
                    _tmpPredicted_data =
                            PredictedData(_tmpHome_team_score,_tmpAway_team_score,_tmpTeam_id,_tmpPlayer_id)
                    // predictionId is not a constructor parameter, so it is set on the object
                    // right after it is built.
                    _tmpPrediction_data = PredictionData(_tmpType,_tmpCategory,_tmpName,_tmpPoints,_tmpPredicted_data)
                    val _tmpPredictionId: Int
                    _tmpPredictionId = _cursor.getInt(_columnIndexOfPredictionId)
                    _tmpPrediction_data.predictionId = _tmpPredictionId
                    val _tmpTeam: Team?
                    val _tmpKey_3: Long?
                    if (_cursor.isNull(_columnIndexOfPredictedData_teamId)) {
                        _tmpKey_3 = null
                    } else {
                        _tmpKey_3 = _cursor.getLong(_columnIndexOfPredictedData_teamId)
                    }
                    // A NULL team id gives a null team; an id with no teams row also gives null,
                    // as its map value stayed null.
                    if (_tmpKey_3 != null) {
                        _tmpTeam = _tmpRelationMap.get(_tmpKey_3)
                    } else {
                        _tmpTeam = null
                    }
                    val _tmpPlayer: Player?
                    val _tmpKey_4: Long?
                    if (_cursor.isNull(_columnIndexOfPredictedData_playerId)) {
                        _tmpKey_4 = null
                    } else {
                        _tmpKey_4 = _cursor.getLong(_columnIndexOfPredictedData_playerId)
                    }
                    if (_tmpKey_4 != null) {
                        _tmpPlayer = _tmpRelationMap_1.get(_tmpKey_4)
                    } else {
                        _tmpPlayer = null
                    }
                    // The team and player found above sit next to the raw data, so callers do not
                    // need further queries.
                    _item_1 = PredictionDataFull(_tmpPrediction_data,_tmpTeam,_tmpPlayer)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    public companion object {
        /**
         * An empty list: this DAO needs no type converters, as every column is read and written as
         * a plain integer or string.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

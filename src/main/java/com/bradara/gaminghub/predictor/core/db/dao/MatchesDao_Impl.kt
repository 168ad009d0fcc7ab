/*
 * Reads and writes Match rows in the matches table, and assembles MatchWithData objects with
 * teams, prediction types and predictions for one match day. Each relation reader runs the main
 * query and first collects the keys it needs in one pass over the cursor. It then fetches each
 * related table through the private fetch helpers in batches of at most 999 keys, and finally
 * rewinds to build results in a second pass. The helpers fill the maps they are given in place and
 * call each other down a chain: prediction types pull most popular predictions, predictions pull
 * prediction data, and prediction data pulls teams and players. Writes go through four statement
 * adapters, each call inside its own transaction.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray

import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchFriends
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.MostPopularPrediction
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.model.PredictedData
import com.bradara.gaminghub.predictor.core.model.Prediction
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.model.PredictionDataFull
import com.bradara.gaminghub.predictor.core.model.PredictionType
import com.bradara.gaminghub.predictor.core.model.PredictionTypeWithData
import com.bradara.gaminghub.predictor.core.model.PredictionWithData
import com.bradara.gaminghub.predictor.core.model.Team

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class MatchesDao_Impl(
  __db: RoomDatabase,
) : MatchesDao() {
  /**
   * The database that every query and adapter runs against. All transactions below begin and end
   * on it.
   */
  private val db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so insert and the list insert skip rows that conflict with stored ones
   * instead of failing.
   */
  private val __insertionAdapterOfMatch: EntityInsertionAdapter<Match>

  /**
   * Deletes by id only. The remaining fields of the passed Match are not consulted.
   */
  private val __deletionAdapterOfMatch: EntityDeletionOrUpdateAdapter<Match>

  /**
   * UPDATE OR ABORT by id. A conflict throws, and the caller's transaction is rolled back.
   */
  private val __updateAdapterOfMatch: EntityDeletionOrUpdateAdapter<Match>

  /**
   * Room's upsert adapter tries the plain INSERT first. When that fails on a unique constraint, it
   * runs the plain UPDATE for the same entity instead.
   */
  private val __upsertionAdapterOfMatch: EntityUpsertionAdapter<Match>
  /**
   * Every adapter is built on the same database as the queries. Swapping the insertion adapter for
   * the plain one would make duplicate inserts throw instead of returning -1.
   */
  init {
    this.db = __db
    this.__insertionAdapterOfMatch = MatchInsertOrIgnoreAdapter(__db)
    this.__deletionAdapterOfMatch = MatchDeleteAdapter(__db)
    this.__updateAdapterOfMatch = MatchUpdateOrAbortAdapter(__db)
    this.__upsertionAdapterOfMatch = EntityUpsertionAdapter(
        MatchInsertAdapter(__db),
        MatchUpdateAdapter(__db)
        
        )
  }

  /**
   * Emits the match day's matches with their relations, and re-emits whenever any of the seven
   * listed tables changes, since each of them feeds some part of MatchWithData. start_at is read
   * as text, so rows are ordered by string comparison, with match_id breaking ties. The query is
   * built and bound once here and reused by every rerun of the Callable.
   */
  public override fun getAll(matchDayId: Int): Flow<List<MatchWithData>> {
    val _sql: String =
        "SELECT * FROM matches WHERE match_day_id = ? ORDER BY `start_at` ASC, `match_id` ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, matchDayId.toLong())
    // The true argument runs each emission inside a transaction. The table array is what Room
    // watches for invalidation, so leaving a relation's table out would let that relation go stale
    // in the Flow.
    return CoroutinesRoom.createFlow(db, true, arrayOf("teams", "most_popular_predictions",
        "prediction_types", "players", "prediction_data", "predictions", "matches"), object :
        Callable<List<MatchWithData>> {
      // Runs only when the Callable itself becomes unreachable. The pooled query cannot be
      // released after each run, because the next emission executes the same bound statement
      // again.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<MatchWithData> {
        // The transaction keeps the match rows and the follow-up relation queries on one
        // consistent view of the data. endTransaction in the outer finally ends it whether or not
        // the body completed.
        db.beginTransaction()
        try {
          val _cursor: Cursor = query(db, _statement, true)
          try {
            // Indices are resolved by name because the query uses SELECT *. getColumnIndexOrThrow
            // throws if a column is missing, so a schema without one of these columns fails before
            // any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_cursor, "winner_team_id")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_cursor, "home_team_score")
            val _cursorIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_cursor, "away_team_score")
            val _cursorIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_cursor,
                "home_team_pen_score")
            val _cursorIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_cursor,
                "away_team_pen_score")
            val _cursorIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_cursor,
                "home_team_agg_score")
            val _cursorIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_cursor,
                "away_team_agg_score")
            val _cursorIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_cursor,
                "related_match_score")
            val _cursorIndexOfLegNumber: Int = getColumnIndexOrThrow(_cursor, "leg_number")
            val _cursorIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_cursor,
                "points_count_finished")
            val _cursorIndexOfTbc: Int = getColumnIndexOrThrow(_cursor, "tbc")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
            val _cursorIndexOfPredictable: Int = getColumnIndexOrThrow(_cursor, "predictable")
            val _cursorIndexOfHasPenalties: Int = getColumnIndexOrThrow(_cursor, "has_penalties")
            val _cursorIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_cursor, "has_extra_time")
            val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
            val _cursorIndexOfMatchDayId: Int = getColumnIndexOrThrow(_cursor, "match_day_id")
            val _cursorIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_cursor, "home_team_id")
            val _cursorIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_cursor, "away_team_id")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "match_friends_count")
            val _cursorIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_cursor,
                "match_friends_random_friend_name")
            // There is one key map per relation. Team maps are keyed by team id, with null
            // placeholders that fetchTeams replaces. The list maps are keyed by match id and start
            // empty, so a match with no related rows still gets an empty list.
            val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
            val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
            val _collectionPredictionTypes:
                LongSparseArray<ArrayList<PredictionTypeWithData>?> =
                LongSparseArray<ArrayList<PredictionTypeWithData>?>()
            val _collectionPredictions: LongSparseArray<ArrayList<PredictionWithData>?> =
                LongSparseArray<ArrayList<PredictionWithData>?>()
            // This first pass only gathers keys. Two matches with the same home team share one
            // key, so that team is queried once. containsKey stops a second row for the same match
            // id from replacing its list.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfHomeTeamId)
              _collectionHomeTeam.put(_tmpKey, null)
              val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfAwayTeamId)
              _collectionAwayTeam.put(_tmpKey_1, null)
              val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPredictionTypes.containsKey(_tmpKey_2)) {
                _collectionPredictionTypes.put(_tmpKey_2, ArrayList<PredictionTypeWithData>())
              }
              val _tmpKey_3: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPredictions.containsKey(_tmpKey_3)) {
                _collectionPredictions.put(_tmpKey_3, ArrayList<PredictionWithData>())
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row one.
            // Without it the second loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1)
            // Home and away teams go into separate maps and separate queries. A team that is home
            // in one match and away in another is therefore read twice and held as two Team
            // objects.
            fetchTeams(_collectionHomeTeam)
            fetchTeams(_collectionAwayTeam)
            // Prediction types and predictions are each fetched with a single IN query per batch,
            // so each relation costs a fixed number of queries regardless of how many matches are
            // loaded.
            fetchPredictionTypes(_collectionPredictionTypes)
            fetchPredictions(_collectionPredictions)
            // Capacity is the cursor's row count, which is exactly how many MatchWithData items
            // the loop adds.
            val _result: ArrayList<MatchWithData> = ArrayList<MatchWithData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpMatch: Match
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpWinnerTeamId: Int?
              if (_cursor.isNull(_cursorIndexOfWinnerTeamId)) {
                _tmpWinnerTeamId = null
              } else {
                _tmpWinnerTeamId = _cursor.getInt(_cursorIndexOfWinnerTeamId)
              }
              val _tmpStatus: String
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
              val _tmpHomeTeamScore: Int
              _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore)
              val _tmpAwayTeamScore: Int
              _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore)
              val _tmpHomeTeamPenScore: Int
              _tmpHomeTeamPenScore = _cursor.getInt(_cursorIndexOfHomeTeamPenScore)
              val _tmpAwayTeamPenScore: Int
              _tmpAwayTeamPenScore = _cursor.getInt(_cursorIndexOfAwayTeamPenScore)
              val _tmpHomeTeamAggScore: Int?
              if (_cursor.isNull(_cursorIndexOfHomeTeamAggScore)) {
                _tmpHomeTeamAggScore = null
              } else {
                _tmpHomeTeamAggScore = _cursor.getInt(_cursorIndexOfHomeTeamAggScore)
              }
              val _tmpAwayTeamAggScore: Int?
              if (_cursor.isNull(_cursorIndexOfAwayTeamAggScore)) {
                _tmpAwayTeamAggScore = null
              } else {
                _tmpAwayTeamAggScore = _cursor.getInt(_cursorIndexOfAwayTeamAggScore)
              }
              val _tmpRelatedMatchScore: String?
              if (_cursor.isNull(_cursorIndexOfRelatedMatchScore)) {
                _tmpRelatedMatchScore = null
              } else {
                _tmpRelatedMatchScore = _cursor.getString(_cursorIndexOfRelatedMatchScore)
              }
              val _tmpLegNumber: Int?
              if (_cursor.isNull(_cursorIndexOfLegNumber)) {
                _tmpLegNumber = null
              } else {
                _tmpLegNumber = _cursor.getInt(_cursorIndexOfLegNumber)
              }
              val _tmpPointsCountFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfPointsCountFinished)
              _tmpPointsCountFinished = _tmp != 0
              val _tmpTbc: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfTbc)
              _tmpTbc = _tmp_1 != 0
              val _tmpStartAt: String
              _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
              val _tmpMatchId: Int
              _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId)
              val _tmpPredictable: Boolean
              val _tmp_2: Int
              _tmp_2 = _cursor.getInt(_cursorIndexOfPredictable)
              _tmpPredictable = _tmp_2 != 0
              val _tmpHasPenalties: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasPenalties)
              _tmpHasPenalties = _tmp_3 != 0
              val _tmpHasExtraTime: Boolean
              val _tmp_4: Int
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasExtraTime)
              _tmpHasExtraTime = _tmp_4 != 0
              val _tmpPhase: String?
              if (_cursor.isNull(_cursorIndexOfPhase)) {
                _tmpPhase = null
              } else {
                _tmpPhase = _cursor.getString(_cursorIndexOfPhase)
              }
              // MatchFriends is null only when both of its columns are NULL. If the name is set
              // but the count column is NULL, the object is still built, with the count taken from
              // getInt on that NULL column.
              val _tmpMatchFriends: MatchFriends?
              if (_cursor.isNull(_cursorIndexOfCount) &&
                  _cursor.isNull(_cursorIndexOfRandomFriendName)) {
                _tmpMatchFriends = null
              } else {
                val _tmpCount: Int
                _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                val _tmpRandomFriendName: String?
                if (_cursor.isNull(_cursorIndexOfRandomFriendName)) {
                  _tmpRandomFriendName = null
                } else {
                  _tmpRandomFriendName = _cursor.getString(_cursorIndexOfRandomFriendName)
                }
                _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
              }
              // The constructor takes matchFriends before phase, unlike the column order.
              // matchDayId, homeTeamId and awayTeamId are not constructor parameters and are
              // assigned from the row afterwards.
              _tmpMatch = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore,
                  _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore,
                  _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore,
                  _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId,
                  _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase)
              _tmpMatch.matchDayId = _cursor.getInt(_cursorIndexOfMatchDayId)
              _tmpMatch.homeTeamId = _cursor.getInt(_cursorIndexOfHomeTeamId)
              _tmpMatch.awayTeamId = _cursor.getInt(_cursorIndexOfAwayTeamId)
              // Looked up with the key registered in the first pass. A team id with no row in
              // teams is still mapped to null, so the MatchWithData gets a null team rather than
              // an error.
              val _tmpHomeTeam: Team?
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfHomeTeamId)
              _tmpHomeTeam = _collectionHomeTeam.get(_tmpKey)
              val _tmpAwayTeam: Team?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfAwayTeamId)
              _tmpAwayTeam = _collectionAwayTeam.get(_tmpKey_1)
              val _tmpPredictionTypesCollection: ArrayList<PredictionTypeWithData>?
              val _tmpKey_2: Long
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId)
              _tmpPredictionTypesCollection = _collectionPredictionTypes.get(_tmpKey_2)
              // This cannot be null for a row seen in the first pass, since every match id got a
              // list there. error turns a broken invariant into an IllegalStateException, which
              // ends the transaction without marking it successful.
              if (_tmpPredictionTypesCollection == null) {
                error("Required value was null.")
              }
              val _tmpPredictionsCollection: ArrayList<PredictionWithData>?
              val _tmpKey_3: Long
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId)
              _tmpPredictionsCollection = _collectionPredictions.get(_tmpKey_3)
              if (_tmpPredictionsCollection == null) {
                error("Required value was null.")
              }
              val _item: MatchWithData = MatchWithData(_tmpMatch, _tmpHomeTeam, _tmpAwayTeam,
                  _tmpPredictionTypesCollection, _tmpPredictionsCollection)
              _result.add(_item)
            }
            // Marked successful before returning. The cursor is closed by the inner finally, and
            // the transaction ended by the outer one, in that order.
            db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          db.endTransaction()
        }
      }
    })
  }

  /**
   * The one-shot version of getAll, with the same query and relation loading, run once under a
   * CancellationSignal instead of as a Flow. Because nothing reuses the statement, it is released
   * after this single run.
   */
  public override suspend fun getMatches(matchDayId: Int): List<MatchWithData> {
    val _sql: String =
        "SELECT * FROM matches WHERE match_day_id = ? ORDER BY `start_at` ASC, `match_id` ASC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, matchDayId.toLong())
    // Passed both to execute and to the cursor query. When the calling coroutine is cancelled,
    // Room cancels this signal, which can interrupt the main query. The relation fetches do not
    // receive the signal.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, true, _cancellationSignal, object : Callable<List<MatchWithData>> {
      public override fun call(): List<MatchWithData> {
        db.beginTransaction()
        try {
          val _cursor: Cursor = query(db, _statement, true, _cancellationSignal)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_cursor, "winner_team_id")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_cursor, "home_team_score")
            val _cursorIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_cursor, "away_team_score")
            val _cursorIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_cursor,
                "home_team_pen_score")
            val _cursorIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_cursor,
                "away_team_pen_score")
            val _cursorIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_cursor,
                "home_team_agg_score")
            val _cursorIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_cursor,
                "away_team_agg_score")
            val _cursorIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_cursor,
                "related_match_score")
            val _cursorIndexOfLegNumber: Int = getColumnIndexOrThrow(_cursor, "leg_number")
            val _cursorIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_cursor,
                "points_count_finished")
            val _cursorIndexOfTbc: Int = getColumnIndexOrThrow(_cursor, "tbc")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
            val _cursorIndexOfPredictable: Int = getColumnIndexOrThrow(_cursor, "predictable")
            val _cursorIndexOfHasPenalties: Int = getColumnIndexOrThrow(_cursor, "has_penalties")
            val _cursorIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_cursor, "has_extra_time")
            val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
            val _cursorIndexOfMatchDayId: Int = getColumnIndexOrThrow(_cursor, "match_day_id")
            val _cursorIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_cursor, "home_team_id")
            val _cursorIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_cursor, "away_team_id")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "match_friends_count")
            val _cursorIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_cursor,
                "match_friends_random_friend_name")
            val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
            val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
            val _collectionPredictionTypes:
                LongSparseArray<ArrayList<PredictionTypeWithData>?> =
                LongSparseArray<ArrayList<PredictionTypeWithData>?>()
            val _collectionPredictions: LongSparseArray<ArrayList<PredictionWithData>?> =
                LongSparseArray<ArrayList<PredictionWithData>?>()
            // The same key collection as in getAll: one null team placeholder per distinct team
            // id, and one empty list per match id for each list relation.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfHomeTeamId)
              _collectionHomeTeam.put(_tmpKey, null)
              val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfAwayTeamId)
              _collectionAwayTeam.put(_tmpKey_1, null)
              val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPredictionTypes.containsKey(_tmpKey_2)) {
                _collectionPredictionTypes.put(_tmpKey_2, ArrayList<PredictionTypeWithData>())
              }
              val _tmpKey_3: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPredictions.containsKey(_tmpKey_3)) {
                _collectionPredictions.put(_tmpKey_3, ArrayList<PredictionWithData>())
              }
            }
            // Rewinds so the build loop revisits every row from the start.
            _cursor.moveToPosition(-1)
            fetchTeams(_collectionHomeTeam)
            fetchTeams(_collectionAwayTeam)
            fetchPredictionTypes(_collectionPredictionTypes)
            fetchPredictions(_collectionPredictions)
            // Each cursor row becomes exactly one MatchWithData, in the start_at then match_id
            // order of the query.
            val _result: ArrayList<MatchWithData> = ArrayList<MatchWithData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpMatch: Match
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpWinnerTeamId: Int?
              if (_cursor.isNull(_cursorIndexOfWinnerTeamId)) {
                _tmpWinnerTeamId = null
              } else {
                _tmpWinnerTeamId = _cursor.getInt(_cursorIndexOfWinnerTeamId)
              }
              val _tmpStatus: String
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
              val _tmpHomeTeamScore: Int
              _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore)
              val _tmpAwayTeamScore: Int
              _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore)
              val _tmpHomeTeamPenScore: Int
              _tmpHomeTeamPenScore = _cursor.getInt(_cursorIndexOfHomeTeamPenScore)
              val _tmpAwayTeamPenScore: Int
              _tmpAwayTeamPenScore = _cursor.getInt(_cursorIndexOfAwayTeamPenScore)
              val _tmpHomeTeamAggScore: Int?
              if (_cursor.isNull(_cursorIndexOfHomeTeamAggScore)) {
                _tmpHomeTeamAggScore = null
              } else {
                _tmpHomeTeamAggScore = _cursor.getInt(_cursorIndexOfHomeTeamAggScore)
              }
              val _tmpAwayTeamAggScore: Int?
              if (_cursor.isNull(_cursorIndexOfAwayTeamAggScore)) {
                _tmpAwayTeamAggScore = null
              } else {
                _tmpAwayTeamAggScore = _cursor.getInt(_cursorIndexOfAwayTeamAggScore)
              }
              val _tmpRelatedMatchScore: String?
              if (_cursor.isNull(_cursorIndexOfRelatedMatchScore)) {
                _tmpRelatedMatchScore = null
              } else {
                _tmpRelatedMatchScore = _cursor.getString(_cursorIndexOfRelatedMatchScore)
              }
              val _tmpLegNumber: Int?
              if (_cursor.isNull(_cursorIndexOfLegNumber)) {
                _tmpLegNumber = null
              } else {
                _tmpLegNumber = _cursor.getInt(_cursorIndexOfLegNumber)
              }
              val _tmpPointsCountFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfPointsCountFinished)
              _tmpPointsCountFinished = _tmp != 0
              val _tmpTbc: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfTbc)
              _tmpTbc = _tmp_1 != 0
              val _tmpStartAt: String
              _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
              val _tmpMatchId: Int
              _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId)
              val _tmpPredictable: Boolean
              val _tmp_2: Int
              _tmp_2 = _cursor.getInt(_cursorIndexOfPredictable)
              _tmpPredictable = _tmp_2 != 0
              val _tmpHasPenalties: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasPenalties)
              _tmpHasPenalties = _tmp_3 != 0
              val _tmpHasExtraTime: Boolean
              val _tmp_4: Int
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasExtraTime)
              _tmpHasExtraTime = _tmp_4 != 0
              val _tmpPhase: String?
              if (_cursor.isNull(_cursorIndexOfPhase)) {
                _tmpPhase = null
              } else {
                _tmpPhase = _cursor.getString(_cursorIndexOfPhase)
              }
              val _tmpMatchFriends: MatchFriends?
              if (_cursor.isNull(_cursorIndexOfCount) &&
                  _cursor.isNull(_cursorIndexOfRandomFriendName)) {
                _tmpMatchFriends = null
              } else {
                val _tmpCount: Int
                _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                val _tmpRandomFriendName: String?
                if (_cursor.isNull(_cursorIndexOfRandomFriendName)) {
                  _tmpRandomFriendName = null
                } else {
                  _tmpRandomFriendName = _cursor.getString(_cursorIndexOfRandomFriendName)
                }
                _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
              }
              _tmpMatch = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore,
                  _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore,
                  _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore,
                  _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId,
                  _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase)
              _tmpMatch.matchDayId = _cursor.getInt(_cursorIndexOfMatchDayId)
              _tmpMatch.homeTeamId = _cursor.getInt(_cursorIndexOfHomeTeamId)
              _tmpMatch.awayTeamId = _cursor.getInt(_cursorIndexOfAwayTeamId)
              // Keys are re-read from the current row because the first pass kept only the keys,
              // not which row they came from.
              val _tmpHomeTeam: Team?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfHomeTeamId)
              _tmpHomeTeam = _collectionHomeTeam.get(_tmpKey_1)
              val _tmpAwayTeam: Team?
              val _tmpKey_2: Long
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfAwayTeamId)
              _tmpAwayTeam = _collectionAwayTeam.get(_tmpKey_2)
              val _tmpPredictionTypesCollection: ArrayList<PredictionTypeWithData>?
              val _tmpKey_3: Long
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId)
              _tmpPredictionTypesCollection = _collectionPredictionTypes.get(_tmpKey_3)
              // A null list here would mean this match id was never registered in the first pass.
              // The error aborts the whole read instead of returning a match with a missing
              // relation.
              if (_tmpPredictionTypesCollection == null) {
                error("Required value was null.")
              }
              val _tmpPredictionsCollection: ArrayList<PredictionWithData>?
              val _tmpKey_4: Long
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId)
              _tmpPredictionsCollection = _collectionPredictions.get(_tmpKey_4)
              if (_tmpPredictionsCollection == null) {
                error("Required value was null.")
              }
              val _item: MatchWithData = MatchWithData(_tmpMatch, _tmpHomeTeam, _tmpAwayTeam,
                  _tmpPredictionTypesCollection, _tmpPredictionsCollection)
              _result.add(_item)
            }
            db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // The pooled query is returned after the cursor is closed and before the transaction
            // ends. It must not be used again after this.
            _statement.release()
          }
        } finally {
          db.endTransaction()
        }
      }
    })
  }

  /**
   * Loads a single Match without relations. An unknown id gives an empty cursor, and the method
   * returns null. It runs outside a transaction because only one query is involved.
   */
  public override suspend fun getById(id: Int): Match? {
    val _sql: String = "SELECT * FROM matches WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Match?> {
      public override fun call(): Match? {
        val _cursor: Cursor = query(db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_cursor, "winner_team_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_cursor, "home_team_score")
          val _cursorIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_cursor, "away_team_score")
          val _cursorIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_cursor,
              "home_team_pen_score")
          val _cursorIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_cursor,
              "away_team_pen_score")
          val _cursorIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_cursor,
              "home_team_agg_score")
          val _cursorIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_cursor,
              "away_team_agg_score")
          val _cursorIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_cursor,
              "related_match_score")
          val _cursorIndexOfLegNumber: Int = getColumnIndexOrThrow(_cursor, "leg_number")
          val _cursorIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_cursor,
              "points_count_finished")
          val _cursorIndexOfTbc: Int = getColumnIndexOrThrow(_cursor, "tbc")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
          val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
          val _cursorIndexOfPredictable: Int = getColumnIndexOrThrow(_cursor, "predictable")
          val _cursorIndexOfHasPenalties: Int = getColumnIndexOrThrow(_cursor, "has_penalties")
          val _cursorIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_cursor, "has_extra_time")
          val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
          val _cursorIndexOfMatchDayId: Int = getColumnIndexOrThrow(_cursor, "match_day_id")
          val _cursorIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_cursor, "home_team_id")
          val _cursorIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_cursor, "away_team_id")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "match_friends_count")
          val _cursorIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_cursor,
              "match_friends_random_friend_name")
          // Only the first row is read. LIMIT 1 already keeps the cursor to one row at most.
          val _result: Match?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpWinnerTeamId: Int?
            if (_cursor.isNull(_cursorIndexOfWinnerTeamId)) {
              _tmpWinnerTeamId = null
            } else {
              _tmpWinnerTeamId = _cursor.getInt(_cursorIndexOfWinnerTeamId)
            }
            val _tmpStatus: String
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
            val _tmpHomeTeamScore: Int
            _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore)
            val _tmpAwayTeamScore: Int
            _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore)
            val _tmpHomeTeamPenScore: Int
            _tmpHomeTeamPenScore = _cursor.getInt(_cursorIndexOfHomeTeamPenScore)
            val _tmpAwayTeamPenScore: Int
            _tmpAwayTeamPenScore = _cursor.getInt(_cursorIndexOfAwayTeamPenScore)
            val _tmpHomeTeamAggScore: Int?
            if (_cursor.isNull(_cursorIndexOfHomeTeamAggScore)) {
              _tmpHomeTeamAggScore = null
            } else {
              _tmpHomeTeamAggScore = _cursor.getInt(_cursorIndexOfHomeTeamAggScore)
            }
            val _tmpAwayTeamAggScore: Int?
            if (_cursor.isNull(_cursorIndexOfAwayTeamAggScore)) {
              _tmpAwayTeamAggScore = null
            } else {
              _tmpAwayTeamAggScore = _cursor.getInt(_cursorIndexOfAwayTeamAggScore)
            }
            val _tmpRelatedMatchScore: String?
            if (_cursor.isNull(_cursorIndexOfRelatedMatchScore)) {
              _tmpRelatedMatchScore = null
            } else {
              _tmpRelatedMatchScore = _cursor.getString(_cursorIndexOfRelatedMatchScore)
            }
            val _tmpLegNumber: Int?
            if (_cursor.isNull(_cursorIndexOfLegNumber)) {
              _tmpLegNumber = null
            } else {
              _tmpLegNumber = _cursor.getInt(_cursorIndexOfLegNumber)
            }
            // Booleans are stored as integers, and any non-zero value reads as true, so a stored 2
            // would also give true.
            val _tmpPointsCountFinished: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfPointsCountFinished)
            _tmpPointsCountFinished = _tmp != 0
            val _tmpTbc: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTbc)
            _tmpTbc = _tmp_1 != 0
            val _tmpStartAt: String
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
            val _tmpMatchId: Int
            _tmpMatchId = _cursor.getInt(_cursorIndexOfMatchId)
            val _tmpPredictable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfPredictable)
            _tmpPredictable = _tmp_2 != 0
            val _tmpHasPenalties: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPenalties)
            _tmpHasPenalties = _tmp_3 != 0
            val _tmpHasExtraTime: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasExtraTime)
            _tmpHasExtraTime = _tmp_4 != 0
            val _tmpPhase: String?
            if (_cursor.isNull(_cursorIndexOfPhase)) {
              _tmpPhase = null
            } else {
              _tmpPhase = _cursor.getString(_cursorIndexOfPhase)
            }
            // Same rule as in the list readers: two NULL friend columns give a null MatchFriends,
            // and any other combination builds one.
            val _tmpMatchFriends: MatchFriends?
            if (_cursor.isNull(_cursorIndexOfCount) &&
                _cursor.isNull(_cursorIndexOfRandomFriendName)) {
              _tmpMatchFriends = null
            } else {
              val _tmpCount: Int
              _tmpCount = _cursor.getInt(_cursorIndexOfCount)
              val _tmpRandomFriendName: String?
              if (_cursor.isNull(_cursorIndexOfRandomFriendName)) {
                _tmpRandomFriendName = null
              } else {
                _tmpRandomFriendName = _cursor.getString(_cursorIndexOfRandomFriendName)
              }
              _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
            }
            _result = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore,
                _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore,
                _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore, _tmpLegNumber,
                _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId, _tmpPredictable,
                _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase)
            // These three ids are not constructor parameters, so they are set on the built Match
            // from the same row.
            _result.matchDayId = _cursor.getInt(_cursorIndexOfMatchDayId)
            _result.homeTeamId = _cursor.getInt(_cursorIndexOfHomeTeamId)
            _result.awayTeamId = _cursor.getInt(_cursorIndexOfAwayTeamId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closes the cursor and returns the pooled query even when reading a column throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Fills a map from team id to Team in place. Callers pre-load the keys with null values. After
   * the call, each key whose id exists in teams holds its Team, and any other key stays null.
   */
  private fun fetchTeams(_map: LongSparseArray<Team?>) {
    // An empty map would produce IN (), so the query is skipped entirely and the map is left as it
    // is.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, the map is split into chunks of up to 999, and this method runs once per
    // chunk, keeping each IN list within SQLite's long-standing default limit of 999 bound
    // parameters. For example, 2,100 keys are sent as 999, 999 and 102. false means the values are
    // single items, so each chunk's results are copied back into _map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchTeams(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns are listed in a fixed order so the indices below can be constants rather than looked
    // up by name. Reordering this list means changing those constants too.
    _stringBuilder.append("SELECT `id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one placeholder per key, comma-separated; with 3 keys the clause becomes IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Placeholders count from 1 while keyAt counts from 0, hence the separate counter.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      // getColumnIndex returns -1 instead of throwing when the column is absent. In that case the
      // map is left untouched and every team stays null.
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfRefId: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfNameShort: Int = 3
      val _cursorIndexOfImageLarge: Int = 4
      val _cursorIndexOfImageSmall: Int = 5
      val _cursorIndexOfImageMedium: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Skips rows for ids that were not asked for. Each matching row replaces the null
        // placeholder with a Team, and a later row with the same id would overwrite it.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpRefId: String?
          if (_cursor.isNull(_cursorIndexOfRefId)) {
            _tmpRefId = null
          } else {
            _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
          }
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort)
          // Image is embedded: three columns become one Image object, and only the large image may
          // be NULL.
          val _tmpImage: Image
          val _tmpImageLarge: String?
          if (_cursor.isNull(_cursorIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _cursor.getString(_cursorIndexOfImageLarge)
          }
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(_cursorIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(_cursorIndexOfImageMedium)
          _tmpImage = Image(_tmpImageLarge, _tmpImageSmall, _tmpImageMedium)
          _item_1 = Team(_tmpId, _tmpRefId, _tmpName, _tmpNameShort, _tmpImage)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills lists keyed by match id with that match's prediction types, each paired with its most
   * popular predictions. The caller's lists are appended to, not replaced, so a match with no
   * prediction types keeps the empty list it came with.
   */
  private fun fetchPredictionTypes(_map: LongSparseArray<ArrayList<PredictionTypeWithData>?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // true marks the values as lists shared between each chunk and _map. Filling a chunk
      // therefore fills the caller's lists, and nothing has to be copied back.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchPredictionTypes(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The key column match_id is selected along with the entity columns, so the loop can tell
    // which match each row belongs to.
    _stringBuilder.append("SELECT `type`,`category`,`name`,`position`,`max_points`,`primary`,`id`,`match_id` FROM `prediction_types` WHERE `match_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, true)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "match_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfType: Int = 0
      val _cursorIndexOfCategory: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfPosition: Int = 3
      val _cursorIndexOfMaxPoints: Int = 4
      val _cursorIndexOfPrimary: Int = 5
      val _cursorIndexOfId: Int = 6
      val _cursorIndexOfMatchId: Int = 7
      // Prediction type ids are strings here, so their children are gathered in an ArrayMap keyed
      // by text rather than in a LongSparseArray.
      val _collectionPopularPredictions:
          ArrayMap<String, ArrayList<MostPopularPrediction>> = ArrayMap<String,
          ArrayList<MostPopularPrediction>>()
      // The first pass registers one empty list per prediction type id found in this cursor, so
      // every type built later has a list to take, even if it has no popular predictions.
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
        if (!_collectionPopularPredictions.containsKey(_tmpKey)) {
          _collectionPopularPredictions.put(_tmpKey, ArrayList<MostPopularPrediction>())
        }
      }
      _cursor.moveToPosition(-1)
      // Loads the popular predictions for all ids just collected, at most 999 ids per query,
      // before the second pass hands the lists out.
      fetchMostPopularPredictions(_collectionPopularPredictions)
      while (_cursor.moveToNext()) {
        val _tmpKey_1: Long = _cursor.getLong(_itemKeyIndex)
        // Null when the row's match_id was not among the keys asked for. Such a row is skipped.
        val _item_1: ArrayList<PredictionTypeWithData>? = _map.get(_tmpKey_1)
        if (_item_1 != null) {
          val _tmpPredictionType: PredictionType
          val _tmpType: String
          _tmpType = _cursor.getString(_cursorIndexOfType)
          val _tmpCategory: String
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpPosition: Int
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
          val _tmpMaxPoints: Int?
          if (_cursor.isNull(_cursorIndexOfMaxPoints)) {
            _tmpMaxPoints = null
          } else {
            _tmpMaxPoints = _cursor.getInt(_cursorIndexOfMaxPoints)
          }
          val _tmpPrimary: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfPrimary)
          _tmpPrimary = _tmp != 0
          _tmpPredictionType = PredictionType(_tmpType, _tmpCategory, _tmpName, _tmpPosition,
              _tmpMaxPoints, _tmpPrimary)
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          // id and matchId are not constructor parameters, so they are assigned after the
          // PredictionType is built.
          _tmpPredictionType.id = _tmpId
          _tmpPredictionType.matchId = _cursor.getInt(_cursorIndexOfMatchId)
          val _tmpPopularPredictionsCollection: ArrayList<MostPopularPrediction>
          val _tmpKey_1_1: String
          _tmpKey_1_1 = _cursor.getString(_cursorIndexOfId)
          // getValue throws NoSuchElementException if the key is missing. The first pass added
          // every id from this same cursor, so each row finds its list, possibly empty.
          _tmpPopularPredictionsCollection = _collectionPopularPredictions.getValue(_tmpKey_1_1)
          _item_1.add(PredictionTypeWithData(_tmpPredictionType, _tmpPopularPredictionsCollection))
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends most popular predictions to lists keyed by prediction type id. Ids with no rows in the
   * table leave their list empty.
   */
  private fun fetchMostPopularPredictions(_map: ArrayMap<String, ArrayList<MostPopularPrediction>>) {
    if (_map.isEmpty()) {
      return
    }
    // Chunking is done by hand here because the keys are strings. For example, 2,500 keys are sent
    // through the recursive call as 999, then 999, then the remaining 502.
    if (_map.size > 999) {
      // Fetch in chunks of at most 999 keys
      val _tmpMap: ArrayMap<String, ArrayList<MostPopularPrediction>> =
          ArrayMap<String, ArrayList<MostPopularPrediction>>(999)
      val _limit: Int = _map.size
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _limit) {
        // Chunk entries point at the caller's lists, so predictions added during the recursive
        // call land in _map. Clearing _tmpMap afterwards drops only those references.
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          fetchMostPopularPredictions(_tmpMap)
          _tmpMap.clear()
          _tmpIndex = 0
        }
      }
      // Sends the final partial chunk. When the count is an exact multiple of 999, _tmpIndex is 0
      // here and nothing is left to send.
      if (_tmpIndex > 0) {
        fetchMostPopularPredictions(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`value`,`popularity`,`percentage`,`home_team_score`,`away_team_score`,`prediction_type_id` FROM `most_popular_predictions` WHERE `prediction_type_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds keys in the map's own order. Only the count has to match the placeholders, since IN
    // does not depend on order.
    for (i in _map.keys) {
      _stmt.bindString(_argIndex, i)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "prediction_type_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfValue: Int = 1
      val _cursorIndexOfPopularity: Int = 2
      val _cursorIndexOfPercentage: Int = 3
      val _cursorIndexOfHomeTeamScore: Int = 4
      val _cursorIndexOfAwayTeamScore: Int = 5
      val _cursorIndexOfPredictionTypeId: Int = 6
      while (_cursor.moveToNext()) {
        // The key is read as a String to match the ArrayMap keys. A row whose prediction_type_id
        // is not in the map is ignored.
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _item: ArrayList<MostPopularPrediction>? = _map.get(_tmpKey)
        if (_item != null) {
          val _tmpMostPopularPrediction: MostPopularPrediction
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpValue: String
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
          val _tmpPopularity: Int
          _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity)
          val _tmpPercentage: Int
          _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage)
          val _tmpHomeTeamScore: String
          _tmpHomeTeamScore = _cursor.getString(_cursorIndexOfHomeTeamScore)
          val _tmpAwayTeamScore: String
          _tmpAwayTeamScore = _cursor.getString(_cursorIndexOfAwayTeamScore)
          _tmpMostPopularPrediction = MostPopularPrediction(_tmpId, _tmpValue, _tmpPopularity,
              _tmpPercentage, _tmpHomeTeamScore, _tmpAwayTeamScore)
          val _tmpPredictionTypeId: String
          _tmpPredictionTypeId = _cursor.getString(_cursorIndexOfPredictionTypeId)
          // predictionTypeId is set after construction, from the same column that was used as the
          // lookup key.
          _tmpMostPopularPrediction.predictionTypeId = _tmpPredictionTypeId
          _item.add(_tmpMostPopularPrediction)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends predictions with their prediction data to lists keyed by match id. The prediction ids
   * read here drive the next level of loading through fetchPredictionData.
   */
  private fun fetchPredictions(_map: LongSparseArray<ArrayList<PredictionWithData>?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // The values are the caller's lists, so the chunked calls fill them directly.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchPredictions(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`joker`,`points`,`live_points`,`has_perfect_score`,`has_perfect_score_and_bonus`,`match_id`,`user_id` FROM `predictions` WHERE `match_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, true)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "match_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfJoker: Int = 1
      val _cursorIndexOfPoints: Int = 2
      val _cursorIndexOfLivePoints: Int = 3
      val _cursorIndexOfHasPerfectScore: Int = 4
      val _cursorIndexOfHasPerfectScoreAndBonus: Int = 5
      val _cursorIndexOfMatchId: Int = 6
      val _cursorIndexOfUserId: Int = 7
      // Keyed by prediction id. Every prediction in the cursor gets a list, even one with no
      // prediction_data rows.
      val _collectionPredictionDataCollection:
          LongSparseArray<ArrayList<PredictionDataFull>?> = LongSparseArray<ArrayList<PredictionDataFull>?>()
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
        if (!_collectionPredictionDataCollection.containsKey(_tmpKey)) {
          _collectionPredictionDataCollection.put(_tmpKey, ArrayList<PredictionDataFull>())
        }
      }
      _cursor.moveToPosition(-1)
      // Loads all prediction data for the collected prediction ids before the second pass attaches
      // it.
      fetchPredictionData(_collectionPredictionDataCollection)
      while (_cursor.moveToNext()) {
        val _tmpKey_1: Long = _cursor.getLong(_itemKeyIndex)
        val _item_1: ArrayList<PredictionWithData>? = _map.get(_tmpKey_1)
        if (_item_1 != null) {
          val _tmpPrediction: Prediction
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpJoker: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfJoker)
          _tmpJoker = _tmp != 0
          val _tmpPoints: Int
          _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
          val _tmpLivePoints: Int
          _tmpLivePoints = _cursor.getInt(_cursorIndexOfLivePoints)
          val _tmpHasPerfectScore: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasPerfectScore)
          _tmpHasPerfectScore = _tmp_1 != 0
          val _tmpHasPerfectScoreAndBonus: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasPerfectScoreAndBonus)
          _tmpHasPerfectScoreAndBonus = _tmp_2 != 0
          _tmpPrediction = Prediction(_tmpId, _tmpJoker, _tmpPoints, _tmpLivePoints,
              _tmpHasPerfectScore, _tmpHasPerfectScoreAndBonus)
          // matchId and userId are assigned after construction because the constructor does not
          // take them.
          _tmpPrediction.matchId = _cursor.getInt(_cursorIndexOfMatchId)
          _tmpPrediction.userId = _cursor.getInt(_cursorIndexOfUserId)
          val _tmpPredictionDataCollection: ArrayList<PredictionDataFull>?
          val _tmpKey_1_1: Long
          _tmpKey_1_1 = _cursor.getLong(_cursorIndexOfId)
          _tmpPredictionDataCollection = _collectionPredictionDataCollection.get(_tmpKey_1_1)
          // Every prediction id got a list in the first pass, so this fires only if that invariant
          // breaks. error throws IllegalStateException and stops the whole read.
          if (_tmpPredictionDataCollection == null) {
            error("Required value was null.")
          }
          _item_1.add(PredictionWithData(_tmpPrediction, _tmpPredictionDataCollection))
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends PredictionDataFull entries to lists keyed by prediction id, resolving the optional
   * team and player each entry refers to.
   */
  private fun fetchPredictionData(_map: LongSparseArray<ArrayList<PredictionDataFull>?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchPredictionData(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The team and player ids come from columns prefixed with prediction_, the flattened form of
    // the embedded PredictedData.
    _stringBuilder.append("SELECT `type`,`category`,`name`,`points`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_team_id`,`prediction_player_id` FROM `prediction_data` WHERE `prediction_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, true)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "prediction_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfType: Int = 0
      val _cursorIndexOfCategory: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfPoints: Int = 3
      val _cursorIndexOfPredictionId: Int = 4
      val _cursorIndexOfPredictedHomeTeamScore: Int = 5
      val _cursorIndexOfPredictedAwayTeamScore: Int = 6
      val _cursorIndexOfTeamId: Int = 7
      val _cursorIndexOfPlayerId: Int = 8
      val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
      val _collectionPlayer: LongSparseArray<Player?> = LongSparseArray<Player?>()
      // Team and player references are optional, so only non-NULL ids become keys. An entry with
      // neither adds nothing to either map and ends up with a null team and player.
      while (_cursor.moveToNext()) {
        val _tmpKey: Long?
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpKey = null
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfTeamId)
        }
        if (_tmpKey != null) {
          _collectionTeam.put(_tmpKey, null)
        }
        val _tmpKey_1: Long?
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfPlayerId)
        }
        if (_tmpKey_1 != null) {
          _collectionPlayer.put(_tmpKey_1, null)
        }
      }
      _cursor.moveToPosition(-1)
      // Reuses the team loader, so teams named in predictions come from the same teams table as
      // match home and away teams, through their own query.
      fetchTeams(_collectionTeam)
      fetchPlayers(_collectionPlayer)
      while (_cursor.moveToNext()) {
        val _tmpKey_2: Long = _cursor.getLong(_itemKeyIndex)
        val _item_1: ArrayList<PredictionDataFull>? = _map.get(_tmpKey_2)
        if (_item_1 != null) {
          val _tmpPredictionData: PredictionData
          val _tmpType: String
          _tmpType = _cursor.getString(_cursorIndexOfType)
          val _tmpCategory: String
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpPoints: Int
          _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
          val _tmpPredictedData: PredictedData
          val _tmpPredictedHomeTeamScore: Int?
          if (_cursor.isNull(_cursorIndexOfPredictedHomeTeamScore)) {
            _tmpPredictedHomeTeamScore = null
          } else {
            _tmpPredictedHomeTeamScore = _cursor.getInt(_cursorIndexOfPredictedHomeTeamScore)
          }
          val _tmpPredictedAwayTeamScore: Int?
          if (_cursor.isNull(_cursorIndexOfPredictedAwayTeamScore)) {
            _tmpPredictedAwayTeamScore = null
          } else {
            _tmpPredictedAwayTeamScore = _cursor.getInt(_cursorIndexOfPredictedAwayTeamScore)
          }
          val _tmpTeamId: Int?
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId)
          }
          val _tmpPlayerId: Int?
          if (_cursor.isNull(_cursorIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId)
          }
          // All four predicted values may be NULL. A row with scores 2 and 1 and no team or player
          // gives PredictedData(2, 1, null, null).
          _tmpPredictedData = PredictedData(_tmpPredictedHomeTeamScore, _tmpPredictedAwayTeamScore,
              _tmpTeamId, _tmpPlayerId)
          _tmpPredictionData = PredictionData(_tmpType, _tmpCategory, _tmpName, _tmpPoints,
              _tmpPredictedData)
          // predictionId is not a constructor parameter and is set from its own column.
          _tmpPredictionData.predictionId = _cursor.getInt(_cursorIndexOfPredictionId)
          // The team id is read again, this time as a Long for the map lookup; the Int read above
          // went into PredictedData.
          val _tmpTeam: Team?
          val _tmpKey_3: Long?
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfTeamId)
          }
          // A NULL team id skips the lookup. A non-NULL id whose team was not found still yields
          // null from the map.
          if (_tmpKey_3 != null) {
            _tmpTeam = _collectionTeam.get(_tmpKey_3)
          } else {
            _tmpTeam = null
          }
          val _tmpPlayer: Player?
          val _tmpKey_4: Long?
          if (_cursor.isNull(_cursorIndexOfPlayerId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfPlayerId)
          }
          if (_tmpKey_4 != null) {
            _tmpPlayer = _collectionPlayer.get(_tmpKey_4)
          } else {
            _tmpPlayer = null
          }
          _item_1.add(PredictionDataFull(_tmpPredictionData, _tmpTeam, _tmpPlayer))
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Follows the same fill-in-place pattern as fetchTeams, for players: keys start as null and are
   * replaced by a Player for each id found in players.
   */
  private fun fetchPlayers(_map: LongSparseArray<Player?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // false means single values, so each chunk's Players are copied back into _map after the
      // chunk is fetched.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchPlayers(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`team_id`,`player_id`,`player_position_id`,`first_name`,`last_name`,`short_name`,`sort_name`,`nationality`,`jersey_number`,`active`,`status`,`lineup_type`,`image_large`,`image_small`,`image_medium` FROM `players` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfTeamId: Int = 1
      val _cursorIndexOfPlayerId: Int = 2
      val _cursorIndexOfPlayerPositionId: Int = 3
      val _cursorIndexOfFirstName: Int = 4
      val _cursorIndexOfLastName: Int = 5
      val _cursorIndexOfShortName: Int = 6
      val _cursorIndexOfSortName: Int = 7
      val _cursorIndexOfNationality: Int = 8
      val _cursorIndexOfJerseyNumber: Int = 9
      val _cursorIndexOfActive: Int = 10
      val _cursorIndexOfStatus: Int = 11
      val _cursorIndexOfLineupType: Int = 12
      val _cursorIndexOfImageLarge: Int = 13
      val _cursorIndexOfImageSmall: Int = 14
      val _cursorIndexOfImageMedium: Int = 15
      // Sixteen columns map to constant indices. Position id, nationality, jersey number, status,
      // lineup type and large image may be NULL; the rest are read as non-null.
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Player
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpTeamId: Int
          _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId)
          val _tmpPlayerId: Int
          _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId)
          val _tmpPlayerPositionId: Int?
          if (_cursor.isNull(_cursorIndexOfPlayerPositionId)) {
            _tmpPlayerPositionId = null
          } else {
            _tmpPlayerPositionId = _cursor.getInt(_cursorIndexOfPlayerPositionId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
          val _tmpShortName: String
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
          val _tmpSortName: String
          _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
          val _tmpImage: Image
          val _tmpNationality: String?
          if (_cursor.isNull(_cursorIndexOfNationality)) {
            _tmpNationality = null
          } else {
            _tmpNationality = _cursor.getString(_cursorIndexOfNationality)
          }
          val _tmpJerseyNumber: Int?
          if (_cursor.isNull(_cursorIndexOfJerseyNumber)) {
            _tmpJerseyNumber = null
          } else {
            _tmpJerseyNumber = _cursor.getInt(_cursorIndexOfJerseyNumber)
          }
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfActive)
          _tmpActive = _tmp != 0
          val _tmpStatus: String?
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
          }
          val _tmpLineupType: String?
          if (_cursor.isNull(_cursorIndexOfLineupType)) {
            _tmpLineupType = null
          } else {
            _tmpLineupType = _cursor.getString(_cursorIndexOfLineupType)
          }
          val _tmpImageLarge: String?
          if (_cursor.isNull(_cursorIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _cursor.getString(_cursorIndexOfImageLarge)
          }
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(_cursorIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(_cursorIndexOfImageMedium)
          _tmpImage = Image(_tmpImageLarge, _tmpImageSmall, _tmpImageMedium)
          // The constructor order differs from the column order: image comes before nationality.
          _item_1 = Player(_tmpId, _tmpTeamId, _tmpPlayerId, _tmpPlayerPositionId, _tmpFirstName,
              _tmpLastName, _tmpShortName, _tmpSortName, _tmpImage, _tmpNationality,
              _tmpJerseyNumber, _tmpActive, _tmpStatus, _tmpLineupType)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Deletes the row with entity.id inside its own transaction. Deleting an id that is not stored
   * changes nothing and raises no error.
   */
  public override suspend fun delete(entity: Match): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __deletionAdapterOfMatch.handle(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because it conflicts with a
   * stored one.
   */
  public override suspend fun insert(entity: Match): Long = CoroutinesRoom.execute(db, true, object : Callable<Long> {
    public override fun call(): Long {
      db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfMatch.insertAndReturnId(entity)
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Updates by id under UPDATE OR ABORT. A conflict throws, setTransactionSuccessful is skipped,
   * and the transaction rolls back. An id with no stored row updates nothing.
   */
  public override suspend fun update(entity: Match): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __updateAdapterOfMatch.handle(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Inserts the entity or, when the insert hits a unique constraint, updates the existing row.
   * Repeated calls with the same id therefore leave one row holding the latest values.
   */
  public override suspend fun upsert(entity: Match): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __upsertionAdapterOfMatch.upsert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per entity, in list order, with skipped duplicates reported as -1. All inserts
   * share one transaction, so a thrown error undoes every row of the batch.
   */
  public override suspend fun insert(entities: List<Match>): List<Long> = CoroutinesRoom.execute(db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfMatch.insertAndReturnIdsList(entities)
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Each entity is updated by its own id. The first conflict aborts, and the whole batch rolls
   * back.
   */
  public override suspend fun update(entities: List<Match>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __updateAdapterOfMatch.handleMultiple(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Decides between insert and update entity by entity within one transaction, so a list mixing
   * new and stored ids ends with all of them present.
   */
  public override suspend fun upsert(entities: List<Match>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __upsertionAdapterOfMatch.upsert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

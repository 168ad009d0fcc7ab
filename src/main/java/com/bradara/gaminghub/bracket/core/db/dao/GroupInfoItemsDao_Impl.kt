/*
 * Stores and reads group standings rows in the `group_info_items` table, each identified by the
 * composite key of group_id, type and team_id. The init block builds the statement adapters once,
 * and every write method runs one adapter call inside its own transaction through
 * CoroutinesRoom.execute. The read path is getInfo. It returns a Flow that reruns its query
 * whenever `teams` or `group_info_items` change. Each run loads the matching rows, gathers their
 * distinct team ids, loads those teams in one IN query through fetchTeams, and pairs each row with
 * its team.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.GroupInfoItem
import com.bradara.gaminghub.bracket.core.model.GroupInfoWithTeam
import com.bradara.gaminghub.bracket.core.model.Images
import com.bradara.gaminghub.bracket.core.model.Team
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class GroupInfoItemsDao_Impl(
  __db: RoomDatabase,
) : GroupInfoItemsDao() {
  /**
   * Every adapter, query and transaction in this class runs against this one database.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose key already exists is skipped rather than raising an
   * error; the insert methods then report -1 for that item.
   */
  private val __insertionAdapterOfGroupInfoItem: EntityInsertionAdapter<GroupInfoItem>

  /**
   * Matches rows only on the composite key, so the other fields of the passed item have no effect
   * on which row is deleted.
   */
  private val __deletionAdapterOfGroupInfoItem: EntityDeletionOrUpdateAdapter<GroupInfoItem>

  /**
   * Uses UPDATE OR ABORT, so a constraint violation fails the statement and, through the
   * surrounding transaction, the whole call.
   */
  private val __updateAdapterOfGroupInfoItem: EntityDeletionOrUpdateAdapter<GroupInfoItem>

  /**
   * Pairs a plain INSERT with a plain UPDATE: the insert is tried first, and if it hits a
   * unique-key conflict the same entity is written with the update instead.
   */
  private val __upsertionAdapterOfGroupInfoItem: EntityUpsertionAdapter<GroupInfoItem>
  init {
    this.__db = __db
    this.__insertionAdapterOfGroupInfoItem = object : EntityInsertionAdapter<GroupInfoItem>(__db) {
      // The column order here fixes the bind indices 1 to 9 below, so adding a column means
      // changing both in step.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `group_info_items` (`type`,`team_id`,`standing`,`points`,`played`,`goal_difference`,`overall_ranking_points`,`overall_ranking_position`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfoItem) {
        // Strings are bound with bindString, so type and overallRankingPoints must be non-null.
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindString(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
      }
    }
    this.__deletionAdapterOfGroupInfoItem = object : EntityDeletionOrUpdateAdapter<GroupInfoItem>(__db) {
      // Placeholder order is group_id, type, team_id, and the bind order below must match it.
      protected override fun createQuery(): String = "DELETE FROM `group_info_items` WHERE `group_id` = ? AND `type` = ? AND `team_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfoItem) {
        statement.bindLong(1, entity.groupId.toLong())
        statement.bindString(2, entity.type)
        statement.bindLong(3, entity.teamId.toLong())
      }
    }
    this.__updateAdapterOfGroupInfoItem = object : EntityDeletionOrUpdateAdapter<GroupInfoItem>(__db) {
      // The SET part writes all nine columns, including the three key columns, and the WHERE part
      // locates the row by key.
      protected override fun createQuery(): String = "UPDATE OR ABORT `group_info_items` SET `type` = ?,`team_id` = ?,`standing` = ?,`points` = ?,`played` = ?,`goal_difference` = ?,`overall_ranking_points` = ?,`overall_ranking_position` = ?,`group_id` = ? WHERE `group_id` = ? AND `type` = ? AND `team_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfoItem) {
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindString(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
        // Indices 10 to 12 take the key from the same entity that supplies the new values, so an
        // update can only rewrite the row with the item's current key and never moves a row to a
        // different key.
        statement.bindLong(10, entity.groupId.toLong())
        statement.bindString(11, entity.type)
        statement.bindLong(12, entity.teamId.toLong())
      }
    }
    this.__upsertionAdapterOfGroupInfoItem = EntityUpsertionAdapter<GroupInfoItem>(
        object : EntityInsertionAdapter<GroupInfoItem>(__db) {
      // Unlike the insertion adapter, this has no OR IGNORE, because the upsert needs the conflict
      // error to know when to fall back to the update.
      protected override fun createQuery(): String = "INSERT INTO `group_info_items` (`type`,`team_id`,`standing`,`points`,`played`,`goal_difference`,`overall_ranking_points`,`overall_ranking_position`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfoItem) {
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindString(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<GroupInfoItem>(__db) {
      // Same statement as the update adapter but without OR ABORT; it only runs for rows the
      // insert found already present.
      protected override fun createQuery(): String = "UPDATE `group_info_items` SET `type` = ?,`team_id` = ?,`standing` = ?,`points` = ?,`played` = ?,`goal_difference` = ?,`overall_ranking_points` = ?,`overall_ranking_position` = ?,`group_id` = ? WHERE `group_id` = ? AND `type` = ? AND `team_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: GroupInfoItem) {
        statement.bindString(1, entity.type)
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindString(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
        statement.bindLong(10, entity.groupId.toLong())
        statement.bindString(11, entity.type)
        statement.bindLong(12, entity.teamId.toLong())
      }
    })
  }

  /**
   * Emits the rows of one group and one type, each paired with its team. For example, with groupId
   * 4 and type "A", rows having group_id 4 and type "A" come back with their Team, or with null
   * where no team row exists.
   */
  public override fun getInfo(groupId: Int, type: String): Flow<List<GroupInfoWithTeam>> {
    // Rows are sorted by overall ranking position first; standing only breaks ties between equal
    // positions.
    val _sql: String = "SELECT * FROM group_info_items WHERE type = ? AND group_id = ? ORDER BY overall_ranking_position ASC, `standing` ASC"
    // The statement is taken from a pool with two argument slots and is reused for every rerun of
    // the Flow, so it is not released after each call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Slot 1 is the type and slot 2 the group id, matching the order of the placeholders in the
    // SQL rather than the parameter order.
    _statement.bindString(_argIndex, type)
    _argIndex = 2
    _statement.bindLong(_argIndex, groupId.toLong())
    // The `true` argument makes each run happen inside a transaction. The table array lists both
    // the item and team tables, so changes to team data also cause a fresh emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("teams", "group_info_items"), object : Callable<List<GroupInfoWithTeam>> {
      // Releases the shared statement only when this callable is garbage collected, since every
      // query run depends on it.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<GroupInfoWithTeam> {
        // Wrapping both queries in one transaction keeps the rows and the team lookup consistent
        // with each other.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
            val _cursorIndexOfStanding: Int = getColumnIndexOrThrow(_cursor, "standing")
            val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
            val _cursorIndexOfPlayed: Int = getColumnIndexOrThrow(_cursor, "played")
            val _cursorIndexOfGoalDifference: Int = getColumnIndexOrThrow(_cursor, "goal_difference")
            val _cursorIndexOfOverallRankingPoints: Int = getColumnIndexOrThrow(_cursor, "overall_ranking_points")
            val _cursorIndexOfOverallRankingPosition: Int = getColumnIndexOrThrow(_cursor, "overall_ranking_position")
            val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "group_id")
            // Keyed by team id with null placeholders; rows sharing a team id collapse to a single
            // key, so each team is fetched once.
            val _collectionTeams: LongSparseArray<Team?> = LongSparseArray<Team?>()
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_cursorIndexOfTeamId)
              _collectionTeams.put(_key, null)
            }
            // Rewinds the cursor to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1)
            // Replaces the null placeholders with Team objects for every id found in `teams`.
            fetchTeams(_collectionTeams)
            val _result: MutableList<GroupInfoWithTeam> =
                ArrayList<GroupInfoWithTeam>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: GroupInfoItem
              val _tmpType: String
              _tmpType = _cursor.getString(_cursorIndexOfType)
              val _tmpTeamId: Int
              _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId)
              val _tmpStanding: Int
              _tmpStanding = _cursor.getInt(_cursorIndexOfStanding)
              val _tmpPoints: Int
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
              val _tmpPlayed: Int
              _tmpPlayed = _cursor.getInt(_cursorIndexOfPlayed)
              val _tmpGoalDifference: Int
              _tmpGoalDifference = _cursor.getInt(_cursorIndexOfGoalDifference)
              val _tmpOverallRankingPoints: String
              _tmpOverallRankingPoints = _cursor.getString(_cursorIndexOfOverallRankingPoints)
              val _tmpOverallRankingPosition: Int
              _tmpOverallRankingPosition = _cursor.getInt(_cursorIndexOfOverallRankingPosition)
              _item = GroupInfoItem(_tmpType,_tmpTeamId,_tmpStanding,_tmpPoints,_tmpPlayed,_tmpGoalDifference,_tmpOverallRankingPoints,_tmpOverallRankingPosition)
              // groupId is not a constructor parameter of GroupInfoItem, so it is assigned
              // afterwards.
              _item.groupId = _cursor.getInt(_cursorIndexOfGroupId)
              val _item_1: GroupInfoWithTeam
              val _tmpTeam: Team?
              _tmpTeam = _collectionTeams.get(_cursor.getLong(_cursorIndexOfTeamId))
              _item_1 = GroupInfoWithTeam(_item, _tmpTeam)
              _result.add(_item_1)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes the row with the item's key; if none matches, nothing changes and no error is raised.
   */
  public override suspend fun delete(item: GroupInfoItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfGroupInfoItem.handle(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 if a row with the same key already existed and the insert was
   * ignored.
   */
  public override suspend fun insert(item: GroupInfoItem): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfGroupInfoItem.insertAndReturnId(item)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A missing row is not an error; the update simply affects zero rows.
   */
  public override suspend fun update(item: GroupInfoItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfGroupInfoItem.handle(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the item, or overwrites the existing row with the same key.
   */
  public override suspend fun upsert(item: GroupInfoItem): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfGroupInfoItem.upsert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items go in one transaction and the ids come back in input order. For example, inserting
   * three items where the second already exists yields something like [id1, -1, id3].
   */
  public override suspend fun insert(items: List<GroupInfoItem>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfGroupInfoItem.insertAndReturnIdsList(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items are updated in one transaction, so an aborting constraint failure on any item rolls
   * back the updates to every item.
   */
  public override suspend fun update(items: List<GroupInfoItem>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfGroupInfoItem.handleMultiple(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each item is inserted or updated individually, but the whole list commits or rolls back
   * together.
   */
  public override suspend fun upsert(items: List<GroupInfoItem>): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfGroupInfoItem.upsert(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Takes a map whose keys are team ids and fills in the value for every id that has a row in
   * `teams`. Ids with no row stay mapped to null.
   */
  private fun fetchTeams(map: LongSparseArray<Team?>) {
    // Nothing to look up, so no query is run.
    if (map.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within SQLite's bound-argument limit
    if (map.size() > 999) {
      // Splits the map into smaller maps and runs fetchTeams on each, then copies the loaded teams
      // back into this map.
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        fetchTeams(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The selected column order fixes the positions 0 to 5 that are read from the cursor below.
    _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = map.size()
    // Adds one comma-separated placeholder per key, for example "?,?,?" for three team ids.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _limit: Int = map.size()
    // Binds the keys in the map's own index order, starting at placeholder 1.
    for (i in 0 until _limit) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // If the result has no `id` column, nothing can be matched, so the method returns with every
      // value still null.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Only ids that were requested are stored; any other row is ignored.
        if (map.containsKey(_tmpKey)) {
          val _item_1: Team?
          val _tmpId: Int
          // Columns are read by position rather than by name, relying on the SELECT order above.
          _tmpId = _cursor.getInt(0)
          val _tmpName: String
          _tmpName = _cursor.getString(1)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(2)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _cursor.getString(3)
          val _tmpImages: Images
          val _tmpImagesSmall: String
          _tmpImagesSmall = _cursor.getString(4)
          val _tmpImagesMedium: String
          _tmpImagesMedium = _cursor.getString(5)
          // The two image columns are combined into one Images value inside the Team.
          _tmpImages = Images(_tmpImagesSmall,_tmpImagesMedium)
          _item_1 = Team(_tmpId,_tmpName,_tmpNameShort,_tmpAbbreviation,_tmpImages)
          // Overwrites the null placeholder for this id with the loaded team.
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because none of the columns this class reads or writes needs a type
     * converter.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

/*
 * Stores, changes and reads `slot_info` rows through Room, and joins each row to its data entries,
 * its slot and its two teams. The init block builds four adapters once; each holds one SQL
 * statement and binds a `SlotInfo` to it. Every suspending write method opens a transaction,
 * passes its argument to one adapter, and commits only if that adapter returns without throwing.
 * `getInfo` returns a Flow that reads matching rows in two passes over one cursor: the first
 * collects keys into four sparse maps, the three relation fetchers fill those maps, and the second
 * pass builds the results from them.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.appendPlaceholders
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
import com.bradara.gaminghub.bracket.core.model.Slot
import com.bradara.gaminghub.bracket.core.model.SlotInfo
import com.bradara.gaminghub.bracket.core.model.SlotInfoData
import com.bradara.gaminghub.bracket.core.model.SlotInfoWithData
import com.bradara.gaminghub.bracket.core.model.Team
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class SlotInfoDao_Impl(
    __db: RoomDatabase
) : SlotInfoDao() {
  /**
   * Shared by every adapter, write method and query below; all transactions and cursors go through
   * this one database.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose `id` already exists is skipped rather than replaced or
   * raising a conflict.
   */
  private val __insertionAdapterOfSlotInfo: EntityInsertionAdapter<SlotInfo>

  /**
   * Matches rows by `id` alone; the other fields of the passed entity have no effect on what is
   * deleted.
   */
  private val __deletionAdapterOfSlotInfo: EntityDeletionOrUpdateAdapter<SlotInfo>

  /**
   * Uses UPDATE OR ABORT: a constraint conflict throws, so the surrounding transaction ends
   * without being marked successful and rolls back.
   */
  private val __updateAdapterOfSlotInfo: EntityDeletionOrUpdateAdapter<SlotInfo>

  /**
   * Pairs a plain INSERT with a plain UPDATE; Room tries the insert first and runs the update when
   * the insert fails on a unique constraint.
   */
  private val __upsertionAdapterOfSlotInfo: EntityUpsertionAdapter<SlotInfo>
  init {
    this.__db = __db
    this.__insertionAdapterOfSlotInfo = object : EntityInsertionAdapter<SlotInfo>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `slot_info` (`id`,`status`,`start_at`,`home_team_id`,`away_team_id`,`winner_team_id`,`slot_id`) VALUES (?,?,?,?,?,?,?)"

      // Placeholders are bound by position in the order the column list names them, and each Int
      // id is widened to Long for SQLite.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.status)
        statement.bindString(3, entity.startAt)
        statement.bindLong(4, entity.homeTeamId.toLong())
        statement.bindLong(5, entity.awayTeamId.toLong())
        // The winner may be unknown, so a null value is stored as SQL NULL instead of a number.
        val _tmpWinnerTeamId: Int? = entity.winnerTeamId
        if (_tmpWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.slotId.toLong())
      }
    }
    this.__deletionAdapterOfSlotInfo = object : EntityDeletionOrUpdateAdapter<SlotInfo>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `slot_info` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfo) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Its bind also writes `id` into SET, so the row keeps the same key unless the WHERE and SET
    // values differ, which they cannot here.
    this.__updateAdapterOfSlotInfo = object : EntityDeletionOrUpdateAdapter<SlotInfo>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `slot_info` SET `id` = ?,`status` = ?,`start_at` = ?,`home_team_id` = ?,`away_team_id` = ?,`winner_team_id` = ?,`slot_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.status)
        statement.bindString(3, entity.startAt)
        statement.bindLong(4, entity.homeTeamId.toLong())
        statement.bindLong(5, entity.awayTeamId.toLong())
        val _tmpWinnerTeamId: Int? = entity.winnerTeamId
        if (_tmpWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.slotId.toLong())
        // The eighth placeholder is the WHERE key; it repeats the first bound value, so the row is
        // found by the entity's current `id`.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // The insert half binds the same seven columns as the ignoring insert above, but with no
    // conflict clause, so a duplicate `id` raises the constraint error that triggers the update
    // half.
    this.__upsertionAdapterOfSlotInfo = EntityUpsertionAdapter<SlotInfo>(object :
        EntityInsertionAdapter<SlotInfo>(__db) {
      protected override fun createQuery(): String =
          "INSERT INTO `slot_info` (`id`,`status`,`start_at`,`home_team_id`,`away_team_id`,`winner_team_id`,`slot_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.status)
        statement.bindString(3, entity.startAt)
        statement.bindLong(4, entity.homeTeamId.toLong())
        statement.bindLong(5, entity.awayTeamId.toLong())
        val _tmpWinnerTeamId: Int? = entity.winnerTeamId
        if (_tmpWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.slotId.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<SlotInfo>(__db) {
      // Plain UPDATE with no OR clause; used only after the insert half has failed for the same
      // entity.
      protected override fun createQuery(): String =
          "UPDATE `slot_info` SET `id` = ?,`status` = ?,`start_at` = ?,`home_team_id` = ?,`away_team_id` = ?,`winner_team_id` = ?,`slot_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.status)
        statement.bindString(3, entity.startAt)
        statement.bindLong(4, entity.homeTeamId.toLong())
        statement.bindLong(5, entity.awayTeamId.toLong())
        val _tmpWinnerTeamId: Int? = entity.winnerTeamId
        if (_tmpWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.slotId.toLong())
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  /**
   * Runs inside a transaction via Room's coroutine executor; if no row has this `id`, nothing is
   * removed and no error is raised.
   */
  override suspend fun delete(slotInfo: SlotInfo): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSlotInfo.handle(slotInfo)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the row because its `id` already
   * exists.
   */
  override suspend fun insert(slotInfo: SlotInfo): Long = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // The id is read before the commit, but it is returned only after
        // `setTransactionSuccessful`, so an exception there drops it with the rollback.
        val _result: Long = __insertionAdapterOfSlotInfo.insertAndReturnId(slotInfo)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates the row whose `id` matches; if none matches, nothing changes and no error is raised.
   */
  override suspend fun update(slotInfo: SlotInfo): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSlotInfo.handle(slotInfo)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the entity, or updates the existing row with the same `id` when the insert hits a
   * unique-constraint failure.
   */
  override suspend fun upsert(slotInfo: SlotInfo): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlotInfo.upsert(slotInfo)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per input entity in input order, with -1 for each skipped duplicate; a thrown
   * error rolls back the whole list because all rows share one transaction.
   */
  override suspend fun insert(slotInfos: List<SlotInfo>): List<Long> = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfSlotInfo.insertAndReturnIdsList(slotInfos)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All updates share one transaction, so an OR ABORT conflict on any entity undoes the ones
   * already applied.
   */
  override suspend fun update(slotInfos: List<SlotInfo>): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSlotInfo.handleMultiple(slotInfos)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each entity is upserted in turn inside one transaction; a failure other than a
   * unique-constraint conflict rolls back the whole list.
   */
  override suspend fun upsert(slotInfoList: List<SlotInfo>): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlotInfo.upsert(slotInfoList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits the list again whenever any of the observed tables changes. Each element pairs a
   * `slot_info` row with its data list, its slot and its home and away teams; a slot or team that
   * cannot be found stays null.
   */
  public override fun getInfo(slotId: Int): Flow<List<SlotInfoWithData>> {
    val _sql: String = "SELECT * FROM slot_info WHERE slot_id = ?"
    // The statement is bound once here and reused for every re-run of the Flow, so it is released
    // only in `finalize` below, not after each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, slotId.toLong())
    // The observed tables cover both the main row and every table the relation fetchers read, so a
    // change to a team or slot also triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("slot_info_data", "slots", "teams",
        "slot_info"), object : java.util.concurrent.Callable<List<SlotInfoWithData>> {
      protected fun finalize() {
        _statement.release()
      }

      // The read runs in a transaction so the main query and the relation queries see the same
      // database state.
      public override fun call(): List<SlotInfoWithData> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _cursorIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_cursor, "home_team_id")
            val _cursorIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_cursor, "away_team_id")
            val _cursorIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_cursor, "winner_team_id")
            val _cursorIndexOfSlotId: Int = getColumnIndexOrThrow(_cursor, "slot_id")
            // Keyed by the `slot_info` id, the data map gets an empty list per row up front; the
            // other three maps get a null placeholder per distinct key, which the fetchers
            // overwrite when a row is found.
            val _collectionDataAndSlotInfoDataList: LongSparseArray<ArrayList<SlotInfoData>> = LongSparseArray<ArrayList<SlotInfoData>>()
            val _collectionSlotsAndSlotInfo: LongSparseArray<Slot?> = LongSparseArray<Slot?>()
            val _collectionHomeTeamAndSlotInfo: LongSparseArray<Team?> =
                LongSparseArray<Team?>()
            val _collectionAwayTeamAndSlotInfo: LongSparseArray<Team?> =
                LongSparseArray<Team?>()
            // First pass: only gathers keys. For example, rows with ids 5 and 7, both in slot 3,
            // with home team 10 and away teams 11 and 12 yield data keys {5, 7}, slot keys {3},
            // home {10} and away {11, 12}.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
              // Checked first so a repeated id does not replace a list the same pass already
              // created.
              if (!_collectionDataAndSlotInfoDataList.containsKey(_tmpKey)) {
                _collectionDataAndSlotInfoDataList.put(_tmpKey, ArrayList<SlotInfoData>())
              }
              val _tmpKey_1: Long = _cursor.getLong(_cursorIndexOfSlotId)
              // Repeated keys overwrite the same null entry, so each slot or team is queried once
              // however many rows share it.
              _collectionSlotsAndSlotInfo.put(_tmpKey_1, null)
              val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfHomeTeamId)
              _collectionHomeTeamAndSlotInfo.put(_tmpKey_2, null)
              val _tmpKey_3: Long = _cursor.getLong(_cursorIndexOfAwayTeamId)
              _collectionAwayTeamAndSlotInfo.put(_tmpKey_3, null)
            }
            // Rewinds to before the first row so the second `moveToNext` loop starts again at row
            // one.
            _cursor.moveToPosition(-1)
            // The fetchers must run before the second pass, because the second pass only reads
            // what they put into the maps.
            __fetchRelationshipslotInfoDataAscomUefaGaminghubBracketCoreModelSlotInfoData(_collectionDataAndSlotInfoDataList)
            __fetchRelationshipslotsAscomUefaGaminghubBracketCoreModelSlot(_collectionSlotsAndSlotInfo)
            // Home and away teams use separate maps, so the teams table is queried once for each;
            // a team that plays both roles is fetched twice.
            __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_collectionHomeTeamAndSlotInfo)
            __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_collectionAwayTeamAndSlotInfo)
            // Sized to the row count, since exactly one result is added per cursor row.
            val _result: ArrayList<SlotInfoWithData> = ArrayList<SlotInfoWithData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpPk: SlotInfo
              // `slotId` is not a constructor argument, so it is assigned on the next line after
              // the object exists.
              _tmpPk = SlotInfo(_cursor.getInt(_cursorIndexOfId),
                  _cursor.getString(_cursorIndexOfStatus), _cursor.getString(_cursorIndexOfStartAt),
                  _cursor.getInt(_cursorIndexOfHomeTeamId),
                  _cursor.getInt(_cursorIndexOfAwayTeamId), if (_cursor.isNull(_cursorIndexOfWinnerTeamId))
                      null else _cursor.getInt(_cursorIndexOfWinnerTeamId))
              _tmpPk.slotId = _cursor.getInt(_cursorIndexOfSlotId)
              // The first pass created a list for every row id, so a row with no data entries gets
              // an empty list here.
              val _tmpDataCollection: ArrayList<SlotInfoData>? = _collectionDataAndSlotInfoDataList.get(_cursor.getLong(_cursorIndexOfId))
              if (_tmpDataCollection == null) {
                error("Required value was null.")
              }
              // Null when the slot id in this row matched no `slots` row, because the placeholder
              // from the first pass was never replaced.
              val _tmpSlot: Slot? = _collectionSlotsAndSlotInfo.get(_cursor.getLong(_cursorIndexOfSlotId))
              val _tmpTeamCollection: Team? = _collectionHomeTeamAndSlotInfo.get(_cursor.getLong(_cursorIndexOfHomeTeamId))
              val _tmpTeamCollection_1: Team? = _collectionAwayTeamAndSlotInfo.get(_cursor.getLong(_cursorIndexOfAwayTeamId))
              _result.add(SlotInfoWithData(_tmpPk, _tmpDataCollection, _tmpSlot,
                  _tmpTeamCollection, _tmpTeamCollection_1))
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
   * Appends each `slot_info_data` row to the list stored under its `slot_info_id`; lists for ids
   * with no rows stay empty.
   */
  private fun __fetchRelationshipslotInfoDataAscomUefaGaminghubBracketCoreModelSlotInfoData(_map: LongSparseArray<ArrayList<SlotInfoData>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size() > 999) {
      // Passing true marks the values as lists; the fetch fills those shared lists in place, so
      // each batch's results reach this map without copying.
      recursiveFetchLongSparseArray(_map, true, object :
          Function1<LongSparseArray<ArrayList<SlotInfoData>>, Unit> {
        public override fun invoke(it: LongSparseArray<ArrayList<SlotInfoData>>) {
          __fetchRelationshipslotInfoDataAscomUefaGaminghubBracketCoreModelSlotInfoData(it)
        }
      })
      return
    }
    // The IN list holds one placeholder per key, and the maximum of 999 keys per batch is checked
    // above.
    val _sb: StringBuilder = StringBuilder("SELECT `id`,`name`,`value`,`slot_info_id` FROM `slot_info_data` WHERE `slot_info_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    // Bound argument count equals the key count, since the IN list holds the only placeholders.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize + 0)
    val _size: Int = _map.size()
    var _argIndex: Int = 1
    for (_index in 0 until _size) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // If the key column is missing, the method returns early and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "slot_info_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices are valid because the SELECT above names the four columns in exactly this
      // order.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfValue: Int = 2
      val _cursorIndexOfSlotInfoId: Int = 3
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows whose key is not in this map, such as those from another batch, are skipped.
        val _tmpRelation: ArrayList<SlotInfoData>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SlotInfoData
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpValue: String?
          _tmpValue = if (_cursor.isNull(_cursorIndexOfValue)) null else _cursor.getString(_cursorIndexOfValue)
          _item_1 = SlotInfoData(_tmpId, _tmpName, _tmpValue)
          _item_1.slotInfoId = _cursor.getInt(_cursorIndexOfSlotInfoId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Replaces each null placeholder with the `slots` row whose `id` equals the key; keys with no
   * row keep their null.
   */
  private fun __fetchRelationshipslotsAscomUefaGaminghubBracketCoreModelSlot(_map: LongSparseArray<Slot?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size() > 999) {
      // False marks the values as single objects, which must be written back from each batch into
      // this map after that batch is fetched.
      recursiveFetchLongSparseArray(_map, false, object :
          Function1<LongSparseArray<Slot?>, Unit> {
        public override fun invoke(it: LongSparseArray<Slot?>) {
          __fetchRelationshipslotsAscomUefaGaminghubBracketCoreModelSlot(it)
        }
      })
      return
    }
    val _sb: StringBuilder = StringBuilder("SELECT `id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id` FROM `slots` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize + 0)
    val _size: Int = _map.size()
    var _argIndex: Int = 1
    for (_index in 0 until _size) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // The key is the slot's own `id`, so each key matches at most one row.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfType: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfOrder: Int = 3
      val _cursorIndexOfIsFinished: Int = 4
      val _cursorIndexOfSlotWinnerTeamId: Int = 5
      val _cursorIndexOfPhaseId: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Slot
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpType: String
          _tmpType = _cursor.getString(_cursorIndexOfType)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
          val _tmpIsFinished: Boolean
          // SQLite has no boolean type; any non-zero stored value reads as true.
          _tmpIsFinished = _cursor.getInt(_cursorIndexOfIsFinished) != 0
          val _tmpSlotWinnerTeamId: Int?
          _tmpSlotWinnerTeamId = if (_cursor.isNull(_cursorIndexOfSlotWinnerTeamId)) null else _cursor.getInt(_cursorIndexOfSlotWinnerTeamId)
          _item_1 = Slot(_tmpId, _tmpType, _tmpName, _tmpOrder, _tmpIsFinished,
              _tmpSlotWinnerTeamId)
          _item_1.phaseId = _cursor.getInt(_cursorIndexOfPhaseId)
          // Overwrites the null placeholder under the same key, which is how the second pass in
          // `getInfo` finds the slot.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Shared by the home and away maps; it replaces each null placeholder with the `teams` row whose
   * `id` equals the key.
   */
  private fun __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false, object :
          Function1<LongSparseArray<Team?>, Unit> {
        public override fun invoke(it: LongSparseArray<Team?>) {
          __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(it)
        }
      })
      return
    }
    // The two image columns are read separately here and combined into one `Images` value further
    // down.
    val _sb: StringBuilder = StringBuilder("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize + 0)
    val _size: Int = _map.size()
    var _argIndex: Int = 1
    for (_index in 0 until _size) {
      _stmt.bindLong(_argIndex, _map.keyAt(_index))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfNameShort: Int = 2
      val _cursorIndexOfAbbreviation: Int = 3
      val _cursorIndexOfImageSmall: Int = 4
      val _cursorIndexOfImageMedium: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Only keys requested by this call are filled; rows for other keys are ignored.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
          val _tmpImagesSmall: String
          _tmpImagesSmall = _cursor.getString(_cursorIndexOfImageSmall)
          val _tmpImagesMedium: String
          _tmpImagesMedium = _cursor.getString(_cursorIndexOfImageMedium)
          // Built from the fifth and sixth columns in that order, small then medium, to match the
          // `Images` constructor.
          val _tmpImages: Images = Images(_tmpImagesSmall, _tmpImagesMedium)
          _item_1 = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns an empty list because every column maps directly to an Int, String or Boolean, so this
   * DAO needs no type converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

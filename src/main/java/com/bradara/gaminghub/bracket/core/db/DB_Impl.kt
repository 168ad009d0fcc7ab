/*
 * Creates, checks and hands out access to a Room database of 21 tables. On a fresh file it builds
 * the tables. After migrations it compares each table's layout with the one this code expects. It
 * gives out one DAO object per type, built on first use. Control starts in createOpenHelper, whose
 * RoomOpenHelper delegate receives the SQLite helper's create, open, migrate and validate events
 * and reads the mCallbacks list and sets mDatabase inherited from RoomDatabase. The same table
 * list appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding, renaming or removing a table means editing all of them together with
 * the schema version and the identity hash strings.
 */
package com.bradara.gaminghub.bracket.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.bradara.gaminghub.bracket.core.db.dao.AggregatedWinnerDao
import com.bradara.gaminghub.bracket.core.db.dao.AggregatedWinnerDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.BannerDao
import com.bradara.gaminghub.bracket.core.db.dao.BannerDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.CardDao
import com.bradara.gaminghub.bracket.core.db.dao.CardDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.GroupInfoDao
import com.bradara.gaminghub.bracket.core.db.dao.GroupInfoDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.GroupInfoItemsDao
import com.bradara.gaminghub.bracket.core.db.dao.GroupInfoItemsDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.MostPopularPredictionDao
import com.bradara.gaminghub.bracket.core.db.dao.MostPopularPredictionDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PageItemDao
import com.bradara.gaminghub.bracket.core.db.dao.PageItemDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PagesDao
import com.bradara.gaminghub.bracket.core.db.dao.PagesDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PhaseDao
import com.bradara.gaminghub.bracket.core.db.dao.PhaseDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PointsBreakdownDao
import com.bradara.gaminghub.bracket.core.db.dao.PointsBreakdownDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PointsPhaseDao
import com.bradara.gaminghub.bracket.core.db.dao.PointsPhaseDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PointsSlotDao
import com.bradara.gaminghub.bracket.core.db.dao.PointsSlotDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.PredictedSlotTeamDao
import com.bradara.gaminghub.bracket.core.db.dao.PredictedSlotTeamDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.SeasonDao
import com.bradara.gaminghub.bracket.core.db.dao.SeasonDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.SeasonLeaderboardDao
import com.bradara.gaminghub.bracket.core.db.dao.SeasonLeaderboardDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.SlotDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.SlotInfoDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotInfoDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.SlotInfoDataDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotInfoDataDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.SlotTeamDao
import com.bradara.gaminghub.bracket.core.db.dao.SlotTeamDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.TeamDao
import com.bradara.gaminghub.bracket.core.db.dao.TeamDao_Impl
import com.bradara.gaminghub.bracket.core.db.dao.TransferRuleDao
import com.bradara.gaminghub.bracket.core.db.dao.TransferRuleDao_Impl

/**
 * Implements DB on top of RoomDatabase. Nothing here holds app data; every read and write goes
 * through the DAO objects it creates. The suppressed warnings cover the casts of mCallbacks to
 * MutableList and delegate parameters left unused, such as db in onPostMigrate. Constructing the
 * class builds no DAO and opens no file, because the fields below defer that work.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION", "DEPRECATION_ERROR")
internal class DB_Impl : DB() {
  /**
   * Each DAO is held in a Kotlin lazy. In the default synchronized mode, the implementation is
   * built once, on the first accessor call, even when several threads call at the same time. Later
   * calls return that same object. The implementation receives this database instance, so it works
   * through this database's open helper, transactions and invalidation tracker.
   */
  private val _cardDao: Lazy<CardDao> = lazy {
    CardDao_Impl(this)
  }

  private val _seasonDao: Lazy<SeasonDao> = lazy {
    SeasonDao_Impl(this)
  }

  private val _bannerDao: Lazy<BannerDao> = lazy {
    BannerDao_Impl(this)
  }

  private val _teamDao: Lazy<TeamDao> = lazy {
    TeamDao_Impl(this)
  }

  private val _phaseDao: Lazy<PhaseDao> = lazy {
    PhaseDao_Impl(this)
  }

  private val _slotDao: Lazy<SlotDao> = lazy {
    SlotDao_Impl(this)
  }

  private val _slotTeamDao: Lazy<SlotTeamDao> = lazy {
    SlotTeamDao_Impl(this)
  }

  private val _transferRuleDao: Lazy<TransferRuleDao> = lazy {
    TransferRuleDao_Impl(this)
  }

  private val _aggregatedWinnerDao: Lazy<AggregatedWinnerDao> = lazy {
    AggregatedWinnerDao_Impl(this)
  }

  private val _mostPopularPredictionDao: Lazy<MostPopularPredictionDao> = lazy {
    MostPopularPredictionDao_Impl(this)
  }

  private val _groupInfoDao: Lazy<GroupInfoDao> = lazy {
    GroupInfoDao_Impl(this)
  }

  private val _groupInfoItemsDao: Lazy<GroupInfoItemsDao> = lazy {
    GroupInfoItemsDao_Impl(this)
  }

  private val _slotInfoDao: Lazy<SlotInfoDao> = lazy {
    SlotInfoDao_Impl(this)
  }

  private val _slotInfoDataDao: Lazy<SlotInfoDataDao> = lazy {
    SlotInfoDataDao_Impl(this)
  }

  private val _predictedSlotTeamDao: Lazy<PredictedSlotTeamDao> = lazy {
    PredictedSlotTeamDao_Impl(this)
  }

  private val _seasonLeaderboardDao: Lazy<SeasonLeaderboardDao> = lazy {
    SeasonLeaderboardDao_Impl(this)
  }

  private val _pointsBreakdownDao: Lazy<PointsBreakdownDao> = lazy {
    PointsBreakdownDao_Impl(this)
  }

  private val _pointsPhaseDao: Lazy<PointsPhaseDao> = lazy {
    PointsPhaseDao_Impl(this)
  }

  private val _pointsSlotDao: Lazy<PointsSlotDao> = lazy {
    PointsSlotDao_Impl(this)
  }

  private val _pagesDao: Lazy<PagesDao> = lazy {
    PagesDao_Impl(this)
  }

  /**
   * Last of the twenty-one lazy DAO fields, one for each accessor at the end of the class. A new
   * DAO needs a field here, an override returning its value, and an entry in
   * getRequiredTypeConverters so that the converters it requires are reported.
   */
  private val _pageItemDao: Lazy<PageItemDao> = lazy {
    PageItemDao_Impl(this)
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room opens the database through. No file is opened
   * here; the delegate's callbacks fire only when a readable or writable database is first
   * requested from the returned helper. The schema version, the callbacks and the two hash strings
   * are bundled into a RoomOpenHelper, which becomes the SQLite callback. The factory from the
   * configuration then produces the actual helper around it.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate carries schema version 34. An installed database with a lower version goes
    // through migrations or, where the configuration allows, dropAllTables followed by
    // createAllTables. The first hash string passed after the delegate must equal the value
    // createAllTables writes into room_master_table. RoomOpenHelper compares the stored value with
    // it when the database opens and throws if it matches neither this string nor the second one
    // passed beside it.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(34) {
      // Runs for a new file or after a destructive drop, before onCreate. IF NOT EXISTS keeps a
      // repeat run from failing on tables that are already there, but it also leaves an existing
      // table with an old layout untouched; onValidateSchema is what catches that. Every column
      // list here must match the TableInfo entries in onValidateSchema, name for name, including
      // nullability and key position.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // card and season share most columns, but here the three phases_enabled_ columns are
        // nullable, while season declares them NOT NULL. A card row can store NULL there; a season
        // row cannot. No column in any table has a default value, so every insert must supply each
        // NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `card` (`total_picks` INTEGER NOT NULL, `stage` TEXT NOT NULL, `start_at` TEXT NOT NULL, `bracket_edit_enabled` INTEGER NOT NULL, `predict_after_start_enabled` INTEGER NOT NULL, `predict_by_phases_enabled` INTEGER NOT NULL, `bonus_points_enabled` INTEGER NOT NULL, `coming_soon` INTEGER NOT NULL, `has_prediction` INTEGER NOT NULL, `id` INTEGER NOT NULL, `phases_enabled_group` INTEGER, `phases_enabled_third_places` INTEGER, `phases_enabled_knockout` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `season` (`id` INTEGER NOT NULL, `total_picks` INTEGER NOT NULL, `stage` TEXT NOT NULL, `start_at` TEXT NOT NULL, `bracket_edit_enabled` INTEGER NOT NULL, `predict_after_start_enabled` INTEGER NOT NULL, `predict_by_phases_enabled` INTEGER NOT NULL, `bonus_points_enabled` INTEGER NOT NULL, `phases_enabled_group` INTEGER NOT NULL, `phases_enabled_third_places` INTEGER NOT NULL, `phases_enabled_knockout` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // banners is keyed by the TEXT column position rather than a number, so at most one row
        // exists per position value. A second banner with the same position collides on the key,
        // and the DAO's conflict handling decides the outcome. All seven lang_ columns are NOT
        // NULL, so each banner needs a string for every one of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`type` TEXT NOT NULL, `position` TEXT NOT NULL, `lang_en` TEXT NOT NULL, `lang_de` TEXT NOT NULL, `lang_es` TEXT NOT NULL, `lang_fr` TEXT NOT NULL, `lang_it` TEXT NOT NULL, `lang_pt` TEXT NOT NULL, `lang_ru` TEXT NOT NULL, PRIMARY KEY(`position`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_short` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, `image_small` TEXT NOT NULL, `image_medium` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // order is a reserved SQL word, which is why column names are wrapped in backticks. Any
        // hand-written query against phases, slots, slot_teams or page_groups must quote it the
        // same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `phases` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `start_at` TEXT NOT NULL, `end_at` TEXT NOT NULL, `is_in_progress` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // slots refer to their phase through phase_id and to a team through the nullable
        // slot_winner_team_id. No table in the schema has a FOREIGN KEY clause, so SQLite does not
        // check that those ids exist, and deleting a phase leaves its slots in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `slots` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `slot_winner_team_id` INTEGER, `phase_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `slot_teams` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `team_id` INTEGER, `standing` INTEGER, `qualified` INTEGER NOT NULL, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // transfer_rules has a composite key of slot_id then next_slot_id. Rules (slot 3, next 9)
        // and (slot 3, next 10) can coexist, while a second (3, 9) row collides with the first.
        // The four transfer_slot_ columns are nullable and may all be NULL in one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transfer_rules` (`type` TEXT NOT NULL, `slot_id` INTEGER NOT NULL, `next_slot_id` INTEGER NOT NULL, `transfer_slot_id` INTEGER, `transfer_slot_phase_id` INTEGER, `transfer_slot_team_id` INTEGER, `transfer_slot_standing` INTEGER, PRIMARY KEY(`slot_id`, `next_slot_id`))")
        // aggregated_winners holds at most one row per slot_id. team_id, score and
        // winning_reason_desc may all be NULL, so a row can carry nothing but its slot_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aggregated_winners` (`team_id` INTEGER, `score` TEXT, `winning_reason_desc` TEXT, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`slot_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`id` INTEGER NOT NULL, `details_link` TEXT, PRIMARY KEY(`id`))")
        // group_info_items is keyed by the triple group_id, type, team_id in that order, matching
        // key positions 1, 2 and 3 in onValidateSchema. Example: (group 5, type A, team 7) and
        // (group 5, type B, team 7) are separate rows, while writing (5, A, 7) again hits the same
        // key. overall_ranking_points is TEXT, while the other counters are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_info_items` (`type` TEXT NOT NULL, `team_id` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `points` INTEGER NOT NULL, `played` INTEGER NOT NULL, `goal_difference` INTEGER NOT NULL, `overall_ranking_points` TEXT NOT NULL, `overall_ranking_position` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`group_id`, `type`, `team_id`))")
        // most_popular_predictions is keyed by team_id alone, not by group_id. Each team can
        // appear in only one row, so team 7 stored under group 1 and then under group 2 collides
        // on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `most_popular_predictions` (`team_id` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`team_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `slot_info` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, `start_at` TEXT NOT NULL, `home_team_id` INTEGER NOT NULL, `away_team_id` INTEGER NOT NULL, `winner_team_id` INTEGER, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `slot_info_data` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT, `slot_info_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `predicted_slot_teams` (`id` INTEGER NOT NULL, `phase_id` INTEGER NOT NULL, `slot_id` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // In season_leaderboard, position, points and bracket_updated_at may be NULL, while hash,
        // correct_picks and the two too_late_ columns may not. bracket_updated_at is INTEGER,
        // unlike the TEXT start_at columns of other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `season_leaderboard` (`id` INTEGER NOT NULL, `position` INTEGER, `points` INTEGER, `correct_picks` INTEGER NOT NULL, `bracket_updated_at` INTEGER, `hash` TEXT NOT NULL, `too_late_groups` INTEGER NOT NULL, `too_late_knockout` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // points_breakdown is keyed by user_id, so it holds one row per user. The seven counters
        // before points are NOT NULL, while points and all six bonus_ columns are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `points_breakdown` (`unfinished_slots` INTEGER NOT NULL, `total_picks` INTEGER NOT NULL, `correct_picks` INTEGER NOT NULL, `available_count` INTEGER NOT NULL, `left_to_confirm` INTEGER NOT NULL, `percentage_correct_picks` INTEGER NOT NULL, `percentage_top_of_players` INTEGER NOT NULL, `points` INTEGER, `user_id` INTEGER NOT NULL, `bonus_total_picks` INTEGER, `bonus_is_finished` INTEGER, `bonus_is_in_progress` INTEGER, `bonus_to_be_confirmed` INTEGER, `bonus_correct_picks` INTEGER, `bonus_points` INTEGER, PRIMARY KEY(`user_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `points_phases` (`id` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `to_be_confirmed` INTEGER NOT NULL, `total_picks` INTEGER NOT NULL, `correct_picks` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `points_slots` (`id` INTEGER NOT NULL, `points` INTEGER, `general` INTEGER, `bonus` INTEGER NOT NULL, `phase_id` INTEGER NOT NULL, `bonus_points_winner_teams` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_groups` (`id` INTEGER NOT NULL, `block_name` TEXT NOT NULL, `content` TEXT, `identifier` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_items` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, `image` TEXT, `mobile_image` TEXT, `sort` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is Room's bookkeeping table, not one of the app's entities. It is
        // absent from dropAllTables, clearAllTables and the invalidation tracker, so it survives
        // both a destructive drop and a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash,
        // so a recreated schema records the hash that matches this code. The string must stay
        // identical to the first hash passed to RoomOpenHelper at the end of createOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67ec1c130490f3bba7ae51a1f5a4a573')")
      }

      // Used when the database is rebuilt destructively. It removes all 21 app tables and then
      // notifies each registered callback through onDestructiveMigration. RoomOpenHelper calls
      // createAllTables next, so the data is lost but the layout comes back. IF EXISTS lets it run
      // against a file in which some tables were never created.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `card`")
        db.execSQL("DROP TABLE IF EXISTS `season`")
        db.execSQL("DROP TABLE IF EXISTS `banners`")
        db.execSQL("DROP TABLE IF EXISTS `teams`")
        db.execSQL("DROP TABLE IF EXISTS `phases`")
        db.execSQL("DROP TABLE IF EXISTS `slots`")
        db.execSQL("DROP TABLE IF EXISTS `slot_teams`")
        db.execSQL("DROP TABLE IF EXISTS `transfer_rules`")
        db.execSQL("DROP TABLE IF EXISTS `aggregated_winners`")
        db.execSQL("DROP TABLE IF EXISTS `group_info`")
        db.execSQL("DROP TABLE IF EXISTS `group_info_items`")
        db.execSQL("DROP TABLE IF EXISTS `most_popular_predictions`")
        db.execSQL("DROP TABLE IF EXISTS `slot_info`")
        db.execSQL("DROP TABLE IF EXISTS `slot_info_data`")
        db.execSQL("DROP TABLE IF EXISTS `predicted_slot_teams`")
        db.execSQL("DROP TABLE IF EXISTS `season_leaderboard`")
        db.execSQL("DROP TABLE IF EXISTS `points_breakdown`")
        db.execSQL("DROP TABLE IF EXISTS `points_phases`")
        db.execSQL("DROP TABLE IF EXISTS `points_slots`")
        db.execSQL("DROP TABLE IF EXISTS `page_groups`")
        db.execSQL("DROP TABLE IF EXISTS `page_items`")
        // mCallbacks holds the RoomDatabase.Callback objects supplied when the database was built
        // and may be null when none were added. The index loop visits them in list order. The same
        // pattern repeats in onCreate and onOpen.
        if (this@DB_Impl.mCallbacks != null) {
          for (_i in this@DB_Impl.mCallbacks!!.indices) {
            (this@DB_Impl.mCallbacks as MutableList<RoomDatabase.Callback>)[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables has built a new database. It passes the open database to each
      // registered callback and does no work of its own.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (this@DB_Impl.mCallbacks != null) {
          for (_i in this@DB_Impl.mCallbacks!!.indices) {
            (this@DB_Impl.mCallbacks as MutableList<RoomDatabase.Callback>)[_i].onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migration has finished. mDatabase is assigned
      // first, then the invalidation tracker is prepared on this connection, and only then are the
      // callbacks run. A callback that reads or writes tables therefore works on a database whose
      // tracker is already set up.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        this@DB_Impl.mDatabase = db
        internalInitInvalidationTracker(db)
        if (this@DB_Impl.mCallbacks != null) {
          for (_i in this@DB_Impl.mCallbacks!!.indices) {
            (this@DB_Impl.mCallbacks as MutableList<RoomDatabase.Callback>)[_i].onOpen(db)
          }
        }
      }

      // Called before Room applies migrations. It removes triggers of the kind Room installs for
      // FTS tables, so migration steps run without them. No FTS table is declared in this schema.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing is needed after migrations here; onValidateSchema, which RoomOpenHelper calls
      // after them, checks the result.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each of the 21 tables on disk with the layout this code expects, in the same
      // order as createAllTables, and returns a failing result at the first mismatch.
      // RoomOpenHelper turns a failing result into an IllegalStateException carrying the message.
      // A table not listed here is never checked, and extra tables on disk are ignored.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Expected columns for card. The HashMap size argument equals the column count, 13, and
        // only sets the initial capacity. Each TableInfo.Column takes the column name, its
        // declared type, whether it is NOT NULL, its position in the primary key (0 when it is not
        // part of the key), its default value (none anywhere here) and where the description came
        // from.
        val _columnsCard: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(13)
        _columnsCard.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("stage", TableInfo.Column("stage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("bracket_edit_enabled", TableInfo.Column("bracket_edit_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("predict_after_start_enabled",
            TableInfo.Column("predict_after_start_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("predict_by_phases_enabled", TableInfo.Column("predict_by_phases_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("bonus_points_enabled", TableInfo.Column("bonus_points_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("coming_soon", TableInfo.Column("coming_soon", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("has_prediction", TableInfo.Column("has_prediction", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // id is the single key column, so its key position is 1. The CREATE statement lists id
        // near the end, but column order does not matter, because columns are matched by name
        // through the map.
        _columnsCard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull is false for the three phases_enabled_ columns of card, matching their CREATE
        // definitions without NOT NULL. Changing one of these flags without changing the CREATE
        // statement and migrating the column makes validation fail on upgraded databases.
        _columnsCard.put("phases_enabled_group", TableInfo.Column("phases_enabled_group",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("phases_enabled_third_places", TableInfo.Column("phases_enabled_third_places",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("phases_enabled_knockout", TableInfo.Column("phases_enabled_knockout",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No table in this schema declares foreign keys or indices, so every table gets empty
        // sets. Adding an index or foreign key to an entity means filling these sets and changing
        // the CREATE statement together.
        val _foreignKeysCard: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCard: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCard: TableInfo = TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard)
        val _existingCard: TableInfo = TableInfo.read(db, "card")
        // equals compares the table name, columns, foreign keys and indices. A single differing
        // column, such as total_picks found without NOT NULL, is enough to return here. The
        // message names the table and its model class, followed by the expected and found
        // descriptions.
        if (!_infoCard.equals(_existingCard)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |card(com.bradara.gaminghub.bracket.core.model.Card).
              | Expected:
              |""".trimMargin() + _infoCard + """
              |
              | Found:
              |""".trimMargin() + _existingCard)
        }
        val _columnsSeason: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(11)
        _columnsSeason.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("stage", TableInfo.Column("stage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("bracket_edit_enabled", TableInfo.Column("bracket_edit_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("predict_after_start_enabled",
            TableInfo.Column("predict_after_start_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("predict_by_phases_enabled", TableInfo.Column("predict_by_phases_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("bonus_points_enabled", TableInfo.Column("bonus_points_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Unlike card, season requires all three phases_enabled_ columns, so notNull is true here.
        // Writing NULL into one of them fails on the NOT NULL constraint instead of being stored.
        _columnsSeason.put("phases_enabled_group", TableInfo.Column("phases_enabled_group",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("phases_enabled_third_places", TableInfo.Column("phases_enabled_third_places",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("phases_enabled_knockout", TableInfo.Column("phases_enabled_knockout",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeason: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSeason: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSeason: TableInfo = TableInfo("season", _columnsSeason, _foreignKeysSeason,
            _indicesSeason)
        val _existingSeason: TableInfo = TableInfo.read(db, "season")
        if (!_infoSeason.equals(_existingSeason)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |season(com.bradara.gaminghub.bracket.core.model.Season).
              | Expected:
              |""".trimMargin() + _infoSeason + """
              |
              | Found:
              |""".trimMargin() + _existingSeason)
        }
        val _columnsBanners: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsBanners.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // position has key position 1 for banners, which makes a TEXT column the primary key.
        // SQLite's default collation compares TEXT keys case-sensitively, so positions differing
        // only in letter case are separate rows.
        _columnsBanners.put("position", TableInfo.Column("position", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_en", TableInfo.Column("lang_en", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_de", TableInfo.Column("lang_de", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_es", TableInfo.Column("lang_es", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_fr", TableInfo.Column("lang_fr", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_it", TableInfo.Column("lang_it", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_pt", TableInfo.Column("lang_pt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_ru", TableInfo.Column("lang_ru", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBanners: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBanners: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBanners: TableInfo = TableInfo("banners", _columnsBanners, _foreignKeysBanners,
            _indicesBanners)
        val _existingBanners: TableInfo = TableInfo.read(db, "banners")
        if (!_infoBanners.equals(_existingBanners)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |banners(com.bradara.gaminghub.bracket.core.model.Banner).
              | Expected:
              |""".trimMargin() + _infoBanners + """
              |
              | Found:
              |""".trimMargin() + _existingBanners)
        }
        val _columnsTeams: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name_short", TableInfo.Column("name_short", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("abbreviation", TableInfo.Column("abbreviation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_small", TableInfo.Column("image_small", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_medium", TableInfo.Column("image_medium", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeams: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTeams: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTeams: TableInfo = TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams)
        val _existingTeams: TableInfo = TableInfo.read(db, "teams")
        if (!_infoTeams.equals(_existingTeams)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |teams(com.bradara.gaminghub.bracket.core.model.Team).
              | Expected:
              |""".trimMargin() + _infoTeams + """
              |
              | Found:
              |""".trimMargin() + _existingTeams)
        }
        val _columnsPhases: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsPhases.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("is_finished", TableInfo.Column("is_finished", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("end_at", TableInfo.Column("end_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("is_in_progress", TableInfo.Column("is_in_progress", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhases: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPhases: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPhases: TableInfo = TableInfo("phases", _columnsPhases, _foreignKeysPhases,
            _indicesPhases)
        val _existingPhases: TableInfo = TableInfo.read(db, "phases")
        if (!_infoPhases.equals(_existingPhases)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |phases(com.bradara.gaminghub.bracket.core.model.Phase).
              | Expected:
              |""".trimMargin() + _infoPhases + """
              |
              | Found:
              |""".trimMargin() + _existingPhases)
        }
        val _columnsSlots: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsSlots.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("is_finished", TableInfo.Column("is_finished", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("slot_winner_team_id", TableInfo.Column("slot_winner_team_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlots: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSlots: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSlots: TableInfo = TableInfo("slots", _columnsSlots, _foreignKeysSlots, _indicesSlots)
        val _existingSlots: TableInfo = TableInfo.read(db, "slots")
        if (!_infoSlots.equals(_existingSlots)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |slots(com.bradara.gaminghub.bracket.core.model.Slot).
              | Expected:
              |""".trimMargin() + _infoSlots + """
              |
              | Found:
              |""".trimMargin() + _existingSlots)
        }
        val _columnsSlotTeams: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsSlotTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("team_id", TableInfo.Column("team_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("standing", TableInfo.Column("standing", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("qualified", TableInfo.Column("qualified", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotTeams: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSlotTeams: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSlotTeams: TableInfo = TableInfo("slot_teams", _columnsSlotTeams, _foreignKeysSlotTeams,
            _indicesSlotTeams)
        val _existingSlotTeams: TableInfo = TableInfo.read(db, "slot_teams")
        if (!_infoSlotTeams.equals(_existingSlotTeams)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |slot_teams(com.bradara.gaminghub.bracket.core.model.SlotTeam).
              | Expected:
              |""".trimMargin() + _infoSlotTeams + """
              |
              | Found:
              |""".trimMargin() + _existingSlotTeams)
        }
        val _columnsTransferRules: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsTransferRules.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // slot_id and next_slot_id get key positions 1 and 2, the same order as PRIMARY
        // KEY(slot_id, next_slot_id) in createAllTables. Swapping the numbers would describe a
        // different key and fail validation even though the set of columns is unchanged.
        _columnsTransferRules.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransferRules.put("next_slot_id", TableInfo.Column("next_slot_id", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransferRules.put("transfer_slot_id", TableInfo.Column("transfer_slot_id",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransferRules.put("transfer_slot_phase_id",
            TableInfo.Column("transfer_slot_phase_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransferRules.put("transfer_slot_team_id", TableInfo.Column("transfer_slot_team_id",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransferRules.put("transfer_slot_standing", TableInfo.Column("transfer_slot_standing",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTransferRules: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTransferRules: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTransferRules: TableInfo = TableInfo("transfer_rules", _columnsTransferRules,
            _foreignKeysTransferRules, _indicesTransferRules)
        val _existingTransferRules: TableInfo = TableInfo.read(db, "transfer_rules")
        if (!_infoTransferRules.equals(_existingTransferRules)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |transfer_rules(com.bradara.gaminghub.bracket.core.model.TransferRule).
              | Expected:
              |""".trimMargin() + _infoTransferRules + """
              |
              | Found:
              |""".trimMargin() + _existingTransferRules)
        }
        val _columnsAggregatedWinners: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsAggregatedWinners.put("team_id", TableInfo.Column("team_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAggregatedWinners.put("score", TableInfo.Column("score", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAggregatedWinners.put("winning_reason_desc",
            TableInfo.Column("winning_reason_desc", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAggregatedWinners.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAggregatedWinners: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesAggregatedWinners: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAggregatedWinners: TableInfo = TableInfo("aggregated_winners",
            _columnsAggregatedWinners, _foreignKeysAggregatedWinners, _indicesAggregatedWinners)
        val _existingAggregatedWinners: TableInfo = TableInfo.read(db, "aggregated_winners")
        if (!_infoAggregatedWinners.equals(_existingAggregatedWinners)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |aggregated_winners(com.bradara.gaminghub.bracket.core.model.AggregatedWinner).
              | Expected:
              |""".trimMargin() + _infoAggregatedWinners + """
              |
              | Found:
              |""".trimMargin() + _existingAggregatedWinners)
        }
        val _columnsGroupInfo: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsGroupInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("details_link", TableInfo.Column("details_link", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroupInfo: TableInfo = TableInfo("group_info", _columnsGroupInfo,
            _foreignKeysGroupInfo, _indicesGroupInfo)
        val _existingGroupInfo: TableInfo = TableInfo.read(db, "group_info")
        if (!_infoGroupInfo.equals(_existingGroupInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |group_info(com.bradara.gaminghub.bracket.core.model.GroupInfo).
              | Expected:
              |""".trimMargin() + _infoGroupInfo + """
              |
              | Found:
              |""".trimMargin() + _existingGroupInfo)
        }
        val _columnsGroupInfoItems: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        // Key positions in group_info_items are 1 for group_id, 2 for type and 3 for team_id,
        // mirroring PRIMARY KEY(group_id, type, team_id). The entries are added in column order
        // rather than key order, which works because the map is compared by name.
        _columnsGroupInfoItems.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("standing", TableInfo.Column("standing", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("points", TableInfo.Column("points", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("played", TableInfo.Column("played", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("goal_difference", TableInfo.Column("goal_difference", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("overall_ranking_points",
            TableInfo.Column("overall_ranking_points", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("overall_ranking_position",
            TableInfo.Column("overall_ranking_position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupInfoItems: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesGroupInfoItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGroupInfoItems: TableInfo = TableInfo("group_info_items", _columnsGroupInfoItems,
            _foreignKeysGroupInfoItems, _indicesGroupInfoItems)
        val _existingGroupInfoItems: TableInfo = TableInfo.read(db, "group_info_items")
        if (!_infoGroupInfoItems.equals(_existingGroupInfoItems)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |group_info_items(com.bradara.gaminghub.bracket.core.model.GroupInfoItem).
              | Expected:
              |""".trimMargin() + _infoGroupInfoItems + """
              |
              | Found:
              |""".trimMargin() + _existingGroupInfoItems)
        }
        val _columnsMostPopularPredictions: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        // team_id alone holds key position 1 here, while group_id has 0, which matches the
        // one-row-per-team key created in createAllTables.
        _columnsMostPopularPredictions.put("team_id", TableInfo.Column("team_id", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("standing", TableInfo.Column("standing", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("group_id", TableInfo.Column("group_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMostPopularPredictions: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMostPopularPredictions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMostPopularPredictions: TableInfo = TableInfo("most_popular_predictions",
            _columnsMostPopularPredictions, _foreignKeysMostPopularPredictions,
            _indicesMostPopularPredictions)
        val _existingMostPopularPredictions: TableInfo = TableInfo.read(db,
            "most_popular_predictions")
        if (!_infoMostPopularPredictions.equals(_existingMostPopularPredictions)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |most_popular_predictions(com.bradara.gaminghub.bracket.core.model.MostPopularPrediction).
              | Expected:
              |""".trimMargin() + _infoMostPopularPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingMostPopularPredictions)
        }
        val _columnsSlotInfo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsSlotInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("home_team_id", TableInfo.Column("home_team_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("away_team_id", TableInfo.Column("away_team_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("winner_team_id", TableInfo.Column("winner_team_id", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSlotInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSlotInfo: TableInfo = TableInfo("slot_info", _columnsSlotInfo, _foreignKeysSlotInfo,
            _indicesSlotInfo)
        val _existingSlotInfo: TableInfo = TableInfo.read(db, "slot_info")
        if (!_infoSlotInfo.equals(_existingSlotInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |slot_info(com.bradara.gaminghub.bracket.core.model.SlotInfo).
              | Expected:
              |""".trimMargin() + _infoSlotInfo + """
              |
              | Found:
              |""".trimMargin() + _existingSlotInfo)
        }
        val _columnsSlotInfoData: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsSlotInfoData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfoData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfoData.put("value", TableInfo.Column("value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfoData.put("slot_info_id", TableInfo.Column("slot_info_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotInfoData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSlotInfoData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSlotInfoData: TableInfo = TableInfo("slot_info_data", _columnsSlotInfoData,
            _foreignKeysSlotInfoData, _indicesSlotInfoData)
        val _existingSlotInfoData: TableInfo = TableInfo.read(db, "slot_info_data")
        if (!_infoSlotInfoData.equals(_existingSlotInfoData)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |slot_info_data(com.bradara.gaminghub.bracket.core.model.SlotInfoData).
              | Expected:
              |""".trimMargin() + _infoSlotInfoData + """
              |
              | Found:
              |""".trimMargin() + _existingSlotInfoData)
        }
        // Entries for the predicted_slot_teams table. All five columns are NOT NULL, so every
        // stored row has a phase_id, slot_id, standing and team_id.
        val _columnsUserPrediction: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsUserPrediction.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPrediction.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPrediction.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPrediction.put("standing", TableInfo.Column("standing", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserPrediction.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserPrediction: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserPrediction: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserPrediction: TableInfo = TableInfo("predicted_slot_teams", _columnsUserPrediction,
            _foreignKeysUserPrediction, _indicesUserPrediction)
        val _existingUserPrediction: TableInfo = TableInfo.read(db, "predicted_slot_teams")
        if (!_infoUserPrediction.equals(_existingUserPrediction)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |predicted_slot_teams(com.bradara.gaminghub.bracket.core.model.PredictedSlotTeam).
              | Expected:
              |""".trimMargin() + _infoUserPrediction + """
              |
              | Found:
              |""".trimMargin() + _existingUserPrediction)
        }
        val _columnsSeasonLeaderboard: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(8)
        _columnsSeasonLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("position", TableInfo.Column("position", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("correct_picks", TableInfo.Column("correct_picks", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("bracket_updated_at",
            TableInfo.Column("bracket_updated_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("too_late_groups", TableInfo.Column("too_late_groups",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("too_late_knockout", TableInfo.Column("too_late_knockout",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeasonLeaderboard: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSeasonLeaderboard: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSeasonLeaderboard: TableInfo = TableInfo("season_leaderboard",
            _columnsSeasonLeaderboard, _foreignKeysSeasonLeaderboard, _indicesSeasonLeaderboard)
        val _existingSeasonLeaderboard: TableInfo = TableInfo.read(db, "season_leaderboard")
        if (!_infoSeasonLeaderboard.equals(_existingSeasonLeaderboard)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |season_leaderboard(com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard).
              | Expected:
              |""".trimMargin() + _infoSeasonLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingSeasonLeaderboard)
        }
        // Fifteen columns, matching the CREATE statement: seven required counters, nullable
        // points, the user_id key and six nullable bonus_ columns.
        val _columnsPointsBreakdown: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(15)
        _columnsPointsBreakdown.put("unfinished_slots", TableInfo.Column("unfinished_slots",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("correct_picks", TableInfo.Column("correct_picks", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("available_count", TableInfo.Column("available_count", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("left_to_confirm", TableInfo.Column("left_to_confirm", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("percentage_correct_picks",
            TableInfo.Column("percentage_correct_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("percentage_top_of_players",
            TableInfo.Column("percentage_top_of_players", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_total_picks", TableInfo.Column("bonus_total_picks",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_is_finished", TableInfo.Column("bonus_is_finished",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_is_in_progress", TableInfo.Column("bonus_is_in_progress",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_to_be_confirmed",
            TableInfo.Column("bonus_to_be_confirmed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_correct_picks", TableInfo.Column("bonus_correct_picks",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_points", TableInfo.Column("bonus_points", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPointsBreakdown: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPointsBreakdown: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPointsBreakdown: TableInfo = TableInfo("points_breakdown", _columnsPointsBreakdown,
            _foreignKeysPointsBreakdown, _indicesPointsBreakdown)
        val _existingPointsBreakdown: TableInfo = TableInfo.read(db, "points_breakdown")
        if (!_infoPointsBreakdown.equals(_existingPointsBreakdown)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |points_breakdown(com.bradara.gaminghub.bracket.core.model.PointsBreakdown).
              | Expected:
              |""".trimMargin() + _infoPointsBreakdown + """
              |
              | Found:
              |""".trimMargin() + _existingPointsBreakdown)
        }
        val _columnsPointsPhases: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsPointsPhases.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("is_finished", TableInfo.Column("is_finished", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("to_be_confirmed", TableInfo.Column("to_be_confirmed", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("correct_picks", TableInfo.Column("correct_picks", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("points", TableInfo.Column("points", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPointsPhases: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPointsPhases: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPointsPhases: TableInfo = TableInfo("points_phases", _columnsPointsPhases,
            _foreignKeysPointsPhases, _indicesPointsPhases)
        val _existingPointsPhases: TableInfo = TableInfo.read(db, "points_phases")
        if (!_infoPointsPhases.equals(_existingPointsPhases)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |points_phases(com.bradara.gaminghub.bracket.core.model.PointsPhase).
              | Expected:
              |""".trimMargin() + _infoPointsPhases + """
              |
              | Found:
              |""".trimMargin() + _existingPointsPhases)
        }
        val _columnsPointsSlots: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsPointsSlots.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // points and general may be NULL for a row in points_slots, while bonus, phase_id and
        // bonus_points_winner_teams may not.
        _columnsPointsSlots.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("general", TableInfo.Column("general", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("bonus", TableInfo.Column("bonus", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("bonus_points_winner_teams",
            TableInfo.Column("bonus_points_winner_teams", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPointsSlots: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPointsSlots: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPointsSlots: TableInfo = TableInfo("points_slots", _columnsPointsSlots,
            _foreignKeysPointsSlots, _indicesPointsSlots)
        val _existingPointsSlots: TableInfo = TableInfo.read(db, "points_slots")
        if (!_infoPointsSlots.equals(_existingPointsSlots)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |points_slots(com.bradara.gaminghub.bracket.core.model.PointsSlot).
              | Expected:
              |""".trimMargin() + _infoPointsSlots + """
              |
              | Found:
              |""".trimMargin() + _existingPointsSlots)
        }
        val _columnsPageGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsPageGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("block_name", TableInfo.Column("block_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPageGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPageGroups: TableInfo = TableInfo("page_groups", _columnsPageGroups,
            _foreignKeysPageGroups, _indicesPageGroups)
        val _existingPageGroups: TableInfo = TableInfo.read(db, "page_groups")
        if (!_infoPageGroups.equals(_existingPageGroups)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |page_groups(com.bradara.gaminghub.bracket.core.model.PageGroup).
              | Expected:
              |""".trimMargin() + _infoPageGroups + """
              |
              | Found:
              |""".trimMargin() + _existingPageGroups)
        }
        // page_items is the last table checked. Reaching the success return after it means all 21
        // descriptions matched.
        val _columnsPageItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsPageItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("mobile_image", TableInfo.Column("mobile_image", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPageItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPageItems: TableInfo = TableInfo("page_items", _columnsPageItems,
            _foreignKeysPageItems, _indicesPageItems)
        val _existingPageItems: TableInfo = TableInfo.read(db, "page_items")
        if (!_infoPageItems.equals(_existingPageItems)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |page_items(com.bradara.gaminghub.bracket.core.model.PageItem).
              | Expected:
              |""".trimMargin() + _infoPageItems + """
              |
              | Found:
              |""".trimMargin() + _existingPageItems)
        }
        // A passing result carries no message. Changing any entity means updating its CREATE
        // statement, the matching block above, the delegate's version and the identity hash in
        // both createAllTables and createOpenHelper, plus a migration for existing installs.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "67ec1c130490f3bba7ae51a1f5a4a573", "64d939c84fc3252d7c3b11af52e1ca88")
    // The SQLite helper configuration takes the context and file name from Room's
    // DatabaseConfiguration; a null name gives an in-memory database. The RoomOpenHelper built
    // above becomes the callback, so every create, upgrade and open event reaches the delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _sqliteConfig.name(config.name)
    _sqliteConfig.callback(_openCallback)
    // The factory set on the configuration builds the concrete helper. The !! throws a
    // NullPointerException if the configuration carries no factory. The helper is returned without
    // being opened.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig.build())
    return _helper
  }

  /**
   * Registers all 21 tables with the InvalidationTracker, so observers of DAO queries are told
   * when any of these tables changes. Both maps are empty because there are no FTS shadow tables
   * and no views. A table left out of this list would never cause a refresh of the queries that
   * read it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "card", "season", "banners",
        "teams", "phases", "slots", "slot_teams", "transfer_rules", "aggregated_winners",
        "group_info", "group_info_items", "most_popular_predictions", "slot_info", "slot_info_data",
        "predicted_slot_teams", "season_leaderboard", "points_breakdown", "points_phases",
        "points_slots", "page_groups", "page_items")
  }

  /**
   * Deletes every row from all 21 tables but keeps the tables themselves, then compacts the file.
   * room_master_table is not touched, so the stored schema hash stays valid.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries; the deletes and the VACUUM below can take time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes run in one transaction. Either every table is emptied, or, if any DELETE
      // throws, endTransaction rolls them all back because setTransactionSuccessful was never
      // reached. Ending the transaction lets the invalidation tracker notify observers of the
      // emptied tables.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `card`")
      _db.execSQL("DELETE FROM `season`")
      _db.execSQL("DELETE FROM `banners`")
      _db.execSQL("DELETE FROM `teams`")
      _db.execSQL("DELETE FROM `phases`")
      _db.execSQL("DELETE FROM `slots`")
      _db.execSQL("DELETE FROM `slot_teams`")
      _db.execSQL("DELETE FROM `transfer_rules`")
      _db.execSQL("DELETE FROM `aggregated_winners`")
      _db.execSQL("DELETE FROM `group_info`")
      _db.execSQL("DELETE FROM `group_info_items`")
      _db.execSQL("DELETE FROM `most_popular_predictions`")
      _db.execSQL("DELETE FROM `slot_info`")
      _db.execSQL("DELETE FROM `slot_info_data`")
      _db.execSQL("DELETE FROM `predicted_slot_teams`")
      _db.execSQL("DELETE FROM `season_leaderboard`")
      _db.execSQL("DELETE FROM `points_breakdown`")
      _db.execSQL("DELETE FROM `points_phases`")
      _db.execSQL("DELETE FROM `points_slots`")
      _db.execSQL("DELETE FROM `page_groups`")
      _db.execSQL("DELETE FROM `page_items`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in the finally block, so even a failed clear performs a FULL write-ahead-log
      // checkpoint. Nothing is read from the query result, and it is closed at once to release the
      // cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open. In that case endTransaction only closed the nested level, and the file
      // keeps its free pages.
      if(!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required. Room
   * uses the map when the database is built to check that those converters were supplied. The
   * order of entries has no effect, but each DAO with a lazy field above needs an entry here so
   * its converters are reported.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(CardDao::class.java, CardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SeasonDao::class.java, SeasonDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(BannerDao::class.java, BannerDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(TeamDao::class.java, TeamDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PhaseDao::class.java, PhaseDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SlotDao::class.java, SlotDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SlotTeamDao::class.java, SlotTeamDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(TransferRuleDao::class.java,
        TransferRuleDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(AggregatedWinnerDao::class.java,
        AggregatedWinnerDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MostPopularPredictionDao::class.java,
        MostPopularPredictionDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(GroupInfoDao::class.java, GroupInfoDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(GroupInfoItemsDao::class.java,
        GroupInfoItemsDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SlotInfoDao::class.java, SlotInfoDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SlotInfoDataDao::class.java,
        SlotInfoDataDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PredictedSlotTeamDao::class.java,
        PredictedSlotTeamDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SeasonLeaderboardDao::class.java,
        SeasonLeaderboardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PointsBreakdownDao::class.java,
        PointsBreakdownDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PointsPhaseDao::class.java,
        PointsPhaseDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PointsSlotDao::class.java,
        PointsSlotDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PagesDao::class.java, PagesDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PageItemDao::class.java, PageItemDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is empty and Room has no spec instances to
   * supply.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list because this schema defines no automatic migrations. Moving an older
   * database to version 34 therefore relies on migrations supplied in the configuration or on
   * destructive rebuilding.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazy field's value. The first call builds the DAO, and later calls
   * return the same object for this database instance.
   */
  public override fun card(): CardDao = _cardDao.value

  /**
   * leaderboard() returns the SeasonLeaderboardDao. Several accessors do not share their DAO's
   * name, for example userPrediction() returning PredictedSlotTeamDao, so look by return type when
   * searching for the DAO of a table.
   */
  public override fun leaderboard(): SeasonLeaderboardDao = _seasonLeaderboardDao.value

  public override fun season(): SeasonDao = _seasonDao.value

  public override fun banners(): BannerDao = _bannerDao.value

  public override fun teams(): TeamDao = _teamDao.value

  public override fun phases(): PhaseDao = _phaseDao.value

  public override fun slots(): SlotDao = _slotDao.value

  public override fun slotTeams(): SlotTeamDao = _slotTeamDao.value

  public override fun transferRules(): TransferRuleDao = _transferRuleDao.value

  public override fun aggregatedWinner(): AggregatedWinnerDao = _aggregatedWinnerDao.value

  public override fun mostPopularPrediction(): MostPopularPredictionDao = _mostPopularPredictionDao.value

  public override fun groupInfo(): GroupInfoDao = _groupInfoDao.value

  public override fun groupInfoItems(): GroupInfoItemsDao = _groupInfoItemsDao.value

  public override fun slotInfo(): SlotInfoDao = _slotInfoDao.value

  public override fun slotInfoData(): SlotInfoDataDao = _slotInfoDataDao.value

  public override fun userPrediction(): PredictedSlotTeamDao = _predictedSlotTeamDao.value

  public override fun pointsBreakdown(): PointsBreakdownDao = _pointsBreakdownDao.value

  /**
   * pointsBreakdownPhases() and pointsBreakdownSlots() return the PointsPhaseDao and PointsSlotDao
   * instances, which are separate from the PointsBreakdownDao returned by pointsBreakdown().
   */
  public override fun pointsBreakdownPhases(): PointsPhaseDao = _pointsPhaseDao.value

  public override fun pointsBreakdownSlots(): PointsSlotDao = _pointsSlotDao.value

  public override fun pages(): PagesDao = _pagesDao.value

  /**
   * Last accessor. PagesDao and PageItemDao are separate objects, each built on its own first use.
   */
  public override fun pageItems(): PageItemDao = _pageItemDao.value
}

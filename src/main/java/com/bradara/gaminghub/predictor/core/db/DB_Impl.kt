/*
 * Creates, checks and hands out the app's local SQLite store through the Room library, using 22
 * tables for cards, pages, rules, session, banners, message cards, teams, players, match days,
 * matches, predictions, form guide, scores, leagues, leaderboards and head-to-head users.
 * RoomOpenHelper drives the open path: it calls createAllTables on a new file, dropAllTables on a
 * destructive migration, onValidateSchema after migrating, and onOpen once the file is usable. The
 * table list is repeated in four places: the create and drop statements, the schema checks, the
 * invalidation tracker and clearAllTables. A table added to one of them must be added to all four.
 * Each DAO is built lazily on first access and bound to this database.
 */
package com.bradara.gaminghub.predictor.core.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.bradara.gaminghub.predictor.core.db.dao.BannerDao
import com.bradara.gaminghub.predictor.core.db.dao.BannerDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.CardDao
import com.bradara.gaminghub.predictor.core.db.dao.CardDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.FormGuideDao
import com.bradara.gaminghub.predictor.core.db.dao.FormGuideDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.H2HUserDao
import com.bradara.gaminghub.predictor.core.db.dao.H2HUserDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.LeaderboardDao
import com.bradara.gaminghub.predictor.core.db.dao.LeaderboardDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.LeaguesDao
import com.bradara.gaminghub.predictor.core.db.dao.LeaguesDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MatchDaysDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchDaysDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MatchDaysLeaderboardDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchDaysLeaderboardDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MatchScoresDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchScoresDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MatchScoresSummaryDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchScoresSummaryDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MatchesDao
import com.bradara.gaminghub.predictor.core.db.dao.MatchesDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MessageCardDao
import com.bradara.gaminghub.predictor.core.db.dao.MessageCardDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.MostPopularPredictionsDao
import com.bradara.gaminghub.predictor.core.db.dao.MostPopularPredictionsDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.PageItemDao
import com.bradara.gaminghub.predictor.core.db.dao.PageItemDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.PagesDao
import com.bradara.gaminghub.predictor.core.db.dao.PagesDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.PlayerDao
import com.bradara.gaminghub.predictor.core.db.dao.PlayerDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.PredictionDao
import com.bradara.gaminghub.predictor.core.db.dao.PredictionDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.PredictionDataDao
import com.bradara.gaminghub.predictor.core.db.dao.PredictionDataDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.PredictionTypesDao
import com.bradara.gaminghub.predictor.core.db.dao.PredictionTypesDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.RulesDao
import com.bradara.gaminghub.predictor.core.db.dao.RulesDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.SessionDao
import com.bradara.gaminghub.predictor.core.db.dao.SessionDao_Impl
import com.bradara.gaminghub.predictor.core.db.dao.TeamsDao
import com.bradara.gaminghub.predictor.core.db.dao.TeamsDao_Impl

/**
 * Room database implementation. Its DAO accessors return cached lazy instances. Its open helper
 * owns the schema: the create statements, the expected shape of every table, and the identity hash
 * written into room_master_table. All of these must describe the same 22 tables. If they disagree,
 * schema validation rejects an existing file.
 */
@StabilityInferred(parameters = 0)
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DB_Impl : DB() {
  /**
   * Kotlin's default lazy is synchronized. Two threads that ask for the DAO at the same moment
   * still share one CardDao_Impl, and nothing is built until card() is first called. Each DAO
   * receives this database so its queries run on the open helper created below.
   */
  private val _cardDao: Lazy<CardDao> = lazy {
    CardDao_Impl(this)
  }

  /**
   * Exposed through pages(). Like every DAO field here, it is private and reached only through its
   * accessor, so the instance is created on first use and reused afterwards.
   */
  private val _pagesDao: Lazy<PagesDao> = lazy {
    PagesDao_Impl(this)
  }

  private val _pageItemDao: Lazy<PageItemDao> = lazy {
    PageItemDao_Impl(this)
  }

  /**
   * Backs rules(). The DAO fields are independent lazies, so their declaration order has no effect
   * on when each instance is built or on the order of the accessors below.
   */
  private val _rulesDao: Lazy<RulesDao> = lazy {
    RulesDao_Impl(this)
  }

  /**
   * Backs session(). Creating the DAO object does not open the database file. The file is opened
   * only when a query first asks the open helper for a connection.
   */
  private val _sessionDao: Lazy<SessionDao> = lazy {
    SessionDao_Impl(this)
  }

  /**
   * Exposed under the shorter name mdLeaderboard() rather than a name matching the field. Keep
   * both names in mind when searching for uses.
   */
  private val _matchDaysLeaderboardDao: Lazy<MatchDaysLeaderboardDao> = lazy {
    MatchDaysLeaderboardDao_Impl(this)
  }

  /**
   * Declared after the session DAO but returned by banners(), which comes second among the
   * accessors. The mismatch in order is harmless because each lazy stands alone.
   */
  private val _bannerDao: Lazy<BannerDao> = lazy {
    BannerDao_Impl(this)
  }

  private val _messageCardDao: Lazy<MessageCardDao> = lazy {
    MessageCardDao_Impl(this)
  }

  private val _teamsDao: Lazy<TeamsDao> = lazy {
    TeamsDao_Impl(this)
  }

  /**
   * Exposed as players(). The field type is PlayerDao, while the accessor name is plural.
   */
  private val _playerDao: Lazy<PlayerDao> = lazy {
    PlayerDao_Impl(this)
  }

  private val _matchDaysDao: Lazy<MatchDaysDao> = lazy {
    MatchDaysDao_Impl(this)
  }

  private val _matchesDao: Lazy<MatchesDao> = lazy {
    MatchesDao_Impl(this)
  }

  private val _predictionTypesDao: Lazy<PredictionTypesDao> = lazy {
    PredictionTypesDao_Impl(this)
  }

  /**
   * Its accessor is the one expression-bodied accessor written across two lines. It behaves the
   * same as the others.
   */
  private val _mostPopularPredictionsDao: Lazy<MostPopularPredictionsDao> = lazy {
    MostPopularPredictionsDao_Impl(this)
  }

  /**
   * Exposed as predictions(). The class name is singular and the accessor is plural, so search for
   * both names when tracing uses.
   */
  private val _predictionDao: Lazy<PredictionDao> = lazy {
    PredictionDao_Impl(this)
  }

  private val _predictionDataDao: Lazy<PredictionDataDao> = lazy {
    PredictionDataDao_Impl(this)
  }

  private val _formGuideDao: Lazy<FormGuideDao> = lazy {
    FormGuideDao_Impl(this)
  }

  private val _matchScoresDao: Lazy<MatchScoresDao> = lazy {
    MatchScoresDao_Impl(this)
  }

  private val _matchScoresSummaryDao: Lazy<MatchScoresSummaryDao> = lazy {
    MatchScoresSummaryDao_Impl(this)
  }

  private val _leaguesDao: Lazy<LeaguesDao> = lazy {
    LeaguesDao_Impl(this)
  }

  private val _leaderboardDao: Lazy<LeaderboardDao> = lazy {
    LeaderboardDao_Impl(this)
  }

  /**
   * The last of the 22 lazily built DAOs. Together they line up one to one with the 22 tables
   * created, checked, tracked and cleared below. The pairing follows the names only; the DAO
   * classes decide which tables they actually query.
   */
  private val _h2HUserDao: Lazy<H2HUserDao> = lazy {
    H2HUserDao_Impl(this)
  }

  /**
   * Builds the SQLite open helper that Room uses for every connection. A RoomOpenHelper wraps the
   * delegate below and becomes the SQLite callback. That callback is then passed to the factory
   * from the database configuration, so schema creation, migration checks and validation all run
   * when the file is first opened.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The number passed to the Delegate constructor is the schema version stored in the SQLite
    // file. When a file's version differs from it, RoomOpenHelper looks for a migration path. If
    // it finds none, it calls dropAllTables and then createAllTables, provided destructive
    // fallback is allowed by the configuration.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(69) {
      // Runs on a brand-new file and again after a destructive drop. Every statement uses IF NOT
      // EXISTS, so running it against a file that already has some of these tables leaves those
      // tables unchanged instead of failing. The column lists here must match the expectations in
      // onValidateSchema exactly.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // One wide table with 52 columns. The first twelve counters are NOT NULL. The groups
        // prefixed match_, match_first_, match_last_, matchday_current_ and matchday_next_ are all
        // nullable, so a row can be stored with any of those groups missing. onValidateSchema
        // expects exactly these 52 columns with the same nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `featured_card` (`id` INTEGER NOT NULL, `match_count` INTEGER NOT NULL, `match_predicted_count` INTEGER NOT NULL, `live_matches` INTEGER NOT NULL, `matchday_total_points` INTEGER NOT NULL, `matchday_live_points` INTEGER NOT NULL, `skipped_predictions_in_matches_count` INTEGER NOT NULL, `end_of_season` INTEGER NOT NULL, `coming_soon` INTEGER NOT NULL, `missing_booster` INTEGER NOT NULL, `correct_primary_predictions` INTEGER NOT NULL, `primary_prediction_correct_outcome_count` INTEGER NOT NULL, `md_leaderboard_top_percentage` INTEGER, `match_id` INTEGER, `match_status` TEXT, `match_has_penalties` INTEGER, `match_has_extra_time` INTEGER, `match_home_team_score` INTEGER, `match_away_team_score` INTEGER, `match_home_team_pen_score` INTEGER, `match_away_team_pen_score` INTEGER, `match_home_team_id` INTEGER, `match_home_team_ref_id` TEXT, `match_home_team_name` TEXT, `match_home_team_name_short` TEXT, `match_home_team_image_large` TEXT, `match_home_team_image_small` TEXT, `match_home_team_image_medium` TEXT, `match_away_team_id` INTEGER, `match_away_team_ref_id` TEXT, `match_away_team_name` TEXT, `match_away_team_name_short` TEXT, `match_away_team_image_large` TEXT, `match_away_team_image_small` TEXT, `match_away_team_image_medium` TEXT, `match_prediction_joker` INTEGER, `match_prediction_points` INTEGER, `match_prediction_has_perfect_score` INTEGER, `match_prediction_home_team_score` INTEGER, `match_prediction_away_team_score` INTEGER, `match_first_id` INTEGER, `match_first_be_played` INTEGER, `match_first_start_date` TEXT, `match_last_id` INTEGER, `match_last_be_played` INTEGER, `match_last_start_date` TEXT, `matchday_current_id` INTEGER, `matchday_current_be_played` INTEGER, `matchday_current_start_date` TEXT, `matchday_next_id` INTEGER, `matchday_next_be_played` INTEGER, `matchday_next_start_date` TEXT, PRIMARY KEY(`id`))")
        // The column name `order` is an SQL keyword. The backquotes are what let the statement
        // parse, and any hand-written query that uses this column needs them as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_groups` (`id` INTEGER NOT NULL, `block_name` TEXT NOT NULL, `content` TEXT, `identifier` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // group_id is a plain NOT NULL integer with no foreign key. SQLite does not stop a page
        // item from pointing at a group id that has no row in page_groups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_items` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, `image` TEXT, `mobile_image` TEXT, `sort` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `group` is an SQL keyword like `order` above and must stay quoted in any query. The sort
        // column is NOT NULL, so every rule row has to carry a sort value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rules` (`id` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `points_fixed` INTEGER NOT NULL, `points_label` TEXT NOT NULL, `name_front` TEXT NOT NULL, `description` TEXT, `sort` INTEGER NOT NULL, `group` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The user_ and season_leaderboard_ columns are nullable, while the first four columns are
        // NOT NULL. A session row can therefore exist before any user or season leaderboard data
        // is known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `end_of_season` INTEGER NOT NULL, `current_match_day_id` INTEGER NOT NULL, `notifications_card_status` INTEGER NOT NULL, `user_id` INTEGER, `user_ref_id` TEXT, `user_fav_team_id` TEXT, `user_country_code` INTEGER, `season_leaderboard_id` INTEGER, `season_leaderboard_position` INTEGER, `season_leaderboard_points` INTEGER, `season_leaderboard_position_difference` INTEGER, `season_leaderboard_has_played` INTEGER, `season_leaderboard_current_user` INTEGER, PRIMARY KEY(`id`))")
        // Three columns. is_md_live is NOT NULL, while points may be null, for example when no
        // points are known yet.
        db.execSQL("CREATE TABLE IF NOT EXISTS `md_leaderboard` (`id` INTEGER NOT NULL, `is_md_live` INTEGER NOT NULL, `points` INTEGER, PRIMARY KEY(`id`))")
        // The primary key is `position`, a TEXT column, not `type`. Two banners with the same
        // position collide, so an insert that replaces on conflict leaves one banner per position.
        // All seven language columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`type` TEXT NOT NULL, `position` TEXT NOT NULL, `lang_en` TEXT NOT NULL, `lang_de` TEXT NOT NULL, `lang_es` TEXT NOT NULL, `lang_fr` TEXT NOT NULL, `lang_it` TEXT NOT NULL, `lang_pt` TEXT NOT NULL, `lang_ru` TEXT NOT NULL, PRIMARY KEY(`position`))")
        // Keyed by the text column app_id, so each app_id holds at most one card. Every column is
        // NOT NULL, so a card with any missing field cannot be inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_cards` (`app_id` TEXT NOT NULL, `body_alignment` TEXT NOT NULL, `title_text` TEXT NOT NULL, `body_text` INTEGER NOT NULL, `button_text` TEXT NOT NULL, `dismissible` INTEGER NOT NULL, `dismissible_cta` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title_alignment` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`app_id`))")
        // ref_id and image_large are nullable, while image_small and image_medium are NOT NULL.
        // Each team row therefore needs the two smaller image values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `ref_id` TEXT, `name` TEXT NOT NULL, `name_short` TEXT NOT NULL, `image_large` TEXT, `image_small` TEXT NOT NULL, `image_medium` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The row key `id` is separate from player_id. Both are NOT NULL, and neither is declared
        // unique apart from `id` being the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `players` (`id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `player_position_id` INTEGER, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sort_name` TEXT NOT NULL, `nationality` TEXT, `jersey_number` INTEGER, `active` INTEGER NOT NULL, `status` TEXT, `lineup_type` TEXT, `image_large` TEXT, `image_small` TEXT NOT NULL, `image_medium` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // start_at and end_at are INTEGER columns here, while matches.start_at is TEXT. Validation
        // compares these declared types, so changing how either date is stored means changing both
        // this statement and the check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `match_days` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_abbr` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `points_count_finished` INTEGER NOT NULL, `predictable` INTEGER NOT NULL, `has_played_match` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `related_match_number` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // All scores and penalty scores are NOT NULL. Aggregate scores, leg number, winner, phase
        // and the two match_friends_ columns are nullable. match_day_id links a match to a match
        // day without a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matches` (`id` INTEGER NOT NULL, `winner_team_id` INTEGER, `status` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `away_team_score` INTEGER NOT NULL, `home_team_pen_score` INTEGER NOT NULL, `away_team_pen_score` INTEGER NOT NULL, `home_team_agg_score` INTEGER, `away_team_agg_score` INTEGER, `related_match_score` TEXT, `leg_number` INTEGER, `points_count_finished` INTEGER NOT NULL, `tbc` INTEGER NOT NULL, `start_at` TEXT NOT NULL, `match_id` INTEGER NOT NULL, `predictable` INTEGER NOT NULL, `has_penalties` INTEGER NOT NULL, `has_extra_time` INTEGER NOT NULL, `phase` TEXT, `match_day_id` INTEGER NOT NULL, `home_team_id` INTEGER NOT NULL, `away_team_id` INTEGER NOT NULL, `match_friends_count` INTEGER, `match_friends_random_friend_name` TEXT, PRIMARY KEY(`id`))")
        // Speeds up lookups and filters on match_day_id. onValidateSchema expects exactly this
        // index name, column and ascending order, so renaming or dropping it here without updating
        // the check makes validation fail on a freshly created file.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_matches_match_day_id` ON `matches` (`match_day_id`)")
        // The key is the TEXT column id even though it is declared seventh. `primary` is an SQL
        // keyword and must stay backquoted. match_id has no foreign key to matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prediction_types` (`type` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `max_points` INTEGER, `primary` INTEGER NOT NULL, `id` TEXT NOT NULL, `match_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The two score columns are TEXT, unlike the INTEGER score columns in matches and
        // predictions, so values read from here come back as strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `most_popular_predictions` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, `popularity` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `home_team_score` TEXT NOT NULL, `away_team_score` TEXT NOT NULL, `prediction_type_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Every column is NOT NULL. match_id and user_id refer to other rows only by value, and
        // nothing in the schema enforces that link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `predictions` (`id` INTEGER NOT NULL, `joker` INTEGER NOT NULL, `points` INTEGER NOT NULL, `live_points` INTEGER NOT NULL, `has_perfect_score` INTEGER NOT NULL, `has_perfect_score_and_bonus` INTEGER NOT NULL, `match_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite key is (type, prediction_id). For example, two rows with prediction_id 7
        // but different type values can both be stored, while a second row with the same type and
        // 7 clashes with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prediction_data` (`type` TEXT NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `points` INTEGER NOT NULL, `prediction_id` INTEGER NOT NULL, `prediction_home_team_score` INTEGER, `prediction_away_team_score` INTEGER, `prediction_team_id` INTEGER, `prediction_player_id` INTEGER, PRIMARY KEY(`type`, `prediction_id`))")
        // The only table whose id is AUTOINCREMENT. SQLite assigns ids that are never reused, so
        // rows inserted with id 0 get fresh ids instead of replacing an earlier row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_guide` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `match_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `outcome` TEXT NOT NULL, `start_at` TEXT NOT NULL, `away_team_name` TEXT NOT NULL, `home_team_name` TEXT NOT NULL, `competition_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `away_team_score` INTEGER NOT NULL)")
        // Keyed by identifier_unique (TEXT). The integer id column is NOT NULL but is not a key,
        // so several rows may share an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `match_scores` (`id` INTEGER NOT NULL, `match_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `identifier_unique` TEXT NOT NULL, `name` TEXT NOT NULL, `home_team_code` TEXT NOT NULL, `away_team_code` TEXT NOT NULL, `points` INTEGER NOT NULL, `points_with_joker` INTEGER NOT NULL, `winner_fact` TEXT, `winner` TEXT, `description` TEXT, `sort` INTEGER NOT NULL, `group` TEXT NOT NULL, `winner_image_large` TEXT, `winner_image_small` TEXT, `winner_image_medium` TEXT, `winner_fact_image_large` TEXT, `winner_fact_image_small` TEXT, `winner_fact_image_medium` TEXT, PRIMARY KEY(`identifier_unique`))")
        // Keyed by match_id, so each match has at most one summary row. All five columns are NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `match_scores_summary` (`match_id` INTEGER NOT NULL, `joker` INTEGER NOT NULL, `points` INTEGER NOT NULL, `points_with_joker` INTEGER NOT NULL, `is_final` INTEGER NOT NULL, PRIMARY KEY(`match_id`))")
        // Only id, type, tracking_category and name are NOT NULL. The user_ and user_leaderboard_
        // columns are nullable, so a league row can be stored with no user or leaderboard entry.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leagues` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `tracking_category` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `status` TEXT, `user_id` INTEGER, `users_number` INTEGER, `users_number_abbr` TEXT, `waiting_rejoin_number` INTEGER, `medium_icon` TEXT, `small_icon` TEXT, `user_leaderboard_id` INTEGER, `user_leaderboard_position` INTEGER, `user_leaderboard_status` TEXT, `user_leaderboard_points` INTEGER, `user_leaderboard_position_difference` INTEGER, `user_leaderboard_has_played` INTEGER, `user_leaderboard_group_owner` INTEGER, `user_leaderboard_current_user` INTEGER, `user_leaderboard_league_id` INTEGER, `user_leaderboard_user_id` INTEGER, `user_leaderboard_user_ref_id` TEXT, `user_leaderboard_user_fav_team_id` TEXT, `user_leaderboard_user_country_code` INTEGER, `user_leaderboard_gh_user_id` INTEGER, `user_leaderboard_gh_user_ref_id` TEXT, `user_leaderboard_gh_user_username` TEXT, `user_leaderboard_gh_user_level` TEXT, `user_leaderboard_gh_user_level_name` TEXT, `user_leaderboard_gh_user_level_color` TEXT, `user_leaderboard_gh_user_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // position, status, points, group_owner and current_user may be null. position_difference,
        // has_played, league_id, user_id and user_ref_id must always be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard` (`id` INTEGER NOT NULL, `position` INTEGER, `status` TEXT, `points` INTEGER, `position_difference` INTEGER NOT NULL, `has_played` INTEGER NOT NULL, `group_owner` INTEGER, `current_user` INTEGER, `league_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_ref_id` TEXT NOT NULL, `user_fav_team_id` TEXT, `user_country_code` INTEGER, `gh_user_id` INTEGER, `gh_user_ref_id` TEXT, `gh_user_username` TEXT, `gh_user_level` TEXT, `gh_user_level_name` TEXT, `gh_user_level_color` TEXT, `gh_user_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // The sl_ columns are all nullable. The ud_ columns are NOT NULL except ud_ref_id and
        // ud_avatar_url, so a row needs user details but may have no season leaderboard values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `h2h_user` (`id` INTEGER NOT NULL, `ref_id` TEXT NOT NULL, `fav_team_id` INTEGER, `country_code` INTEGER, `sl_id` INTEGER, `sl_position` INTEGER, `sl_points` INTEGER, `sl_position_difference` INTEGER, `sl_has_played` INTEGER, `sl_current_user` INTEGER, `ud_id` INTEGER NOT NULL, `ud_ref_id` TEXT, `ud_username` TEXT NOT NULL, `ud_level` TEXT NOT NULL, `ud_level_name` TEXT NOT NULL, `ud_level_color` TEXT NOT NULL, `ud_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // Room's bookkeeping table. It is created here but is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker, so it survives a destructive drop and a
        // clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed row id keeps the table at a single row. The stored hash
        // must equal the first hash given to RoomOpenHelper below. On a later open the two are
        // compared, and a mismatch stops the database from opening.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53875f30dc299dff9c5fa10f41d02e20')")
      }

      // Destructive path, reached when no migration covers a version change and destructive
      // fallback is allowed. Every app table is dropped and its data is lost. createAllTables then
      // rebuilds the tables, and its INSERT OR REPLACE overwrites the bookkeeping row.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `featured_card`")
        db.execSQL("DROP TABLE IF EXISTS `page_groups`")
        db.execSQL("DROP TABLE IF EXISTS `page_items`")
        db.execSQL("DROP TABLE IF EXISTS `rules`")
        db.execSQL("DROP TABLE IF EXISTS `session`")
        db.execSQL("DROP TABLE IF EXISTS `md_leaderboard`")
        db.execSQL("DROP TABLE IF EXISTS `banners`")
        db.execSQL("DROP TABLE IF EXISTS `message_cards`")
        db.execSQL("DROP TABLE IF EXISTS `teams`")
        db.execSQL("DROP TABLE IF EXISTS `players`")
        db.execSQL("DROP TABLE IF EXISTS `match_days`")
        db.execSQL("DROP TABLE IF EXISTS `matches`")
        db.execSQL("DROP TABLE IF EXISTS `prediction_types`")
        db.execSQL("DROP TABLE IF EXISTS `most_popular_predictions`")
        db.execSQL("DROP TABLE IF EXISTS `predictions`")
        db.execSQL("DROP TABLE IF EXISTS `prediction_data`")
        db.execSQL("DROP TABLE IF EXISTS `form_guide`")
        db.execSQL("DROP TABLE IF EXISTS `match_scores`")
        db.execSQL("DROP TABLE IF EXISTS `match_scores_summary`")
        db.execSQL("DROP TABLE IF EXISTS `leagues`")
        db.execSQL("DROP TABLE IF EXISTS `leaderboard`")
        db.execSQL("DROP TABLE IF EXISTS `h2h_user`")
        // The drops have already run when the callbacks are notified, so a callback's
        // onDestructiveMigration sees the emptied file. The null check skips notification when no
        // callbacks were registered with the database builder.
        if (this@DB_Impl.mCallbacks != null) {
          for (_i: Int in this@DB_Impl.mCallbacks!!.indices) {
            (this@DB_Impl.mCallbacks as MutableList<RoomDatabase.Callback>)[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs once, after the tables of a brand-new file exist. Each registered callback is
      // notified in list order and can seed data against the complete schema.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (this@DB_Impl.mCallbacks != null) {
          for (_i: Int in this@DB_Impl.mCallbacks!!.indices) {
            (this@DB_Impl.mCallbacks as MutableList<RoomDatabase.Callback>)[_i].onCreate(db)
          }
        }
      }

      // Stores the connection on the database before doing anything else. It then starts the
      // invalidation tracker on that connection, so callbacks that run queries in their onOpen, or
      // observers set up there, are already wired to change tracking. Moving the callback loop
      // ahead of these two steps would hand callbacks a database that is not fully set up.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        this@DB_Impl.mDatabase = db
        this@DB_Impl.internalInitInvalidationTracker(db)
        if (this@DB_Impl.mCallbacks != null) {
          for (_i: Int in this@DB_Impl.mCallbacks!!.indices) {
            (this@DB_Impl.mCallbacks as MutableList<RoomDatabase.Callback>)[_i].onOpen(db)
          }
        }
      }

      // Removes Room's full-text-search content-sync triggers before migrations run, so a
      // migration that alters or recreates tables is not blocked by triggers that refer to them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty: no views or full-text tables are declared, so nothing has to be rebuilt after
      // a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks that the file's actual schema matches what the code expects. For each table in
      // turn, it builds the expected TableInfo by hand, reads the real one from the file and
      // compares the two. It returns at the first mismatch, naming the table, its model class and
      // both descriptions. A false result makes Room refuse the database, so any change to a
      // create statement above needs the matching change here.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity matches the 52 columns put below. Each TableInfo.Column takes the name, the
        // declared type, whether the column is NOT NULL, its position in the primary key (0 means
        // not part of the key), the default value (null here) and where the column came from.
        val _columnsFeaturedCard: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(52)
        // The primary-key position 1 marks id as the first and only key column. The true flag
        // matches the NOT NULL in the create statement.
        _columnsFeaturedCard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_count", TableInfo.Column("match_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_predicted_count", TableInfo.Column("match_predicted_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("live_matches", TableInfo.Column("live_matches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_total_points", TableInfo.Column("matchday_total_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_live_points", TableInfo.Column("matchday_live_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("skipped_predictions_in_matches_count", TableInfo.Column("skipped_predictions_in_matches_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("end_of_season", TableInfo.Column("end_of_season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("coming_soon", TableInfo.Column("coming_soon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("missing_booster", TableInfo.Column("missing_booster", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("correct_primary_predictions", TableInfo.Column("correct_primary_predictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("primary_prediction_correct_outcome_count", TableInfo.Column("primary_prediction_correct_outcome_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // From here on every featured_card column passes false for not-null. The file's columns
        // must also allow nulls, otherwise the comparison fails.
        _columnsFeaturedCard.put("md_leaderboard_top_percentage", TableInfo.Column("md_leaderboard_top_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_id", TableInfo.Column("match_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_status", TableInfo.Column("match_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_has_penalties", TableInfo.Column("match_has_penalties", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_has_extra_time", TableInfo.Column("match_has_extra_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_score", TableInfo.Column("match_home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_score", TableInfo.Column("match_away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_pen_score", TableInfo.Column("match_home_team_pen_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_pen_score", TableInfo.Column("match_away_team_pen_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_id", TableInfo.Column("match_home_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_ref_id", TableInfo.Column("match_home_team_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_name", TableInfo.Column("match_home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_name_short", TableInfo.Column("match_home_team_name_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_image_large", TableInfo.Column("match_home_team_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_image_small", TableInfo.Column("match_home_team_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_image_medium", TableInfo.Column("match_home_team_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_id", TableInfo.Column("match_away_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_ref_id", TableInfo.Column("match_away_team_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_name", TableInfo.Column("match_away_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_name_short", TableInfo.Column("match_away_team_name_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_image_large", TableInfo.Column("match_away_team_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_image_small", TableInfo.Column("match_away_team_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_image_medium", TableInfo.Column("match_away_team_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_joker", TableInfo.Column("match_prediction_joker", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_points", TableInfo.Column("match_prediction_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_has_perfect_score", TableInfo.Column("match_prediction_has_perfect_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_home_team_score", TableInfo.Column("match_prediction_home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_away_team_score", TableInfo.Column("match_prediction_away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_first_id", TableInfo.Column("match_first_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_first_be_played", TableInfo.Column("match_first_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_first_start_date", TableInfo.Column("match_first_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_last_id", TableInfo.Column("match_last_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_last_be_played", TableInfo.Column("match_last_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_last_start_date", TableInfo.Column("match_last_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_current_id", TableInfo.Column("matchday_current_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_current_be_played", TableInfo.Column("matchday_current_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_current_start_date", TableInfo.Column("matchday_current_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_next_id", TableInfo.Column("matchday_next_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_next_be_played", TableInfo.Column("matchday_next_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_next_start_date", TableInfo.Column("matchday_next_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set means the table is expected to have no foreign keys. A foreign key added to
        // the real table by hand would make the comparison fail.
        val _foreignKeysFeaturedCard: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Likewise, the table is expected to have no indices. An index added to the file outside
        // this schema makes the comparison fail.
        val _indicesFeaturedCard: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFeaturedCard: TableInfo = TableInfo("featured_card", _columnsFeaturedCard, _foreignKeysFeaturedCard, _indicesFeaturedCard)
        // read() inspects the live file's table structure, including columns, foreign keys and
        // indices, under the given name. A table missing from the file yields an empty description
        // that cannot match.
        val _existingFeaturedCard: TableInfo = read(db, "featured_card")
        // TableInfo equality compares the table name, the columns (name, type, nullability, key
        // position and default) and the foreign key and index sets. Because the maps are keyed by
        // column name, column order in the file does not matter.
        if (!_infoFeaturedCard.equals(_existingFeaturedCard)) {
          // trimMargin strips everything up to each leading pipe. The message lists the table, its
          // model class, then the expected and found descriptions on separate lines, which makes
          // the differing column easy to spot.
          return RoomOpenHelper.ValidationResult(false, """
              |featured_card(com.bradara.gaminghub.predictor.core.model.Card).
              | Expected:
              |""".trimMargin() + _infoFeaturedCard + """
              |
              | Found:
              |""".trimMargin() + _existingFeaturedCard)
        }
        // Six columns, matching the create statement. The keyword column `order` is listed under
        // its bare name because only the SQL text needs the backquotes.
        val _columnsPageGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsPageGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("block_name", TableInfo.Column("block_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPageGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPageGroups: TableInfo = TableInfo("page_groups", _columnsPageGroups, _foreignKeysPageGroups, _indicesPageGroups)
        val _existingPageGroups: TableInfo = read(db, "page_groups")
        if (!_infoPageGroups.equals(_existingPageGroups)) {
          return RoomOpenHelper.ValidationResult(false, """
              |page_groups(com.bradara.gaminghub.predictor.core.model.PageGroup).
              | Expected:
              |""".trimMargin() + _infoPageGroups + """
              |
              | Found:
              |""".trimMargin() + _existingPageGroups)
        }
        // Seven columns. group_id is NOT NULL but has no matching foreign key in the expected set,
        // which agrees with the create statement.
        val _columnsPageItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsPageItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("mobile_image", TableInfo.Column("mobile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPageItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPageItems: TableInfo = TableInfo("page_items", _columnsPageItems, _foreignKeysPageItems, _indicesPageItems)
        val _existingPageItems: TableInfo = read(db, "page_items")
        if (!_infoPageItems.equals(_existingPageItems)) {
          return RoomOpenHelper.ValidationResult(false, """
              |page_items(com.bradara.gaminghub.predictor.core.model.PageItem).
              | Expected:
              |""".trimMargin() + _infoPageItems + """
              |
              | Found:
              |""".trimMargin() + _existingPageItems)
        }
        // The `group` column is expected as NOT NULL TEXT. description is the only nullable column
        // in rules.
        val _columnsRules: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsRules.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("points_fixed", TableInfo.Column("points_fixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("points_label", TableInfo.Column("points_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("name_front", TableInfo.Column("name_front", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("group", TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRules: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRules: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRules: TableInfo = TableInfo("rules", _columnsRules, _foreignKeysRules, _indicesRules)
        val _existingRules: TableInfo = read(db, "rules")
        if (!_infoRules.equals(_existingRules)) {
          return RoomOpenHelper.ValidationResult(false, """
              |rules(com.bradara.gaminghub.predictor.core.model.Rule).
              | Expected:
              |""".trimMargin() + _infoRules + """
              |
              | Found:
              |""".trimMargin() + _existingRules)
        }
        // Fourteen columns. The NOT NULL flags are true only for the first four, which agrees with
        // the session create statement.
        val _columnsSession: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsSession.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("end_of_season", TableInfo.Column("end_of_season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("current_match_day_id", TableInfo.Column("current_match_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("notifications_card_status", TableInfo.Column("notifications_card_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_ref_id", TableInfo.Column("user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_fav_team_id", TableInfo.Column("user_fav_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_country_code", TableInfo.Column("user_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_id", TableInfo.Column("season_leaderboard_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_position", TableInfo.Column("season_leaderboard_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_points", TableInfo.Column("season_leaderboard_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_position_difference", TableInfo.Column("season_leaderboard_position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_has_played", TableInfo.Column("season_leaderboard_has_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_current_user", TableInfo.Column("season_leaderboard_current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSession: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSession: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSession: TableInfo = TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession)
        val _existingSession: TableInfo = read(db, "session")
        if (!_infoSession.equals(_existingSession)) {
          return RoomOpenHelper.ValidationResult(false, """
              |session(com.bradara.gaminghub.predictor.core.model.Session).
              | Expected:
              |""".trimMargin() + _infoSession + """
              |
              | Found:
              |""".trimMargin() + _existingSession)
        }
        // Three columns, with only points nullable.
        val _columnsMdLeaderboard: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsMdLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMdLeaderboard.put("is_md_live", TableInfo.Column("is_md_live", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMdLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMdLeaderboard: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMdLeaderboard: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMdLeaderboard: TableInfo = TableInfo("md_leaderboard", _columnsMdLeaderboard, _foreignKeysMdLeaderboard, _indicesMdLeaderboard)
        val _existingMdLeaderboard: TableInfo = read(db, "md_leaderboard")
        if (!_infoMdLeaderboard.equals(_existingMdLeaderboard)) {
          return RoomOpenHelper.ValidationResult(false, """
              |md_leaderboard(com.bradara.gaminghub.predictor.core.model.MatchDaysLeaderboard).
              | Expected:
              |""".trimMargin() + _infoMdLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingMdLeaderboard)
        }
        // Here the key position 1 sits on `position`, not on the first column `type`. This agrees
        // with PRIMARY KEY(`position`) in the create statement.
        val _columnsBanners: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsBanners.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("position", TableInfo.Column("position", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_en", TableInfo.Column("lang_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_de", TableInfo.Column("lang_de", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_es", TableInfo.Column("lang_es", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_fr", TableInfo.Column("lang_fr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_it", TableInfo.Column("lang_it", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_pt", TableInfo.Column("lang_pt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("lang_ru", TableInfo.Column("lang_ru", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBanners: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBanners: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBanners: TableInfo = TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners)
        val _existingBanners: TableInfo = read(db, "banners")
        if (!_infoBanners.equals(_existingBanners)) {
          return RoomOpenHelper.ValidationResult(false, """
              |banners(com.bradara.gaminghub.predictor.core.model.Banner).
              | Expected:
              |""".trimMargin() + _infoBanners + """
              |
              | Found:
              |""".trimMargin() + _existingBanners)
        }
        // A TEXT column holds key position 1. The types here, including body_text as INTEGER, must
        // stay exactly as declared in the create statement or validation fails.
        val _columnsMessageCards: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsMessageCards.put("app_id", TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("body_alignment", TableInfo.Column("body_alignment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("title_text", TableInfo.Column("title_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("body_text", TableInfo.Column("body_text", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("button_text", TableInfo.Column("button_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("dismissible", TableInfo.Column("dismissible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("dismissible_cta", TableInfo.Column("dismissible_cta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("title_alignment", TableInfo.Column("title_alignment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageCards: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageCards: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageCards: TableInfo = TableInfo("message_cards", _columnsMessageCards, _foreignKeysMessageCards, _indicesMessageCards)
        val _existingMessageCards: TableInfo = read(db, "message_cards")
        if (!_infoMessageCards.equals(_existingMessageCards)) {
          return RoomOpenHelper.ValidationResult(false, """
              |message_cards(com.bradara.gaminghub.predictor.core.model.MessageCard).
              | Expected:
              |""".trimMargin() + _infoMessageCards + """
              |
              | Found:
              |""".trimMargin() + _existingMessageCards)
        }
        // Seven columns. Nullability here follows the create statement: only ref_id and
        // image_large may be null.
        val _columnsTeams: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("ref_id", TableInfo.Column("ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name_short", TableInfo.Column("name_short", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_large", TableInfo.Column("image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_small", TableInfo.Column("image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_medium", TableInfo.Column("image_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeams: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTeams: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTeams: TableInfo = TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams)
        val _existingTeams: TableInfo = read(db, "teams")
        if (!_infoTeams.equals(_existingTeams)) {
          return RoomOpenHelper.ValidationResult(false, """
              |teams(com.bradara.gaminghub.predictor.core.model.Team).
              | Expected:
              |""".trimMargin() + _infoTeams + """
              |
              | Found:
              |""".trimMargin() + _existingTeams)
        }
        // Sixteen columns. Only id holds a key position. player_id is an ordinary NOT NULL column.
        val _columnsPlayers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
        _columnsPlayers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("player_id", TableInfo.Column("player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("player_position_id", TableInfo.Column("player_position_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("short_name", TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("sort_name", TableInfo.Column("sort_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("jersey_number", TableInfo.Column("jersey_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("lineup_type", TableInfo.Column("lineup_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("image_large", TableInfo.Column("image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("image_small", TableInfo.Column("image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("image_medium", TableInfo.Column("image_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPlayers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPlayers: TableInfo = TableInfo("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers)
        val _existingPlayers: TableInfo = read(db, "players")
        if (!_infoPlayers.equals(_existingPlayers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |players(com.bradara.gaminghub.predictor.core.model.Player).
              | Expected:
              |""".trimMargin() + _infoPlayers + """
              |
              | Found:
              |""".trimMargin() + _existingPlayers)
        }
        // Ten columns, all NOT NULL. start_at and end_at are expected as INTEGER.
        val _columnsMatchDays: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsMatchDays.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("name_abbr", TableInfo.Column("name_abbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("start_at", TableInfo.Column("start_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("end_at", TableInfo.Column("end_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("points_count_finished", TableInfo.Column("points_count_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("predictable", TableInfo.Column("predictable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("has_played_match", TableInfo.Column("has_played_match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("related_match_number", TableInfo.Column("related_match_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchDays: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMatchDays: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMatchDays: TableInfo = TableInfo("match_days", _columnsMatchDays, _foreignKeysMatchDays, _indicesMatchDays)
        val _existingMatchDays: TableInfo = read(db, "match_days")
        if (!_infoMatchDays.equals(_existingMatchDays)) {
          return RoomOpenHelper.ValidationResult(false, """
              |match_days(com.bradara.gaminghub.predictor.core.model.MatchDay).
              | Expected:
              |""".trimMargin() + _infoMatchDays + """
              |
              | Found:
              |""".trimMargin() + _existingMatchDays)
        }
        // Twenty-four columns. The index set below is the only non-empty one in this method, so
        // matches is the only table whose file must contain exactly one named index.
        val _columnsMatches: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        _columnsMatches.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("winner_team_id", TableInfo.Column("winner_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_score", TableInfo.Column("home_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_score", TableInfo.Column("away_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_pen_score", TableInfo.Column("home_team_pen_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_pen_score", TableInfo.Column("away_team_pen_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_agg_score", TableInfo.Column("home_team_agg_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_agg_score", TableInfo.Column("away_team_agg_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("related_match_score", TableInfo.Column("related_match_score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("leg_number", TableInfo.Column("leg_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("points_count_finished", TableInfo.Column("points_count_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("tbc", TableInfo.Column("tbc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("predictable", TableInfo.Column("predictable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("has_penalties", TableInfo.Column("has_penalties", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("has_extra_time", TableInfo.Column("has_extra_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("phase", TableInfo.Column("phase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_day_id", TableInfo.Column("match_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_id", TableInfo.Column("home_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_id", TableInfo.Column("away_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_friends_count", TableInfo.Column("match_friends_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_friends_random_friend_name", TableInfo.Column("match_friends_random_friend_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatches: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMatches: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The four arguments are the index name, whether it is unique (false), its columns and
        // their sort orders. They must match the CREATE INDEX statement above, where the order
        // defaults to ascending.
        _indicesMatches.add(TableInfo.Index("index_matches_match_day_id", false, listOf("match_day_id"), listOf("ASC")))
        val _infoMatches: TableInfo = TableInfo("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches)
        val _existingMatches: TableInfo = read(db, "matches")
        if (!_infoMatches.equals(_existingMatches)) {
          return RoomOpenHelper.ValidationResult(false, """
              |matches(com.bradara.gaminghub.predictor.core.model.Match).
              | Expected:
              |""".trimMargin() + _infoMatches + """
              |
              | Found:
              |""".trimMargin() + _existingMatches)
        }
        // Eight columns. The TEXT id carries key position 1 even though it is put seventh. The
        // position comes from the key number, not from map or table order.
        val _columnsPredictionTypes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsPredictionTypes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("max_points", TableInfo.Column("max_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("primary", TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictionTypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPredictionTypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPredictionTypes: TableInfo = TableInfo("prediction_types", _columnsPredictionTypes, _foreignKeysPredictionTypes, _indicesPredictionTypes)
        val _existingPredictionTypes: TableInfo = read(db, "prediction_types")
        if (!_infoPredictionTypes.equals(_existingPredictionTypes)) {
          return RoomOpenHelper.ValidationResult(false, """
              |prediction_types(com.bradara.gaminghub.predictor.core.model.PredictionType).
              | Expected:
              |""".trimMargin() + _infoPredictionTypes + """
              |
              | Found:
              |""".trimMargin() + _existingPredictionTypes)
        }
        // Seven columns, all NOT NULL. Both score columns are expected as TEXT, as in the create
        // statement.
        val _columnsMostPopularPredictions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsMostPopularPredictions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("popularity", TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("percentage", TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("home_team_score", TableInfo.Column("home_team_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("away_team_score", TableInfo.Column("away_team_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("prediction_type_id", TableInfo.Column("prediction_type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMostPopularPredictions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMostPopularPredictions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMostPopularPredictions: TableInfo = TableInfo("most_popular_predictions", _columnsMostPopularPredictions, _foreignKeysMostPopularPredictions, _indicesMostPopularPredictions)
        val _existingMostPopularPredictions: TableInfo = read(db, "most_popular_predictions")
        if (!_infoMostPopularPredictions.equals(_existingMostPopularPredictions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |most_popular_predictions(com.bradara.gaminghub.predictor.core.model.MostPopularPrediction).
              | Expected:
              |""".trimMargin() + _infoMostPopularPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingMostPopularPredictions)
        }
        // Eight columns, all NOT NULL, with id as the only key column.
        val _columnsPredictions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsPredictions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("joker", TableInfo.Column("joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("live_points", TableInfo.Column("live_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("has_perfect_score", TableInfo.Column("has_perfect_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("has_perfect_score_and_bonus", TableInfo.Column("has_perfect_score_and_bonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPredictions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPredictions: TableInfo = TableInfo("predictions", _columnsPredictions, _foreignKeysPredictions, _indicesPredictions)
        val _existingPredictions: TableInfo = read(db, "predictions")
        if (!_infoPredictions.equals(_existingPredictions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |predictions(com.bradara.gaminghub.predictor.core.model.Prediction).
              | Expected:
              |""".trimMargin() + _infoPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingPredictions)
        }
        val _columnsPredictionData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        // The key position 1 on type and 2 on prediction_id encode the composite key (type,
        // prediction_id). Swapping the two numbers would describe a different key order and fail
        // against the file.
        _columnsPredictionData.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_id", TableInfo.Column("prediction_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_home_team_score", TableInfo.Column("prediction_home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_away_team_score", TableInfo.Column("prediction_away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_team_id", TableInfo.Column("prediction_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_player_id", TableInfo.Column("prediction_player_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictionData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPredictionData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPredictionData: TableInfo = TableInfo("prediction_data", _columnsPredictionData, _foreignKeysPredictionData, _indicesPredictionData)
        val _existingPredictionData: TableInfo = read(db, "prediction_data")
        if (!_infoPredictionData.equals(_existingPredictionData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |prediction_data(com.bradara.gaminghub.predictor.core.model.PredictionData).
              | Expected:
              |""".trimMargin() + _infoPredictionData + """
              |
              | Found:
              |""".trimMargin() + _existingPredictionData)
        }
        // id has key position 1. The AUTOINCREMENT keyword is not part of what the comparison
        // checks, so only the column's name, type and nullability have to agree.
        val _columnsFormGuide: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsFormGuide.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("outcome", TableInfo.Column("outcome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("away_team_name", TableInfo.Column("away_team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("home_team_name", TableInfo.Column("home_team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("competition_name", TableInfo.Column("competition_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("home_team_score", TableInfo.Column("home_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("away_team_score", TableInfo.Column("away_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormGuide: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFormGuide: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFormGuide: TableInfo = TableInfo("form_guide", _columnsFormGuide, _foreignKeysFormGuide, _indicesFormGuide)
        val _existingFormGuide: TableInfo = read(db, "form_guide")
        if (!_infoFormGuide.equals(_existingFormGuide)) {
          return RoomOpenHelper.ValidationResult(false, """
              |form_guide(com.bradara.gaminghub.predictor.core.model.FormGuideItem).
              | Expected:
              |""".trimMargin() + _infoFormGuide + """
              |
              | Found:
              |""".trimMargin() + _existingFormGuide)
        }
        val _columnsMatchScores: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        // id is NOT NULL with key position 0. The key belongs to identifier_unique below, matching
        // the create statement.
        _columnsMatchScores.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("identifier_unique", TableInfo.Column("identifier_unique", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("home_team_code", TableInfo.Column("home_team_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("away_team_code", TableInfo.Column("away_team_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("points_with_joker", TableInfo.Column("points_with_joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact", TableInfo.Column("winner_fact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner", TableInfo.Column("winner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("group", TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_image_large", TableInfo.Column("winner_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_image_small", TableInfo.Column("winner_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_image_medium", TableInfo.Column("winner_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact_image_large", TableInfo.Column("winner_fact_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact_image_small", TableInfo.Column("winner_fact_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact_image_medium", TableInfo.Column("winner_fact_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchScores: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMatchScores: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMatchScores: TableInfo = TableInfo("match_scores", _columnsMatchScores, _foreignKeysMatchScores, _indicesMatchScores)
        val _existingMatchScores: TableInfo = read(db, "match_scores")
        if (!_infoMatchScores.equals(_existingMatchScores)) {
          return RoomOpenHelper.ValidationResult(false, """
              |match_scores(com.bradara.gaminghub.predictor.core.model.ScoresItem).
              | Expected:
              |""".trimMargin() + _infoMatchScores + """
              |
              | Found:
              |""".trimMargin() + _existingMatchScores)
        }
        // match_id carries key position 1, so this table's key is also its link to a match.
        val _columnsMatchScoresSummary: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsMatchScoresSummary.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("joker", TableInfo.Column("joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("points_with_joker", TableInfo.Column("points_with_joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("is_final", TableInfo.Column("is_final", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchScoresSummary: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMatchScoresSummary: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMatchScoresSummary: TableInfo = TableInfo("match_scores_summary", _columnsMatchScoresSummary, _foreignKeysMatchScoresSummary, _indicesMatchScoresSummary)
        val _existingMatchScoresSummary: TableInfo = read(db, "match_scores_summary")
        if (!_infoMatchScoresSummary.equals(_existingMatchScoresSummary)) {
          return RoomOpenHelper.ValidationResult(false, """
              |match_scores_summary(com.bradara.gaminghub.predictor.core.model.MatchScoresSummary).
              | Expected:
              |""".trimMargin() + _infoMatchScoresSummary + """
              |
              | Found:
              |""".trimMargin() + _existingMatchScoresSummary)
        }
        // Thirty-two columns, the widest set after featured_card. Every user_leaderboard_ column
        // is expected to allow nulls.
        val _columnsLeagues: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(32)
        _columnsLeagues.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("tracking_category", TableInfo.Column("tracking_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("users_number", TableInfo.Column("users_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("users_number_abbr", TableInfo.Column("users_number_abbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("waiting_rejoin_number", TableInfo.Column("waiting_rejoin_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("medium_icon", TableInfo.Column("medium_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("small_icon", TableInfo.Column("small_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_id", TableInfo.Column("user_leaderboard_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position", TableInfo.Column("user_leaderboard_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_status", TableInfo.Column("user_leaderboard_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_points", TableInfo.Column("user_leaderboard_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position_difference", TableInfo.Column("user_leaderboard_position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_has_played", TableInfo.Column("user_leaderboard_has_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_group_owner", TableInfo.Column("user_leaderboard_group_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_current_user", TableInfo.Column("user_leaderboard_current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_league_id", TableInfo.Column("user_leaderboard_league_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_id", TableInfo.Column("user_leaderboard_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_ref_id", TableInfo.Column("user_leaderboard_user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_fav_team_id", TableInfo.Column("user_leaderboard_user_fav_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_country_code", TableInfo.Column("user_leaderboard_user_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_id", TableInfo.Column("user_leaderboard_gh_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_ref_id", TableInfo.Column("user_leaderboard_gh_user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_username", TableInfo.Column("user_leaderboard_gh_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level", TableInfo.Column("user_leaderboard_gh_user_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level_name", TableInfo.Column("user_leaderboard_gh_user_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level_color", TableInfo.Column("user_leaderboard_gh_user_level_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_avatar_url", TableInfo.Column("user_leaderboard_gh_user_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeagues: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLeagues: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLeagues: TableInfo = TableInfo("leagues", _columnsLeagues, _foreignKeysLeagues, _indicesLeagues)
        val _existingLeagues: TableInfo = read(db, "leagues")
        if (!_infoLeagues.equals(_existingLeagues)) {
          return RoomOpenHelper.ValidationResult(false, """
              |leagues(com.bradara.gaminghub.predictor.core.model.League).
              | Expected:
              |""".trimMargin() + _infoLeagues + """
              |
              | Found:
              |""".trimMargin() + _existingLeagues)
        }
        // Twenty columns. league_id, user_id and user_ref_id are NOT NULL, while the gh_user_
        // group may be null.
        val _columnsLeaderboard: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position", TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position_difference", TableInfo.Column("position_difference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("has_played", TableInfo.Column("has_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("group_owner", TableInfo.Column("group_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("current_user", TableInfo.Column("current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("league_id", TableInfo.Column("league_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_ref_id", TableInfo.Column("user_ref_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_fav_team_id", TableInfo.Column("user_fav_team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_country_code", TableInfo.Column("user_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_id", TableInfo.Column("gh_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_ref_id", TableInfo.Column("gh_user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_username", TableInfo.Column("gh_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level", TableInfo.Column("gh_user_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level_name", TableInfo.Column("gh_user_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level_color", TableInfo.Column("gh_user_level_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_avatar_url", TableInfo.Column("gh_user_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeaderboard: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLeaderboard: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLeaderboard: TableInfo = TableInfo("leaderboard", _columnsLeaderboard, _foreignKeysLeaderboard, _indicesLeaderboard)
        val _existingLeaderboard: TableInfo = read(db, "leaderboard")
        if (!_infoLeaderboard.equals(_existingLeaderboard)) {
          return RoomOpenHelper.ValidationResult(false, """
              |leaderboard(com.bradara.gaminghub.predictor.core.model.LeaderboardItem).
              | Expected:
              |""".trimMargin() + _infoLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingLeaderboard)
        }
        // Seventeen columns. The sl_ group is nullable, while ud_id, ud_username, ud_level,
        // ud_level_name and ud_level_color are NOT NULL.
        val _columnsH2hUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
        _columnsH2hUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ref_id", TableInfo.Column("ref_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("fav_team_id", TableInfo.Column("fav_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("country_code", TableInfo.Column("country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("sl_id", TableInfo.Column("sl_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("sl_position", TableInfo.Column("sl_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("sl_points", TableInfo.Column("sl_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("sl_position_difference", TableInfo.Column("sl_position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("sl_has_played", TableInfo.Column("sl_has_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("sl_current_user", TableInfo.Column("sl_current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_id", TableInfo.Column("ud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_ref_id", TableInfo.Column("ud_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_username", TableInfo.Column("ud_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_level", TableInfo.Column("ud_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_level_name", TableInfo.Column("ud_level_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_level_color", TableInfo.Column("ud_level_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2hUser.put("ud_avatar_url", TableInfo.Column("ud_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysH2hUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesH2hUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoH2hUser: TableInfo = TableInfo("h2h_user", _columnsH2hUser, _foreignKeysH2hUser, _indicesH2hUser)
        val _existingH2hUser: TableInfo = read(db, "h2h_user")
        if (!_infoH2hUser.equals(_existingH2hUser)) {
          return RoomOpenHelper.ValidationResult(false, """
              |h2h_user(com.bradara.gaminghub.predictor.core.model.H2HUser).
              | Expected:
              |""".trimMargin() + _infoH2hUser + """
              |
              | Found:
              |""".trimMargin() + _existingH2hUser)
        }
        // Reached only when all 22 tables matched. Room then continues opening the database.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "53875f30dc299dff9c5fa10f41d02e20", "68f748be00c7afc542b008fcb582d81d")
    // Builds the SQLite configuration from the context and file name supplied to Room, with the
    // RoomOpenHelper as the callback. That callback is what triggers create, migrate, validate and
    // open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The factory comes from the Room configuration. The !! throws NullPointerException if none
    // was supplied, and the helper it returns does not open the file until a connection is first
    // requested.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  /**
   * Lists every table whose writes should notify observers of queries. There are no full-text
   * shadow tables and no views. A table left out of this list would still work, but queries
   * observing it would not be told about its changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "featured_card",
        "page_groups", "page_items", "rules", "session", "md_leaderboard", "banners", "message_cards",
        "teams", "players", "match_days", "matches", "prediction_types", "most_popular_predictions",
        "predictions", "prediction_data", "form_guide", "match_scores", "match_scores_summary",
        "leagues", "leaderboard", "h2h_user")
  }

  /**
   * Empties all 22 tables while keeping their structure and the bookkeeping table.
   * assertNotMainThread makes the call fail on the main thread unless main-thread queries were
   * allowed when the database was built.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction. Readers see either all the old rows or none, and a
      // failure partway through rolls back every delete.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `featured_card`")
      _db.execSQL("DELETE FROM `page_groups`")
      _db.execSQL("DELETE FROM `page_items`")
      _db.execSQL("DELETE FROM `rules`")
      _db.execSQL("DELETE FROM `session`")
      _db.execSQL("DELETE FROM `md_leaderboard`")
      _db.execSQL("DELETE FROM `banners`")
      _db.execSQL("DELETE FROM `message_cards`")
      _db.execSQL("DELETE FROM `teams`")
      _db.execSQL("DELETE FROM `players`")
      _db.execSQL("DELETE FROM `match_days`")
      _db.execSQL("DELETE FROM `matches`")
      _db.execSQL("DELETE FROM `prediction_types`")
      _db.execSQL("DELETE FROM `most_popular_predictions`")
      _db.execSQL("DELETE FROM `predictions`")
      _db.execSQL("DELETE FROM `prediction_data`")
      _db.execSQL("DELETE FROM `form_guide`")
      _db.execSQL("DELETE FROM `match_scores`")
      _db.execSQL("DELETE FROM `match_scores_summary`")
      _db.execSQL("DELETE FROM `leagues`")
      _db.execSQL("DELETE FROM `leaderboard`")
      _db.execSQL("DELETE FROM `h2h_user`")
      // Marks the transaction for commit. If any delete throws, this line is skipped and
      // endTransaction in the finally block rolls everything back.
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a delete failed, so the transaction is never left open.
      super.endTransaction()
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller wrapped clearAllTables in its own
      // transaction, that outer transaction is still active here, so the file is left unshrunk
      // instead of VACUUM failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes that its implementation needs. Room uses
   * this map when the database is set up to check that each required converter was supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    // The list for each DAO comes from its implementation's companion object, so this map changes
    // only when a DAO starts or stops using converters.
    _typeConvertersMap.put(CardDao::class.java, CardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PagesDao::class.java, PagesDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PageItemDao::class.java, PageItemDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(RulesDao::class.java, RulesDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class.java, SessionDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MatchDaysLeaderboardDao::class.java, MatchDaysLeaderboardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(BannerDao::class.java, BannerDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MessageCardDao::class.java, MessageCardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(TeamsDao::class.java, TeamsDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PlayerDao::class.java, PlayerDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MatchDaysDao::class.java, MatchDaysDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MatchesDao::class.java, MatchesDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PredictionTypesDao::class.java, PredictionTypesDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MostPopularPredictionsDao::class.java, MostPopularPredictionsDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PredictionDao::class.java, PredictionDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(PredictionDataDao::class.java, PredictionDataDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(FormGuideDao::class.java, FormGuideDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MatchScoresDao::class.java, MatchScoresDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(MatchScoresSummaryDao::class.java, MatchScoresSummaryDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(LeaguesDao::class.java, LeaguesDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(LeaderboardDao::class.java, LeaderboardDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(H2HUserDao::class.java, H2HUserDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: there are no auto-migration specs, so no spec instances need to be
   * supplied when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations. Moving between schema versions relies on migrations added to
   * the database builder, or on the destructive path in dropAllTables when fallback is allowed.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading .value builds the DAO on the first call and returns the same instance on every later
   * call, so callers may keep it or fetch it again.
   */
  public override fun card(): CardDao = _cardDao.value

  /**
   * Unlike the others, these accessors do not follow the field declaration order. Each still
   * returns its own cached instance.
   */
  public override fun banners(): BannerDao = _bannerDao.value

  public override fun pages(): PagesDao = _pagesDao.value

  public override fun pageItems(): PageItemDao = _pageItemDao.value

  public override fun rules(): RulesDao = _rulesDao.value

  public override fun session(): SessionDao = _sessionDao.value

  /**
   * The accessor name mdLeaderboard differs from both the DAO type and the table name
   * md_leaderboard only in form. It returns the single MatchDaysLeaderboardDao instance.
   */
  public override fun mdLeaderboard(): MatchDaysLeaderboardDao = _matchDaysLeaderboardDao.value

  public override fun messageCards(): MessageCardDao = _messageCardDao.value

  public override fun teams(): TeamsDao = _teamsDao.value

  public override fun players(): PlayerDao = _playerDao.value

  public override fun matchDays(): MatchDaysDao = _matchDaysDao.value

  public override fun matches(): MatchesDao = _matchesDao.value

  public override fun predictionTypes(): PredictionTypesDao = _predictionTypesDao.value

  /**
   * Same caching as the other accessors. The line break only wraps the long type name.
   */
  public override fun mostPopularPredictions(): MostPopularPredictionsDao =
      _mostPopularPredictionsDao.value

  public override fun predictions(): PredictionDao = _predictionDao.value

  public override fun predictionData(): PredictionDataDao = _predictionDataDao.value

  public override fun formGuide(): FormGuideDao = _formGuideDao.value

  public override fun matchScores(): MatchScoresDao = _matchScoresDao.value

  public override fun matchScoresSummary(): MatchScoresSummaryDao = _matchScoresSummaryDao.value

  public override fun leagues(): LeaguesDao = _leaguesDao.value

  public override fun leaderboard(): LeaderboardDao = _leaderboardDao.value

  /**
   * The last accessor. Every DAO field has exactly one accessor, so each lazy instance is
   * reachable from outside only through these methods.
   */
  public override fun h2hUser(): H2HUserDao = _h2HUserDao.value
}

/*
 * Keeps an on-device SQLite cache as a Room database of eight tables and hands out one cached
 * data-access object for each. Room calls createOpenHelper first. Its RoomOpenHelper delegate
 * creates the tables in a new file, checks them against expected column sets after a version
 * change, and on each open stores the connection and starts change tracking. The same eight table
 * names appear in the CREATE and DROP statements, the schema checks, the invalidation tracker and
 * clearAllTables. Adding or renaming a table therefore means editing every one of those places
 * together.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.CompositionDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.CompositionDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConfigDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConstraintsDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao_Impl;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TranslationDao;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TranslationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomDatabase that the abstract FantasyDatabase resolves to. Its schema lives here as
 * literal SQL and as TableInfo descriptions, and the two must describe identical tables or opening
 * an upgraded file fails validation. The eight DAO fields below are filled on first request and
 * then reused for the life of this database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FantasyDatabase_Impl extends FantasyDatabase {
  // Cached FixtureDao, null until getFixtureDao first runs. It is volatile so a thread that skips
  // the lock on the fast path still sees a fully constructed instance that another thread
  // published.
  private volatile FixtureDao _fixtureDao;

  // Cached PlayerDao filled by getPlayerDao, with the same lazy, lock-guarded publication rule as
  // the fixture field.
  private volatile PlayerDao _playerDao;

  // Cached TeamDao filled by getTeamDao under the shared database lock.
  private volatile TeamDao _teamDao;

  // Cached TranslationDao filled by getTranslationDao under the shared database lock.
  private volatile TranslationDao _translationDao;

  // Cached ConstraintsDao, returned by getConstraintDao (note the singular getter name).
  private volatile ConstraintsDao _constraintsDao;

  // Cached CompositionDao filled by getCompositionDao under the shared database lock.
  private volatile CompositionDao _compositionDao;

  // Cached ConfigDao filled by getConfigDao under the shared database lock.
  private volatile ConfigDao _configDao;

  // Cached ShareTeamDataDao filled by getShareTeamDataDao under the shared database lock.
  private volatile ShareTeamDataDao _shareTeamDataDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. It wires the schema
  // delegate below into a RoomOpenHelper callback, then asks the configured factory for a helper
  // with the database name and context from the builder's configuration. No connection is opened
  // here; the callbacks run later, when the helper first opens the file.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives these callbacks. For a new file it calls createAllTables and then
    // onCreate. On a version change it calls onPreMigrate, runs the migrations, calls
    // onValidateSchema and then onPostMigrate, or it drops and recreates the tables when
    // destructive fallback applies. It calls onOpen on every open. The constructor argument is the
    // schema version. The two strings passed after the delegate are the identity hashes it
    // compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(77) {
      // Runs only for a file with no schema yet, or right after dropAllTables during destructive
      // fallback. It creates all eight tables and then records the identity hash. Every column
      // written here must match the TableInfo entries in onValidateSchema by name, affinity, NOT
      // NULL flag and primary-key position.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Single wide row of settings with 122 columns; the only NOT NULL column is the INTEGER
        // primary key `id`. All other columns are nullable, so a partially filled row still
        // inserts. Columns such as `index`, `list` and `offset` are backquoted because some of
        // these names clash with SQL keywords.
        db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`ENDPOINTTEAMIMAGE` TEXT, `fixturesUrl` TEXT, `imgVersions` TEXT, `transUrl` TEXT, `tutorialCarousel` TEXT, `TOURID` INTEGER, `popupStatsUrl` TEXT, `playerUrl` TEXT, `gkJerseyImgUrl` TEXT, `playerJerseyImgUrl` TEXT, `ENDPOINTPLAYERIMAGE` TEXT, `ENDPOINTPLAYERPOPUPIMAGE` TEXT, `constraintsUrl` TEXT, `compositionUrl` TEXT, `togglerValues` TEXT, `subsTogglerValues` TEXT, `defaultSortBy` TEXT, `sortByArr` TEXT, `recommendation` TEXT, `teamsUrl` TEXT, `loginUrl` TEXT, `gameplayBaseUrl` TEXT, `gameplayUserBaseUrl` TEXT, `platformIdIos` INTEGER, `platformIdAndroid` INTEGER, `maxFormationCompId` INTEGER, `mixedUrl` TEXT, `heartbeatInterval` INTEGER, `matchScoring` TEXT, `gamercardUrl` TEXT, `validateTeamNameUrl` TEXT, `leaguesBaseUrl` TEXT, `playerScoring` TEXT, `privateLeague` TEXT, `publicLeague` TEXT, `homeCards` TEXT, `matchDetailsUrl` TEXT, `leaderboardBaseUrl` TEXT, `publicOverallSelf` TEXT, `publicOverallRank` TEXT, `publicCountrySelf` TEXT, `publicCountryRank` TEXT, `publicClubSelf` TEXT, `publicClubRank` TEXT, `publicKnockoutSelf` TEXT, `publicKnockoutRank` TEXT, `offset` INTEGER, `postErrorStatusEntity` TEXT, `dismissibleCards` TEXT, `minJoinLength` INTEGER, `leagueBaseUrl` TEXT, `knockoutMDID` INTEGER, `leagueReactivate` TEXT, `prevSeasonDelete` TEXT, `reJoinLeague` TEXT, `prevSeasonMemberDelete` TEXT, `imageBaseUrl` TEXT, `howToScore` TEXT, `goalTimeoutSec` INTEGER, `statsKeys` TEXT, `subsDefaultToggler` INTEGER, `pickYourPlayersDefaultToggler` INTEGER, `pickYourStartingElevenDefaultToggler` INTEGER, `pickYourCaptainDefaultToggler` INTEGER, `transferDefaultToggler` INTEGER, `settingBaseUrl` TEXT, `teamNameUpdateUrl` TEXT, `adBanner` TEXT, `pitchSponsorImageUrl` TEXT, `fetchTeamsUrl` TEXT, `trackConstant` TEXT, `trackingKeys` TEXT, `cardConstants` TEXT, `brand` TEXT, `list` TEXT, `index` INTEGER, `rulesArticleIds` TEXT, `rulesUrl` TEXT, `transferFilterColumn` TEXT, `preTourTransferFilterColumn` TEXT, `showPlayerKitsMsg` INTEGER, `uclRedirectUrl` TEXT, `showShareTeam` INTEGER, `shareTeamUrl` TEXT, `shareDefaultAspectRatio` TEXT, `unlimitedTransferMDs` TEXT, `maintenance` TEXT, `feedUrl` TEXT, `domesticFormUrl` TEXT, `partners` TEXT, `domesticArticleUrl` TEXT, `topScorerUrl` TEXT, `eotStatsCards` TEXT, `showDomesticFormInPlayer` INTEGER, `playerOfTheMatchURL` TEXT, `filterTogglerDefault` INTEGER, `filterTogglerValues` TEXT, `matchBuildUpUrl` TEXT, `matchLineUpUrl` TEXT, `showAggregateOrPenalty` INTEGER, `showMyTeamFilterPopup` INTEGER, `id` INTEGER NOT NULL, `eotSlider` TEXT, `dreamTeamUrl` TEXT, `dreamTeamImg` TEXT, `eosTeamUrl` TEXT, `eosTeamImg` TEXT, `eosImageId` INTEGER, `page1loadMoreCount` INTEGER, `page2loadMoreCount` INTEGER, `loadMoreCountSetting` INTEGER, `showDreamTeam` INTEGER, `eotHeaderImg` TEXT, `seasonStatsTracking` TEXT, `maintenanceAndroid` TEXT, `comingSoonMaintenance` INTEGER, `maintenanceImageUrl` TEXT, `tryOnWebUrl` TEXT, `editorialRulesArticleId` TEXT, `uefaBaseUrl` TEXT, `matchBuildUpPath` TEXT, `matchLineUpPath` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the integer `mdId`, so there is at most one row per mdId value. All 15 other
        // columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fixtures` (`mdId` INTEGER NOT NULL, `deadline` TEXT, `gameday` INTEGER, `gamedayNew` INTEGER, `gdIsCurrent` INTEGER, `gdIsLocked` INTEGER, `isActNewUser` INTEGER, `matchEntities` TEXT, `maxSubsCf` INTEGER, `mdIsCurrent` INTEGER, `mdIsLocked` INTEGER, `phId` INTEGER, `round` TEXT, `roundId` INTEGER, `showLeaderboards` INTEGER, `subsAllowed` INTEGER, PRIMARY KEY(`mdId`))");
        // Keyed by the TEXT column `id`, not an integer. Of its 62 columns, only `id` is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `players` (`id` TEXT NOT NULL, `assist` INTEGER, `avgPlayerPts` REAL, `avgPlayerValue` REAL, `bR` INTEGER, `cCode` TEXT, `cS` INTEGER, `category1` REAL, `category10` REAL, `category11` REAL, `category12` REAL, `category13` REAL, `category14` REAL, `category15` REAL, `category2` REAL, `category3` REAL, `category4` REAL, `category5` REAL, `category6` REAL, `category7` REAL, `category8` REAL, `category9` REAL, `gC` INTEGER, `gOB` INTEGER, `gS` INTEGER, `isActive` INTEGER, `isPlayed` INTEGER, `lastGdPoints` REAL, `latinName` TEXT, `mOM` INTEGER, `mOMPts` INTEGER, `matchAtd` TEXT, `mdId` TEXT, `oG` INTEGER, `pC` INTEGER, `pDName` TEXT, `pE` INTEGER, `pFName` TEXT, `pM` INTEGER, `pS` INTEGER, `pStatus` TEXT, `rC` INTEGER, `saves` INTEGER, `selInPer` REAL, `selOutPer` REAL, `selPer` REAL, `skill` INTEGER, `tId` TEXT, `tName` TEXT, `teamPlayed` INTEGER, `totPts` INTEGER, `trained` TEXT, `value` REAL, `yC` INTEGER, `upcomingMatchesList` TEXT, `currentMatchesList` TEXT, `roi` REAL, `minsPlyd` INTEGER, `mTransferIn` INTEGER, `mTransferOut` INTEGER, `rating` REAL, `dTotPts` REAL, PRIMARY KEY(`id`))");
        // Keyed by the integer `id`. Every other column is nullable, including `isEliminated`,
        // which is stored as TEXT rather than INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `webName` TEXT, `offName` TEXT, `shortName` TEXT, `typeIsNational` INTEGER, `countryCode` TEXT, `isEliminated` TEXT, `upComingList` TEXT, PRIMARY KEY(`id`))");
        // All three columns are NOT NULL, and the primary key is `type` alone. The table therefore
        // holds at most one row per type value whatever its languageCode is; a second language for
        // the same type would collide on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`type` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`type`))");
        // Keyed by the integer `id`. Here `offset` is TEXT, while the config table declares an
        // INTEGER `offset`; each table is validated on its own, so the clash is allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `constraints` (`activeTour` INTEGER, `deadline` TEXT, `gamedayId` INTEGER, `gamerCardSubScenario` TEXT, `isDreamTeamShow` INTEGER, `isFixtureUpdated` INTEGER, `lastMatchdayId` INTEGER, `leaderboardGamedayId` INTEGER, `matchdayId` INTEGER, `matchdayList` TEXT, `maxTeamPlayers` INTEGER, `maxTeamValue` TEXT, `mostPickedComp` INTEGER, `offset` TEXT, `phaseId` INTEGER, `priceFilter` TEXT, `recommendation` TEXT, `newPriceFilter` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the integer `compId`, with 10 nullable columns alongside it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `compositions` (`compId` INTEGER NOT NULL, `compositionOrder` TEXT, `def` INTEGER, `fwd` INTEGER, `gk` INTEGER, `isActive` INTEGER, `isDefault` INTEGER, `isTopSelected` INTEGER, `manager` INTEGER, `mid` INTEGER, `randomPly` INTEGER, PRIMARY KEY(`compId`))");
        // Unlike most tables here, every column is NOT NULL, so an insert with any missing value
        // fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `share_team_data` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `shareTeam` TEXT NOT NULL, `mdId` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table that stores the schema identity hash. It is created here with
        // the data tables, but dropAllTables leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, overwriting any earlier hash. The
        // string must equal the identity hash passed to RoomOpenHelper below, or the next open
        // reports that the schema cannot be verified.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '016238e32a12f9a1520152aa95e32706')");
      }

      // Used during destructive fallback, when no migration path covers the version change. It
      // drops the eight data tables and then notifies the registered callbacks, after which
      // RoomOpenHelper rebuilds the tables with createAllTables. All cached rows are lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops run one at a time without foreign keys between the tables, so their order does not
        // matter. IF EXISTS keeps a partly built file from failing here.
        db.execSQL("DROP TABLE IF EXISTS `config`");
        db.execSQL("DROP TABLE IF EXISTS `fixtures`");
        db.execSQL("DROP TABLE IF EXISTS `players`");
        db.execSQL("DROP TABLE IF EXISTS `teams`");
        db.execSQL("DROP TABLE IF EXISTS `translations`");
        db.execSQL("DROP TABLE IF EXISTS `constraints`");
        db.execSQL("DROP TABLE IF EXISTS `compositions`");
        db.execSQL("DROP TABLE IF EXISTS `share_team_data`");
        // mCallbacks comes from the RoomDatabase superclass and holds the callbacks registered on
        // the builder. It may be null when none were added, hence the guard before looping.
        if (mCallbacks != null) {
          // The size is read once before the loop, so a callback that registers another callback
          // during this pass is not called in the same pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables for a new file. It only forwards the event to the registered
      // callbacks, which can seed rows because the tables already exist at this point.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection must be stored before the invalidation tracker is initialised and before
        // callbacks run. Both may issue queries through the superclass, which reads this field.
        mDatabase = db;
        // Sets up Room's change-tracking machinery on this connection so that observers of the
        // eight tables listed in createInvalidationTracker are told when rows change.
        internalInitInvalidationTracker(db);
        // User callbacks run last, so any query they make is already tracked for invalidation.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before the migrations. It removes the triggers Room uses to keep full-text tables in
      // sync, so a migration can alter or drop tables without stale triggers firing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Called after migrations and schema validation; nothing extra is needed at that stage.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks after a migration that each of the eight tables on disk has exactly the expected
      // columns, foreign keys and indices. It checks the tables in a fixed order and returns at
      // the first mismatch, so later tables are not examined. The message carries the table name,
      // its entity class and both descriptions. Example: if the `teams` table on disk lacks
      // `upComingList`, TableInfo.read finds 7 columns against the 8 expected, equals is false,
      // and the result names teams together with the Expected and Found dumps.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacity equals the column count, 122. In each Column the arguments are name,
        // declared type, NOT NULL flag, primary-key position (0 for a column outside the key),
        // default value and origin. Each entry must mirror the config CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(122);
        _columnsConfig.put("ENDPOINTTEAMIMAGE", new TableInfo.Column("ENDPOINTTEAMIMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("fixturesUrl", new TableInfo.Column("fixturesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("imgVersions", new TableInfo.Column("imgVersions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("transUrl", new TableInfo.Column("transUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("tutorialCarousel", new TableInfo.Column("tutorialCarousel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("TOURID", new TableInfo.Column("TOURID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("popupStatsUrl", new TableInfo.Column("popupStatsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerUrl", new TableInfo.Column("playerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gkJerseyImgUrl", new TableInfo.Column("gkJerseyImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerJerseyImgUrl", new TableInfo.Column("playerJerseyImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ENDPOINTPLAYERIMAGE", new TableInfo.Column("ENDPOINTPLAYERIMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ENDPOINTPLAYERPOPUPIMAGE", new TableInfo.Column("ENDPOINTPLAYERPOPUPIMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("constraintsUrl", new TableInfo.Column("constraintsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("compositionUrl", new TableInfo.Column("compositionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("togglerValues", new TableInfo.Column("togglerValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("subsTogglerValues", new TableInfo.Column("subsTogglerValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("defaultSortBy", new TableInfo.Column("defaultSortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("sortByArr", new TableInfo.Column("sortByArr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recommendation", new TableInfo.Column("recommendation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("teamsUrl", new TableInfo.Column("teamsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("loginUrl", new TableInfo.Column("loginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gameplayBaseUrl", new TableInfo.Column("gameplayBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gameplayUserBaseUrl", new TableInfo.Column("gameplayUserBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("platformIdIos", new TableInfo.Column("platformIdIos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("platformIdAndroid", new TableInfo.Column("platformIdAndroid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maxFormationCompId", new TableInfo.Column("maxFormationCompId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("mixedUrl", new TableInfo.Column("mixedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("heartbeatInterval", new TableInfo.Column("heartbeatInterval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchScoring", new TableInfo.Column("matchScoring", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gamercardUrl", new TableInfo.Column("gamercardUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("validateTeamNameUrl", new TableInfo.Column("validateTeamNameUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leaguesBaseUrl", new TableInfo.Column("leaguesBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerScoring", new TableInfo.Column("playerScoring", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("privateLeague", new TableInfo.Column("privateLeague", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicLeague", new TableInfo.Column("publicLeague", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("homeCards", new TableInfo.Column("homeCards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchDetailsUrl", new TableInfo.Column("matchDetailsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leaderboardBaseUrl", new TableInfo.Column("leaderboardBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicOverallSelf", new TableInfo.Column("publicOverallSelf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicOverallRank", new TableInfo.Column("publicOverallRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicCountrySelf", new TableInfo.Column("publicCountrySelf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicCountryRank", new TableInfo.Column("publicCountryRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicClubSelf", new TableInfo.Column("publicClubSelf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicClubRank", new TableInfo.Column("publicClubRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicKnockoutSelf", new TableInfo.Column("publicKnockoutSelf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicKnockoutRank", new TableInfo.Column("publicKnockoutRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("postErrorStatusEntity", new TableInfo.Column("postErrorStatusEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dismissibleCards", new TableInfo.Column("dismissibleCards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("minJoinLength", new TableInfo.Column("minJoinLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leagueBaseUrl", new TableInfo.Column("leagueBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("knockoutMDID", new TableInfo.Column("knockoutMDID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leagueReactivate", new TableInfo.Column("leagueReactivate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("prevSeasonDelete", new TableInfo.Column("prevSeasonDelete", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("reJoinLeague", new TableInfo.Column("reJoinLeague", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("prevSeasonMemberDelete", new TableInfo.Column("prevSeasonMemberDelete", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("imageBaseUrl", new TableInfo.Column("imageBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("howToScore", new TableInfo.Column("howToScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("goalTimeoutSec", new TableInfo.Column("goalTimeoutSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("statsKeys", new TableInfo.Column("statsKeys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("subsDefaultToggler", new TableInfo.Column("subsDefaultToggler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pickYourPlayersDefaultToggler", new TableInfo.Column("pickYourPlayersDefaultToggler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pickYourStartingElevenDefaultToggler", new TableInfo.Column("pickYourStartingElevenDefaultToggler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pickYourCaptainDefaultToggler", new TableInfo.Column("pickYourCaptainDefaultToggler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("transferDefaultToggler", new TableInfo.Column("transferDefaultToggler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("settingBaseUrl", new TableInfo.Column("settingBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("teamNameUpdateUrl", new TableInfo.Column("teamNameUpdateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("adBanner", new TableInfo.Column("adBanner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pitchSponsorImageUrl", new TableInfo.Column("pitchSponsorImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("fetchTeamsUrl", new TableInfo.Column("fetchTeamsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("trackConstant", new TableInfo.Column("trackConstant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("trackingKeys", new TableInfo.Column("trackingKeys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cardConstants", new TableInfo.Column("cardConstants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("rulesArticleIds", new TableInfo.Column("rulesArticleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("rulesUrl", new TableInfo.Column("rulesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("transferFilterColumn", new TableInfo.Column("transferFilterColumn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("preTourTransferFilterColumn", new TableInfo.Column("preTourTransferFilterColumn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showPlayerKitsMsg", new TableInfo.Column("showPlayerKitsMsg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("uclRedirectUrl", new TableInfo.Column("uclRedirectUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showShareTeam", new TableInfo.Column("showShareTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("shareTeamUrl", new TableInfo.Column("shareTeamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("shareDefaultAspectRatio", new TableInfo.Column("shareDefaultAspectRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("unlimitedTransferMDs", new TableInfo.Column("unlimitedTransferMDs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maintenance", new TableInfo.Column("maintenance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("domesticFormUrl", new TableInfo.Column("domesticFormUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("partners", new TableInfo.Column("partners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("domesticArticleUrl", new TableInfo.Column("domesticArticleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("topScorerUrl", new TableInfo.Column("topScorerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eotStatsCards", new TableInfo.Column("eotStatsCards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showDomesticFormInPlayer", new TableInfo.Column("showDomesticFormInPlayer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerOfTheMatchURL", new TableInfo.Column("playerOfTheMatchURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("filterTogglerDefault", new TableInfo.Column("filterTogglerDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("filterTogglerValues", new TableInfo.Column("filterTogglerValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchBuildUpUrl", new TableInfo.Column("matchBuildUpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchLineUpUrl", new TableInfo.Column("matchLineUpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showAggregateOrPenalty", new TableInfo.Column("showAggregateOrPenalty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showMyTeamFilterPopup", new TableInfo.Column("showMyTeamFilterPopup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only NOT NULL column in config, and position 1 of a single-column primary key,
        // matching `id INTEGER NOT NULL` with PRIMARY KEY(`id`).
        _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eotSlider", new TableInfo.Column("eotSlider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dreamTeamUrl", new TableInfo.Column("dreamTeamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dreamTeamImg", new TableInfo.Column("dreamTeamImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eosTeamUrl", new TableInfo.Column("eosTeamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eosTeamImg", new TableInfo.Column("eosTeamImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eosImageId", new TableInfo.Column("eosImageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("page1loadMoreCount", new TableInfo.Column("page1loadMoreCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("page2loadMoreCount", new TableInfo.Column("page2loadMoreCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("loadMoreCountSetting", new TableInfo.Column("loadMoreCountSetting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showDreamTeam", new TableInfo.Column("showDreamTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eotHeaderImg", new TableInfo.Column("eotHeaderImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("seasonStatsTracking", new TableInfo.Column("seasonStatsTracking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maintenanceAndroid", new TableInfo.Column("maintenanceAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comingSoonMaintenance", new TableInfo.Column("comingSoonMaintenance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maintenanceImageUrl", new TableInfo.Column("maintenanceImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("tryOnWebUrl", new TableInfo.Column("tryOnWebUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("editorialRulesArticleId", new TableInfo.Column("editorialRulesArticleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("uefaBaseUrl", new TableInfo.Column("uefaBaseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchBuildUpPath", new TableInfo.Column("matchBuildUpPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchLineUpPath", new TableInfo.Column("matchLineUpPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are declared, so the table on disk must have none either;
        // an index added by a migration would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        // Pairs the expected columns with the table name for comparison.
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        // Reads the live description from the open connection. A missing table yields an empty
        // description, which never equals the expected one.
        final TableInfo _existingConfig = TableInfo.read(db, "config");
        // Comparison covers names, types, NOT NULL flags and key positions. The default value is
        // given as null throughout, so a difference in column defaults on disk does not make
        // equals fail here.
        if (!_infoConfig.equals(_existingConfig)) {
          // The entity class name in the message ties the table to the model it is mapped from,
          // which helps locate the definition that drifted.
          return new RoomOpenHelper.ValidationResult(false, "config(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // Expected shape of `fixtures`: 16 columns, with `mdId` as the single NOT NULL key column.
        final HashMap<String, TableInfo.Column> _columnsFixtures = new HashMap<String, TableInfo.Column>(16);
        _columnsFixtures.put("mdId", new TableInfo.Column("mdId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("deadline", new TableInfo.Column("deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gameday", new TableInfo.Column("gameday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gamedayNew", new TableInfo.Column("gamedayNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gdIsCurrent", new TableInfo.Column("gdIsCurrent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gdIsLocked", new TableInfo.Column("gdIsLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("isActNewUser", new TableInfo.Column("isActNewUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("matchEntities", new TableInfo.Column("matchEntities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("maxSubsCf", new TableInfo.Column("maxSubsCf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("mdIsCurrent", new TableInfo.Column("mdIsCurrent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("mdIsLocked", new TableInfo.Column("mdIsLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("phId", new TableInfo.Column("phId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("round", new TableInfo.Column("round", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("roundId", new TableInfo.Column("roundId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("showLeaderboards", new TableInfo.Column("showLeaderboards", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("subsAllowed", new TableInfo.Column("subsAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixtures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixtures = new TableInfo("fixtures", _columnsFixtures, _foreignKeysFixtures, _indicesFixtures);
        // Same read-and-compare step as for config, now for fixtures.
        final TableInfo _existingFixtures = TableInfo.read(db, "fixtures");
        if (!_infoFixtures.equals(_existingFixtures)) {
          return new RoomOpenHelper.ValidationResult(false, "fixtures(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity).\n"
                  + " Expected:\n" + _infoFixtures + "\n"
                  + " Found:\n" + _existingFixtures);
        }
        // Expected shape of `players`: 62 columns, keyed by the TEXT `id`.
        final HashMap<String, TableInfo.Column> _columnsPlayers = new HashMap<String, TableInfo.Column>(62);
        // Declared TEXT here, so an integer id column on disk would fail validation even though
        // SQLite could store the values.
        _columnsPlayers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("assist", new TableInfo.Column("assist", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("avgPlayerPts", new TableInfo.Column("avgPlayerPts", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("avgPlayerValue", new TableInfo.Column("avgPlayerValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("bR", new TableInfo.Column("bR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("cCode", new TableInfo.Column("cCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("cS", new TableInfo.Column("cS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category1", new TableInfo.Column("category1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category10", new TableInfo.Column("category10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category11", new TableInfo.Column("category11", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category12", new TableInfo.Column("category12", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category13", new TableInfo.Column("category13", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category14", new TableInfo.Column("category14", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category15", new TableInfo.Column("category15", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category2", new TableInfo.Column("category2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category3", new TableInfo.Column("category3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category4", new TableInfo.Column("category4", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category5", new TableInfo.Column("category5", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category6", new TableInfo.Column("category6", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category7", new TableInfo.Column("category7", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category8", new TableInfo.Column("category8", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category9", new TableInfo.Column("category9", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("gC", new TableInfo.Column("gC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("gOB", new TableInfo.Column("gOB", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("gS", new TableInfo.Column("gS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("isPlayed", new TableInfo.Column("isPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("lastGdPoints", new TableInfo.Column("lastGdPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("latinName", new TableInfo.Column("latinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mOM", new TableInfo.Column("mOM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mOMPts", new TableInfo.Column("mOMPts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("matchAtd", new TableInfo.Column("matchAtd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mdId", new TableInfo.Column("mdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("oG", new TableInfo.Column("oG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pC", new TableInfo.Column("pC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pDName", new TableInfo.Column("pDName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pE", new TableInfo.Column("pE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pFName", new TableInfo.Column("pFName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pM", new TableInfo.Column("pM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pS", new TableInfo.Column("pS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pStatus", new TableInfo.Column("pStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("rC", new TableInfo.Column("rC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("saves", new TableInfo.Column("saves", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("selInPer", new TableInfo.Column("selInPer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("selOutPer", new TableInfo.Column("selOutPer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("selPer", new TableInfo.Column("selPer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("skill", new TableInfo.Column("skill", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("tId", new TableInfo.Column("tId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("tName", new TableInfo.Column("tName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("teamPlayed", new TableInfo.Column("teamPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("totPts", new TableInfo.Column("totPts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("trained", new TableInfo.Column("trained", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity is part of the check, so altering `value` to INTEGER or TEXT through a
        // migration would be reported as a mismatch.
        _columnsPlayers.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("yC", new TableInfo.Column("yC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("upcomingMatchesList", new TableInfo.Column("upcomingMatchesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("currentMatchesList", new TableInfo.Column("currentMatchesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("roi", new TableInfo.Column("roi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("minsPlyd", new TableInfo.Column("minsPlyd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mTransferIn", new TableInfo.Column("mTransferIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mTransferOut", new TableInfo.Column("mTransferOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("dTotPts", new TableInfo.Column("dTotPts", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayers = new TableInfo("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers);
        // Same read-and-compare step, for players.
        final TableInfo _existingPlayers = TableInfo.read(db, "players");
        if (!_infoPlayers.equals(_existingPlayers)) {
          return new RoomOpenHelper.ValidationResult(false, "players(com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayers + "\n"
                  + " Found:\n" + _existingPlayers);
        }
        // Expected shape of `teams`: 8 columns, with the integer `id` as key.
        final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(8);
        _columnsTeams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("webName", new TableInfo.Column("webName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("offName", new TableInfo.Column("offName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("typeIsNational", new TableInfo.Column("typeIsNational", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared TEXT to match the CREATE statement, even though the name reads like a flag.
        _columnsTeams.put("isEliminated", new TableInfo.Column("isEliminated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("upComingList", new TableInfo.Column("upComingList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.read(db, "teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new RoomOpenHelper.ValidationResult(false, "teams(com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity).\n"
                  + " Expected:\n" + _infoTeams + "\n"
                  + " Found:\n" + _existingTeams);
        }
        // Expected shape of `translations`: 3 columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(3);
        // Key position 1 makes `type` the sole primary key; languageCode and data have position 0
        // and are not part of the key.
        _columnsTranslations.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        // Same read-and-compare step, for translations.
        final TableInfo _existingTranslations = TableInfo.read(db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult(false, "translations(com.bradara.gaminghub.uclfantasy.framework.datasource.cache.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations);
        }
        // Expected shape of `constraints`: 19 columns, keyed by the integer `id`.
        final HashMap<String, TableInfo.Column> _columnsConstraints = new HashMap<String, TableInfo.Column>(19);
        _columnsConstraints.put("activeTour", new TableInfo.Column("activeTour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("deadline", new TableInfo.Column("deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("gamedayId", new TableInfo.Column("gamedayId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("gamerCardSubScenario", new TableInfo.Column("gamerCardSubScenario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("isDreamTeamShow", new TableInfo.Column("isDreamTeamShow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("isFixtureUpdated", new TableInfo.Column("isFixtureUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("lastMatchdayId", new TableInfo.Column("lastMatchdayId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("leaderboardGamedayId", new TableInfo.Column("leaderboardGamedayId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("matchdayId", new TableInfo.Column("matchdayId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("matchdayList", new TableInfo.Column("matchdayList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("maxTeamPlayers", new TableInfo.Column("maxTeamPlayers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("maxTeamValue", new TableInfo.Column("maxTeamValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("mostPickedComp", new TableInfo.Column("mostPickedComp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT here, while config expects INTEGER for its own `offset`; each table is compared on
        // its own.
        _columnsConstraints.put("offset", new TableInfo.Column("offset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("phaseId", new TableInfo.Column("phaseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("priceFilter", new TableInfo.Column("priceFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("recommendation", new TableInfo.Column("recommendation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("newPriceFilter", new TableInfo.Column("newPriceFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Listed last to match its position in the CREATE statement. Order in the map does not
        // matter for equality, only the flags do.
        _columnsConstraints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstraints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstraints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstraints = new TableInfo("constraints", _columnsConstraints, _foreignKeysConstraints, _indicesConstraints);
        // Same read-and-compare step, for constraints.
        final TableInfo _existingConstraints = TableInfo.read(db, "constraints");
        if (!_infoConstraints.equals(_existingConstraints)) {
          return new RoomOpenHelper.ValidationResult(false, "constraints(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity).\n"
                  + " Expected:\n" + _infoConstraints + "\n"
                  + " Found:\n" + _existingConstraints);
        }
        // Expected shape of `compositions`: 11 columns, keyed by `compId`.
        final HashMap<String, TableInfo.Column> _columnsCompositions = new HashMap<String, TableInfo.Column>(11);
        _columnsCompositions.put("compId", new TableInfo.Column("compId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("compositionOrder", new TableInfo.Column("compositionOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("def", new TableInfo.Column("def", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("fwd", new TableInfo.Column("fwd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("gk", new TableInfo.Column("gk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("isTopSelected", new TableInfo.Column("isTopSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("manager", new TableInfo.Column("manager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("mid", new TableInfo.Column("mid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("randomPly", new TableInfo.Column("randomPly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompositions = new TableInfo("compositions", _columnsCompositions, _foreignKeysCompositions, _indicesCompositions);
        // Same read-and-compare step, for compositions.
        final TableInfo _existingCompositions = TableInfo.read(db, "compositions");
        if (!_infoCompositions.equals(_existingCompositions)) {
          return new RoomOpenHelper.ValidationResult(false, "compositions(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.CompositionEntity).\n"
                  + " Expected:\n" + _infoCompositions + "\n"
                  + " Found:\n" + _existingCompositions);
        }
        // Expected shape of `share_team_data`: 6 columns, each marked NOT NULL to match its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsShareTeamData = new HashMap<String, TableInfo.Column>(6);
        _columnsShareTeamData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("shareTeam", new TableInfo.Column("shareTeam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An INTEGER NOT NULL column outside the key; dropping the NOT NULL in a migration would
        // fail validation.
        _columnsShareTeamData.put("mdId", new TableInfo.Column("mdId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareTeamData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareTeamData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareTeamData = new TableInfo("share_team_data", _columnsShareTeamData, _foreignKeysShareTeamData, _indicesShareTeamData);
        // Last table checked. Reaching this point means the seven earlier tables all matched.
        final TableInfo _existingShareTeamData = TableInfo.read(db, "share_team_data");
        // The entity for this table sits in a UI package rather than the cache model packages; the
        // message names it as it is.
        if (!_infoShareTeamData.equals(_existingShareTeamData)) {
          return new RoomOpenHelper.ValidationResult(false, "share_team_data(com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.ShareTeamData).\n"
                  + " Expected:\n" + _infoShareTeamData + "\n"
                  + " Found:\n" + _existingShareTeamData);
        }
        // A valid result with no message lets RoomOpenHelper go on to record the identity hash and
        // finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "016238e32a12f9a1520152aa95e32706", "70923192f9f8eb38042693149a5167d2");
    // The context from Room's configuration is needed by the helper factory to locate the database
    // file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // A null name here gives an in-memory database, so the name decides whether the cache persists
    // across process restarts.
    _sqliteConfig.name(config.name);
    // Connects the RoomOpenHelper built above, so every create, upgrade and open on this helper
    // reaches the schema delegate.
    _sqliteConfig.callback(_openCallback);
    // The factory comes from the Room builder configuration, so the concrete SQLite helper type is
    // chosen there, not in this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  // Builds the tracker that tells observers which tables changed after a write. The eight names
  // must match the real tables; a table left off this list would change without notifying queries
  // that observe it.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Empty because none of the tables are full-text tables needing a mapping to a shadow content
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view has to be expanded into the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config","fixtures","players","teams","translations","constraints","compositions","share_team_data");
  }

  // Deletes every row from all eight tables in one transaction but keeps the tables themselves and
  // the identity hash, so the schema stays valid and no migration is triggered. The database is
  // then compacted.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    // Obtaining the writable database may open the file and so run the creation or migration
    // callbacks above before any delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Example: if the DELETE on `teams` throws, setTransactionSuccessful is skipped,
    // endTransaction rolls back the deletes already made on config, fixtures and players, the
    // finally block still runs, and the exception then propagates to the caller.
    try {
      // The superclass transaction is used rather than one on _db directly so that Room's
      // invalidation tracker syncs and later notifies observers of the cleared tables.
      super.beginTransaction();
      // DELETE without WHERE removes rows only; tables, columns and room_master_table stay as they
      // are.
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `fixtures`");
      _db.execSQL("DELETE FROM `players`");
      _db.execSQL("DELETE FROM `teams`");
      _db.execSQL("DELETE FROM `translations`");
      _db.execSQL("DELETE FROM `constraints`");
      _db.execSQL("DELETE FROM `compositions`");
      _db.execSQL("DELETE FROM `share_team_data`");
      // Marks the transaction for commit. Without this call the endTransaction below rolls back
      // every delete.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether the successful flag was set. If the caller
      // already holds an outer transaction, this ends only the nested level, so the outer
      // transaction is still active afterwards.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions are copied into the main
      // database file before compaction. The returned cursor is closed at once because only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when _db is not in one.
      // When it runs, it rebuilds the file so that pages freed by the deletes are given
      // back.
      if (!_db.inTransaction()) {
        // Rewrites the whole database file; on a large cache this can take noticeable time and
        // temporarily needs disk space for a copy.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. RoomDatabase uses
  // the map at setup to match converter instances supplied on the builder, so a DAO that needs a
  // converter which was not supplied makes setup fail.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, eight in all, matching the getters at the end of the class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FixtureDao.class, FixtureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerDao.class, PlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConstraintsDao.class, ConstraintsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompositionDao.class, CompositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShareTeamDataDao.class, ShareTeamDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no automatic migration in this database needs a spec object.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so a version change is handled only by migrations or
  // fallbacks configured on the Room builder. The supplied spec map is not consulted.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single FixtureDao for this database and creates it on first use with
  // double-checked locking: an unlocked read on the fast path, then a second check under the lock.
  // Example: two threads calling at once while the field is null both reach synchronized; the
  // first creates the DAO, and the second finds it set and returns the same object.
  @Override
  public FixtureDao getFixtureDao() {
    if (_fixtureDao != null) {
      return _fixtureDao;
    } else {
      // Locks on the database object itself, so all eight getters share one monitor and briefly
      // block each other only while a DAO is first created.
      synchronized(this) {
        // The second null check is what stops two threads that both passed the unlocked check from
        // each creating an instance.
        if(_fixtureDao == null) {
          // The DAO keeps a reference to this database and runs its queries through it.
          _fixtureDao = new FixtureDao_Impl(this);
        }
        return _fixtureDao;
      }
    }
  }

  // Same lazy, single-instance pattern as getFixtureDao, for players.
  @Override
  public PlayerDao getPlayerDao() {
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new PlayerDao_Impl(this);
        }
        return _playerDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for teams.
  @Override
  public TeamDao getTeamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new TeamDao_Impl(this);
        }
        return _teamDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for translations.
  @Override
  public TranslationDao getTranslationDao() {
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for constraints, served under the singular name declared
  // in FantasyDatabase.
  @Override
  public ConstraintsDao getConstraintDao() {
    if (_constraintsDao != null) {
      return _constraintsDao;
    } else {
      synchronized(this) {
        if(_constraintsDao == null) {
          _constraintsDao = new ConstraintsDao_Impl(this);
        }
        return _constraintsDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for compositions.
  @Override
  public CompositionDao getCompositionDao() {
    if (_compositionDao != null) {
      return _compositionDao;
    } else {
      synchronized(this) {
        if(_compositionDao == null) {
          _compositionDao = new CompositionDao_Impl(this);
        }
        return _compositionDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for the config table.
  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for share_team_data. It is the last getter, and its DAO
  // also holds this database for its queries.
  @Override
  public ShareTeamDataDao getShareTeamDataDao() {
    if (_shareTeamDataDao != null) {
      return _shareTeamDataDao;
    } else {
      synchronized(this) {
        if(_shareTeamDataDao == null) {
          _shareTeamDataDao = new ShareTeamDataDao_Impl(this);
        }
        return _shareTeamDataDao;
      }
    }
  }
}

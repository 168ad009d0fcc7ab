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
 * Room database for FantasyDatabase over eight tables: config, fixtures, players, teams,
 * translations, constraints, compositions and share_team_data. Each table name appears in five
 * places that must change together: the CREATE statements, the DROP statements, the layout checks
 * in onValidateSchema, the name list in createInvalidationTracker and the DELETE list in
 * clearAllTables. A table left out of the tracker list never notifies its observers. A table left
 * out of clearAllTables keeps its rows after a clear.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FantasyDatabase_Impl extends FantasyDatabase {
  // Each DAO is created at most once per database instance and published through its volatile
  // field by the getters below.
  private volatile FixtureDao _fixtureDao;

  private volatile PlayerDao _playerDao;

  private volatile TeamDao _teamDao;

  private volatile TranslationDao _translationDao;

  private volatile ConstraintsDao _constraintsDao;

  private volatile CompositionDao _compositionDao;

  private volatile ConfigDao _configDao;

  private volatile ShareTeamDataDao _shareTeamDataDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 77 is the schema version handed to RoomOpenHelper. A file created at a lower version goes
    // through migration. No automatic migrations are registered below, so that path must come from
    // migrations or a destructive fallback set on the builder; otherwise opening the older file
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(77) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every name is backtick-quoted. `index` and `offset` are SQLite keywords, so without the
        // quotes this statement would not parse. Only id is NOT NULL; every other column accepts
        // null.
        db.P("CREATE TABLE IF NOT EXISTS `config` (`eNDPOINTTEAMIMAGE` TEXT, `fixturesUrl` TEXT, `imgVersions` TEXT, `transUrl` TEXT, `tutorialCarousel` TEXT, `tOURID` INTEGER, `popupStatsUrl` TEXT, `playerUrl` TEXT, `gkJerseyImgUrl` TEXT, `playerJerseyImgUrl` TEXT, `eNDPOINTPLAYERIMAGE` TEXT, `eNDPOINTPLAYERPOPUPIMAGE` TEXT, `constraintsUrl` TEXT, `compositionUrl` TEXT, `togglerValues` TEXT, `subsTogglerValues` TEXT, `defaultSortBy` TEXT, `sortByArr` TEXT, `recommendation` TEXT, `teamsUrl` TEXT, `loginUrl` TEXT, `gameplayBaseUrl` TEXT, `gameplayUserBaseUrl` TEXT, `platformIdIos` INTEGER, `platformIdAndroid` INTEGER, `maxFormationCompId` INTEGER, `mixedUrl` TEXT, `heartbeatInterval` INTEGER, `matchScoring` TEXT, `gamercardUrl` TEXT, `validateTeamNameUrl` TEXT, `leaguesBaseUrl` TEXT, `playerScoring` TEXT, `privateLeague` TEXT, `publicLeague` TEXT, `homeCards` TEXT, `matchDetailsUrl` TEXT, `leaderboardBaseUrl` TEXT, `publicOverallSelf` TEXT, `publicOverallRank` TEXT, `publicCountrySelf` TEXT, `publicCountryRank` TEXT, `publicClubSelf` TEXT, `publicClubRank` TEXT, `publicKnockoutSelf` TEXT, `publicKnockoutRank` TEXT, `offset` INTEGER, `postErrorStatusEntity` TEXT, `dismissibleCards` TEXT, `minJoinLength` INTEGER, `leagueBaseUrl` TEXT, `knockoutMDID` INTEGER, `leagueReactivate` TEXT, `prevSeasonDelete` TEXT, `reJoinLeague` TEXT, `prevSeasonMemberDelete` TEXT, `imageBaseUrl` TEXT, `howToScore` TEXT, `goalTimeoutSec` INTEGER, `statsKeys` TEXT, `subsDefaultToggler` INTEGER, `pickYourPlayersDefaultToggler` INTEGER, `pickYourStartingElevenDefaultToggler` INTEGER, `pickYourCaptainDefaultToggler` INTEGER, `transferDefaultToggler` INTEGER, `settingBaseUrl` TEXT, `teamNameUpdateUrl` TEXT, `adBanner` TEXT, `pitchSponsorImageUrl` TEXT, `fetchTeamsUrl` TEXT, `trackConstant` TEXT, `trackingKeys` TEXT, `cardConstants` TEXT, `brand` TEXT, `list` TEXT, `index` INTEGER, `rulesArticleIds` TEXT, `rulesUrl` TEXT, `transferFilterColumn` TEXT, `preTourTransferFilterColumn` TEXT, `showPlayerKitsMsg` INTEGER, `uclRedirectUrl` TEXT, `showShareTeam` INTEGER, `shareTeamUrl` TEXT, `shareDefaultAspectRatio` TEXT, `unlimitedTransferMDs` TEXT, `maintenance` TEXT, `feedUrl` TEXT, `domesticFormUrl` TEXT, `partners` TEXT, `domesticArticleUrl` TEXT, `topScorerUrl` TEXT, `eotStatsCards` TEXT, `showDomesticFormInPlayer` INTEGER, `playerOfTheMatchURL` TEXT, `filterTogglerDefault` INTEGER, `filterTogglerValues` TEXT, `matchBuildUpUrl` TEXT, `matchLineUpUrl` TEXT, `showAggregateOrPenalty` INTEGER, `showMyTeamFilterPopup` INTEGER, `id` INTEGER NOT NULL, `eotSlider` TEXT, `dreamTeamUrl` TEXT, `dreamTeamImg` TEXT, `eosTeamUrl` TEXT, `eosTeamImg` TEXT, `eosImageId` INTEGER, `page1loadMoreCount` INTEGER, `page2loadMoreCount` INTEGER, `loadMoreCountSetting` INTEGER, `showDreamTeam` INTEGER, `eotHeaderImg` TEXT, `seasonStatsTracking` TEXT, `maintenanceAndroid` TEXT, `comingSoonMaintenance` INTEGER, `maintenanceImageUrl` TEXT, `tryOnWebUrl` TEXT, `editorialRulesArticleId` TEXT, `uefaBaseUrl` TEXT, `matchBuildUpPath` TEXT, `matchLineUpPath` TEXT, PRIMARY KEY(`id`))");
        // mdId is the key, so a second row for the same mdId conflicts with the first.
        db.P("CREATE TABLE IF NOT EXISTS `fixtures` (`mdId` INTEGER NOT NULL, `deadline` TEXT, `gameday` INTEGER, `gamedayNew` INTEGER, `gdIsCurrent` INTEGER, `gdIsLocked` INTEGER, `isActNewUser` INTEGER, `matchEntities` TEXT, `maxSubsCf` INTEGER, `mdIsCurrent` INTEGER, `mdIsLocked` INTEGER, `phId` INTEGER, `round` TEXT, `roundId` INTEGER, `showLeaderboards` INTEGER, `subsAllowed` INTEGER, PRIMARY KEY(`mdId`))");
        // id is TEXT in this table, while teams, fixtures and compositions use INTEGER keys. mdId
        // and tId are also TEXT here.
        db.P("CREATE TABLE IF NOT EXISTS `players` (`id` TEXT NOT NULL, `assist` INTEGER, `avgPlayerPts` REAL, `avgPlayerValue` REAL, `bR` INTEGER, `cCode` TEXT, `cS` INTEGER, `category1` REAL, `category10` REAL, `category11` REAL, `category12` REAL, `category13` REAL, `category14` REAL, `category15` REAL, `category2` REAL, `category3` REAL, `category4` REAL, `category5` REAL, `category6` REAL, `category7` REAL, `category8` REAL, `category9` REAL, `gC` INTEGER, `gOB` INTEGER, `gS` INTEGER, `isActive` INTEGER, `isPlayed` INTEGER, `lastGdPoints` REAL, `latinName` TEXT, `mOM` INTEGER, `mOMPts` INTEGER, `matchAtd` TEXT, `mdId` TEXT, `oG` INTEGER, `pC` INTEGER, `pDName` TEXT, `pE` INTEGER, `pFName` TEXT, `pM` INTEGER, `pS` INTEGER, `pStatus` TEXT, `rC` INTEGER, `saves` INTEGER, `selInPer` REAL, `selOutPer` REAL, `selPer` REAL, `skill` INTEGER, `tId` TEXT, `tName` TEXT, `teamPlayed` INTEGER, `totPts` INTEGER, `trained` TEXT, `value` REAL, `yC` INTEGER, `upcomingMatchesList` TEXT, `currentMatchesList` TEXT, `roi` REAL, `minsPlyd` INTEGER, `mTransferIn` INTEGER, `mTransferOut` INTEGER, `rating` REAL, `dTotPts` REAL, PRIMARY KEY(`id`))");
        db.P("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `webName` TEXT, `offName` TEXT, `shortName` TEXT, `typeIsNational` INTEGER, `countryCode` TEXT, `isEliminated` TEXT, `upComingList` TEXT, PRIMARY KEY(`id`))");
        // Only `type` is the primary key, so the table holds one row per type. Writing the same
        // type under another languageCode conflicts with the existing row instead of adding a
        // second one. All three columns are NOT NULL.
        db.P("CREATE TABLE IF NOT EXISTS `translations` (`type` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`type`))");
        // `offset` is TEXT in this table but INTEGER in config. The two columns share only a name,
        // so a change to one does not carry over to the other.
        db.P("CREATE TABLE IF NOT EXISTS `constraints` (`activeTour` INTEGER, `deadline` TEXT, `gamedayId` INTEGER, `gamerCardSubScenario` TEXT, `isDreamTeamShow` INTEGER, `isFixtureUpdated` INTEGER, `lastMatchdayId` INTEGER, `leaderboardGamedayId` INTEGER, `matchdayId` INTEGER, `matchdayList` TEXT, `maxTeamPlayers` INTEGER, `maxTeamValue` TEXT, `mostPickedComp` INTEGER, `offset` TEXT, `phaseId` INTEGER, `priceFilter` TEXT, `recommendation` TEXT, `newPriceFilter` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.P("CREATE TABLE IF NOT EXISTS `compositions` (`compId` INTEGER NOT NULL, `compositionOrder` TEXT, `def` INTEGER, `fwd` INTEGER, `gk` INTEGER, `isActive` INTEGER, `isDefault` INTEGER, `isTopSelected` INTEGER, `manager` INTEGER, `mid` INTEGER, `randomPly` INTEGER, PRIMARY KEY(`compId`))");
        // Every column is NOT NULL, so SQLite rejects an insert that carries a null id, title,
        // description or shareTeam.
        db.P("CREATE TABLE IF NOT EXISTS `share_team_data` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `shareTeam` TEXT NOT NULL, `mdId` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is not one of the eight entity tables. It holds the identity row that
        // later opens read back, and nothing below drops or clears it.
        db.P("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written into room_master_table must equal the identity hash passed to
        // RoomOpenHelper right after this delegate. On every later open RoomOpenHelper compares
        // the stored value with the expected one and refuses the file if they differ. The two
        // strings therefore have to change together whenever the schema changes.
        db.P("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '016238e32a12f9a1520152aa95e32706')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration. The drops need no particular order, since no table
        // declares a foreign key. room_master_table is not dropped here. When the tables are
        // created again, its row is overwritten by the INSERT OR REPLACE in createAllTables.
        db.P("DROP TABLE IF EXISTS `config`");
        db.P("DROP TABLE IF EXISTS `fixtures`");
        db.P("DROP TABLE IF EXISTS `players`");
        db.P("DROP TABLE IF EXISTS `teams`");
        db.P("DROP TABLE IF EXISTS `translations`");
        db.P("DROP TABLE IF EXISTS `constraints`");
        db.P("DROP TABLE IF EXISTS `compositions`");
        db.P("DROP TABLE IF EXISTS `share_team_data`");
        // Callbacks hear about the destructive migration only after all eight tables are gone.
        // mCallbacks is null when no callback was registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Callbacks run after createAllTables, so they see the full schema and can seed rows into
        // it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is started, and both must happen
        // before user callbacks run. That way a callback that queries through this database finds
        // the tracker ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. onPostMigrate below adds nothing after the steps finish.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.a(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each expected table layout against the file after creation or migration, in a fixed
      // order, and stops at the first mismatch, so tables later in the list are not checked at
      // all. A false result makes RoomOpenHelper throw with the message built here. Column order
      // never matters, because the columns sit in a HashMap. Name, type affinity, not-null flag
      // and primary key position all do matter.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 122 is the number of columns put below. Every column added to the CREATE
        // statement for config needs an entry here with the same type, nullability and key
        // position, or validation fails on the first open after the change.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(122);
        _columnsConfig.put("eNDPOINTTEAMIMAGE", new TableInfo.Column("eNDPOINTTEAMIMAGE", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("fixturesUrl", new TableInfo.Column("fixturesUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("imgVersions", new TableInfo.Column("imgVersions", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("transUrl", new TableInfo.Column("transUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("tutorialCarousel", new TableInfo.Column("tutorialCarousel", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("tOURID", new TableInfo.Column("tOURID", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("popupStatsUrl", new TableInfo.Column("popupStatsUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerUrl", new TableInfo.Column("playerUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gkJerseyImgUrl", new TableInfo.Column("gkJerseyImgUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerJerseyImgUrl", new TableInfo.Column("playerJerseyImgUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eNDPOINTPLAYERIMAGE", new TableInfo.Column("eNDPOINTPLAYERIMAGE", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eNDPOINTPLAYERPOPUPIMAGE", new TableInfo.Column("eNDPOINTPLAYERPOPUPIMAGE", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("constraintsUrl", new TableInfo.Column("constraintsUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("compositionUrl", new TableInfo.Column("compositionUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("togglerValues", new TableInfo.Column("togglerValues", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("subsTogglerValues", new TableInfo.Column("subsTogglerValues", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("defaultSortBy", new TableInfo.Column("defaultSortBy", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("sortByArr", new TableInfo.Column("sortByArr", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recommendation", new TableInfo.Column("recommendation", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("teamsUrl", new TableInfo.Column("teamsUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("loginUrl", new TableInfo.Column("loginUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gameplayBaseUrl", new TableInfo.Column("gameplayBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gameplayUserBaseUrl", new TableInfo.Column("gameplayUserBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("platformIdIos", new TableInfo.Column("platformIdIos", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("platformIdAndroid", new TableInfo.Column("platformIdAndroid", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maxFormationCompId", new TableInfo.Column("maxFormationCompId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("mixedUrl", new TableInfo.Column("mixedUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("heartbeatInterval", new TableInfo.Column("heartbeatInterval", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchScoring", new TableInfo.Column("matchScoring", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gamercardUrl", new TableInfo.Column("gamercardUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("validateTeamNameUrl", new TableInfo.Column("validateTeamNameUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leaguesBaseUrl", new TableInfo.Column("leaguesBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerScoring", new TableInfo.Column("playerScoring", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("privateLeague", new TableInfo.Column("privateLeague", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicLeague", new TableInfo.Column("publicLeague", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("homeCards", new TableInfo.Column("homeCards", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchDetailsUrl", new TableInfo.Column("matchDetailsUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leaderboardBaseUrl", new TableInfo.Column("leaderboardBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicOverallSelf", new TableInfo.Column("publicOverallSelf", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicOverallRank", new TableInfo.Column("publicOverallRank", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicCountrySelf", new TableInfo.Column("publicCountrySelf", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicCountryRank", new TableInfo.Column("publicCountryRank", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicClubSelf", new TableInfo.Column("publicClubSelf", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicClubRank", new TableInfo.Column("publicClubRank", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicKnockoutSelf", new TableInfo.Column("publicKnockoutSelf", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("publicKnockoutRank", new TableInfo.Column("publicKnockoutRank", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("offset", new TableInfo.Column("offset", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("postErrorStatusEntity", new TableInfo.Column("postErrorStatusEntity", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dismissibleCards", new TableInfo.Column("dismissibleCards", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("minJoinLength", new TableInfo.Column("minJoinLength", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leagueBaseUrl", new TableInfo.Column("leagueBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("knockoutMDID", new TableInfo.Column("knockoutMDID", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("leagueReactivate", new TableInfo.Column("leagueReactivate", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("prevSeasonDelete", new TableInfo.Column("prevSeasonDelete", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("reJoinLeague", new TableInfo.Column("reJoinLeague", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("prevSeasonMemberDelete", new TableInfo.Column("prevSeasonMemberDelete", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("imageBaseUrl", new TableInfo.Column("imageBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("howToScore", new TableInfo.Column("howToScore", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("goalTimeoutSec", new TableInfo.Column("goalTimeoutSec", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("statsKeys", new TableInfo.Column("statsKeys", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("subsDefaultToggler", new TableInfo.Column("subsDefaultToggler", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pickYourPlayersDefaultToggler", new TableInfo.Column("pickYourPlayersDefaultToggler", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pickYourStartingElevenDefaultToggler", new TableInfo.Column("pickYourStartingElevenDefaultToggler", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pickYourCaptainDefaultToggler", new TableInfo.Column("pickYourCaptainDefaultToggler", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("transferDefaultToggler", new TableInfo.Column("transferDefaultToggler", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("settingBaseUrl", new TableInfo.Column("settingBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("teamNameUpdateUrl", new TableInfo.Column("teamNameUpdateUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("adBanner", new TableInfo.Column("adBanner", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pitchSponsorImageUrl", new TableInfo.Column("pitchSponsorImageUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("fetchTeamsUrl", new TableInfo.Column("fetchTeamsUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("trackConstant", new TableInfo.Column("trackConstant", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("trackingKeys", new TableInfo.Column("trackingKeys", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cardConstants", new TableInfo.Column("cardConstants", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("brand", new TableInfo.Column("brand", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("list", new TableInfo.Column("list", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("index", new TableInfo.Column("index", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("rulesArticleIds", new TableInfo.Column("rulesArticleIds", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("rulesUrl", new TableInfo.Column("rulesUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("transferFilterColumn", new TableInfo.Column("transferFilterColumn", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("preTourTransferFilterColumn", new TableInfo.Column("preTourTransferFilterColumn", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showPlayerKitsMsg", new TableInfo.Column("showPlayerKitsMsg", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("uclRedirectUrl", new TableInfo.Column("uclRedirectUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showShareTeam", new TableInfo.Column("showShareTeam", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("shareTeamUrl", new TableInfo.Column("shareTeamUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("shareDefaultAspectRatio", new TableInfo.Column("shareDefaultAspectRatio", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("unlimitedTransferMDs", new TableInfo.Column("unlimitedTransferMDs", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maintenance", new TableInfo.Column("maintenance", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("domesticFormUrl", new TableInfo.Column("domesticFormUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("partners", new TableInfo.Column("partners", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("domesticArticleUrl", new TableInfo.Column("domesticArticleUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("topScorerUrl", new TableInfo.Column("topScorerUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eotStatsCards", new TableInfo.Column("eotStatsCards", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showDomesticFormInPlayer", new TableInfo.Column("showDomesticFormInPlayer", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("playerOfTheMatchURL", new TableInfo.Column("playerOfTheMatchURL", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("filterTogglerDefault", new TableInfo.Column("filterTogglerDefault", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("filterTogglerValues", new TableInfo.Column("filterTogglerValues", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchBuildUpUrl", new TableInfo.Column("matchBuildUpUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchLineUpUrl", new TableInfo.Column("matchLineUpUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showAggregateOrPenalty", new TableInfo.Column("showAggregateOrPenalty", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showMyTeamFilterPopup", new TableInfo.Column("showMyTeamFilterPopup", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        // id is the only column with primary key position 1 and not-null set, matching PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eotSlider", new TableInfo.Column("eotSlider", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dreamTeamUrl", new TableInfo.Column("dreamTeamUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dreamTeamImg", new TableInfo.Column("dreamTeamImg", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eosTeamUrl", new TableInfo.Column("eosTeamUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eosTeamImg", new TableInfo.Column("eosTeamImg", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eosImageId", new TableInfo.Column("eosImageId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("page1loadMoreCount", new TableInfo.Column("page1loadMoreCount", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("page2loadMoreCount", new TableInfo.Column("page2loadMoreCount", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("loadMoreCountSetting", new TableInfo.Column("loadMoreCountSetting", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("showDreamTeam", new TableInfo.Column("showDreamTeam", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("eotHeaderImg", new TableInfo.Column("eotHeaderImg", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("seasonStatsTracking", new TableInfo.Column("seasonStatsTracking", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maintenanceAndroid", new TableInfo.Column("maintenanceAndroid", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comingSoonMaintenance", new TableInfo.Column("comingSoonMaintenance", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("maintenanceImageUrl", new TableInfo.Column("maintenanceImageUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("tryOnWebUrl", new TableInfo.Column("tryOnWebUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("editorialRulesArticleId", new TableInfo.Column("editorialRulesArticleId", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("uefaBaseUrl", new TableInfo.Column("uefaBaseUrl", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchBuildUpPath", new TableInfo.Column("matchBuildUpPath", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("matchLineUpPath", new TableInfo.Column("matchLineUpPath", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.a(db, "config");
        if (!_infoConfig.equals(_existingConfig)) {
          // The message names the entity class mapped to the table and prints both layouts. A
          // failure can then be traced to the class whose fields no longer match the stored table.
          return new RoomOpenHelper.ValidationResult("config(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig, false);
        }
        // Capacity 16 is the number of fixture columns put below.
        final HashMap<String, TableInfo.Column> _columnsFixtures = new HashMap<String, TableInfo.Column>(16);
        _columnsFixtures.put("mdId", new TableInfo.Column("mdId", "INTEGER", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("deadline", new TableInfo.Column("deadline", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gameday", new TableInfo.Column("gameday", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gamedayNew", new TableInfo.Column("gamedayNew", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gdIsCurrent", new TableInfo.Column("gdIsCurrent", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("gdIsLocked", new TableInfo.Column("gdIsLocked", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("isActNewUser", new TableInfo.Column("isActNewUser", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("matchEntities", new TableInfo.Column("matchEntities", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("maxSubsCf", new TableInfo.Column("maxSubsCf", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("mdIsCurrent", new TableInfo.Column("mdIsCurrent", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("mdIsLocked", new TableInfo.Column("mdIsLocked", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("phId", new TableInfo.Column("phId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("round", new TableInfo.Column("round", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("roundId", new TableInfo.Column("roundId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("showLeaderboards", new TableInfo.Column("showLeaderboards", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsFixtures.put("subsAllowed", new TableInfo.Column("subsAllowed", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixtures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixtures = new TableInfo("fixtures", _columnsFixtures, _foreignKeysFixtures, _indicesFixtures);
        final TableInfo _existingFixtures = TableInfo.a(db, "fixtures");
        if (!_infoFixtures.equals(_existingFixtures)) {
          return new RoomOpenHelper.ValidationResult("fixtures(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity).\n"
                  + " Expected:\n" + _infoFixtures + "\n"
                  + " Found:\n" + _existingFixtures, false);
        }
        // Capacity 62 is the number of player columns put below. Any column added to the players
        // CREATE statement needs an entry here too.
        final HashMap<String, TableInfo.Column> _columnsPlayers = new HashMap<String, TableInfo.Column>(62);
        _columnsPlayers.put("id", new TableInfo.Column("id", "TEXT", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("assist", new TableInfo.Column("assist", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("avgPlayerPts", new TableInfo.Column("avgPlayerPts", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("avgPlayerValue", new TableInfo.Column("avgPlayerValue", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("bR", new TableInfo.Column("bR", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("cCode", new TableInfo.Column("cCode", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("cS", new TableInfo.Column("cS", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category1", new TableInfo.Column("category1", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category10", new TableInfo.Column("category10", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category11", new TableInfo.Column("category11", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category12", new TableInfo.Column("category12", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category13", new TableInfo.Column("category13", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category14", new TableInfo.Column("category14", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category15", new TableInfo.Column("category15", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category2", new TableInfo.Column("category2", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category3", new TableInfo.Column("category3", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category4", new TableInfo.Column("category4", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category5", new TableInfo.Column("category5", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category6", new TableInfo.Column("category6", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category7", new TableInfo.Column("category7", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category8", new TableInfo.Column("category8", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("category9", new TableInfo.Column("category9", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("gC", new TableInfo.Column("gC", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("gOB", new TableInfo.Column("gOB", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("gS", new TableInfo.Column("gS", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("isActive", new TableInfo.Column("isActive", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("isPlayed", new TableInfo.Column("isPlayed", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("lastGdPoints", new TableInfo.Column("lastGdPoints", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("latinName", new TableInfo.Column("latinName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mOM", new TableInfo.Column("mOM", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mOMPts", new TableInfo.Column("mOMPts", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("matchAtd", new TableInfo.Column("matchAtd", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mdId", new TableInfo.Column("mdId", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("oG", new TableInfo.Column("oG", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pC", new TableInfo.Column("pC", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pDName", new TableInfo.Column("pDName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pE", new TableInfo.Column("pE", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pFName", new TableInfo.Column("pFName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pM", new TableInfo.Column("pM", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pS", new TableInfo.Column("pS", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("pStatus", new TableInfo.Column("pStatus", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("rC", new TableInfo.Column("rC", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("saves", new TableInfo.Column("saves", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("selInPer", new TableInfo.Column("selInPer", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("selOutPer", new TableInfo.Column("selOutPer", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("selPer", new TableInfo.Column("selPer", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("skill", new TableInfo.Column("skill", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("tId", new TableInfo.Column("tId", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("tName", new TableInfo.Column("tName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("teamPlayed", new TableInfo.Column("teamPlayed", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("totPts", new TableInfo.Column("totPts", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("trained", new TableInfo.Column("trained", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("value", new TableInfo.Column("value", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("yC", new TableInfo.Column("yC", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("upcomingMatchesList", new TableInfo.Column("upcomingMatchesList", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("currentMatchesList", new TableInfo.Column("currentMatchesList", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("roi", new TableInfo.Column("roi", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("minsPlyd", new TableInfo.Column("minsPlyd", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mTransferIn", new TableInfo.Column("mTransferIn", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("mTransferOut", new TableInfo.Column("mTransferOut", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("rating", new TableInfo.Column("rating", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayers.put("dTotPts", new TableInfo.Column("dTotPts", "REAL", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayers = new TableInfo("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers);
        final TableInfo _existingPlayers = TableInfo.a(db, "players");
        if (!_infoPlayers.equals(_existingPlayers)) {
          return new RoomOpenHelper.ValidationResult("players(com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayers + "\n"
                  + " Found:\n" + _existingPlayers, false);
        }
        final HashMap<String, TableInfo.Column> _columnsTeams = new HashMap<String, TableInfo.Column>(8);
        _columnsTeams.put("id", new TableInfo.Column("id", "INTEGER", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("webName", new TableInfo.Column("webName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("offName", new TableInfo.Column("offName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("shortName", new TableInfo.Column("shortName", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("typeIsNational", new TableInfo.Column("typeIsNational", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("countryCode", new TableInfo.Column("countryCode", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("isEliminated", new TableInfo.Column("isEliminated", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeams.put("upComingList", new TableInfo.Column("upComingList", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeams = new TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams);
        final TableInfo _existingTeams = TableInfo.a(db, "teams");
        if (!_infoTeams.equals(_existingTeams)) {
          return new RoomOpenHelper.ValidationResult("teams(com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity).\n"
                  + " Expected:\n" + _infoTeams + "\n"
                  + " Found:\n" + _existingTeams, false);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslations = new HashMap<String, TableInfo.Column>(3);
        _columnsTranslations.put("type", new TableInfo.Column("type", "TEXT", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        // languageCode has key position 0, matching the CREATE statement. Making it part of the
        // key needs this entry and the CREATE statement changed together.
        _columnsTranslations.put("languageCode", new TableInfo.Column("languageCode", "TEXT", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslations.put("data", new TableInfo.Column("data", "TEXT", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslations = new TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations);
        final TableInfo _existingTranslations = TableInfo.a(db, "translations");
        if (!_infoTranslations.equals(_existingTranslations)) {
          return new RoomOpenHelper.ValidationResult("translations(com.bradara.gaminghub.uclfantasy.framework.datasource.cache.TranslationEntity).\n"
                  + " Expected:\n" + _infoTranslations + "\n"
                  + " Found:\n" + _existingTranslations, false);
        }
        final HashMap<String, TableInfo.Column> _columnsConstraints = new HashMap<String, TableInfo.Column>(19);
        _columnsConstraints.put("activeTour", new TableInfo.Column("activeTour", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("deadline", new TableInfo.Column("deadline", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("gamedayId", new TableInfo.Column("gamedayId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("gamerCardSubScenario", new TableInfo.Column("gamerCardSubScenario", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("isDreamTeamShow", new TableInfo.Column("isDreamTeamShow", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("isFixtureUpdated", new TableInfo.Column("isFixtureUpdated", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("lastMatchdayId", new TableInfo.Column("lastMatchdayId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("leaderboardGamedayId", new TableInfo.Column("leaderboardGamedayId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("matchdayId", new TableInfo.Column("matchdayId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("matchdayList", new TableInfo.Column("matchdayList", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("maxTeamPlayers", new TableInfo.Column("maxTeamPlayers", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("maxTeamValue", new TableInfo.Column("maxTeamValue", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("mostPickedComp", new TableInfo.Column("mostPickedComp", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("offset", new TableInfo.Column("offset", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("phaseId", new TableInfo.Column("phaseId", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("priceFilter", new TableInfo.Column("priceFilter", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("recommendation", new TableInfo.Column("recommendation", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstraints.put("newPriceFilter", new TableInfo.Column("newPriceFilter", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        // id comes last among the constraints columns but still matches, since map order plays no
        // part in the comparison.
        _columnsConstraints.put("id", new TableInfo.Column("id", "INTEGER", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstraints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstraints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstraints = new TableInfo("constraints", _columnsConstraints, _foreignKeysConstraints, _indicesConstraints);
        final TableInfo _existingConstraints = TableInfo.a(db, "constraints");
        if (!_infoConstraints.equals(_existingConstraints)) {
          return new RoomOpenHelper.ValidationResult("constraints(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity).\n"
                  + " Expected:\n" + _infoConstraints + "\n"
                  + " Found:\n" + _existingConstraints, false);
        }
        final HashMap<String, TableInfo.Column> _columnsCompositions = new HashMap<String, TableInfo.Column>(11);
        _columnsCompositions.put("compId", new TableInfo.Column("compId", "INTEGER", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("compositionOrder", new TableInfo.Column("compositionOrder", "TEXT", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("def", new TableInfo.Column("def", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("fwd", new TableInfo.Column("fwd", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("gk", new TableInfo.Column("gk", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("isActive", new TableInfo.Column("isActive", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("isTopSelected", new TableInfo.Column("isTopSelected", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("manager", new TableInfo.Column("manager", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("mid", new TableInfo.Column("mid", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositions.put("randomPly", new TableInfo.Column("randomPly", "INTEGER", null, false, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompositions = new TableInfo("compositions", _columnsCompositions, _foreignKeysCompositions, _indicesCompositions);
        final TableInfo _existingCompositions = TableInfo.a(db, "compositions");
        if (!_infoCompositions.equals(_existingCompositions)) {
          return new RoomOpenHelper.ValidationResult("compositions(com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.CompositionEntity).\n"
                  + " Expected:\n" + _infoCompositions + "\n"
                  + " Found:\n" + _existingCompositions, false);
        }
        final HashMap<String, TableInfo.Column> _columnsShareTeamData = new HashMap<String, TableInfo.Column>(6);
        _columnsShareTeamData.put("id", new TableInfo.Column("id", "TEXT", null, true, 1, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("title", new TableInfo.Column("title", "TEXT", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("description", new TableInfo.Column("description", "TEXT", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("shareTeam", new TableInfo.Column("shareTeam", "TEXT", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("mdId", new TableInfo.Column("mdId", "INTEGER", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareTeamData.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", null, true, 0, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareTeamData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareTeamData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareTeamData = new TableInfo("share_team_data", _columnsShareTeamData, _foreignKeysShareTeamData, _indicesShareTeamData);
        final TableInfo _existingShareTeamData = TableInfo.a(db, "share_team_data");
        if (!_infoShareTeamData.equals(_existingShareTeamData)) {
          return new RoomOpenHelper.ValidationResult("share_team_data(com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.ShareTeamData).\n"
                  + " Expected:\n" + _infoShareTeamData + "\n"
                  + " Found:\n" + _existingShareTeamData, false);
        }
        // Reached only when all eight tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "016238e32a12f9a1520152aa95e32706", "70923192f9f8eb38042693149a5167d2");
    // The open-helper configuration is built from the Room configuration and carries
    // _openCallback. Every open of the file therefore passes through the create, migrate and
    // validate steps above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.Companion.a(config.a);
    _sqliteConfig.b = config.b;
    _sqliteConfig.c = _openCallback;
    return config.c.a(_sqliteConfig.a());
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables and no views. A view added later
    // must be entered in _viewTables so that writes to its base tables reach the view's observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. A query on a table missing from this list
    // is never invalidated, so its observers would not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config","fixtures","players","teams","translations","constraints","compositions","share_team_data");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allows main-thread queries. Eight deletes
    // followed by a checkpoint and VACUUM can take long on a large file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().D1();
    try {
      // All eight deletes run in one transaction. If any delete fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back, leaving all tables as they were.
      super.beginTransaction();
      // room_master_table is not in this list, so the identity row survives a clear and the next
      // open still passes the hash check.
      _db.P("DELETE FROM `config`");
      _db.P("DELETE FROM `fixtures`");
      _db.P("DELETE FROM `players`");
      _db.P("DELETE FROM `teams`");
      _db.P("DELETE FROM `translations`");
      _db.P("DELETE FROM `constraints`");
      _db.P("DELETE FROM `compositions`");
      _db.P("DELETE FROM `share_team_data`");
      // Marks success only after the last delete. An exception thrown earlier leaves the flag
      // unset, and the transaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.F1("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when the guard on _db is
      // false. When it runs, it rebuilds the file so that pages freed by the deletes are given
      // back.
      if (!_db.U1()) {
        _db.P("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room uses the map
    // when the database is built to match converter instances passed to the builder against each
    // DAO's needs. A needed converter that was not supplied fails at that point.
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

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs, and getAutoMigrations returns none. Every step up to
    // version 77 therefore relies on migrations given to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FixtureDao getFixtureDao() {
    if (_fixtureDao != null) {
      return _fixtureDao;
    } else {
      synchronized(this) {
        if(_fixtureDao == null) {
          _fixtureDao = new FixtureDao_Impl(this);
        }
        return _fixtureDao;
      }
    }
  }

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

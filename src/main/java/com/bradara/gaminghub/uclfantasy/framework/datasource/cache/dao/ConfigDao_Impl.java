/*
 * Implements ConfigDao over the config table, where each of 122 columns holds one ConfigEntity
 * field. A write rebinds a single INSERT OR REPLACE statement, filling its placeholders in column
 * order. A read wraps SELECT * ... LIMIT 1 in a Flow that re-runs whenever the table changes and
 * rebuilds at most one entity. Scalar fields go straight to TEXT or INTEGER columns, and Booleans
 * become 1 or 0. Lists, maps and nested objects pass through ConfigTypeConverter or
 * ConstraintsTypeConverter, which turn them into strings and back. Both converters are fetched
 * from the database lazily, the first time a write or read needs them.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.ConfigTypeConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.DismissibleCardE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.EotSliderE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.FilterToggleE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HomeCardsEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HowToScoreE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ImgVersionsEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.PostErrorStatusEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.SeasonStatsTrackingE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TogglerValueEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TransferFilterColumnE;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TutorialCarouselEntity;
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of {@link ConfigDao} over the config table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // The database this DAO was built for. The insertion adapter writes through it, getConfig's Flow
  // queries and observes it, and both converter getters ask it for their instances, so all of this
  // DAO's work shares one connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertConfig call. The adapter compiles
  // the INSERT from createQuery on first use, keeps the compiled statement, and rebinds all 122
  // parameters for each entity it writes.
  private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

  // Stays null until the __configTypeConverter() getter first asks the database for its registered
  // ConfigTypeConverter; from then on, bind and every Flow re-run use the cached instance.
  private ConfigTypeConverter __configTypeConverter;

  // The same lazy cache for ConstraintsTypeConverter, which only two columns need, recommendation
  // and unlimitedTransferMDs, on both write and read.
  private ConstraintsTypeConverter __constraintsTypeConverter;

  // Only the insertion adapter is built here. Neither converter is fetched until bind or a read
  // first calls its getter, so creating the DAO does not touch the converters.
  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Names all 122 columns with 122 placeholders. Bind fills placeholder N with the field for
        // the Nth column listed, so offset is 47, id is 102 and matchLineUpPath is 122. Backticks
        // let a name that is an SQL keyword, such as offset or index, serve as a column. OR
        // REPLACE makes SQLite delete any existing row that clashes on the primary key or a unique
        // column before inserting, so saving a config with the same key overwrites the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `config` (`ENDPOINTTEAMIMAGE`,`fixturesUrl`,`imgVersions`,`transUrl`,`tutorialCarousel`,`TOURID`,`popupStatsUrl`,`playerUrl`,`gkJerseyImgUrl`,`playerJerseyImgUrl`,`ENDPOINTPLAYERIMAGE`,`ENDPOINTPLAYERPOPUPIMAGE`,`constraintsUrl`,`compositionUrl`,`togglerValues`,`subsTogglerValues`,`defaultSortBy`,`sortByArr`,`recommendation`,`teamsUrl`,`loginUrl`,`gameplayBaseUrl`,`gameplayUserBaseUrl`,`platformIdIos`,`platformIdAndroid`,`maxFormationCompId`,`mixedUrl`,`heartbeatInterval`,`matchScoring`,`gamercardUrl`,`validateTeamNameUrl`,`leaguesBaseUrl`,`playerScoring`,`privateLeague`,`publicLeague`,`homeCards`,`matchDetailsUrl`,`leaderboardBaseUrl`,`publicOverallSelf`,`publicOverallRank`,`publicCountrySelf`,`publicCountryRank`,`publicClubSelf`,`publicClubRank`,`publicKnockoutSelf`,`publicKnockoutRank`,`offset`,`postErrorStatusEntity`,`dismissibleCards`,`minJoinLength`,`leagueBaseUrl`,`knockoutMDID`,`leagueReactivate`,`prevSeasonDelete`,`reJoinLeague`,`prevSeasonMemberDelete`,`imageBaseUrl`,`howToScore`,`goalTimeoutSec`,`statsKeys`,`subsDefaultToggler`,`pickYourPlayersDefaultToggler`,`pickYourStartingElevenDefaultToggler`,`pickYourCaptainDefaultToggler`,`transferDefaultToggler`,`settingBaseUrl`,`teamNameUpdateUrl`,`adBanner`,`pitchSponsorImageUrl`,`fetchTeamsUrl`,`trackConstant`,`trackingKeys`,`cardConstants`,`brand`,`list`,`index`,`rulesArticleIds`,`rulesUrl`,`transferFilterColumn`,`preTourTransferFilterColumn`,`showPlayerKitsMsg`,`uclRedirectUrl`,`showShareTeam`,`shareTeamUrl`,`shareDefaultAspectRatio`,`unlimitedTransferMDs`,`maintenance`,`feedUrl`,`domesticFormUrl`,`partners`,`domesticArticleUrl`,`topScorerUrl`,`eotStatsCards`,`showDomesticFormInPlayer`,`playerOfTheMatchURL`,`filterTogglerDefault`,`filterTogglerValues`,`matchBuildUpUrl`,`matchLineUpUrl`,`showAggregateOrPenalty`,`showMyTeamFilterPopup`,`id`,`eotSlider`,`dreamTeamUrl`,`dreamTeamImg`,`eosTeamUrl`,`eosTeamImg`,`eosImageId`,`page1loadMoreCount`,`page2loadMoreCount`,`loadMoreCountSetting`,`showDreamTeam`,`eotHeaderImg`,`seasonStatsTracking`,`maintenanceAndroid`,`comingSoonMaintenance`,`maintenanceImageUrl`,`tryOnWebUrl`,`editorialRulesArticleId`,`uefaBaseUrl`,`matchBuildUpPath`,`matchLineUpPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per entity written. SQLite parameters are numbered from 1. Each nullable field
      // is tested before binding, because bindString and bindLong take no null, so a missing value
      // goes in through bindNull as NULL rather than as an empty string or 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConfigEntity entity) {
        if (entity.getENDPOINTTEAMIMAGE() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getENDPOINTTEAMIMAGE());
        }
        if (entity.getFixturesUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFixturesUrl());
        }
        // Converted fields take one of two paths. On this one the converter runs even when the
        // field is null, so the converter alone decides what a null imgVersions becomes, and only
        // a null result is stored as NULL. tutorialCarousel, both toggler lists, sortByArr,
        // recommendation, homeCards and several later fields take the same unguarded path.
        final String _tmp = __configTypeConverter().fromImgVersionsToString(entity.getImgVersions());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTransUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTransUrl());
        }
        final String _tmp_1 = __configTypeConverter().fromTutorialCarouselToString(entity.getTutorialCarousel());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Integer fields are unboxed only after the null test and widened to long for SQLite. A
        // TOURID of 5 is stored as INTEGER 5, and getConfig reads it back with getInt as 5.
        // Unboxing a null Integer would throw NullPointerException, which the test avoids.
        if (entity.getTOURID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTOURID());
        }
        if (entity.getPopupStatsUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPopupStatsUrl());
        }
        if (entity.getPlayerUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlayerUrl());
        }
        if (entity.getGkJerseyImgUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGkJerseyImgUrl());
        }
        if (entity.getPlayerJerseyImgUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlayerJerseyImgUrl());
        }
        if (entity.getENDPOINTPLAYERIMAGE() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getENDPOINTPLAYERIMAGE());
        }
        if (entity.getENDPOINTPLAYERPOPUPIMAGE() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getENDPOINTPLAYERPOPUPIMAGE());
        }
        if (entity.getConstraintsUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getConstraintsUrl());
        }
        if (entity.getCompositionUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCompositionUrl());
        }
        // togglerValues and subsTogglerValues share fromTogglerValueToString, so both columns hold
        // the same string format and getConfig decodes both with fromStringToTogglerValue; a
        // change to that format affects both columns.
        final String _tmp_2 = __configTypeConverter().fromTogglerValueToString(entity.getTogglerValues());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = __configTypeConverter().fromTogglerValueToString(entity.getSubsTogglerValues());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        if (entity.getDefaultSortBy() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDefaultSortBy());
        }
        // fromLSToString turns a list of strings into one column value. sortByArr, statsKeys and
        // eotStatsCards all use it, and getConfig reverses each with fromStringToLS, so rows
        // already on disk must still decode if that format changes.
        final String _tmp_4 = __configTypeConverter().fromLSToString(entity.getSortByArr());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        // recommendation is encoded by ConstraintsTypeConverter rather than ConfigTypeConverter,
        // which is why this DAO caches two converters and getRequiredConverters names both
        // classes.
        final String _tmp_5 = __constraintsTypeConverter().fromRecommendationToString(entity.getRecommendation());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        if (entity.getTeamsUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTeamsUrl());
        }
        if (entity.getLoginUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLoginUrl());
        }
        if (entity.getGameplayBaseUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getGameplayBaseUrl());
        }
        if (entity.getGameplayUserBaseUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getGameplayUserBaseUrl());
        }
        if (entity.getPlatformIdIos() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPlatformIdIos());
        }
        if (entity.getPlatformIdAndroid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getPlatformIdAndroid());
        }
        // Like the other Integer fields, maxFormationCompId keeps a null as NULL rather than 0, so
        // a reader can tell a missing value from a stored zero.
        if (entity.getMaxFormationCompId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getMaxFormationCompId());
        }
        if (entity.getMixedUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getMixedUrl());
        }
        if (entity.getHeartbeatInterval() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getHeartbeatInterval());
        }
        if (entity.getMatchScoring() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getMatchScoring());
        }
        if (entity.getGamercardUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getGamercardUrl());
        }
        if (entity.getValidateTeamNameUrl() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getValidateTeamNameUrl());
        }
        if (entity.getLeaguesBaseUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getLeaguesBaseUrl());
        }
        if (entity.getPlayerScoring() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getPlayerScoring());
        }
        if (entity.getPrivateLeague() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getPrivateLeague());
        }
        if (entity.getPublicLeague() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getPublicLeague());
        }
        // homeCards is encoded by fromTutorialHomeCards, whose name does not follow the
        // fromXToString pattern of its neighbours; on read it pairs with fromStringToHomeCards.
        final String _tmp_6 = __configTypeConverter().fromTutorialHomeCards(entity.getHomeCards());
        if (_tmp_6 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_6);
        }
        if (entity.getMatchDetailsUrl() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getMatchDetailsUrl());
        }
        if (entity.getLeaderboardBaseUrl() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getLeaderboardBaseUrl());
        }
        if (entity.getPublicOverallSelf() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPublicOverallSelf());
        }
        if (entity.getPublicOverallRank() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getPublicOverallRank());
        }
        if (entity.getPublicCountrySelf() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getPublicCountrySelf());
        }
        if (entity.getPublicCountryRank() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getPublicCountryRank());
        }
        if (entity.getPublicClubSelf() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPublicClubSelf());
        }
        if (entity.getPublicClubRank() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getPublicClubRank());
        }
        if (entity.getPublicKnockoutSelf() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getPublicKnockoutSelf());
        }
        if (entity.getPublicKnockoutRank() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getPublicKnockoutRank());
        }
        // offset is an Integer column whose name is an SQL keyword; the backticks in the INSERT
        // and the by-name lookup in getConfig are what make it usable.
        if (entity.getOffset() == null) {
          statement.bindNull(47);
        } else {
          statement.bindLong(47, entity.getOffset());
        }
        // postErrorStatusEntity goes through fromPostErrorStatusListToString, and getConfig reads
        // the column back into a PostErrorStatusEntity with fromStringToPostErrorStatusList.
        final String _tmp_7 = __configTypeConverter().fromPostErrorStatusListToString(entity.getPostErrorStatusEntity());
        if (_tmp_7 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, _tmp_7);
        }
        final String _tmp_8 = __configTypeConverter().fromDismissibleCardToString(entity.getDismissibleCards());
        if (_tmp_8 == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, _tmp_8);
        }
        if (entity.getMinJoinLength() == null) {
          statement.bindNull(50);
        } else {
          statement.bindLong(50, entity.getMinJoinLength());
        }
        if (entity.getLeagueBaseUrl() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getLeagueBaseUrl());
        }
        if (entity.getKnockoutMDID() == null) {
          statement.bindNull(52);
        } else {
          statement.bindLong(52, entity.getKnockoutMDID());
        }
        if (entity.getLeagueReactivate() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getLeagueReactivate());
        }
        if (entity.getPrevSeasonDelete() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getPrevSeasonDelete());
        }
        if (entity.getReJoinLeague() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getReJoinLeague());
        }
        if (entity.getPrevSeasonMemberDelete() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getPrevSeasonMemberDelete());
        }
        if (entity.getImageBaseUrl() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.getImageBaseUrl());
        }
        // howToScore is encoded unguarded here, but getConfig skips its decoder for a NULL column;
        // it is the only converted field read that way.
        final String _tmp_9 = __configTypeConverter().fromHowToScoreToString(entity.getHowToScore());
        if (_tmp_9 == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, _tmp_9);
        }
        if (entity.getGoalTimeoutSec() == null) {
          statement.bindNull(59);
        } else {
          statement.bindLong(59, entity.getGoalTimeoutSec());
        }
        final String _tmp_10 = __configTypeConverter().fromLSToString(entity.getStatsKeys());
        if (_tmp_10 == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, _tmp_10);
        }
        if (entity.getSubsDefaultToggler() == null) {
          statement.bindNull(61);
        } else {
          statement.bindLong(61, entity.getSubsDefaultToggler());
        }
        if (entity.getPickYourPlayersDefaultToggler() == null) {
          statement.bindNull(62);
        } else {
          statement.bindLong(62, entity.getPickYourPlayersDefaultToggler());
        }
        if (entity.getPickYourStartingElevenDefaultToggler() == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, entity.getPickYourStartingElevenDefaultToggler());
        }
        if (entity.getPickYourCaptainDefaultToggler() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, entity.getPickYourCaptainDefaultToggler());
        }
        if (entity.getTransferDefaultToggler() == null) {
          statement.bindNull(65);
        } else {
          statement.bindLong(65, entity.getTransferDefaultToggler());
        }
        if (entity.getSettingBaseUrl() == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, entity.getSettingBaseUrl());
        }
        if (entity.getTeamNameUpdateUrl() == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, entity.getTeamNameUpdateUrl());
        }
        // fromMapToString stores a string-to-string map in one TEXT column. adBanner,
        // rulesArticleIds and uefaBaseUrl all use it, and getConfig rebuilds each with
        // fromStringToMap.
        final String _tmp_11 = __configTypeConverter().fromMapToString(entity.getAdBanner());
        if (_tmp_11 == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, _tmp_11);
        }
        if (entity.getPitchSponsorImageUrl() == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, entity.getPitchSponsorImageUrl());
        }
        if (entity.getFetchTeamsUrl() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.getFetchTeamsUrl());
        }
        // This is the second, null-guarded path: when trackConstant is null the converter is not
        // called and the column is NULL, so within bind fromMapOfMapToString only receives
        // non-null maps. trackingKeys and cardConstants repeat this, as do the two transfer filter
        // lists, maintenance, filterTogglerValues and eotSlider.
        final String _tmp_12;
        if (entity.getTrackConstant() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = __configTypeConverter().fromMapOfMapToString(entity.getTrackConstant());
        }
        if (_tmp_12 == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, _tmp_12);
        }
        final String _tmp_13;
        if (entity.getTrackingKeys() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = __configTypeConverter().fromMapOfMapToString(entity.getTrackingKeys());
        }
        if (_tmp_13 == null) {
          statement.bindNull(72);
        } else {
          statement.bindString(72, _tmp_13);
        }
        final String _tmp_14;
        if (entity.getCardConstants() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = __configTypeConverter().fromMapOfMapToString(entity.getCardConstants());
        }
        if (_tmp_14 == null) {
          statement.bindNull(73);
        } else {
          statement.bindString(73, _tmp_14);
        }
        if (entity.getBrand() == null) {
          statement.bindNull(74);
        } else {
          statement.bindString(74, entity.getBrand());
        }
        if (entity.getList() == null) {
          statement.bindNull(75);
        } else {
          statement.bindString(75, entity.getList());
        }
        // index is an Integer column whose name is an SQL keyword; the backticks in the INSERT
        // keep it from being parsed as one.
        if (entity.getIndex() == null) {
          statement.bindNull(76);
        } else {
          statement.bindLong(76, entity.getIndex());
        }
        final String _tmp_15 = __configTypeConverter().fromMapToString(entity.getRulesArticleIds());
        if (_tmp_15 == null) {
          statement.bindNull(77);
        } else {
          statement.bindString(77, _tmp_15);
        }
        if (entity.getRulesUrl() == null) {
          statement.bindNull(78);
        } else {
          statement.bindString(78, entity.getRulesUrl());
        }
        // Both transfer filter column lists take the guarded path and share one converter, so a
        // null list is stored as NULL; getConfig decodes both with
        // fromStringToTransferFilterColList.
        final String _tmp_16;
        if (entity.getTransferFilterColumn() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = __configTypeConverter().fromTransferFilterColListToString(entity.getTransferFilterColumn());
        }
        if (_tmp_16 == null) {
          statement.bindNull(79);
        } else {
          statement.bindString(79, _tmp_16);
        }
        final String _tmp_17;
        if (entity.getPreTourTransferFilterColumn() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = __configTypeConverter().fromTransferFilterColListToString(entity.getPreTourTransferFilterColumn());
        }
        if (_tmp_17 == null) {
          statement.bindNull(80);
        } else {
          statement.bindString(80, _tmp_17);
        }
        // showPlayerKitsMsg is an Integer, not a Boolean, so it is stored as given: 2 stays 2,
        // unlike the Boolean fields below, which only become 1, 0 or NULL.
        if (entity.getShowPlayerKitsMsg() == null) {
          statement.bindNull(81);
        } else {
          statement.bindLong(81, entity.getShowPlayerKitsMsg());
        }
        if (entity.getUclRedirectUrl() == null) {
          statement.bindNull(82);
        } else {
          statement.bindString(82, entity.getUclRedirectUrl());
        }
        // SQLite has no Boolean type, so a nullable Boolean becomes 1 for true, 0 for false and
        // NULL for null; getShowShareTeam is called twice, once for the test and once for the
        // value. showDomesticFormInPlayer, showAggregateOrPenalty, showMyTeamFilterPopup,
        // showDreamTeam and comingSoonMaintenance are stored the same way.
        final Integer _tmp_18 = entity.getShowShareTeam() == null ? null : (entity.getShowShareTeam() ? 1 : 0);
        if (_tmp_18 == null) {
          statement.bindNull(83);
        } else {
          statement.bindLong(83, _tmp_18);
        }
        if (entity.getShareTeamUrl() == null) {
          statement.bindNull(84);
        } else {
          statement.bindString(84, entity.getShareTeamUrl());
        }
        if (entity.getShareDefaultAspectRatio() == null) {
          statement.bindNull(85);
        } else {
          statement.bindString(85, entity.getShareDefaultAspectRatio());
        }
        // unlimitedTransferMDs, a list of Integers, is the second field encoded by
        // ConstraintsTypeConverter; getConfig decodes it with fromStringToMatchDayList.
        final String _tmp_19 = __constraintsTypeConverter().fromMatchDayListToString(entity.getUnlimitedTransferMDs());
        if (_tmp_19 == null) {
          statement.bindNull(86);
        } else {
          statement.bindString(86, _tmp_19);
        }
        // maintenance, a list of MaintenanceE, is null-guarded here, while maintenanceAndroid, a
        // single MaintenanceAndroidE, is encoded unguarded further down; they are separate columns
        // with separate converters.
        final String _tmp_20;
        if (entity.getMaintenance() == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = __configTypeConverter().fromMaintenanceToString(entity.getMaintenance());
        }
        if (_tmp_20 == null) {
          statement.bindNull(87);
        } else {
          statement.bindString(87, _tmp_20);
        }
        if (entity.getFeedUrl() == null) {
          statement.bindNull(88);
        } else {
          statement.bindString(88, entity.getFeedUrl());
        }
        if (entity.getDomesticFormUrl() == null) {
          statement.bindNull(89);
        } else {
          statement.bindString(89, entity.getDomesticFormUrl());
        }
        if (entity.getPartners() == null) {
          statement.bindNull(90);
        } else {
          statement.bindString(90, entity.getPartners());
        }
        if (entity.getDomesticArticleUrl() == null) {
          statement.bindNull(91);
        } else {
          statement.bindString(91, entity.getDomesticArticleUrl());
        }
        if (entity.getTopScorerUrl() == null) {
          statement.bindNull(92);
        } else {
          statement.bindString(92, entity.getTopScorerUrl());
        }
        final String _tmp_21 = __configTypeConverter().fromLSToString(entity.getEotStatsCards());
        if (_tmp_21 == null) {
          statement.bindNull(93);
        } else {
          statement.bindString(93, _tmp_21);
        }
        final Integer _tmp_22 = entity.getShowDomesticFormInPlayer() == null ? null : (entity.getShowDomesticFormInPlayer() ? 1 : 0);
        if (_tmp_22 == null) {
          statement.bindNull(94);
        } else {
          statement.bindLong(94, _tmp_22);
        }
        if (entity.getPlayerOfTheMatchURL() == null) {
          statement.bindNull(95);
        } else {
          statement.bindString(95, entity.getPlayerOfTheMatchURL());
        }
        // filterTogglerDefault is a plain Integer stored as given, while filterTogglerValues below
        // is a list encoded by fromFilterToggleListToString.
        if (entity.getFilterTogglerDefault() == null) {
          statement.bindNull(96);
        } else {
          statement.bindLong(96, entity.getFilterTogglerDefault());
        }
        final String _tmp_23;
        if (entity.getFilterTogglerValues() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = __configTypeConverter().fromFilterToggleListToString(entity.getFilterTogglerValues());
        }
        if (_tmp_23 == null) {
          statement.bindNull(97);
        } else {
          statement.bindString(97, _tmp_23);
        }
        if (entity.getMatchBuildUpUrl() == null) {
          statement.bindNull(98);
        } else {
          statement.bindString(98, entity.getMatchBuildUpUrl());
        }
        if (entity.getMatchLineUpUrl() == null) {
          statement.bindNull(99);
        } else {
          statement.bindString(99, entity.getMatchLineUpUrl());
        }
        final Integer _tmp_24 = entity.getShowAggregateOrPenalty() == null ? null : (entity.getShowAggregateOrPenalty() ? 1 : 0);
        if (_tmp_24 == null) {
          statement.bindNull(100);
        } else {
          statement.bindLong(100, _tmp_24);
        }
        final Integer _tmp_25 = entity.getShowMyTeamFilterPopup() == null ? null : (entity.getShowMyTeamFilterPopup() ? 1 : 0);
        if (_tmp_25 == null) {
          statement.bindNull(101);
        } else {
          statement.bindLong(101, _tmp_25);
        }
        // id is a primitive int, so it has no null branch and is always bound; it sits at
        // placeholder 102, matching the 102nd name in the INSERT.
        statement.bindLong(102, entity.getId());
        final String _tmp_26;
        if (entity.getEotSlider() == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = __configTypeConverter().fromEotSliderToString(entity.getEotSlider());
        }
        if (_tmp_26 == null) {
          statement.bindNull(103);
        } else {
          statement.bindString(103, _tmp_26);
        }
        if (entity.getDreamTeamUrl() == null) {
          statement.bindNull(104);
        } else {
          statement.bindString(104, entity.getDreamTeamUrl());
        }
        if (entity.getDreamTeamImg() == null) {
          statement.bindNull(105);
        } else {
          statement.bindString(105, entity.getDreamTeamImg());
        }
        if (entity.getEosTeamUrl() == null) {
          statement.bindNull(106);
        } else {
          statement.bindString(106, entity.getEosTeamUrl());
        }
        if (entity.getEosTeamImg() == null) {
          statement.bindNull(107);
        } else {
          statement.bindString(107, entity.getEosTeamImg());
        }
        // eosImageId, page1loadMoreCount, page2loadMoreCount and loadMoreCountSetting are nullable
        // Integers bound the same way, so each keeps null as NULL rather than 0.
        if (entity.getEosImageId() == null) {
          statement.bindNull(108);
        } else {
          statement.bindLong(108, entity.getEosImageId());
        }
        if (entity.getPage1loadMoreCount() == null) {
          statement.bindNull(109);
        } else {
          statement.bindLong(109, entity.getPage1loadMoreCount());
        }
        if (entity.getPage2loadMoreCount() == null) {
          statement.bindNull(110);
        } else {
          statement.bindLong(110, entity.getPage2loadMoreCount());
        }
        if (entity.getLoadMoreCountSetting() == null) {
          statement.bindNull(111);
        } else {
          statement.bindLong(111, entity.getLoadMoreCountSetting());
        }
        final Integer _tmp_27 = entity.getShowDreamTeam() == null ? null : (entity.getShowDreamTeam() ? 1 : 0);
        if (_tmp_27 == null) {
          statement.bindNull(112);
        } else {
          statement.bindLong(112, _tmp_27);
        }
        if (entity.getEotHeaderImg() == null) {
          statement.bindNull(113);
        } else {
          statement.bindString(113, entity.getEotHeaderImg());
        }
        // seasonStatsTracking is a map from string keys to SeasonStatsTrackingE values and, like
        // maintenanceAndroid next, calls its converter even when the field is null.
        final String _tmp_28 = __configTypeConverter().fromSeasonStatsTrackingToString(entity.getSeasonStatsTracking());
        if (_tmp_28 == null) {
          statement.bindNull(114);
        } else {
          statement.bindString(114, _tmp_28);
        }
        final String _tmp_29 = __configTypeConverter().fromMaintenanceAndroidToString(entity.getMaintenanceAndroid());
        if (_tmp_29 == null) {
          statement.bindNull(115);
        } else {
          statement.bindString(115, _tmp_29);
        }
        final Integer _tmp_30 = entity.getComingSoonMaintenance() == null ? null : (entity.getComingSoonMaintenance() ? 1 : 0);
        if (_tmp_30 == null) {
          statement.bindNull(116);
        } else {
          statement.bindLong(116, _tmp_30);
        }
        if (entity.getMaintenanceImageUrl() == null) {
          statement.bindNull(117);
        } else {
          statement.bindString(117, entity.getMaintenanceImageUrl());
        }
        if (entity.getTryOnWebUrl() == null) {
          statement.bindNull(118);
        } else {
          statement.bindString(118, entity.getTryOnWebUrl());
        }
        if (entity.getEditorialRulesArticleId() == null) {
          statement.bindNull(119);
        } else {
          statement.bindString(119, entity.getEditorialRulesArticleId());
        }
        final String _tmp_31 = __configTypeConverter().fromMapToString(entity.getUefaBaseUrl());
        if (_tmp_31 == null) {
          statement.bindNull(120);
        } else {
          statement.bindString(120, _tmp_31);
        }
        if (entity.getMatchBuildUpPath() == null) {
          statement.bindNull(121);
        } else {
          statement.bindString(121, entity.getMatchBuildUpPath());
        }
        // Placeholder 122 is the last. Adding a field means adding its name to the INSERT list, a
        // bind at the matching index, a column lookup and read in getConfig, and a constructor
        // argument at the same position; otherwise values land in the wrong columns.
        if (entity.getMatchLineUpPath() == null) {
          statement.bindNull(122);
        } else {
          statement.bindString(122, entity.getMatchLineUpPath());
        }
      }
    };
  }

  // Suspends until the row is written. CoroutinesRoom.execute with true runs the callable on
  // Room's transaction dispatcher, so the caller's thread is not blocked, and then resumes with
  // Unit.
  @Override
  public Object insertConfig(final ConfigEntity config,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction wraps a single insert. setTransactionSuccessful marks it for commit, and
        // endTransaction in finally commits. If insert throws first, the mark is skipped,
        // endTransaction rolls back, and the exception reaches the caller of insertConfig.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigEntity.insert(config);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each emission is the entity built from the first row, or null for an empty table; collectors
  // get a new emission after each write to the config table, including ones made by insertConfig.
  @Override
  public Flow<ConfigEntity> getConfig() {
    final String _sql = "SELECT * FROM config LIMIT 1";
    // Taken from Room's pool with zero arguments because the SQL has no placeholders; the same
    // object is reused by every re-run of the Flow until it is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming only config as the observed table ties re-runs to changes of that table; false runs
    // each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"config"}, new Callable<ConfigEntity>() {
      @Override
      @Nullable
      public ConfigEntity call() throws Exception {
        // Each run opens a fresh cursor on the table's current contents; false tells DBUtil not to
        // copy the cursor into memory, and null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name on every run, so they do not depend on the order
          // SELECT * returns; a column missing from the table throws IllegalArgumentException
          // instead of silently reading the wrong field.
          final int _cursorIndexOfENDPOINTTEAMIMAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDPOINTTEAMIMAGE");
          final int _cursorIndexOfFixturesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fixturesUrl");
          final int _cursorIndexOfImgVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "imgVersions");
          final int _cursorIndexOfTransUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transUrl");
          final int _cursorIndexOfTutorialCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialCarousel");
          final int _cursorIndexOfTOURID = CursorUtil.getColumnIndexOrThrow(_cursor, "TOURID");
          final int _cursorIndexOfPopupStatsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupStatsUrl");
          final int _cursorIndexOfPlayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playerUrl");
          final int _cursorIndexOfGkJerseyImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gkJerseyImgUrl");
          final int _cursorIndexOfPlayerJerseyImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playerJerseyImgUrl");
          final int _cursorIndexOfENDPOINTPLAYERIMAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDPOINTPLAYERIMAGE");
          final int _cursorIndexOfENDPOINTPLAYERPOPUPIMAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "ENDPOINTPLAYERPOPUPIMAGE");
          final int _cursorIndexOfConstraintsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "constraintsUrl");
          final int _cursorIndexOfCompositionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "compositionUrl");
          final int _cursorIndexOfTogglerValues = CursorUtil.getColumnIndexOrThrow(_cursor, "togglerValues");
          final int _cursorIndexOfSubsTogglerValues = CursorUtil.getColumnIndexOrThrow(_cursor, "subsTogglerValues");
          final int _cursorIndexOfDefaultSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSortBy");
          final int _cursorIndexOfSortByArr = CursorUtil.getColumnIndexOrThrow(_cursor, "sortByArr");
          final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
          final int _cursorIndexOfTeamsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsUrl");
          final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
          final int _cursorIndexOfGameplayBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameplayBaseUrl");
          final int _cursorIndexOfGameplayUserBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameplayUserBaseUrl");
          final int _cursorIndexOfPlatformIdIos = CursorUtil.getColumnIndexOrThrow(_cursor, "platformIdIos");
          final int _cursorIndexOfPlatformIdAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "platformIdAndroid");
          final int _cursorIndexOfMaxFormationCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "maxFormationCompId");
          final int _cursorIndexOfMixedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mixedUrl");
          final int _cursorIndexOfHeartbeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "heartbeatInterval");
          final int _cursorIndexOfMatchScoring = CursorUtil.getColumnIndexOrThrow(_cursor, "matchScoring");
          final int _cursorIndexOfGamercardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gamercardUrl");
          final int _cursorIndexOfValidateTeamNameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "validateTeamNameUrl");
          final int _cursorIndexOfLeaguesBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "leaguesBaseUrl");
          final int _cursorIndexOfPlayerScoring = CursorUtil.getColumnIndexOrThrow(_cursor, "playerScoring");
          final int _cursorIndexOfPrivateLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "privateLeague");
          final int _cursorIndexOfPublicLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "publicLeague");
          final int _cursorIndexOfHomeCards = CursorUtil.getColumnIndexOrThrow(_cursor, "homeCards");
          final int _cursorIndexOfMatchDetailsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDetailsUrl");
          final int _cursorIndexOfLeaderboardBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardBaseUrl");
          final int _cursorIndexOfPublicOverallSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOverallSelf");
          final int _cursorIndexOfPublicOverallRank = CursorUtil.getColumnIndexOrThrow(_cursor, "publicOverallRank");
          final int _cursorIndexOfPublicCountrySelf = CursorUtil.getColumnIndexOrThrow(_cursor, "publicCountrySelf");
          final int _cursorIndexOfPublicCountryRank = CursorUtil.getColumnIndexOrThrow(_cursor, "publicCountryRank");
          final int _cursorIndexOfPublicClubSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "publicClubSelf");
          final int _cursorIndexOfPublicClubRank = CursorUtil.getColumnIndexOrThrow(_cursor, "publicClubRank");
          final int _cursorIndexOfPublicKnockoutSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKnockoutSelf");
          final int _cursorIndexOfPublicKnockoutRank = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKnockoutRank");
          // offset and index are looked up by their plain names; quoting is needed only inside SQL
          // text, not for cursor lookups.
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfPostErrorStatusEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "postErrorStatusEntity");
          final int _cursorIndexOfDismissibleCards = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissibleCards");
          final int _cursorIndexOfMinJoinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "minJoinLength");
          final int _cursorIndexOfLeagueBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueBaseUrl");
          final int _cursorIndexOfKnockoutMDID = CursorUtil.getColumnIndexOrThrow(_cursor, "knockoutMDID");
          final int _cursorIndexOfLeagueReactivate = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueReactivate");
          final int _cursorIndexOfPrevSeasonDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "prevSeasonDelete");
          final int _cursorIndexOfReJoinLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "reJoinLeague");
          final int _cursorIndexOfPrevSeasonMemberDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "prevSeasonMemberDelete");
          final int _cursorIndexOfImageBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBaseUrl");
          final int _cursorIndexOfHowToScore = CursorUtil.getColumnIndexOrThrow(_cursor, "howToScore");
          final int _cursorIndexOfGoalTimeoutSec = CursorUtil.getColumnIndexOrThrow(_cursor, "goalTimeoutSec");
          final int _cursorIndexOfStatsKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "statsKeys");
          final int _cursorIndexOfSubsDefaultToggler = CursorUtil.getColumnIndexOrThrow(_cursor, "subsDefaultToggler");
          final int _cursorIndexOfPickYourPlayersDefaultToggler = CursorUtil.getColumnIndexOrThrow(_cursor, "pickYourPlayersDefaultToggler");
          final int _cursorIndexOfPickYourStartingElevenDefaultToggler = CursorUtil.getColumnIndexOrThrow(_cursor, "pickYourStartingElevenDefaultToggler");
          final int _cursorIndexOfPickYourCaptainDefaultToggler = CursorUtil.getColumnIndexOrThrow(_cursor, "pickYourCaptainDefaultToggler");
          final int _cursorIndexOfTransferDefaultToggler = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDefaultToggler");
          final int _cursorIndexOfSettingBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "settingBaseUrl");
          final int _cursorIndexOfTeamNameUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teamNameUpdateUrl");
          final int _cursorIndexOfAdBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "adBanner");
          final int _cursorIndexOfPitchSponsorImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pitchSponsorImageUrl");
          final int _cursorIndexOfFetchTeamsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchTeamsUrl");
          final int _cursorIndexOfTrackConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "trackConstant");
          final int _cursorIndexOfTrackingKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingKeys");
          final int _cursorIndexOfCardConstants = CursorUtil.getColumnIndexOrThrow(_cursor, "cardConstants");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfRulesArticleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesArticleIds");
          final int _cursorIndexOfRulesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rulesUrl");
          final int _cursorIndexOfTransferFilterColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "transferFilterColumn");
          final int _cursorIndexOfPreTourTransferFilterColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "preTourTransferFilterColumn");
          final int _cursorIndexOfShowPlayerKitsMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlayerKitsMsg");
          final int _cursorIndexOfUclRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uclRedirectUrl");
          final int _cursorIndexOfShowShareTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "showShareTeam");
          final int _cursorIndexOfShareTeamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareTeamUrl");
          final int _cursorIndexOfShareDefaultAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "shareDefaultAspectRatio");
          final int _cursorIndexOfUnlimitedTransferMDs = CursorUtil.getColumnIndexOrThrow(_cursor, "unlimitedTransferMDs");
          final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
          final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedUrl");
          final int _cursorIndexOfDomesticFormUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domesticFormUrl");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
          final int _cursorIndexOfDomesticArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domesticArticleUrl");
          final int _cursorIndexOfTopScorerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "topScorerUrl");
          final int _cursorIndexOfEotStatsCards = CursorUtil.getColumnIndexOrThrow(_cursor, "eotStatsCards");
          final int _cursorIndexOfShowDomesticFormInPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "showDomesticFormInPlayer");
          final int _cursorIndexOfPlayerOfTheMatchURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playerOfTheMatchURL");
          final int _cursorIndexOfFilterTogglerDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "filterTogglerDefault");
          final int _cursorIndexOfFilterTogglerValues = CursorUtil.getColumnIndexOrThrow(_cursor, "filterTogglerValues");
          final int _cursorIndexOfMatchBuildUpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "matchBuildUpUrl");
          final int _cursorIndexOfMatchLineUpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "matchLineUpUrl");
          final int _cursorIndexOfShowAggregateOrPenalty = CursorUtil.getColumnIndexOrThrow(_cursor, "showAggregateOrPenalty");
          final int _cursorIndexOfShowMyTeamFilterPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "showMyTeamFilterPopup");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEotSlider = CursorUtil.getColumnIndexOrThrow(_cursor, "eotSlider");
          final int _cursorIndexOfDreamTeamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamTeamUrl");
          final int _cursorIndexOfDreamTeamImg = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamTeamImg");
          final int _cursorIndexOfEosTeamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eosTeamUrl");
          final int _cursorIndexOfEosTeamImg = CursorUtil.getColumnIndexOrThrow(_cursor, "eosTeamImg");
          final int _cursorIndexOfEosImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "eosImageId");
          final int _cursorIndexOfPage1loadMoreCount = CursorUtil.getColumnIndexOrThrow(_cursor, "page1loadMoreCount");
          final int _cursorIndexOfPage2loadMoreCount = CursorUtil.getColumnIndexOrThrow(_cursor, "page2loadMoreCount");
          final int _cursorIndexOfLoadMoreCountSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMoreCountSetting");
          final int _cursorIndexOfShowDreamTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "showDreamTeam");
          final int _cursorIndexOfEotHeaderImg = CursorUtil.getColumnIndexOrThrow(_cursor, "eotHeaderImg");
          final int _cursorIndexOfSeasonStatsTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonStatsTracking");
          final int _cursorIndexOfMaintenanceAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceAndroid");
          final int _cursorIndexOfComingSoonMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "comingSoonMaintenance");
          final int _cursorIndexOfMaintenanceImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceImageUrl");
          final int _cursorIndexOfTryOnWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tryOnWebUrl");
          final int _cursorIndexOfEditorialRulesArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "editorialRulesArticleId");
          final int _cursorIndexOfUefaBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uefaBaseUrl");
          final int _cursorIndexOfMatchBuildUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, "matchBuildUpPath");
          final int _cursorIndexOfMatchLineUpPath = CursorUtil.getColumnIndexOrThrow(_cursor, "matchLineUpPath");
          final ConfigEntity _result;
          // moveToFirst is false on an empty cursor, so an empty table skips every read below and
          // emits null; with LIMIT 1 there is at most one row, so no loop is needed.
          if (_cursor.moveToFirst()) {
            final String _tmpENDPOINTTEAMIMAGE;
            if (_cursor.isNull(_cursorIndexOfENDPOINTTEAMIMAGE)) {
              _tmpENDPOINTTEAMIMAGE = null;
            } else {
              _tmpENDPOINTTEAMIMAGE = _cursor.getString(_cursorIndexOfENDPOINTTEAMIMAGE);
            }
            final String _tmpFixturesUrl;
            if (_cursor.isNull(_cursorIndexOfFixturesUrl)) {
              _tmpFixturesUrl = null;
            } else {
              _tmpFixturesUrl = _cursor.getString(_cursorIndexOfFixturesUrl);
            }
            // Converted fields first read the raw TEXT, using null when the column is NULL, then
            // pass that value straight to the converter. A NULL imgVersions column reaches
            // fromStringToImgVersions as null, and the converter alone decides what comes back.
            final ImgVersionsEntity _tmpImgVersions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImgVersions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImgVersions);
            }
            _tmpImgVersions = __configTypeConverter().fromStringToImgVersions(_tmp);
            final String _tmpTransUrl;
            if (_cursor.isNull(_cursorIndexOfTransUrl)) {
              _tmpTransUrl = null;
            } else {
              _tmpTransUrl = _cursor.getString(_cursorIndexOfTransUrl);
            }
            final TutorialCarouselEntity _tmpTutorialCarousel;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTutorialCarousel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTutorialCarousel);
            }
            _tmpTutorialCarousel = __configTypeConverter().fromStringToTutorialCarousel(_tmp_1);
            // getInt runs only after isNull is false, so a stored NULL stays null instead of
            // reading as 0; a stored 5 comes back as 5, boxed as an Integer.
            final Integer _tmpTOURID;
            if (_cursor.isNull(_cursorIndexOfTOURID)) {
              _tmpTOURID = null;
            } else {
              _tmpTOURID = _cursor.getInt(_cursorIndexOfTOURID);
            }
            final String _tmpPopupStatsUrl;
            if (_cursor.isNull(_cursorIndexOfPopupStatsUrl)) {
              _tmpPopupStatsUrl = null;
            } else {
              _tmpPopupStatsUrl = _cursor.getString(_cursorIndexOfPopupStatsUrl);
            }
            final String _tmpPlayerUrl;
            if (_cursor.isNull(_cursorIndexOfPlayerUrl)) {
              _tmpPlayerUrl = null;
            } else {
              _tmpPlayerUrl = _cursor.getString(_cursorIndexOfPlayerUrl);
            }
            final String _tmpGkJerseyImgUrl;
            if (_cursor.isNull(_cursorIndexOfGkJerseyImgUrl)) {
              _tmpGkJerseyImgUrl = null;
            } else {
              _tmpGkJerseyImgUrl = _cursor.getString(_cursorIndexOfGkJerseyImgUrl);
            }
            final String _tmpPlayerJerseyImgUrl;
            if (_cursor.isNull(_cursorIndexOfPlayerJerseyImgUrl)) {
              _tmpPlayerJerseyImgUrl = null;
            } else {
              _tmpPlayerJerseyImgUrl = _cursor.getString(_cursorIndexOfPlayerJerseyImgUrl);
            }
            final String _tmpENDPOINTPLAYERIMAGE;
            if (_cursor.isNull(_cursorIndexOfENDPOINTPLAYERIMAGE)) {
              _tmpENDPOINTPLAYERIMAGE = null;
            } else {
              _tmpENDPOINTPLAYERIMAGE = _cursor.getString(_cursorIndexOfENDPOINTPLAYERIMAGE);
            }
            final String _tmpENDPOINTPLAYERPOPUPIMAGE;
            if (_cursor.isNull(_cursorIndexOfENDPOINTPLAYERPOPUPIMAGE)) {
              _tmpENDPOINTPLAYERPOPUPIMAGE = null;
            } else {
              _tmpENDPOINTPLAYERPOPUPIMAGE = _cursor.getString(_cursorIndexOfENDPOINTPLAYERPOPUPIMAGE);
            }
            final String _tmpConstraintsUrl;
            if (_cursor.isNull(_cursorIndexOfConstraintsUrl)) {
              _tmpConstraintsUrl = null;
            } else {
              _tmpConstraintsUrl = _cursor.getString(_cursorIndexOfConstraintsUrl);
            }
            final String _tmpCompositionUrl;
            if (_cursor.isNull(_cursorIndexOfCompositionUrl)) {
              _tmpCompositionUrl = null;
            } else {
              _tmpCompositionUrl = _cursor.getString(_cursorIndexOfCompositionUrl);
            }
            final List<TogglerValueEntity> _tmpTogglerValues;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTogglerValues)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTogglerValues);
            }
            // Both toggler columns decode with fromStringToTogglerValue, matching the single
            // encoder used for them in bind.
            _tmpTogglerValues = __configTypeConverter().fromStringToTogglerValue(_tmp_2);
            final List<TogglerValueEntity> _tmpSubsTogglerValues;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubsTogglerValues)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubsTogglerValues);
            }
            _tmpSubsTogglerValues = __configTypeConverter().fromStringToTogglerValue(_tmp_3);
            final String _tmpDefaultSortBy;
            if (_cursor.isNull(_cursorIndexOfDefaultSortBy)) {
              _tmpDefaultSortBy = null;
            } else {
              _tmpDefaultSortBy = _cursor.getString(_cursorIndexOfDefaultSortBy);
            }
            final List<String> _tmpSortByArr;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSortByArr)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSortByArr);
            }
            _tmpSortByArr = __configTypeConverter().fromStringToLS(_tmp_4);
            final List<RecommendationEntity> _tmpRecommendation;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRecommendation)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRecommendation);
            }
            // recommendation decodes through the ConstraintsTypeConverter getter, which fetches
            // that converter on first use if bind has not already done so.
            _tmpRecommendation = __constraintsTypeConverter().fromStringToRecommendations(_tmp_5);
            final String _tmpTeamsUrl;
            if (_cursor.isNull(_cursorIndexOfTeamsUrl)) {
              _tmpTeamsUrl = null;
            } else {
              _tmpTeamsUrl = _cursor.getString(_cursorIndexOfTeamsUrl);
            }
            final String _tmpLoginUrl;
            if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
              _tmpLoginUrl = null;
            } else {
              _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
            }
            final String _tmpGameplayBaseUrl;
            if (_cursor.isNull(_cursorIndexOfGameplayBaseUrl)) {
              _tmpGameplayBaseUrl = null;
            } else {
              _tmpGameplayBaseUrl = _cursor.getString(_cursorIndexOfGameplayBaseUrl);
            }
            final String _tmpGameplayUserBaseUrl;
            if (_cursor.isNull(_cursorIndexOfGameplayUserBaseUrl)) {
              _tmpGameplayUserBaseUrl = null;
            } else {
              _tmpGameplayUserBaseUrl = _cursor.getString(_cursorIndexOfGameplayUserBaseUrl);
            }
            final Integer _tmpPlatformIdIos;
            if (_cursor.isNull(_cursorIndexOfPlatformIdIos)) {
              _tmpPlatformIdIos = null;
            } else {
              _tmpPlatformIdIos = _cursor.getInt(_cursorIndexOfPlatformIdIos);
            }
            final Integer _tmpPlatformIdAndroid;
            if (_cursor.isNull(_cursorIndexOfPlatformIdAndroid)) {
              _tmpPlatformIdAndroid = null;
            } else {
              _tmpPlatformIdAndroid = _cursor.getInt(_cursorIndexOfPlatformIdAndroid);
            }
            final Integer _tmpMaxFormationCompId;
            if (_cursor.isNull(_cursorIndexOfMaxFormationCompId)) {
              _tmpMaxFormationCompId = null;
            } else {
              _tmpMaxFormationCompId = _cursor.getInt(_cursorIndexOfMaxFormationCompId);
            }
            final String _tmpMixedUrl;
            if (_cursor.isNull(_cursorIndexOfMixedUrl)) {
              _tmpMixedUrl = null;
            } else {
              _tmpMixedUrl = _cursor.getString(_cursorIndexOfMixedUrl);
            }
            final Integer _tmpHeartbeatInterval;
            if (_cursor.isNull(_cursorIndexOfHeartbeatInterval)) {
              _tmpHeartbeatInterval = null;
            } else {
              _tmpHeartbeatInterval = _cursor.getInt(_cursorIndexOfHeartbeatInterval);
            }
            final String _tmpMatchScoring;
            if (_cursor.isNull(_cursorIndexOfMatchScoring)) {
              _tmpMatchScoring = null;
            } else {
              _tmpMatchScoring = _cursor.getString(_cursorIndexOfMatchScoring);
            }
            final String _tmpGamercardUrl;
            if (_cursor.isNull(_cursorIndexOfGamercardUrl)) {
              _tmpGamercardUrl = null;
            } else {
              _tmpGamercardUrl = _cursor.getString(_cursorIndexOfGamercardUrl);
            }
            final String _tmpValidateTeamNameUrl;
            if (_cursor.isNull(_cursorIndexOfValidateTeamNameUrl)) {
              _tmpValidateTeamNameUrl = null;
            } else {
              _tmpValidateTeamNameUrl = _cursor.getString(_cursorIndexOfValidateTeamNameUrl);
            }
            final String _tmpLeaguesBaseUrl;
            if (_cursor.isNull(_cursorIndexOfLeaguesBaseUrl)) {
              _tmpLeaguesBaseUrl = null;
            } else {
              _tmpLeaguesBaseUrl = _cursor.getString(_cursorIndexOfLeaguesBaseUrl);
            }
            final String _tmpPlayerScoring;
            if (_cursor.isNull(_cursorIndexOfPlayerScoring)) {
              _tmpPlayerScoring = null;
            } else {
              _tmpPlayerScoring = _cursor.getString(_cursorIndexOfPlayerScoring);
            }
            final String _tmpPrivateLeague;
            if (_cursor.isNull(_cursorIndexOfPrivateLeague)) {
              _tmpPrivateLeague = null;
            } else {
              _tmpPrivateLeague = _cursor.getString(_cursorIndexOfPrivateLeague);
            }
            final String _tmpPublicLeague;
            if (_cursor.isNull(_cursorIndexOfPublicLeague)) {
              _tmpPublicLeague = null;
            } else {
              _tmpPublicLeague = _cursor.getString(_cursorIndexOfPublicLeague);
            }
            final HomeCardsEntity _tmpHomeCards;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHomeCards)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHomeCards);
            }
            // fromStringToHomeCards is the decoder paired with fromTutorialHomeCards in bind.
            _tmpHomeCards = __configTypeConverter().fromStringToHomeCards(_tmp_6);
            final String _tmpMatchDetailsUrl;
            if (_cursor.isNull(_cursorIndexOfMatchDetailsUrl)) {
              _tmpMatchDetailsUrl = null;
            } else {
              _tmpMatchDetailsUrl = _cursor.getString(_cursorIndexOfMatchDetailsUrl);
            }
            final String _tmpLeaderboardBaseUrl;
            if (_cursor.isNull(_cursorIndexOfLeaderboardBaseUrl)) {
              _tmpLeaderboardBaseUrl = null;
            } else {
              _tmpLeaderboardBaseUrl = _cursor.getString(_cursorIndexOfLeaderboardBaseUrl);
            }
            final String _tmpPublicOverallSelf;
            if (_cursor.isNull(_cursorIndexOfPublicOverallSelf)) {
              _tmpPublicOverallSelf = null;
            } else {
              _tmpPublicOverallSelf = _cursor.getString(_cursorIndexOfPublicOverallSelf);
            }
            final String _tmpPublicOverallRank;
            if (_cursor.isNull(_cursorIndexOfPublicOverallRank)) {
              _tmpPublicOverallRank = null;
            } else {
              _tmpPublicOverallRank = _cursor.getString(_cursorIndexOfPublicOverallRank);
            }
            final String _tmpPublicCountrySelf;
            if (_cursor.isNull(_cursorIndexOfPublicCountrySelf)) {
              _tmpPublicCountrySelf = null;
            } else {
              _tmpPublicCountrySelf = _cursor.getString(_cursorIndexOfPublicCountrySelf);
            }
            final String _tmpPublicCountryRank;
            if (_cursor.isNull(_cursorIndexOfPublicCountryRank)) {
              _tmpPublicCountryRank = null;
            } else {
              _tmpPublicCountryRank = _cursor.getString(_cursorIndexOfPublicCountryRank);
            }
            final String _tmpPublicClubSelf;
            if (_cursor.isNull(_cursorIndexOfPublicClubSelf)) {
              _tmpPublicClubSelf = null;
            } else {
              _tmpPublicClubSelf = _cursor.getString(_cursorIndexOfPublicClubSelf);
            }
            final String _tmpPublicClubRank;
            if (_cursor.isNull(_cursorIndexOfPublicClubRank)) {
              _tmpPublicClubRank = null;
            } else {
              _tmpPublicClubRank = _cursor.getString(_cursorIndexOfPublicClubRank);
            }
            final String _tmpPublicKnockoutSelf;
            if (_cursor.isNull(_cursorIndexOfPublicKnockoutSelf)) {
              _tmpPublicKnockoutSelf = null;
            } else {
              _tmpPublicKnockoutSelf = _cursor.getString(_cursorIndexOfPublicKnockoutSelf);
            }
            final String _tmpPublicKnockoutRank;
            if (_cursor.isNull(_cursorIndexOfPublicKnockoutRank)) {
              _tmpPublicKnockoutRank = null;
            } else {
              _tmpPublicKnockoutRank = _cursor.getString(_cursorIndexOfPublicKnockoutRank);
            }
            final Integer _tmpOffset;
            if (_cursor.isNull(_cursorIndexOfOffset)) {
              _tmpOffset = null;
            } else {
              _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
            }
            final PostErrorStatusEntity _tmpPostErrorStatusEntity;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPostErrorStatusEntity)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPostErrorStatusEntity);
            }
            // The column is decoded into a single PostErrorStatusEntity by
            // fromStringToPostErrorStatusList, the counterpart of the encoder used in bind.
            _tmpPostErrorStatusEntity = __configTypeConverter().fromStringToPostErrorStatusList(_tmp_7);
            final List<DismissibleCardE> _tmpDismissibleCards;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDismissibleCards)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDismissibleCards);
            }
            _tmpDismissibleCards = __configTypeConverter().fromStringToDismissibleCard(_tmp_8);
            final Integer _tmpMinJoinLength;
            if (_cursor.isNull(_cursorIndexOfMinJoinLength)) {
              _tmpMinJoinLength = null;
            } else {
              _tmpMinJoinLength = _cursor.getInt(_cursorIndexOfMinJoinLength);
            }
            final String _tmpLeagueBaseUrl;
            if (_cursor.isNull(_cursorIndexOfLeagueBaseUrl)) {
              _tmpLeagueBaseUrl = null;
            } else {
              _tmpLeagueBaseUrl = _cursor.getString(_cursorIndexOfLeagueBaseUrl);
            }
            final Integer _tmpKnockoutMDID;
            if (_cursor.isNull(_cursorIndexOfKnockoutMDID)) {
              _tmpKnockoutMDID = null;
            } else {
              _tmpKnockoutMDID = _cursor.getInt(_cursorIndexOfKnockoutMDID);
            }
            final String _tmpLeagueReactivate;
            if (_cursor.isNull(_cursorIndexOfLeagueReactivate)) {
              _tmpLeagueReactivate = null;
            } else {
              _tmpLeagueReactivate = _cursor.getString(_cursorIndexOfLeagueReactivate);
            }
            final String _tmpPrevSeasonDelete;
            if (_cursor.isNull(_cursorIndexOfPrevSeasonDelete)) {
              _tmpPrevSeasonDelete = null;
            } else {
              _tmpPrevSeasonDelete = _cursor.getString(_cursorIndexOfPrevSeasonDelete);
            }
            final String _tmpReJoinLeague;
            if (_cursor.isNull(_cursorIndexOfReJoinLeague)) {
              _tmpReJoinLeague = null;
            } else {
              _tmpReJoinLeague = _cursor.getString(_cursorIndexOfReJoinLeague);
            }
            final String _tmpPrevSeasonMemberDelete;
            if (_cursor.isNull(_cursorIndexOfPrevSeasonMemberDelete)) {
              _tmpPrevSeasonMemberDelete = null;
            } else {
              _tmpPrevSeasonMemberDelete = _cursor.getString(_cursorIndexOfPrevSeasonMemberDelete);
            }
            final String _tmpImageBaseUrl;
            if (_cursor.isNull(_cursorIndexOfImageBaseUrl)) {
              _tmpImageBaseUrl = null;
            } else {
              _tmpImageBaseUrl = _cursor.getString(_cursorIndexOfImageBaseUrl);
            }
            final HowToScoreE _tmpHowToScore;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHowToScore)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfHowToScore);
            }
            // howToScore is the only converted field whose read is null-checked before its
            // decoder. A NULL column gives a null HowToScoreE without calling
            // fromStringToHowToScore, whereas a NULL imgVersions column, for example, still
            // reaches its decoder.
            if (_tmp_9 == null) {
              _tmpHowToScore = null;
            } else {
              _tmpHowToScore = __configTypeConverter().fromStringToHowToScore(_tmp_9);
            }
            final Integer _tmpGoalTimeoutSec;
            if (_cursor.isNull(_cursorIndexOfGoalTimeoutSec)) {
              _tmpGoalTimeoutSec = null;
            } else {
              _tmpGoalTimeoutSec = _cursor.getInt(_cursorIndexOfGoalTimeoutSec);
            }
            final List<String> _tmpStatsKeys;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfStatsKeys)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfStatsKeys);
            }
            _tmpStatsKeys = __configTypeConverter().fromStringToLS(_tmp_10);
            final Integer _tmpSubsDefaultToggler;
            if (_cursor.isNull(_cursorIndexOfSubsDefaultToggler)) {
              _tmpSubsDefaultToggler = null;
            } else {
              _tmpSubsDefaultToggler = _cursor.getInt(_cursorIndexOfSubsDefaultToggler);
            }
            final Integer _tmpPickYourPlayersDefaultToggler;
            if (_cursor.isNull(_cursorIndexOfPickYourPlayersDefaultToggler)) {
              _tmpPickYourPlayersDefaultToggler = null;
            } else {
              _tmpPickYourPlayersDefaultToggler = _cursor.getInt(_cursorIndexOfPickYourPlayersDefaultToggler);
            }
            final Integer _tmpPickYourStartingElevenDefaultToggler;
            if (_cursor.isNull(_cursorIndexOfPickYourStartingElevenDefaultToggler)) {
              _tmpPickYourStartingElevenDefaultToggler = null;
            } else {
              _tmpPickYourStartingElevenDefaultToggler = _cursor.getInt(_cursorIndexOfPickYourStartingElevenDefaultToggler);
            }
            final Integer _tmpPickYourCaptainDefaultToggler;
            if (_cursor.isNull(_cursorIndexOfPickYourCaptainDefaultToggler)) {
              _tmpPickYourCaptainDefaultToggler = null;
            } else {
              _tmpPickYourCaptainDefaultToggler = _cursor.getInt(_cursorIndexOfPickYourCaptainDefaultToggler);
            }
            final Integer _tmpTransferDefaultToggler;
            if (_cursor.isNull(_cursorIndexOfTransferDefaultToggler)) {
              _tmpTransferDefaultToggler = null;
            } else {
              _tmpTransferDefaultToggler = _cursor.getInt(_cursorIndexOfTransferDefaultToggler);
            }
            final String _tmpSettingBaseUrl;
            if (_cursor.isNull(_cursorIndexOfSettingBaseUrl)) {
              _tmpSettingBaseUrl = null;
            } else {
              _tmpSettingBaseUrl = _cursor.getString(_cursorIndexOfSettingBaseUrl);
            }
            final String _tmpTeamNameUpdateUrl;
            if (_cursor.isNull(_cursorIndexOfTeamNameUpdateUrl)) {
              _tmpTeamNameUpdateUrl = null;
            } else {
              _tmpTeamNameUpdateUrl = _cursor.getString(_cursorIndexOfTeamNameUpdateUrl);
            }
            final Map<String, String> _tmpAdBanner;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAdBanner)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAdBanner);
            }
            // adBanner, rulesArticleIds and uefaBaseUrl all decode with fromStringToMap, the
            // inverse of their shared encoder.
            _tmpAdBanner = __configTypeConverter().fromStringToMap(_tmp_11);
            final String _tmpPitchSponsorImageUrl;
            if (_cursor.isNull(_cursorIndexOfPitchSponsorImageUrl)) {
              _tmpPitchSponsorImageUrl = null;
            } else {
              _tmpPitchSponsorImageUrl = _cursor.getString(_cursorIndexOfPitchSponsorImageUrl);
            }
            final String _tmpFetchTeamsUrl;
            if (_cursor.isNull(_cursorIndexOfFetchTeamsUrl)) {
              _tmpFetchTeamsUrl = null;
            } else {
              _tmpFetchTeamsUrl = _cursor.getString(_cursorIndexOfFetchTeamsUrl);
            }
            final Map<String, Map<String, String>> _tmpTrackConstant;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTrackConstant)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTrackConstant);
            }
            // Bind skips fromMapOfMapToString for a null map, but reading a NULL trackConstant
            // column still calls fromStringToMapOfMap with null, so what the field becomes after a
            // round trip depends on that decoder; trackingKeys and cardConstants behave the same.
            _tmpTrackConstant = __configTypeConverter().fromStringToMapOfMap(_tmp_12);
            final Map<String, Map<String, String>> _tmpTrackingKeys;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfTrackingKeys)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfTrackingKeys);
            }
            _tmpTrackingKeys = __configTypeConverter().fromStringToMapOfMap(_tmp_13);
            final Map<String, Map<String, String>> _tmpCardConstants;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCardConstants)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCardConstants);
            }
            _tmpCardConstants = __configTypeConverter().fromStringToMapOfMap(_tmp_14);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpList;
            if (_cursor.isNull(_cursorIndexOfList)) {
              _tmpList = null;
            } else {
              _tmpList = _cursor.getString(_cursorIndexOfList);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final Map<String, String> _tmpRulesArticleIds;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfRulesArticleIds)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfRulesArticleIds);
            }
            _tmpRulesArticleIds = __configTypeConverter().fromStringToMap(_tmp_15);
            final String _tmpRulesUrl;
            if (_cursor.isNull(_cursorIndexOfRulesUrl)) {
              _tmpRulesUrl = null;
            } else {
              _tmpRulesUrl = _cursor.getString(_cursorIndexOfRulesUrl);
            }
            final List<TransferFilterColumnE> _tmpTransferFilterColumn;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTransferFilterColumn)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTransferFilterColumn);
            }
            // Each field guarded on write is read unguarded: both transfer filter lists,
            // maintenance, filterTogglerValues and eotSlider pass null to their decoders for a
            // NULL column.
            _tmpTransferFilterColumn = __configTypeConverter().fromStringToTransferFilterColList(_tmp_16);
            final List<TransferFilterColumnE> _tmpPreTourTransferFilterColumn;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPreTourTransferFilterColumn)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfPreTourTransferFilterColumn);
            }
            _tmpPreTourTransferFilterColumn = __configTypeConverter().fromStringToTransferFilterColList(_tmp_17);
            // showPlayerKitsMsg is read as a plain Integer, so any stored number returns
            // unchanged.
            final Integer _tmpShowPlayerKitsMsg;
            if (_cursor.isNull(_cursorIndexOfShowPlayerKitsMsg)) {
              _tmpShowPlayerKitsMsg = null;
            } else {
              _tmpShowPlayerKitsMsg = _cursor.getInt(_cursorIndexOfShowPlayerKitsMsg);
            }
            final String _tmpUclRedirectUrl;
            if (_cursor.isNull(_cursorIndexOfUclRedirectUrl)) {
              _tmpUclRedirectUrl = null;
            } else {
              _tmpUclRedirectUrl = _cursor.getString(_cursorIndexOfUclRedirectUrl);
            }
            final Boolean _tmpShowShareTeam;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfShowShareTeam)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfShowShareTeam);
            }
            // Any non-zero INTEGER reads as true, zero as false and NULL as null. A stored 1 gives
            // true, and 2, which bind never writes, would give true as well. The other five
            // Boolean columns are decoded the same way.
            _tmpShowShareTeam = _tmp_18 == null ? null : _tmp_18 != 0;
            final String _tmpShareTeamUrl;
            if (_cursor.isNull(_cursorIndexOfShareTeamUrl)) {
              _tmpShareTeamUrl = null;
            } else {
              _tmpShareTeamUrl = _cursor.getString(_cursorIndexOfShareTeamUrl);
            }
            final String _tmpShareDefaultAspectRatio;
            if (_cursor.isNull(_cursorIndexOfShareDefaultAspectRatio)) {
              _tmpShareDefaultAspectRatio = null;
            } else {
              _tmpShareDefaultAspectRatio = _cursor.getString(_cursorIndexOfShareDefaultAspectRatio);
            }
            final List<Integer> _tmpUnlimitedTransferMDs;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfUnlimitedTransferMDs)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfUnlimitedTransferMDs);
            }
            // unlimitedTransferMDs is rebuilt as a List<Integer> by ConstraintsTypeConverter, the
            // same class that encoded it.
            _tmpUnlimitedTransferMDs = __constraintsTypeConverter().fromStringToMatchDayList(_tmp_19);
            final List<MaintenanceE> _tmpMaintenance;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfMaintenance)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfMaintenance);
            }
            _tmpMaintenance = __configTypeConverter().fromStringToMaintenance(_tmp_20);
            final String _tmpFeedUrl;
            if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
              _tmpFeedUrl = null;
            } else {
              _tmpFeedUrl = _cursor.getString(_cursorIndexOfFeedUrl);
            }
            final String _tmpDomesticFormUrl;
            if (_cursor.isNull(_cursorIndexOfDomesticFormUrl)) {
              _tmpDomesticFormUrl = null;
            } else {
              _tmpDomesticFormUrl = _cursor.getString(_cursorIndexOfDomesticFormUrl);
            }
            final String _tmpPartners;
            if (_cursor.isNull(_cursorIndexOfPartners)) {
              _tmpPartners = null;
            } else {
              _tmpPartners = _cursor.getString(_cursorIndexOfPartners);
            }
            final String _tmpDomesticArticleUrl;
            if (_cursor.isNull(_cursorIndexOfDomesticArticleUrl)) {
              _tmpDomesticArticleUrl = null;
            } else {
              _tmpDomesticArticleUrl = _cursor.getString(_cursorIndexOfDomesticArticleUrl);
            }
            final String _tmpTopScorerUrl;
            if (_cursor.isNull(_cursorIndexOfTopScorerUrl)) {
              _tmpTopScorerUrl = null;
            } else {
              _tmpTopScorerUrl = _cursor.getString(_cursorIndexOfTopScorerUrl);
            }
            final List<String> _tmpEotStatsCards;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfEotStatsCards)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfEotStatsCards);
            }
            _tmpEotStatsCards = __configTypeConverter().fromStringToLS(_tmp_21);
            final Boolean _tmpShowDomesticFormInPlayer;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfShowDomesticFormInPlayer)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfShowDomesticFormInPlayer);
            }
            _tmpShowDomesticFormInPlayer = _tmp_22 == null ? null : _tmp_22 != 0;
            final String _tmpPlayerOfTheMatchURL;
            if (_cursor.isNull(_cursorIndexOfPlayerOfTheMatchURL)) {
              _tmpPlayerOfTheMatchURL = null;
            } else {
              _tmpPlayerOfTheMatchURL = _cursor.getString(_cursorIndexOfPlayerOfTheMatchURL);
            }
            final Integer _tmpFilterTogglerDefault;
            if (_cursor.isNull(_cursorIndexOfFilterTogglerDefault)) {
              _tmpFilterTogglerDefault = null;
            } else {
              _tmpFilterTogglerDefault = _cursor.getInt(_cursorIndexOfFilterTogglerDefault);
            }
            final List<FilterToggleE> _tmpFilterTogglerValues;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfFilterTogglerValues)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfFilterTogglerValues);
            }
            _tmpFilterTogglerValues = __configTypeConverter().fromStringToFilterToggleList(_tmp_23);
            final String _tmpMatchBuildUpUrl;
            if (_cursor.isNull(_cursorIndexOfMatchBuildUpUrl)) {
              _tmpMatchBuildUpUrl = null;
            } else {
              _tmpMatchBuildUpUrl = _cursor.getString(_cursorIndexOfMatchBuildUpUrl);
            }
            final String _tmpMatchLineUpUrl;
            if (_cursor.isNull(_cursorIndexOfMatchLineUpUrl)) {
              _tmpMatchLineUpUrl = null;
            } else {
              _tmpMatchLineUpUrl = _cursor.getString(_cursorIndexOfMatchLineUpUrl);
            }
            final Boolean _tmpShowAggregateOrPenalty;
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfShowAggregateOrPenalty)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfShowAggregateOrPenalty);
            }
            _tmpShowAggregateOrPenalty = _tmp_24 == null ? null : _tmp_24 != 0;
            final Boolean _tmpShowMyTeamFilterPopup;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfShowMyTeamFilterPopup)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfShowMyTeamFilterPopup);
            }
            _tmpShowMyTeamFilterPopup = _tmp_25 == null ? null : _tmp_25 != 0;
            // id is read without an isNull check because the entity field is a primitive int, and
            // bind always writes a value to this column.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<EotSliderE> _tmpEotSlider;
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfEotSlider)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfEotSlider);
            }
            _tmpEotSlider = __configTypeConverter().fromStringToEotSlider(_tmp_26);
            final String _tmpDreamTeamUrl;
            if (_cursor.isNull(_cursorIndexOfDreamTeamUrl)) {
              _tmpDreamTeamUrl = null;
            } else {
              _tmpDreamTeamUrl = _cursor.getString(_cursorIndexOfDreamTeamUrl);
            }
            final String _tmpDreamTeamImg;
            if (_cursor.isNull(_cursorIndexOfDreamTeamImg)) {
              _tmpDreamTeamImg = null;
            } else {
              _tmpDreamTeamImg = _cursor.getString(_cursorIndexOfDreamTeamImg);
            }
            final String _tmpEosTeamUrl;
            if (_cursor.isNull(_cursorIndexOfEosTeamUrl)) {
              _tmpEosTeamUrl = null;
            } else {
              _tmpEosTeamUrl = _cursor.getString(_cursorIndexOfEosTeamUrl);
            }
            final String _tmpEosTeamImg;
            if (_cursor.isNull(_cursorIndexOfEosTeamImg)) {
              _tmpEosTeamImg = null;
            } else {
              _tmpEosTeamImg = _cursor.getString(_cursorIndexOfEosTeamImg);
            }
            final Integer _tmpEosImageId;
            if (_cursor.isNull(_cursorIndexOfEosImageId)) {
              _tmpEosImageId = null;
            } else {
              _tmpEosImageId = _cursor.getInt(_cursorIndexOfEosImageId);
            }
            final Integer _tmpPage1loadMoreCount;
            if (_cursor.isNull(_cursorIndexOfPage1loadMoreCount)) {
              _tmpPage1loadMoreCount = null;
            } else {
              _tmpPage1loadMoreCount = _cursor.getInt(_cursorIndexOfPage1loadMoreCount);
            }
            final Integer _tmpPage2loadMoreCount;
            if (_cursor.isNull(_cursorIndexOfPage2loadMoreCount)) {
              _tmpPage2loadMoreCount = null;
            } else {
              _tmpPage2loadMoreCount = _cursor.getInt(_cursorIndexOfPage2loadMoreCount);
            }
            final Integer _tmpLoadMoreCountSetting;
            if (_cursor.isNull(_cursorIndexOfLoadMoreCountSetting)) {
              _tmpLoadMoreCountSetting = null;
            } else {
              _tmpLoadMoreCountSetting = _cursor.getInt(_cursorIndexOfLoadMoreCountSetting);
            }
            final Boolean _tmpShowDreamTeam;
            final Integer _tmp_27;
            if (_cursor.isNull(_cursorIndexOfShowDreamTeam)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getInt(_cursorIndexOfShowDreamTeam);
            }
            _tmpShowDreamTeam = _tmp_27 == null ? null : _tmp_27 != 0;
            final String _tmpEotHeaderImg;
            if (_cursor.isNull(_cursorIndexOfEotHeaderImg)) {
              _tmpEotHeaderImg = null;
            } else {
              _tmpEotHeaderImg = _cursor.getString(_cursorIndexOfEotHeaderImg);
            }
            final Map<String, SeasonStatsTrackingE> _tmpSeasonStatsTracking;
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfSeasonStatsTracking)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfSeasonStatsTracking);
            }
            // seasonStatsTracking is decoded back into a map keyed by string with
            // SeasonStatsTrackingE values.
            _tmpSeasonStatsTracking = __configTypeConverter().fromStringToSeasonStatsTracking(_tmp_28);
            final MaintenanceAndroidE _tmpMaintenanceAndroid;
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfMaintenanceAndroid)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfMaintenanceAndroid);
            }
            _tmpMaintenanceAndroid = __configTypeConverter().fromStringToMaintenanceAndroid(_tmp_29);
            final Boolean _tmpComingSoonMaintenance;
            final Integer _tmp_30;
            if (_cursor.isNull(_cursorIndexOfComingSoonMaintenance)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getInt(_cursorIndexOfComingSoonMaintenance);
            }
            _tmpComingSoonMaintenance = _tmp_30 == null ? null : _tmp_30 != 0;
            final String _tmpMaintenanceImageUrl;
            if (_cursor.isNull(_cursorIndexOfMaintenanceImageUrl)) {
              _tmpMaintenanceImageUrl = null;
            } else {
              _tmpMaintenanceImageUrl = _cursor.getString(_cursorIndexOfMaintenanceImageUrl);
            }
            final String _tmpTryOnWebUrl;
            if (_cursor.isNull(_cursorIndexOfTryOnWebUrl)) {
              _tmpTryOnWebUrl = null;
            } else {
              _tmpTryOnWebUrl = _cursor.getString(_cursorIndexOfTryOnWebUrl);
            }
            final String _tmpEditorialRulesArticleId;
            if (_cursor.isNull(_cursorIndexOfEditorialRulesArticleId)) {
              _tmpEditorialRulesArticleId = null;
            } else {
              _tmpEditorialRulesArticleId = _cursor.getString(_cursorIndexOfEditorialRulesArticleId);
            }
            final Map<String, String> _tmpUefaBaseUrl;
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfUefaBaseUrl)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfUefaBaseUrl);
            }
            _tmpUefaBaseUrl = __configTypeConverter().fromStringToMap(_tmp_31);
            final String _tmpMatchBuildUpPath;
            if (_cursor.isNull(_cursorIndexOfMatchBuildUpPath)) {
              _tmpMatchBuildUpPath = null;
            } else {
              _tmpMatchBuildUpPath = _cursor.getString(_cursorIndexOfMatchBuildUpPath);
            }
            final String _tmpMatchLineUpPath;
            if (_cursor.isNull(_cursorIndexOfMatchLineUpPath)) {
              _tmpMatchLineUpPath = null;
            } else {
              _tmpMatchLineUpPath = _cursor.getString(_cursorIndexOfMatchLineUpPath);
            }
            // All 122 values are passed by position, so their order must match ConfigEntity's
            // constructor exactly; swapping two fields of the same type, such as two URL strings,
            // still compiles and puts each value in the other's field.
            _result = new ConfigEntity(_tmpENDPOINTTEAMIMAGE,_tmpFixturesUrl,_tmpImgVersions,_tmpTransUrl,_tmpTutorialCarousel,_tmpTOURID,_tmpPopupStatsUrl,_tmpPlayerUrl,_tmpGkJerseyImgUrl,_tmpPlayerJerseyImgUrl,_tmpENDPOINTPLAYERIMAGE,_tmpENDPOINTPLAYERPOPUPIMAGE,_tmpConstraintsUrl,_tmpCompositionUrl,_tmpTogglerValues,_tmpSubsTogglerValues,_tmpDefaultSortBy,_tmpSortByArr,_tmpRecommendation,_tmpTeamsUrl,_tmpLoginUrl,_tmpGameplayBaseUrl,_tmpGameplayUserBaseUrl,_tmpPlatformIdIos,_tmpPlatformIdAndroid,_tmpMaxFormationCompId,_tmpMixedUrl,_tmpHeartbeatInterval,_tmpMatchScoring,_tmpGamercardUrl,_tmpValidateTeamNameUrl,_tmpLeaguesBaseUrl,_tmpPlayerScoring,_tmpPrivateLeague,_tmpPublicLeague,_tmpHomeCards,_tmpMatchDetailsUrl,_tmpLeaderboardBaseUrl,_tmpPublicOverallSelf,_tmpPublicOverallRank,_tmpPublicCountrySelf,_tmpPublicCountryRank,_tmpPublicClubSelf,_tmpPublicClubRank,_tmpPublicKnockoutSelf,_tmpPublicKnockoutRank,_tmpOffset,_tmpPostErrorStatusEntity,_tmpDismissibleCards,_tmpMinJoinLength,_tmpLeagueBaseUrl,_tmpKnockoutMDID,_tmpLeagueReactivate,_tmpPrevSeasonDelete,_tmpReJoinLeague,_tmpPrevSeasonMemberDelete,_tmpImageBaseUrl,_tmpHowToScore,_tmpGoalTimeoutSec,_tmpStatsKeys,_tmpSubsDefaultToggler,_tmpPickYourPlayersDefaultToggler,_tmpPickYourStartingElevenDefaultToggler,_tmpPickYourCaptainDefaultToggler,_tmpTransferDefaultToggler,_tmpSettingBaseUrl,_tmpTeamNameUpdateUrl,_tmpAdBanner,_tmpPitchSponsorImageUrl,_tmpFetchTeamsUrl,_tmpTrackConstant,_tmpTrackingKeys,_tmpCardConstants,_tmpBrand,_tmpList,_tmpIndex,_tmpRulesArticleIds,_tmpRulesUrl,_tmpTransferFilterColumn,_tmpPreTourTransferFilterColumn,_tmpShowPlayerKitsMsg,_tmpUclRedirectUrl,_tmpShowShareTeam,_tmpShareTeamUrl,_tmpShareDefaultAspectRatio,_tmpUnlimitedTransferMDs,_tmpMaintenance,_tmpFeedUrl,_tmpDomesticFormUrl,_tmpPartners,_tmpDomesticArticleUrl,_tmpTopScorerUrl,_tmpEotStatsCards,_tmpShowDomesticFormInPlayer,_tmpPlayerOfTheMatchURL,_tmpFilterTogglerDefault,_tmpFilterTogglerValues,_tmpMatchBuildUpUrl,_tmpMatchLineUpUrl,_tmpShowAggregateOrPenalty,_tmpShowMyTeamFilterPopup,_tmpId,_tmpEotSlider,_tmpDreamTeamUrl,_tmpDreamTeamImg,_tmpEosTeamUrl,_tmpEosTeamImg,_tmpEosImageId,_tmpPage1loadMoreCount,_tmpPage2loadMoreCount,_tmpLoadMoreCountSetting,_tmpShowDreamTeam,_tmpEotHeaderImg,_tmpSeasonStatsTracking,_tmpMaintenanceAndroid,_tmpComingSoonMaintenance,_tmpMaintenanceImageUrl,_tmpTryOnWebUrl,_tmpEditorialRulesArticleId,_tmpUefaBaseUrl,_tmpMatchBuildUpPath,_tmpMatchLineUpPath);
          } else {
            // Reached only when moveToFirst found no row, so an empty table emits null rather than
            // throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including when a lookup or decoder throws, so no re-run of the
          // Flow leaves a cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement returns to RoomSQLiteQuery's pool only when the callable is
        // garbage-collected, because every re-run of the Flow reuses it until then.
        _statement.release();
      }
    });
  }

  // Names the two converter classes this DAO fetches from the database; CompositionDao_Impl, whose
  // columns are all plain values, returns an empty list here.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ConfigTypeConverter.class, ConstraintsTypeConverter.class);
  }

  // synchronized ensures the first lookup happens once even when a write and a Flow re-run call
  // this from different threads; afterwards the cached instance is returned without asking the
  // database again.
  private synchronized ConfigTypeConverter __configTypeConverter() {
    if (__configTypeConverter == null) {
      __configTypeConverter = __db.getTypeConverter(ConfigTypeConverter.class);
    }
    return __configTypeConverter;
  }

  // The same lazy, synchronized lookup for ConstraintsTypeConverter, first triggered by
  // recommendation in bind or in getConfig.
  private synchronized ConstraintsTypeConverter __constraintsTypeConverter() {
    if (__constraintsTypeConverter == null) {
      __constraintsTypeConverter = __db.getTypeConverter(ConstraintsTypeConverter.class);
    }
    return __constraintsTypeConverter;
  }
}

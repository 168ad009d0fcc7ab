/*
 * Holds the remote game configuration as one record that serves both as the Gson target for the
 * config feed and as a Room row in the config table. Each @SerializedName ties a feed key to a
 * property. Every property is nullable, so a key missing from the JSON leaves that property null
 * and every reader must handle null. Room names each column after the Kotlin property rather than
 * the JSON key: ENDPOINTTEAMIMAGE is stored under that name while the feed calls it
 * END_POINT_TEAM_IMAGE. The nested objects, lists and maps are columns that Room can persist only
 * through type converters.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

@Entity(tableName = "config")
data class ConfigEntity(
    @SerializedName("END_POINT_TEAM_IMAGE")
    val ENDPOINTTEAMIMAGE: String?,
    @SerializedName("fixturesUrl")
    val fixturesUrl: String?,
    @SerializedName("ImgVersions")
    val imgVersions: ImgVersionsEntity?,
    @SerializedName("transUrl")
    val transUrl: String?,
    @SerializedName("tutorialCarousel")
    val tutorialCarousel: TutorialCarouselEntity?,
    @SerializedName("TOUR_ID")
    val TOURID: Int?,
    @SerializedName("popupStatsUrl")
    val popupStatsUrl: String?,
    @SerializedName("playerUrl")
    val playerUrl: String?,
    @SerializedName("gkJerseyImgUrl")
    val gkJerseyImgUrl: String?,
    @SerializedName("playerJerseyImgUrl")
    val playerJerseyImgUrl: String?,
    @SerializedName("END_POINT_PLAYER_IMAGE")
    val ENDPOINTPLAYERIMAGE: String?,
    @SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
    val ENDPOINTPLAYERPOPUPIMAGE: String?,
    @SerializedName("constraintsUrl")
    val constraintsUrl: String?,
    @SerializedName("compositionUrl")
    val compositionUrl: String?,
    @SerializedName("togglerValues")
    val togglerValues: List<TogglerValueEntity>?,
    @SerializedName("SubstogglerValues")
    val subsTogglerValues: List<TogglerValueEntity>?,
    @SerializedName("defaultSortBy")
    val defaultSortBy: String?,
    @SerializedName("sortByArr")
    val sortByArr: List<String>?,
    @SerializedName("recommendation")
    val recommendation: List<RecommendationEntity>?,
    @SerializedName("teamsUrl")
    val teamsUrl: String?,
    @SerializedName("loginUrl")
    val loginUrl: String?,
    @SerializedName("GAMEPLAY_BASE_URL")
    val gameplayBaseUrl: String?,
    @SerializedName("GAMEPLAY_USER_BASE_URL")
    val gameplayUserBaseUrl: String?,
    @SerializedName("PLATFORM_ID_IOS")
    val platformIdIos: Int?,
    @SerializedName("PLATFORM_ID_ANDROID")
    val platformIdAndroid: Int?,
    @SerializedName("MAX_FORMATION_COMP_ID")
    val maxFormationCompId: Int?,
    @SerializedName("mixedUrl")
    val mixedUrl: String?,
    @SerializedName("HeartbeatInterval")
    val heartbeatInterval: Int?,
    @SerializedName("matchScoring")
    val matchScoring: String?,
    @SerializedName("gamercardUrl")
    val gamercardUrl: String?,
    @SerializedName("validateTeamNameUrl")
    val validateTeamNameUrl: String?,
    @SerializedName("LEAGUES_BASE_URL")
    val leaguesBaseUrl: String?,
    @SerializedName("playerScoring")
    val playerScoring: String?,
    @SerializedName("privateLeague")
    val privateLeague: String?,
    @SerializedName("publicLeague")
    val publicLeague: String?,
    @SerializedName("homeCards")
    val homeCards: HomeCardsEntity?,
    @SerializedName("matchDetailsUrl")
    val matchDetailsUrl: String?,
    @SerializedName("LEADERBOARD_BASE_URL")
    val leaderboardBaseUrl: String?,
    @SerializedName("publicOverallSelf")
    val publicOverallSelf: String?,
    @SerializedName("publicOverallRank")
    val publicOverallRank: String?,
    @SerializedName("publicCountrySelf")
    val publicCountrySelf: String?,
    @SerializedName("publicCountryRank")
    val publicCountryRank: String?,
    @SerializedName("publicClubSelf")
    val publicClubSelf: String?,
    @SerializedName("publicClubRank")
    val publicClubRank: String?,
    @SerializedName("publicKnockoutSelf")
    val publicKnockoutSelf: String?,
    @SerializedName("publicKnockoutRank")
    val publicKnockoutRank: String?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("postErrorStatus")
    val postErrorStatusEntity: PostErrorStatusEntity?,
    @SerializedName("dismissibleCards")
    val dismissibleCards: List<DismissibleCardE>?,
    @SerializedName("minJoinCodeLength")
    val minJoinLength: Int?,
    @SerializedName("LEAGUE_BASE_URL")
    val leagueBaseUrl: String?,
    @SerializedName("knockoutMDID")
    val knockoutMDID: Int?,
    @SerializedName("leagueReactivate")
    val leagueReactivate: String?,
    @SerializedName("prevSeasonDelete")
    val prevSeasonDelete: String?,
    @SerializedName("reJoinLeague")
    val reJoinLeague: String?,
    @SerializedName("prevSeasonMemberDelete")
    val prevSeasonMemberDelete: String?,
    @SerializedName("IMAGE_BASE_URL")
    val imageBaseUrl: String?,
    @SerializedName("howToScore")
    val howToScore: HowToScoreE?,
    @SerializedName("goalTimeoutSec")
    val goalTimeoutSec: Int?,
    @SerializedName("statsKeys")
    val statsKeys: List<String>?,
    @SerializedName("SubsDefaultToggler")
    val subsDefaultToggler: Int?,
    @SerializedName("pickYourPlayersDefaultToggler")
    val pickYourPlayersDefaultToggler: Int?,
    @SerializedName("pickYourStartingElevenDefaultToggler")
    val pickYourStartingElevenDefaultToggler: Int?,
    @SerializedName("pickYourCaptainDefaultToggler")
    val pickYourCaptainDefaultToggler: Int?,
    @SerializedName("TransferDefaultToggler")
    val transferDefaultToggler: Int?,
    @SerializedName("SETTINGS_BASE_URL")
    val settingBaseUrl: String?,
    @SerializedName("teamNameUpdateURL")
    val teamNameUpdateUrl: String?,
    @SerializedName("adbanner")
    val adBanner: Map<String, String>?,
    @SerializedName("pitch_sponsor_image_url")
    val pitchSponsorImageUrl: String?,
    @SerializedName("fetchTeamsUrl")
    val fetchTeamsUrl: String?,
    @SerializedName("trackConstant")
    val trackConstant: Map<String, Map<String, String>>?,
    @SerializedName("trackingKeys")
    val trackingKeys: Map<String, Map<String, String>>?,
    @SerializedName("cardConstants")
    val cardConstants: Map<String, Map<String, String>>?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("list")
    val list: String?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("rulesArticleIds")
    val rulesArticleIds: Map<String, String>?,
    @SerializedName("rulesUrl")
    val rulesUrl: String?,
    @SerializedName("transferFilterColumn")
    val transferFilterColumn: List<TransferFilterColumnE>?,
    @SerializedName("preTourTransferFilterColumn")
    val preTourTransferFilterColumn: List<TransferFilterColumnE>?,
    @SerializedName("showPlayerKitsMsg")
    val showPlayerKitsMsg: Int?,
    @SerializedName("uclRedirectUrl")
    val uclRedirectUrl: String?,
    @SerializedName("showShareTeam")
    val showShareTeam: Boolean?,
    @SerializedName("shareTeamUrl")
    val shareTeamUrl: String?,
    @SerializedName("shareDefaultAspectRatio")
    val shareDefaultAspectRatio: String?,
    @SerializedName("unlimitedTransferMDs")
    val unlimitedTransferMDs: List<Int>?,
    @SerializedName("android_maintenance_pages")
    val maintenance: List<MaintenanceE>?,
    @SerializedName("FEED_BASE_URL")
    val feedUrl: String?,
    @SerializedName("domesticFormUrl")
    val domesticFormUrl: String?,
    @SerializedName("partners")
    val partners: String?,
    @SerializedName("domestic_article_url")
    val domesticArticleUrl: String?,
    @SerializedName("topScorerUrl")
    val topScorerUrl: String?,
    @SerializedName("EotStatsCards")
    val eotStatsCards: List<String>?,
    @SerializedName("showDomesticFormInPlayer")
    val showDomesticFormInPlayer: Boolean?,
    @SerializedName("playerOfTheMatchURL")
    val playerOfTheMatchURL: String?,
    @SerializedName("filterTogglerDefault")
    val filterTogglerDefault: Int?,
    @SerializedName("filterTogglerValues")
    val filterTogglerValues: List<FilterToggleE>?,
    @SerializedName("matchBuildUpUrl")
    val matchBuildUpUrl: String?,
    @SerializedName("matchLineUpUrl")
    val matchLineUpUrl: String?,
    @SerializedName("showAggregateOrPenalty")
    val showAggregateOrPenalty: Boolean?,
    @SerializedName("showMyTeamFilterPopup")
    val showMyTeamFilterPopup: Boolean?,
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("EOTSlider")
    val eotSlider: List<EotSliderE>?,
    @SerializedName("DREAM_TEAM_URL")
    val dreamTeamUrl: String?,
    @SerializedName("DREAM_TEAM_IMG")
    val dreamTeamImg: String?,
    @SerializedName("EOS_TEAM_URL")
    val eosTeamUrl: String?,
    @SerializedName("EOS_TEAM_IMG")
    val eosTeamImg: String?,
    @SerializedName("EOSImageId")
    val eosImageId: Int?,
    @SerializedName("page1loadMoreCount")
    val page1loadMoreCount: Int?,
    @SerializedName("page2loadMoreCount")
    val page2loadMoreCount: Int?,
    @SerializedName("loadMoreCountSetting")
    val loadMoreCountSetting: Int?,
    @SerializedName("showDreamteam")
    val showDreamTeam: Boolean?,
    @SerializedName("EOTHeaderImg")
    val eotHeaderImg: String?,
    @SerializedName("seasonStatsTracking")
    val seasonStatsTracking: Map<String, SeasonStatsTrackingE>?,
    @SerializedName("maintenanceAndroid")
    val maintenanceAndroid: MaintenanceAndroidE?,
    @SerializedName("comingSoonMaintenance")
    val comingSoonMaintenance: Boolean?,
    @SerializedName("maintenanceImageUrl")
    val maintenanceImageUrl: String?,
    @SerializedName("tryOnWebUrl")
    val tryOnWebUrl: String?,
    @SerializedName("editorialRulesArticleId")
    val editorialRulesArticleId: String?,
    @SerializedName("uefaBaseUrl")
    val uefaBaseUrl: Map<String, String>?,
    @SerializedName("matchBuildUpPath")
    val matchBuildUpPath: String?,
    @SerializedName("matchLineUpPath")
    val matchLineUpPath: String?,
)

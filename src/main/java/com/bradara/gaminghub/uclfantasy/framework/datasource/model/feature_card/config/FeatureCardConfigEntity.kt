/*
 * Holds a feature card configuration document as Gson reads it from JSON, with one property per
 * top-level key and nested objects for API versions, image versions, player status images and the
 * tutorial carousel mapped into their own entity types. Each @SerializedName ties a property to
 * its exact JSON key, so a key like "BASE_URL" lands in a property spelled without underscores,
 * and renaming a property does not change the key it reads. The class only carries data and has no
 * methods beyond those a data class generates.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, matching how Gson leaves a field null when its key is absent from
 * the JSON; with no defaults declared, a missing "TOUR_ID" gives TOURID == null rather than zero,
 * so readers must handle null for each value. Map-typed keys such as cardConstants decode as
 * string keys pointing to nested string-to-string maps.
 */
data class FeatureCardConfigEntity(

	@SerializedName("apiVersions")
	val apiVersions: ApiVersionsEntity?,

	@SerializedName("BASE_URL")
	val BASEURL: String?,

	@SerializedName("BASE_URL_ROOT")
	val BASEURLROOT: String?,

	@SerializedName("brand")
	val brand: String?,

	@SerializedName("cardConstants")
	val cardConstants: Map<String, Map<String, String>>?,

	@SerializedName("cardTransUrl")
	val cardTransUrl: String?,

	@SerializedName("constraintsUrl")
	val constraintsUrl: String?,

	@SerializedName("DETAIL_BASE_URL")
	val DETAILBASEURL: String?,

	@SerializedName("END_POINT_PLAYER_IMAGE")
	val ENDPOINTPLAYERIMAGE: String?,

	@SerializedName("END_POINT_PLAYER_POPUP_IMAGE")
	val ENDPOINTPLAYERPOPUPIMAGE: String?,

	@SerializedName("END_POINT_TEAM_IMAGE")
	val ENDPOINTTEAMIMAGE: String?,

	@SerializedName("FEED_BASE_URL")
	val FEEDBASEURL: String?,

	@SerializedName("GAMEPLAY_BASE_URL")
	val GAMEPLAYBASEURL: String?,

	@SerializedName("gameId")
	val gameId: String?,

	@SerializedName("gkJerseyImgUrl")
	val gkJerseyImgUrl: String?,

	@SerializedName("ImgVersions")
	val imgVersions: ImgVersionsEntity?,

	@SerializedName("index")
	val index: Int?,

	@SerializedName("LEAGUE_BASE_URL")
	val LEAGUEBASEURL: String?,

	@SerializedName("LEAGUES_BASE_URL")
	val LEAGUESBASEURL: String?,

	@SerializedName("list")
	val list: String?,

	@SerializedName("MAX_FORMATION_COMP_ID")
	val MAXFORMATIONCOMPID: Int?,

	@SerializedName("PLATFORM_ID_ANDROID")
	val PLATFORMIDANDROID: Int?,

	@SerializedName("PLATFORM_ID_IOS")
	val PLATFORMIDIOS: Int?,

	@SerializedName("partners")
	val partners: String?,

	@SerializedName("playerCardJerseyImgUrl")
	val playerCardJerseyImgUrl: String?,

	@SerializedName("playerJerseyImgUrl")
	val playerJerseyImgUrl: String?,

	@SerializedName("playerPos")
	val playerPos: List<String>?,

	@SerializedName("playerScoring")
	val playerScoring: String?,

	@SerializedName("playerStatusImages")
	val playerStatusImages: Map<String, PlayerStatusImageEntity>?,

	@SerializedName("privateLeague")
	val privateLeague: String?,

	@SerializedName("publicLeague")
	val publicLeague: String?,

	@SerializedName("readTrans")
	val readTrans: Int?,

	@SerializedName("SchemaVersion")
	val schemaVersion: Int?,

	@SerializedName("sortByArr")
	val sortByArr: List<String>?,

	@SerializedName("TOUR_ID")
	val TOURID: Int?,

	@SerializedName("teamsUrl")
	val teamsUrl: String?,

	@SerializedName("tutorialCarousel")
	val tutorialCarousel: TutorialCarouselEntity?,

	@SerializedName("uefaCardBackground")
	val uefaCardBackground: String?,

	@SerializedName("uefaCardUrl")
	val uefaCardUrl: String?,

	@SerializedName("uefaGHCardBackground")
	val uefaGHCardBackground: String?,

	@SerializedName("winnerTeam")
	val winnerTeam: String?,

	@SerializedName("cardImageName")
	val cardImageName: Map<String, String>?,

	@SerializedName("playerUrl")
	val playerUrl: String?
)

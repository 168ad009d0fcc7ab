/*
 * Holds the feature card configuration as one immutable value; every property is nullable, so any
 * of them may be missing and callers must null-check before use.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/**
 * As a data class, equality, hashCode, toString and copy cover every constructor property. No
 * property has a default, so each constructor call must pass all of them, using null where a value
 * is absent. cardConstants is keyed by string twice, so a lookup needs two keys and can yield null
 * at either level.
 */
data class FeatureCardConfig (
    val apiVersions: ApiVersions?,
    val BASEURL: String?,
    val BASEURLROOT: String?,
    val brand: String?,
    val cardConstants: Map<String, Map<String, String>>?,
    val cardTransUrl: String?,
    val constraintsUrl: String?,
    val DETAILBASEURL: String?,
    val ENDPOINTPLAYERIMAGE: String?,
    val ENDPOINTPLAYERPOPUPIMAGE: String?,
    val ENDPOINTTEAMIMAGE: String?,
    val FEEDBASEURL: String?,
    val GAMEPLAYBASEURL: String?,
    val gameId: String?,
    val gkJerseyImgUrl: String?,
    val imgVersions: ImgVersions?,
    val index: Int?,
    val LEAGUEBASEURL: String?,
    val LEAGUESBASEURL: String?,
    val list: String?,
    val MAXFORMATIONCOMPID: Int?,
    val PLATFORMIDANDROID: Int?,
    val PLATFORMIDIOS: Int?,
    val partners: String?,
    val playerCardJerseyImgUrl: String?,
    val playerJerseyImgUrl: String?,
    val playerPos: List<String>?,
    val playerScoring: String?,
    val playerStatusImages: Map<String, PlayerStatusImage>?,
    val privateLeague: String?,
    val publicLeague: String?,
    val readTrans: Int?,
    val schemaVersion: Int?,
    val sortByArr: List<String>?,
    val TOURID: Int?,
    val teamsUrl: String?,
    val tutorialCarousel: TutorialCarousel?,
    val uefaCardBackground: String?,
    val uefaCardUrl: String?,
    val uefaGHCardBackground: String?,
    val winnerTeam: String?,
    val cardImageName: Map<String, String>?,
    val playerUrl: String?

)

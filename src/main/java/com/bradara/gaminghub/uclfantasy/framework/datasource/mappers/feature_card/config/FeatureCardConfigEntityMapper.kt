package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.FeatureCardConfigEntity

import javax.inject.Inject

/**
 * Receives its child mappers through constructor injection and keeps no other state. It carries no
 * scope annotation of its own.
 */
class FeatureCardConfigEntityMapper
@Inject
constructor(
    private val apiVersionsEntityMapper: ApiVersionsEntityMapper,
    private val imgVersionsEntityMapper: ImgVersionsEntityMapper,
    private val tutorialCarouselEntityMapper: TutorialCarouselEntityMapper,
    private val cardConstantEntityMapper: CardConstantEntityMapper,
    private val playerStatusImageEntityMapper: PlayerStatusImageEntityMapper
) :
    EntityMapper<FeatureCardConfigEntity, FeatureCardConfig> {

    // Each nested object is mapped with ?.let, so a null entity field gives a null domain field
    // without calling the child mapper. For playerStatusImages, mapValues keeps every key and
    // converts only the value. A map with key k pointing to an entity yields a new map with key k
    // pointing to that entity's domain form, and an empty map yields an empty map.
    override fun toDomain(entity: FeatureCardConfigEntity): FeatureCardConfig {
        // Uppercase names such as BASEURL and TOURID are used as declared in both models, so the
        // argument names must match them exactly.
        return FeatureCardConfig(
            apiVersions = entity.apiVersions?.let { apiVersionsEntityMapper.toDomain(it) },
            BASEURL = entity.BASEURL,
            BASEURLROOT = entity.BASEURLROOT,
            brand = entity.brand,
            cardConstants = entity.cardConstants,
            cardTransUrl = entity.cardTransUrl,
            constraintsUrl = entity.constraintsUrl,
            DETAILBASEURL = entity.DETAILBASEURL,
            ENDPOINTPLAYERIMAGE = entity.ENDPOINTPLAYERIMAGE,
            ENDPOINTPLAYERPOPUPIMAGE = entity.ENDPOINTPLAYERPOPUPIMAGE,
            ENDPOINTTEAMIMAGE = entity.ENDPOINTTEAMIMAGE,
            FEEDBASEURL = entity.FEEDBASEURL,
            GAMEPLAYBASEURL = entity.GAMEPLAYBASEURL,
            gameId = entity.gameId,
            gkJerseyImgUrl = entity.gkJerseyImgUrl,
            imgVersions = entity.imgVersions?.let { imgVersionsEntityMapper.toDomain(it) },
            index = entity.index,
            LEAGUEBASEURL = entity.LEAGUEBASEURL,
            LEAGUESBASEURL = entity.LEAGUESBASEURL,
            list = entity.list,
            MAXFORMATIONCOMPID = entity.MAXFORMATIONCOMPID,
            PLATFORMIDANDROID = entity.PLATFORMIDANDROID,
            PLATFORMIDIOS = entity.PLATFORMIDIOS,
            partners = entity.partners,
            playerCardJerseyImgUrl = entity.playerCardJerseyImgUrl,
            playerJerseyImgUrl = entity.playerJerseyImgUrl,
            playerPos = entity.playerPos,
            playerScoring = entity.playerScoring,
            playerStatusImages = entity.playerStatusImages?.mapValues { playerStatusImageEntityMapper.toDomain(it.value) },
            privateLeague = entity.privateLeague,
            publicLeague = entity.publicLeague,
            readTrans = entity.readTrans,
            schemaVersion = entity.schemaVersion,
            sortByArr = entity.sortByArr,
            TOURID = entity.TOURID,
            teamsUrl = entity.teamsUrl,
            tutorialCarousel = entity.tutorialCarousel?.let { tutorialCarouselEntityMapper.toDomain(it) },
            uefaCardBackground = entity.uefaCardBackground,
            uefaCardUrl = entity.uefaCardUrl,
            uefaGHCardBackground = entity.uefaGHCardBackground,
            winnerTeam = entity.winnerTeam,
            cardImageName = entity.cardImageName,
            playerUrl = entity.playerUrl
        )
    }
    override fun toEntity(domain: FeatureCardConfig): FeatureCardConfigEntity {
        // A null map or nested object on the domain side stays null in the entity, just as in the
        // other direction.
        return FeatureCardConfigEntity(
            apiVersions = domain.apiVersions?.let { apiVersionsEntityMapper.toEntity(it) },
            BASEURL = domain.BASEURL,
            BASEURLROOT = domain.BASEURLROOT,
            brand = domain.brand,
            cardConstants = domain.cardConstants,
            cardTransUrl = domain.cardTransUrl,
            constraintsUrl = domain.constraintsUrl,
            DETAILBASEURL = domain.DETAILBASEURL,
            ENDPOINTPLAYERIMAGE = domain.ENDPOINTPLAYERIMAGE,
            ENDPOINTPLAYERPOPUPIMAGE = domain.ENDPOINTPLAYERPOPUPIMAGE,
            ENDPOINTTEAMIMAGE = domain.ENDPOINTTEAMIMAGE,
            FEEDBASEURL = domain.FEEDBASEURL,
            GAMEPLAYBASEURL = domain.GAMEPLAYBASEURL,
            gameId = domain.gameId,
            gkJerseyImgUrl = domain.gkJerseyImgUrl,
            imgVersions = domain.imgVersions?.let { imgVersionsEntityMapper.toEntity(it) },
            index = domain.index,
            LEAGUEBASEURL = domain.LEAGUEBASEURL,
            LEAGUESBASEURL = domain.LEAGUESBASEURL,
            list = domain.list,
            MAXFORMATIONCOMPID = domain.MAXFORMATIONCOMPID,
            PLATFORMIDANDROID = domain.PLATFORMIDANDROID,
            PLATFORMIDIOS = domain.PLATFORMIDIOS,
            partners = domain.partners,
            playerCardJerseyImgUrl = domain.playerCardJerseyImgUrl,
            playerJerseyImgUrl = domain.playerJerseyImgUrl,
            playerPos = domain.playerPos,
            playerScoring = domain.playerScoring,
            playerStatusImages = domain.playerStatusImages?.mapValues { playerStatusImageEntityMapper.toEntity(it.value) },
            privateLeague = domain.privateLeague,
            publicLeague = domain.publicLeague,
            readTrans = domain.readTrans,
            schemaVersion = domain.schemaVersion,
            sortByArr = domain.sortByArr,
            TOURID = domain.TOURID,
            teamsUrl = domain.teamsUrl,
            tutorialCarousel = domain.tutorialCarousel?.let { tutorialCarouselEntityMapper.toEntity(it) },
            uefaCardBackground = domain.uefaCardBackground,
            uefaCardUrl = domain.uefaCardUrl,
            uefaGHCardBackground = domain.uefaGHCardBackground,
            winnerTeam = domain.winnerTeam,
            cardImageName = domain.cardImageName,
            playerUrl = domain.playerUrl
        )
    }

}

package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.config.DismissibleCard
import com.bradara.gaminghub.uclfantasy.business.domain.config.EotSlider
import com.bradara.gaminghub.uclfantasy.business.domain.config.FilterToggle
import com.bradara.gaminghub.uclfantasy.business.domain.config.HomeCards
import com.bradara.gaminghub.uclfantasy.business.domain.config.HowToScore
import com.bradara.gaminghub.uclfantasy.business.domain.config.ImgVersions
import com.bradara.gaminghub.uclfantasy.business.domain.config.SeasonStatsTracking
import com.bradara.gaminghub.uclfantasy.business.domain.config.TogglerValue
import com.bradara.gaminghub.uclfantasy.business.domain.config.TransferFilterColumn
import com.bradara.gaminghub.uclfantasy.business.domain.config.TutorialCarousel
import com.bradara.gaminghub.uclfantasy.business.domain.config.maintenance.Maintenance
import com.bradara.gaminghub.uclfantasy.business.domain.config.maintenance.MaintenanceAndroid
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Recommendation
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.DismissibleCardE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.EotSliderE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.FilterToggleE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HomeCardsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HowToScoreE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ImgVersionsEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.PostErrorStatusEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.SeasonStatsTrackingE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TogglerValueEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TransferFilterColumnE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TutorialCarouselEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held as a single injected instance. It keeps no mutable state of its own, so every call depends
 * only on its argument and the eleven sub-mappers passed to the constructor. Each list, object or
 * map that has its own entity type is converted by one of those sub-mappers, except the
 * maintenance list and the season stats tracking map, which are built inline below.
 */
@Singleton
class ConfigEntityMapper @Inject constructor(
    private val tutorialCarouselEntityMapper: TutorialCarouselEntityMapper,
    private val imgVersionsEntityMapper: ImgVersionsEntityMapper,
    private val togglerValueEntityMapper: TogglerValueEntityMapper,
    private val recommendationEntityMapper: RecommendationEntityMapper,
    private val homeCardsEntityMapper: HomeCardsEntityMapper,
    private val dismissibleCardEMapper: DismissibleCardEMapper,
    private val howToScoreEMapper: HowToScoreEMapper,
    private val transferFilterColumnEMapper: TransferFilterColumnEMapper,
    private val filterValueEMapper: FilterValueEMapper,
    private val eotSliderEMapper: EotSliderEMapper,
    private val maintenanceEMapper: MaintenanceEMapper
): EntityMapper<ConfigEntity, Config> {
    /**
     * Requires entity.imgVersions and entity.tutorialCarousel to be non-null, because both are
     * force-unwrapped and a null throws NullPointerException before any Config exists. Other
     * optional values follow one of two patterns. togglerValues, subsTogglerValues,
     * recommendation, homeCards, howToScore, seasonStatsTracking and maintenanceAndroid stay null
     * when absent. Most other lists, maps and scalars fall back to an empty collection, an empty
     * string or a fixed number or flag.
     */
    override fun toDomain(entity: ConfigEntity): Config {
        // Several names differ between the two models: minJoinLength becomes minJoinCodeLength,
        // leagueReactivate becomes leagueReactivatePath, prevSeasonDelete becomes
        // prevSeasonDeletePath, prevSeasonMemberDelete becomes prevSeasonMemberDeletePath and
        // topScorerUrl becomes seasonStatsUrl. Keep two similar names apart. Config.reJoinLeague
        // comes from postErrorStatusEntity.reJoin, while Config.reJoinLeaguePath comes from the
        // entity's own reJoinLeague. Each of the seventeen error-status maps is read through a
        // safe call, so a missing parent object and a missing single map both give an empty map.
        // Scalar defaults include minJoinCodeLength 10, filterTogglerDefault 1, eosImageId 100,
        // both page load counts 50, loadMoreCountSetting 5 and shareDefaultAspectRatio "16_9".
        // showShareTeam and showDomesticFormInPlayer default to true, while
        // showAggregateOrPenalty, showMyTeamFilterPopup, showDreamTeam and comingSoonMaintenance
        // default to false.
        return  Config(
            ENDPOINTTEAMIMAGE = entity.ENDPOINTTEAMIMAGE,
            fixturesUrl = entity.fixturesUrl,
            imgVersions = imgVersionsEntityMapper.toDomain(entity.imgVersions!!),
            transUrl = entity.transUrl,
            tutorialCarousel = tutorialCarouselEntityMapper.toDomain(entity.tutorialCarousel!!),
            TOURID = entity.TOURID,
            popupStatsUrl = entity.popupStatsUrl,
            playerUrl = entity.playerUrl,
            gkJerseyImgUrl = entity.gkJerseyImgUrl,
            playerJerseyImgUrl = entity.playerJerseyImgUrl,
            ENDPOINTPLAYERIMAGE = entity.ENDPOINTPLAYERIMAGE,
            ENDPOINTPLAYERPOPUPIMAGE = entity.ENDPOINTPLAYERPOPUPIMAGE,
            constraintsUrl = entity.constraintsUrl,
            compositionUrl = entity.compositionUrl,
            togglerValues = entity.togglerValues?.map { item -> togglerValueEntityMapper.toDomain(item) },
            subsTogglerValues = entity.subsTogglerValues?.map { item -> togglerValueEntityMapper.toDomain(item) },
            recommendation = entity.recommendation?.map { item -> recommendationEntityMapper.toDomain(item) },
            sortByArr = entity.sortByArr,
            defaultSortBy = entity.defaultSortBy,
            teamsUrl = entity.teamsUrl,
            loginUrl = entity.loginUrl,
            gameplayBaseUrl = entity.gameplayBaseUrl,
            platformIdIos = entity.platformIdIos,
            platformIdAndroid = entity.platformIdAndroid,
            fetchTeamsUrl = entity.fetchTeamsUrl,
            maxFormationCompId = entity.maxFormationCompId,
            mixedUrl = entity.mixedUrl,
            heartbeatInterval = entity.heartbeatInterval,
            matchScoring = entity.matchScoring,
            gamercardUrl = entity.gamercardUrl,
            validateTeamNameUrl = entity.validateTeamNameUrl,
            leaguesBaseUrl = entity.leaguesBaseUrl,
            playerScoring = entity.playerScoring,
            privateLeague = entity.privateLeague,
            publicLeague = entity.publicLeague,
            homeCards = entity.homeCards?.let { homeCardsEntityMapper.toDomain(it) },
            matchDetailsUrl = entity.matchDetailsUrl,
            leaderboardBaseUrl = entity.leaderboardBaseUrl,
            publicOverallSelf = entity.publicOverallSelf,
            publicOverallRank = entity.publicOverallRank,
            publicCountrySelf = entity.publicCountrySelf,
            publicCountryRank = entity.publicCountryRank,
            publicClubSelf = entity.publicClubSelf,
            publicClubRank = entity.publicClubRank,
            publicKnockoutSelf = entity.publicKnockoutSelf,
            publicKnockoutRank = entity.publicKnockoutRank,
            offset = entity.offset ?: 0,
            nameYourTeam = entity.postErrorStatusEntity?.nameYourTeam ?: emptyMap(),
            createLeague = entity.postErrorStatusEntity?.createLeague ?: emptyMap(),
            joinLeague = entity.postErrorStatusEntity?.joinLeague ?: emptyMap(),
            updateLeagueName = entity.postErrorStatusEntity?.updateLeagueName ?: emptyMap(),
            suspension = entity.postErrorStatusEntity?.suspension ?: emptyMap(),
            unSuspension = entity.postErrorStatusEntity?.unSuspension ?: emptyMap(),
            deleteLeague = entity.postErrorStatusEntity?.deleteLeague ?: emptyMap(),
            leaveLeague = entity.postErrorStatusEntity?.leaveLeague ?: emptyMap(),
            reJoinLeague = entity.postErrorStatusEntity?.reJoin ?: emptyMap(),
            reActivateLeague = entity.postErrorStatusEntity?.reActivate ?: emptyMap(),
            deletePreviousLeague = entity.postErrorStatusEntity?.deletePreviousLeague ?: emptyMap(),
            deletePreviousMembersLeague = entity.postErrorStatusEntity?.deletePreviousMembersLeague ?: emptyMap(),
            saveTeam = entity.postErrorStatusEntity?.saveTeam ?: emptyMap(),
            transfers = entity.postErrorStatusEntity?.transfers ?: emptyMap(),
            saveCaptain = entity.postErrorStatusEntity?.saveCaptain ?: emptyMap(),
            substitutions = entity.postErrorStatusEntity?.substitutions ?: emptyMap(),
            favClub = entity.postErrorStatusEntity?.favClub ?: emptyMap(),
            dismissibleCards = entity.dismissibleCards?.map { dismissibleCardEMapper.toDomain(it) } ?: emptyList(),
            minJoinCodeLength = entity.minJoinLength ?: 10,
            leagueBaseUrl = entity.leagueBaseUrl,
            knockoutMDID = entity.knockoutMDID,
            leagueReactivatePath = entity.leagueReactivate,
            prevSeasonDeletePath = entity.prevSeasonDelete,
            reJoinLeaguePath = entity.reJoinLeague,
            prevSeasonMemberDeletePath = entity.prevSeasonMemberDelete,
            imageBaseUrl = entity.imageBaseUrl,
            howToScore = entity.howToScore?.let { howToScoreEMapper.toDomain(it) },
            goalTimeoutSec = entity.goalTimeoutSec ?: 0,
            statsKeys = entity.statsKeys ?: emptyList(),
            subsDefaultToggler = entity.subsDefaultToggler ?: 0,
            gameplayUserBaseUrl = entity.gameplayUserBaseUrl,
            settingBaseUrl = entity.settingBaseUrl ?: "",
            teamNameUpdateUrl = entity.teamNameUpdateUrl ?: "",
            pickYourPlayersDefaultToggler = entity.pickYourPlayersDefaultToggler
                ?: 0,
            pickYourStartingElevenDefaultToggler = entity.pickYourStartingElevenDefaultToggler
                ?: 0,
            pickYourCaptainDefaultToggler = entity.pickYourCaptainDefaultToggler ?: 0,
            transferDefaultToggler = entity.transferDefaultToggler ?: 0,
            adBanner = entity.adBanner ?: emptyMap(),
            pitchSponsorImageUrl = entity.pitchSponsorImageUrl,
            trackConstant = entity.trackConstant ?: emptyMap(),
            trackingKeys = entity.trackingKeys ?: emptyMap(),
            cardConstants = entity.cardConstants ?: emptyMap(),
            brand = entity.brand ?: "",
            list = entity.list ?: "",
            index = entity.index ?: 0,
            rulesArticleIds = entity.rulesArticleIds ?: emptyMap(),
            rulesUrl = entity.rulesUrl,
            transferFilterColumn = entity.transferFilterColumn?.map {
                // Each transfer filter column is converted in list order, and a missing list
                // becomes an empty list rather than null. The pre-tour column list below uses the
                // same sub-mapper, so any change to that mapper affects both lists.
                transferFilterColumnEMapper.toDomain(it)
            } ?: emptyList(),
            preTourTransferFilterColumn = entity.preTourTransferFilterColumn?.map {
                // Uses the same conversion and empty-list fallback as the regular transfer filter
                // columns, so the pre-tour list keeps its original order and length.
                transferFilterColumnEMapper.toDomain(it)
            } ?: emptyList(),
            showPlayerKitsMsg = entity.showPlayerKitsMsg ?: 0,
            uclRedirectUrl = entity.uclRedirectUrl,
            showShareTeam = entity.showShareTeam ?: true,
            shareTeamUrl = entity.shareTeamUrl ?: "",
            shareDefaultAspectRatio = entity.shareDefaultAspectRatio ?: "16_9",
            unlimitedTransferMDs = entity.unlimitedTransferMDs,
            maintenance = entity.maintenance?.map {
                // Each maintenance entry is copied inline, field by field, and no sub-mapper is
                // involved, so a field added to either model must be added here and in the
                // matching block of toEntity. The separate maintenanceAndroid value does go
                // through maintenanceEMapper. A missing list gives an empty list.
                Maintenance(
                    screenName = it.screenName,
                    underMaintenance = it.underMaintenance,
                    crashVersion = it.crashVersion,
                    crashInLowerVersion = it.crashInLowerVersion
                )
            } ?: emptyList(),
            feedUrl = entity.feedUrl,
            domesticFormUrl = entity.domesticFormUrl?: "",
            partners = entity.partners ?: "",
            domesticArticleUrl = entity.domesticArticleUrl,
            seasonStatsUrl = entity.topScorerUrl ?: "",
            eotStatsCards = entity.eotStatsCards ?: emptyList(),
            showDomesticFormInPlayer = entity.showDomesticFormInPlayer ?: true,
            playerOfTheMatchURL = entity.playerOfTheMatchURL,
            filterTogglerDefault = entity.filterTogglerDefault ?: 1,
            filterTogglerValues = entity.filterTogglerValues?.map {
                // Each filter toggler value is converted through filterValueEMapper in order, and
                // a missing list becomes an empty list. filterTogglerDefault is set separately
                // from this list and falls back to 1 on its own.
                filterValueEMapper.toDomain(it)
            } ?: emptyList(),
            matchBuildUpUrl = entity.matchBuildUpUrl,
            matchLineUpUrl = entity.matchLineUpUrl,
            showAggregateOrPenalty = entity.showAggregateOrPenalty ?: false,
            showMyTeamFilterPopup = entity.showMyTeamFilterPopup ?: false,
            eotSlider = entity.eotSlider?.map { eotSliderEMapper.toDomain(it) } ?: emptyList(),
            dreamTeamUrl = entity.dreamTeamUrl ?: "",
            dreamTeamImg = entity.dreamTeamImg ?: "",
            eosTeamUrl = entity.eosTeamUrl ?: "",
            eosTeamImg = entity.eosTeamImg ?: "",
            eosImageId = entity.eosImageId ?: 100,
            page1loadMoreCount = entity.page1loadMoreCount ?: 50,
            page2loadMoreCount = entity.page2loadMoreCount ?: 50,
            loadMoreCountSetting = entity.loadMoreCountSetting ?: 5,
            showDreamTeam = entity.showDreamTeam ?: false,
            eotHeaderImg = entity.eotHeaderImg ?: "",
            seasonStatsTracking = entity.seasonStatsTracking?.mapValues {
                // mapValues keeps every key and builds a new SeasonStatsTracking from only apiPath
                // and cardName. An entry keyed "goals" therefore stays under "goals" with those
                // two values. Unlike most maps here, a missing map stays null instead of becoming
                // an empty map.
                SeasonStatsTracking(it.value.apiPath, it.value.cardName)
            },
            maintenanceAndroid = entity.maintenanceAndroid?.let { maintenanceEMapper.toDomain(it) },
            comingSoonMaintenance = entity.comingSoonMaintenance ?: false,
            maintenanceImageUrl = entity.maintenanceImageUrl ?: "",
            tryOnWebUrl = entity.tryOnWebUrl ?: "",
            editorialRulesArticleId = entity.editorialRulesArticleId ?: "UCL.FANTASY.RULES",
            uefaBaseUrl = entity.uefaBaseUrl,
            matchBuildUpPath = entity.matchBuildUpPath,
            matchLineUpPath = entity.matchLineUpPath
        )
    }

    override fun toEntity(domain: Config): ConfigEntity {
        return ConfigEntity(
            ENDPOINTTEAMIMAGE = domain.ENDPOINTTEAMIMAGE,
            fixturesUrl = domain.fixturesUrl,
            imgVersions = imgVersionsEntityMapper.toEntity(domain.imgVersions!!),
            transUrl = domain.transUrl,
            tutorialCarousel = tutorialCarouselEntityMapper.toEntity(domain.tutorialCarousel!!),
            TOURID = domain.TOURID,
            popupStatsUrl = domain.popupStatsUrl,
            playerUrl = domain.playerUrl,
            gkJerseyImgUrl = domain.gkJerseyImgUrl,
            playerJerseyImgUrl = domain.playerJerseyImgUrl,
            ENDPOINTPLAYERIMAGE = domain.ENDPOINTPLAYERIMAGE,
            ENDPOINTPLAYERPOPUPIMAGE = domain.ENDPOINTPLAYERPOPUPIMAGE,
            constraintsUrl = domain.constraintsUrl,
            compositionUrl = domain.compositionUrl,
            togglerValues = domain.togglerValues?.map { item -> togglerValueEntityMapper.toEntity(item) },
            subsTogglerValues = domain.subsTogglerValues?.map { item -> togglerValueEntityMapper.toEntity(item) },
            recommendation = domain.recommendation?.map { item -> recommendationEntityMapper.toEntity(item) },
            sortByArr = domain.sortByArr,
            defaultSortBy = domain.defaultSortBy,
            teamsUrl = domain.teamsUrl,
            loginUrl = domain.loginUrl,
            gameplayBaseUrl = domain.gameplayBaseUrl,
            platformIdIos = domain.platformIdIos,
            platformIdAndroid = domain.platformIdAndroid,
            fetchTeamsUrl = domain.fetchTeamsUrl,
            maxFormationCompId = domain.maxFormationCompId,
            mixedUrl = domain.mixedUrl,
            heartbeatInterval = domain.heartbeatInterval,
            matchScoring = domain.matchScoring,
            gamercardUrl = domain.gamercardUrl,
            validateTeamNameUrl = domain.validateTeamNameUrl,
            leaguesBaseUrl = domain.leaguesBaseUrl,
            playerScoring = domain.playerScoring,
            privateLeague = domain.privateLeague,
            publicLeague = domain.publicLeague,
            homeCards = domain.homeCards?.let { homeCardsEntityMapper.toEntity(it) },
            matchDetailsUrl = domain.matchDetailsUrl,
            leaderboardBaseUrl = domain.leaderboardBaseUrl,
            publicOverallSelf = domain.publicOverallSelf,
            publicOverallRank = domain.publicOverallRank,
            publicCountrySelf = domain.publicCountrySelf,
            publicCountryRank = domain.publicCountryRank,
            publicClubSelf = domain.publicClubSelf,
            publicClubRank = domain.publicClubRank,
            publicKnockoutSelf = domain.publicKnockoutSelf,
            publicKnockoutRank = domain.publicKnockoutRank,
            offset = domain.offset,
            postErrorStatusEntity = PostErrorStatusEntity(
                saveTeam = domain.saveTeam,
                nameYourTeam = domain.nameYourTeam,
                createLeague = domain.createLeague,
                joinLeague = domain.joinLeague,
                updateLeagueName = domain.updateLeagueName,
                suspension = domain.suspension,
                unSuspension = domain.unSuspension,
                deleteLeague = domain.deleteLeague,
                leaveLeague = domain.leaveLeague,
                reJoin = domain.reJoinLeague,
                reActivate = domain.reActivateLeague,
                deletePreviousLeague = domain.deletePreviousLeague,
                deletePreviousMembersLeague = domain.deletePreviousMembersLeague,
                transfers = domain.transfers,
                saveCaptain = domain.saveCaptain,
                substitutions = domain.substitutions,
                favClub = domain.favClub
            ),
            dismissibleCards = domain.dismissibleCards?.map { dismissibleCardEMapper.toEntity(it) } ?: emptyList(),
            minJoinLength = domain.minJoinCodeLength,
            leagueBaseUrl = domain.leagueBaseUrl,
            knockoutMDID = domain.knockoutMDID,
            leagueReactivate = domain.leagueReactivatePath,
            prevSeasonDelete = domain.prevSeasonDeletePath,
            reJoinLeague = domain.reJoinLeaguePath,
            prevSeasonMemberDelete = domain.prevSeasonMemberDeletePath,
            imageBaseUrl = domain.imageBaseUrl,
            howToScore = domain.howToScore?.let { howToScoreEMapper.toEntity(it) },
            goalTimeoutSec = domain.goalTimeoutSec,
            statsKeys = domain.statsKeys,
            subsDefaultToggler = domain.subsDefaultToggler,
            gameplayUserBaseUrl = domain.gameplayUserBaseUrl,
            settingBaseUrl = domain.settingBaseUrl,
            teamNameUpdateUrl = domain.teamNameUpdateUrl,
            pickYourPlayersDefaultToggler = domain.pickYourPlayersDefaultToggler,
            pickYourStartingElevenDefaultToggler = domain.pickYourStartingElevenDefaultToggler,
            pickYourCaptainDefaultToggler = domain.pickYourCaptainDefaultToggler,
            transferDefaultToggler = domain.transferDefaultToggler,
            adBanner = domain.adBanner,
            pitchSponsorImageUrl = domain.pitchSponsorImageUrl,
            trackConstant = domain.trackConstant,
            trackingKeys = domain.trackingKeys,
            cardConstants = domain.cardConstants,
            brand = domain.brand,
            list = domain.list,
            index = domain.index,
            rulesArticleIds = domain.rulesArticleIds,
            rulesUrl = domain.rulesUrl,
            transferFilterColumn = domain.transferFilterColumn.map {
                transferFilterColumnEMapper.toEntity(it)
            },
            preTourTransferFilterColumn = domain.preTourTransferFilterColumn.map {
                // Mirrors the regular transfer filter column conversion with the same sub-mapper,
                // keeping the pre-tour list's order and length.
                transferFilterColumnEMapper.toEntity(it)
            },
            showPlayerKitsMsg = domain.showPlayerKitsMsg,
            uclRedirectUrl = domain.uclRedirectUrl,
            showShareTeam = domain.showShareTeam,
            shareTeamUrl = domain.shareTeamUrl,
            shareDefaultAspectRatio = domain.shareDefaultAspectRatio,
            unlimitedTransferMDs = domain.unlimitedTransferMDs,
            maintenance = domain.maintenance.map {
                MaintenanceE(
                    screenName = it.screenName,
                    underMaintenance = it.underMaintenance,
                    crashVersion = it.crashVersion,
                    crashInLowerVersion =it.crashInLowerVersion
                )
            },
            feedUrl = domain.feedUrl,
            domesticFormUrl = domain.domesticFormUrl,
            partners = domain.partners,
            domesticArticleUrl = domain.domesticArticleUrl,
            topScorerUrl = domain.seasonStatsUrl,
            eotStatsCards = domain.eotStatsCards,
            showDomesticFormInPlayer = domain.showDomesticFormInPlayer,
            playerOfTheMatchURL = domain.playerOfTheMatchURL,
            filterTogglerDefault = domain.filterTogglerDefault,
            filterTogglerValues = domain.filterTogglerValues.map {
                // Converts each domain filter toggler value back through filterValueEMapper in
                // order. An empty domain list gives an empty entity list, not null.
                filterValueEMapper.toEntity(it)
            },
            matchBuildUpUrl = domain.matchBuildUpUrl,
            matchLineUpUrl = domain.matchLineUpUrl,
            showAggregateOrPenalty = domain.showAggregateOrPenalty,
            showMyTeamFilterPopup = domain.showMyTeamFilterPopup,
            eotSlider = domain.eotSlider.map { eotSliderEMapper.toEntity(it) },
            dreamTeamUrl = domain.dreamTeamUrl,
            dreamTeamImg = domain.dreamTeamImg,
            eosTeamUrl = domain.eosTeamUrl,
            eosTeamImg = domain.eosTeamImg,
            eosImageId = domain.eosImageId,
            page1loadMoreCount = domain.page1loadMoreCount,
            page2loadMoreCount = domain.page2loadMoreCount,
            loadMoreCountSetting = domain.loadMoreCountSetting,
            showDreamTeam = domain.showDreamTeam,
            eotHeaderImg = domain.eotHeaderImg,
            seasonStatsTracking = domain.seasonStatsTracking?.mapValues {
                SeasonStatsTrackingE(it.value.apiPath, it.value.cardName)
            },
            maintenanceAndroid = domain.maintenanceAndroid?.let { maintenanceEMapper.toEntity(it) },
            comingSoonMaintenance = domain.comingSoonMaintenance,
            maintenanceImageUrl = domain.maintenanceImageUrl,
            tryOnWebUrl = domain.tryOnWebUrl,
            editorialRulesArticleId = domain.editorialRulesArticleId,
            uefaBaseUrl = domain.uefaBaseUrl,
            matchBuildUpPath = domain.matchBuildUpPath,
            matchLineUpPath = domain.matchLineUpPath
        )
    }
}

package com.bradara.android.core.helper

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.player.ClubLogoData as LogoUrlsData
import com.bradara.android.core.helper.ClubLogoUrlBuilder as TeamImageUrlBuilder
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.ImageUrls
import com.bradara.feature.core.utils.DiamondShapeHelper

object ClubLogoDataBuilder {

    /**
     * Building the ClubLogoData using the ImageUrls for path and background
     *
     * [imagePathHome] the path image for the home team
     * [imagePathAway] the path image for the away team
     * [imagePathNeutral] the path image for a neutral surface
     * [format] the format to use for the logos
     * [competitionId] Competition ID, the switcher competition is used if null
     * [stage] code of the game stage, taken from the competition structure if null
     * [phase] number of the game stage, taken from the competition structure if null
     */
    fun buildClubLogoData(
        imagePathHome: String?,
        imagePathAway: String?,
        imagePathNeutral: String?,
        format: String?,
        competitionId: String?,
        stage: String?,
        phase: String?
    ): ClubLogoData {
        // A given id takes precedence over the switcher competition. A null result skips the
        // structure lookup, so stage and phase then come only from the arguments.
        val competitionInUse = competitionId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId
        with(SettingsHelperV2.instance) {
            val compStructure = competitionInUse?.let { competitionStructureRepository.getCompetitionStructure(it) }
            val teamsContent = this.getContent(CoreContent.Type.TEAMS, competitionInUse)
            val teamBadgeUrlFormat = teamsContent?.teamBadgeUrlFormat

            // An explicit stage or phase overrides the one from the competition structure
            // separately, so each value may come from a different source.
            val stagePhase = DiamondShapeHelper.getPhaseForStage(
                (stage ?: compStructure?.season).orEmpty(),
                phase ?: compStructure?.phase,
                teamBadgeUrlFormat
            )

            // All three logo URLs share the same stage phase and format.
            val homeLogoUrl = ClubLogoUrlBuilder.getLogoUrl(
                stagePhase,
                imagePathHome,
                format
            )
            val awayLogoUrl = ClubLogoUrlBuilder.getLogoUrl(
                stagePhase,
                imagePathAway,
                format
            )
            val neutralLogoUrl = ClubLogoUrlBuilder.getLogoUrl(
                stagePhase,
                imagePathNeutral,
                format
            )

            val backgroundUrls = ImageUrls(
                small = homeLogoUrl, medium = awayLogoUrl, large = neutralLogoUrl
            )

            // originalUrls keeps the raw paths as passed. Only imageUrlsAlt holds the URLs built
            // from them.
            return ClubLogoData(
                originalUrls = ImageUrls(
                    small = imagePathHome,
                    medium = imagePathAway,
                    large = imagePathNeutral
                ),
                imageUrlsAlt = backgroundUrls
            )
        }
    }

    /**
     * The logo of a team from its [logoUrls] in order of priority, each in the team image format
     * of the competition [competitionId] for the team of [countryCode] where it has one.
     */
    fun buildDataModel(
        logoUrls: List<String>,
        countryCode: String?,
        competitionId: String,
        settingsHelper: SettingsHelperV2
    ): LogoUrlsData = LogoUrlsData(
        logoUrls.map { TeamImageUrlBuilder.getLogoUrl(settingsHelper, competitionId, it, countryCode) }
    )

    /** As [buildDataModel] for the id of [competition]. */
    fun buildDataModel(
        logoUrls: List<String>,
        countryCode: String?,
        competition: Competition,
        settingsHelper: SettingsHelperV2
    ): LogoUrlsData = buildDataModel(logoUrls, countryCode, competition.competitionId, settingsHelper)
}

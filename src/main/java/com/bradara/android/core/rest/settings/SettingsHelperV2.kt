package com.bradara.android.core.rest.settings

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.bradara.android.core.api.settings.model.InfoPromptForCompetition
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.notification.GamePushChannel
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.filterNonNullValues
import com.bradara.feature.homefeed.presentation.utils.getFantasyBracketTypes

@Module
@InstallIn(SingletonComponent::class)
class SettingsHelperV2(
    context: Context,
    val rsRepository: RSRepository,
    val competitionSwitcher: CompetitionSwitcher,
    private val competitionGetterHelper: CompetitionGetterHelper,
    val competitionStructureRepository: CompetitionStructureRepository,
) {
    private val packageName = context.packageName.lowercase()

    /**
     * For callers that hold only a context: takes the repositories of the helper the app
     * registered in [instance].
     */
    constructor(context: Context) : this(
        context,
        instance.rsRepository,
        instance.competitionSwitcher,
        instance.competitionGetterHelper,
        instance.competitionStructureRepository,
    )

    fun shouldDisplayStandingsRanking(): Boolean {
        val standingsContent = getCompetitionSettings().getContentByType(CoreContent.Type.STANDINGS)
        // All three checks must pass. Missing STANDINGS content means no ranking position is
        // shown.
        return standingsContent != null &&
            standingsContent.isValid() &&
            standingsContent.displayRankingPosition()
    }

    /**
     * Ids of the competitions allowed by the event companion content
     * of the current competition
     */
    fun getEventCompanionCompetitionIds(): List<String> {
        val statsCompetition = competitionSwitcher.getCompetition()

        val homeTeamCompetitions =
            getContent(
                CoreContent.Type.EVENT_COMPANION,
                statsCompetition.competitionId,
            )?.allowedCompetitions?.map {
                // Each allowed competition code is turned into its competition id. The result is
                // an empty list when the content or its allowed list is missing.
                competitionGetterHelper.findCompetitionByCode(it).competitionId
            }

        return homeTeamCompetitions.orEmpty()
    }

    /**
     * The competitions the competition switcher offers.
     */
    val allowedCompetitionsForSwitcher: List<Competition>
        get() = getAllowedCompetitions(CoreContent.Type.COMPETITION_SWITCHER, null)

    fun getAllowedCompetitions(
        type: CoreContent.Type,
        competitionId: String?,
    ): List<Competition> {
        // The distribution fallback competition is used only when the content or its allowed list
        // is missing or empty.
        getContent(type, competitionId)?.allowedCompetitions?.let { allowedCompetitions ->
            if (allowedCompetitions.isNotEmpty()) {
                // Codes are matched ignoring case, using LanguageHelper.locale. Codes with no
                // matching competition are dropped, so a non-empty allowed list can still give an
                // empty result, and then no fallback is applied.
                return buildList {
                    allowedCompetitions.forEach { competitionCode ->
                        val competition = rsRepository
                            .getAllCompetitions()
                            .find { competitionCode.uppercase(LanguageHelper.getLocale()) == it.competitionCode.uppercase(LanguageHelper.getLocale()) }

                        competition?.let { add(it) }
                    }
                }
            }
        }
        return listOf(UefaCoreConfiguration.get().distributionFallbackCompetition)
    }

    /**
     * @return ids of the competitions allowed by the notification settings
     */
    fun getNotificationCompetitionIds(): List<String> {
        rsRepository.getAllCompetitions()
        return rsRepository.getAllCompetitions().filter { competition ->
            val notificationsSettings = getContent(
                CoreContent.Type.NOTIFICATION_SETTINGS,
                null,
            )
            // The theme comes from the switcher competition's notification settings, or is the
            // switcher competition's own code when no theme is set. Its NOTIFICATION_SETTINGS list
            // then decides which competitions pass.
            val allowedTheme = notificationsSettings?.allowedTheme
                ?: competitionSwitcher.getCompetition().competitionCode
            val themeCompetitionId = competitionGetterHelper.findCompetitionByCode(allowedTheme).competitionId
            // determine if the competition is allowed by the remote settings
            val allowedCompetitions =
                getContent(CoreContent.Type.NOTIFICATION_SETTINGS, themeCompetitionId)?.allowedCompetitions
                    ?: emptyList<String>()
            // Membership is an exact, case-sensitive match on the competition code.
            allowedCompetitions.contains(competition.competitionCode)
        }.map { it.competitionId }
    }

    fun getMatchCompetition(matchWrapper: MatchWrapper): Competition? = with(matchWrapper.match) {
        getInvitedCompetition(homeTeam.id, awayTeam.id, competitionId)
    }

    /**
     * Finds the competition one of the teams is invited in for the given competition, if any.
     */
    fun getInvitedCompetition(
        homeTeamId: String,
        awayTeamId: String,
        competitionId: String,
    ): Competition? {
        val usingCompetition = competitionGetterHelper.getCompetition(competitionId)
        val invitedIn = rsRepository.getCompetitionSettings(usingCompetition).configuration.invitedIn
        // Only one invitedIn entry is checked. The result is null when none is configured or when
        // neither team matches its teamId.
        return invitedIn?.takeIf {
            homeTeamId == it.teamId || awayTeamId == it.teamId
        }?.let {
            competitionGetterHelper.findCompetitionByCode(it.competitionCode)
        }
    }

    /**
     * The info prompt of the competition's onboarding settings with the competition's code; null
     * when they have none.
     */
    fun getInfoPrompt(competition: Competition): InfoPromptForCompetition? =
        getContent(CoreContent.Type.ONBOARDING, competition.competitionId)?.infoPrompt?.let {
            InfoPromptForCompetition(competition.competitionCode, it)
        }

    fun getStandingsPhase(competition: Competition?): String? {
        val comp = competition ?: competitionSwitcher.getCompetition()
        val style = rsRepository.getCompetitionSettings(comp).getContentByType(CoreContent.Type.STANDINGS)
        return style?.competitionPhase
    }

    /**
     * A null competitionId means the switcher's current competition is used.
     */
    fun getContent(contentType: CoreContent.Type, competitionId: String? = null): Content? {
        return if (competitionId == null) {
            rsRepository.getContentByType2(contentType, competitionSwitcher.getCompetition().competitionId)
        } else {
            rsRepository.getContentByType2(contentType, competitionId)
        }
    }

    /**
     * The active phase that the settings of [type] give for [competitionId]; null when they set
     * none.
     */
    fun getActivePhaseForType(type: CoreContent.Type, competitionId: String?): CompetitionPhaseModel? =
        getContent(type, competitionId)?.activePhase?.let { phase ->
            enumValues<CompetitionPhaseModel>().find { it.name == phase }
        }

    /**
     * The season years that the settings of [type] allow for [competitionId]; null when they name
     * none.
     */
    fun getAllowedSeasonsForFeature(type: CoreContent.Type, competitionId: String?): List<String>? =
        getContent(type, competitionId)?.allowedSeasons

    fun shouldDisplayAllTeamsGrouping(type: CoreContent.Type, competitionId: String?): Boolean {
        val competition = competitionId?.let {
            CompetitionHelper.findCompetition(it, UefaCoreConfiguration.get().remoteSettingsList)
        }
        // The result is false when there is no content of this type, or when the flag is unset.
        return getCompetitionSettings(competition).getContentByType(type)?.displayAllTeamsGrouping ?: false
    }

    /**
     * Keys are the event-companion competition ids. The value is null when that competition's
     * content or its host regions are missing.
     */
    fun getTargetedMessageHostRegions(): Map<String, List<String>> = getEventCompanionCompetitionIds()
        .associateWith { competitionId ->
            val eventCompanion = getContent(CoreContent.Type.EVENT_COMPANION, competitionId)
            eventCompanion?.targetedMessageHost?.regions
        }
        .filterNonNullValues()

    fun getTargetedMessageFinalistRegions(): Map<String, List<String>> = getEventCompanionCompetitionIds()
        .associateWith { competitionId ->
            val eventCompanion = getContent(CoreContent.Type.EVENT_COMPANION, competitionId)
            eventCompanion?.targetedMessageFinalist?.regions
        }
        .filterNonNullValues()

    fun shouldHideAllTeamsFilter(type: CoreContent.Type, competitionId: String?): Boolean {
        // _competitionId_ may be _null_, then the current competition is used
        val competition = competitionId?.let {
            CompetitionHelper.findCompetition(it, UefaCoreConfiguration.get().remoteSettingsList)
        }
        return getCompetitionSettings(competition).getContentByType(type)?.hideAllTeamsFilter ?: false
    }

    fun getGamePushChannel(gameId: String): GamePushChannel? {
        // Every competition and every fantasy bracket type is scanned. Content must have this
        // gameId and enabled exactly true, so a null enabled flag is skipped. The first channel
        // whose type and competition id both match is returned.
        rsRepository.getAllCompetitions().asSequence().forEach { competition ->
            val competitionId = competition.competitionId
            getFantasyBracketTypes().forEach { type ->
                getContent(type, competitionId)?.let { content ->
                    if (content.gameId == gameId && content.enabled == true) {
                        // find the channel that matches both the content type and competitionId
                        enumValues<GamePushChannel>().find { channel ->
                            channel.type == content.type && channel.competitionId == competitionId
                        }?.let { return it }
                    }
                }
            }
        }
        // No enabled content matched this gameId together with a GamePushChannel.
        return null
    }

    /**
     * The league each draw result group belongs to (group id to league id), from the draw
     * settings of the competition; null when they map none.
     */
    fun getResultGroupIdLeagueIdMap(competitionId: String?): Map<String, String>? =
        getContent(CoreContent.Type.DRAW, competitionId)?.resultGroupIdLeagueIdMap

    /**
     * The league each draw pot belongs to (pot id to league id), from the draw settings of the
     * competition; null when they map none.
     */
    fun getPotIdLeagueIdMap(competitionId: String?): Map<String, String>? =
        getContent(CoreContent.Type.DRAW, competitionId)?.potIdsLeagueIdsMap

    /**
     * The team badge URL format of the competition for its current structure; null when its
     * teams content has none.
     */
    fun getTeamImageUrlFormat(competitionId: String?): String? =
        rsRepository.getTeamBadgeUrlFormat(competitionId, null, null)

    /**
     * The push channel of the game, see [getGamePushChannel].
     */
    fun getPushChannel(gameId: String): GamePushChannel? = getGamePushChannel(gameId)

    /**
     * Whether the clubs selector includes the "all teams" grouping for this content type.
     */
    fun isCompetitionAllowed(type: CoreContent.Type, competitionId: String?): Boolean =
        shouldDisplayAllTeamsGrouping(type, competitionId)

    /**
     * True when the content hides the all-teams competition filter; the selector shows the
     * filter row only when this is false.
     */
    fun isFilterAllowed(type: CoreContent.Type, competitionId: String?): Boolean =
        shouldHideAllTeamsFilter(type, competitionId)

    fun getCompetitionSettings(competition: Competition? = null): CompetitionSettings = rsRepository.getCompetitionSettings(
        competition ?: competitionSwitcher.getCompetition(),
    )

    /**
     * This checks if for a given feature (e.g stats, standings, etc), one of its tabs are enabled or not.
     *
     * If no setting is found under the feature, then the tab it defaulted to "enabled"
     */
    fun isTabEnabled(competitionId: String, featureType: CoreContent.Type, tab: RsTab): Boolean {
        val competition = competitionGetterHelper.getCompetition(competitionId)
        // A missing content entry, tab list, tab or enabled flag all count as enabled.
        return rsRepository.getCompetitionSettings(competition)
            .getContentByType(featureType)
            ?.tabs
            ?.find { it.type == tab }
            ?.enabled
            ?: true
    }

    fun shouldShowMatchCompetitionBadge(
        selectedCompetitionId: String,
        matchCompetitionId: String,
    ): Boolean {
        val shouldShowBadgeForFollowedCompetitions = rsRepository.getAllCompetitions().find {
            it.competitionId == selectedCompetitionId
        }?.shouldShowCompetitionBadge ?: false

        // The elvis operator binds tighter than ||. The badge is shown if the selected competition
        // flags it, or if the match competition's MATCHES_DRAWS content does, and each side
        // defaults to false.
        return shouldShowBadgeForFollowedCompetitions ||
            getContent(CoreContent.Type.MATCHES_DRAWS, matchCompetitionId)
                ?.shouldShowCompetitionBadge ?: false
    }

    /**
     * This defaults to true when the content or flag is missing, while
     * shouldShowMatchCompetitionBadge defaults to false.
     */
    fun shouldShowCompetitionBadge(
        type: CoreContent.Type,
        competitionId: String,
    ): Boolean = getContent(type, competitionId)?.shouldShowCompetitionBadge ?: true

    /**
     * A barometer card names its competition in a header only when it belongs to another
     * competition than the one selected in the switcher.
     */
    fun shouldShowCompetitionHeaderForBarometerGivenTheSelectedCompetition(competitionId: String): Boolean =
        competitionId != competitionSwitcher.getCompetition().competitionId

    companion object {
    /**
         * Must be assigned before use, or access throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SettingsHelperV2
    }
}

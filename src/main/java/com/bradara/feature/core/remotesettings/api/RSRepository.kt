/*
 * Answers settings questions about competitions, content per type, ad units, sponsors, team badge
 * and logo URLs and prerolls by reading the locally stored remote settings and supported
 * competitions. A competition id that is null or not in the supported map resolves to the
 * competition switcher's current competition. Most lookups then go through getCompetitionSettings,
 * which picks that competition's settings by code. refreshSettings fetches the settings file for
 * the build variant and stores only successful responses. The init block also runs it once, five
 * seconds after construction, unless a refresh has already run.
 */
package com.bradara.feature.core.remotesettings.api

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.common.datamodels.general.BannerConfigDataModelImpl
import com.bradara.feature.core.configuration.AppBuildVariant
import com.bradara.feature.core.configuration.BuildVariantProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.core.remotesettings.data.Preroll
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.DiamondShapeHelper
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RSRepository @Inject constructor(
    private val remoteDataSource: RSRemoteDataSource,
    private val localDataSource: RSLocalDataSource,

    private val competitionFallbacks: ICompetitionFallbacks,
    private val competitionSwitcher: Lazy<CompetitionSwitcher>,
    private val buildVariantProvider: BuildVariantProvider,
    private val competitionStructureRepository: CompetitionStructureRepository,
    coroutineScope: CoroutineScope
) {
    /**
     * Set after any refresh attempt, whether it succeeded or failed, so the delayed refresh in
     * init is skipped when refreshSettings was called earlier.
     */
    private var settingsRefreshed = false

    init {
        // Fetch the settings after a short delay unless they were already refreshed
        coroutineScope.launch(Dispatchers.IO) {
            // 5 * 1000 ms is a five-second wait before the first automatic refresh.
            delay(5 * 1000L)
            if (!settingsRefreshed) {
                refreshSettings()
            }
        }
    }

    fun getCompetitionsForContent(type: CoreContent.Type, competitionId: String?): List<Competition> {
        // A missing or empty allowedCompetitions list falls back to the single fallback
        // competition, or to an empty list when there is no fallback. If codes are listed but none
        // match a supported competition, mapNotNull yields an empty list, and that list is
        // returned without falling back.
        return getCompetitionSettings(getCompetition(competitionId)).getContentByType(type)?.allowedCompetitions?.takeIf { it.isNotEmpty() }?.mapNotNull { targetCompetition ->
            val allCompetitions = localDataSource.supportedCompetitions.competitions.values.toList()
            // Codes are compared after uppercasing both sides with the app locale, so "ucl" in the
            // settings matches a competition coded "UCL".
            allCompetitions.firstOrNull { it.competitionCode.uppercase(LanguageHelper.getLocale()) == targetCompetition.uppercase(LanguageHelper.getLocale()) }
        }
            ?: listOfNotNull(competitionFallbacks.getFallbackCompetition())
    }

    //region ADS
    fun getAdUnitId(competitionId: String, format: String?): String? {
        // The format string chooses which ad unit id the banner config returns. Null results
        // propagate when advertisement or bannerConfig is absent.
        return getSettingsForId(competitionId).advertisement?.bannerConfig?.getAdUnitIdFormat(format)
    }

    fun getBannerContext(type: CoreContent.Type, competitionId: String): String? {
        return getSettingsForId(competitionId).advertisement?.bannerConfig?.contextMapping?.get(type)
    }

    fun getSponsorConfig(type: CoreContent.Type, competitionId: String, format: String?): BannerConfigDataModel? {
        val sponsor = getSettingsForId(competitionId).advertisement?.sponsors
        val adUnitId = getAdUnitId(competitionId, format)
        val context = getBannerContext(type, competitionId)
        // The banner context is not required. It may be null and is passed on as it is, while a
        // missing sponsor map or ad unit id ends the lookup.
        if (sponsor == null || adUnitId == null) return null

        // The content's sponsor keys are resolved in order against the sponsor map, and the first
        // one that BannerConfigDataModelImpl.from turns into a config wins.
        return getContentByType(type, competitionId)?.sponsors
            ?.mapNotNull { sponsor[it] }
            ?.firstNotNullOfOrNull { BannerConfigDataModelImpl.from(it, adUnitId, context) }
    }
    // endregion

    //region Content
    fun getHomeContent(): Content? {
        return getCompetitionSettings(getCompetition(null)).content.firstOrNull { it.type == CoreContent.Type.HOME }
    }

    fun getContentByType(type: CoreContent.Type, competitionId: String): Content? {
        val competitionSettings = getSettingsForId(competitionId)
        return competitionSettings.getContentByType(type)
    }

    /**
     * The first valid content of [type] for the competition; a null or unsupported id reads the
     * switcher's current competition.
     */
    fun getContent(type: CoreContent.Type, competitionId: String?): Content? {
        return getCompetitionSettings(getCompetition(competitionId)).getContentByType(type)
    }

    fun getContentByType2(type: CoreContent.Type, competitionId: String?): Content? =
        getContent(type, competitionId)

    /**
     * [getTeamBadgeUrl] in the (String?, String?, String?) -> String? form the badge url builders
     * take.
     */
    fun getTeamBadgeUrlFormat(competitionId: String?, matchPhase: String?, matchState: String?): String? =
        getTeamBadgeUrl(competitionId, matchPhase, matchState)

    fun getTeamBadgeUrl(competitionId: String?, matchPhase: String?, matchState: String?): String? {
        // A null id reads the switcher's current competition through getCompetition(null).
        val currentCompetitionId = competitionId ?: getCompetition(null).competitionId
        // The second and third components of the competition structure are its current phase and
        // state. They are used only where the match does not supply its own.
        val (_, phase, state) = competitionStructureRepository.getCompetitionStructure(currentCompetitionId)
        return DiamondShapeHelper.getPhaseForStage(
            matchPhase ?: phase,
            matchState ?: state,
            getTeamsData(currentCompetitionId)?.teamBadgeUrlFormat
        )
    }

    /**
     * The logo URL of the team [teamId] in the team badge format of the competition (the current
     * one when [competitionId] is null); [logoVersion] names the phase whose format is used, as a
     * match phase does in [getTeamBadgeUrl]. Null when the competition has no badge format.
     */
    fun getTeamLogoUrl(competitionId: String?, teamId: String?, logoVersion: String?): String? {
        // logoVersion stands in for the match phase, and the state comes from the competition
        // structure.
        val format = getTeamBadgeUrl(competitionId, logoVersion, null) ?: return null
        // Only the "{teamId}" placeholder is substituted. A null teamId returns the format with
        // the placeholder left in.
        return if (teamId != null) format.replace("{teamId}", teamId) else format
    }

    fun shouldShowCompetitionBadge(type: CoreContent.Type, appCompetitionId: String, itemCompetitionId: String): Boolean {
        // True when either the app's competition has the flag set or the item competition's
        // content of this type does.
        return getAllCompetitions()
            .find { it.competitionId == appCompetitionId }
            ?.shouldShowCompetitionBadge == true || getContentByType(type, itemCompetitionId)?.shouldShowCompetitionBadge == true
    }

    private fun getTeamsData(competitionId: String) =
        getContentByType(CoreContent.Type.TEAMS, competitionId)
    //endregion

    //region Remote & local settings
    fun getCompetitionSettings(competition: Competition): CompetitionSettings {
        // Lookup order is the exact code, then the code uppercased with the app locale, then the
        // first stored competition. An empty competitions map makes first() throw.
        val code = competition.competitionCode
        return localDataSource.loadSettings().competitions[code]
            ?: localDataSource.loadSettings().competitions[code.uppercase(LanguageHelper.getLocale())]
            ?: localDataSource.loadSettings().competitions.entries.first().value
    }

    fun getSettingsForId(competitionId: String): CompetitionSettings {
        return getCompetitionSettings(getCompetition(competitionId))
    }

    fun getPreroll(context: Context): Preroll? {
        // Distributions are keyed by lowercased package name. Locale.ROOT keeps that key
        // independent of the device language.
        return remoteSettings.distributions[context.packageName.lowercase(Locale.ROOT)]?.preroll
    }

    /**
     * Every read goes back to localDataSource.loadSettings(), so callers see whatever was last
     * saved.
     */
    internal val remoteSettings: RemoteSettingsModel
        get() = localDataSource.loadSettings()

    fun getRemoteSettings(): RemoteSettingsModel = remoteSettings

    fun getCompetition(competitionId: String?): Competition {
        return localDataSource.supportedCompetitions.competitions[competitionId] ?: competitionSwitcher.get().getCompetition()
    }

    fun getAllCompetitions(): List<Competition> {
        return localDataSource.supportedCompetitions.competitions.values.toList()
    }

    fun findCompetitionByCode(sharedCompetition: String?): Competition {
        // Matching ignores case. A null or unknown code matches nothing and returns the switcher's
        // current competition.
        return getAllCompetitions().firstOrNull { it.competitionCode.equals(sharedCompetition, ignoreCase = true) } ?: competitionSwitcher.get().getCompetition()
    }

    internal suspend fun refreshSettings(): NetworkResponse<RemoteSettingsModel, Unit> {
        // DEBUG and ADHOC builds read the pre settings file, and every other variant reads the
        // regular one.
        val fetchedSettings = when (buildVariantProvider.getBuildVariant()) {
            AppBuildVariant.DEBUG, AppBuildVariant.ADHOC -> remoteDataSource.api.fetchPreSettings()
            else -> remoteDataSource.api.fetchSettings()
        }

        // Failed responses are not saved, so the previously stored settings stay in use.
        if (fetchedSettings is NetworkResponse.Success) {
            Timber.d("Caching remote settings locally. Done")
            localDataSource.save(fetchedSettings.body)
        }
        settingsRefreshed = true
        return fetchedSettings
    }
    //endregion
}

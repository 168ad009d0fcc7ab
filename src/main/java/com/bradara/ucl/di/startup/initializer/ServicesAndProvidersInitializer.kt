/*
 * Startup step that runs once App Startup has run CoreInitializer and ApiInitializer. It fills its
 * injected fields and hands some of them to static holders such as TeamLogoLoader and
 * SeasonProvider. It then walks the livescore competitions to prime rounds and standings, and sets
 * the poll user id. Everything up to that point runs on the startup thread. The gaming hub setup
 * is launched last on the injected scope and finishes after create has returned.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.RoundsProvider
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServicesAndProvidersInitializer : Initializer<Unit> {

    @Inject
    lateinit var remoteSettings: RSRepository

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    internal lateinit var standingsProvider: StandingsProvider

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var competitionStructureRepository: CompetitionStructureRepository

    @Inject
    lateinit var pollService: PollService

    @Inject
    lateinit var coroutineScope: CoroutineScope

    /**
     * App Startup creates both listed initializers before this one, so the objects they set up are
     * ready when create runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            CoreInitializer::class.java,
            ApiInitializer::class.java
        )
    }

    override fun create(context: Context) {
        // Injection has to come first: reading any lateinit field above before this call throws
        // UninitializedPropertyAccessException.
        InitializerEntryPoint.obtainEntryPoint(context).injectServicesAndProviders(this)

        TeamLogoLoader.setSettings(settingsHelper)

        // The returned instance is discarded; the call is made only for its side effect.
        RoundsProvider.getInstance()

        // For each competition returned, the current round is requested and standings are set up
        // by competition id. An empty list skips both.
        remoteSettings.getCompetitionsForContent(CoreContent.Type.LIVESCORE, null).forEach { competition ->
            RoundsProvider.getInstance().getCurrentActiveRound(null, competition.competitionId)
            standingsProvider.initialize(competition.competitionId)
        }

        SeasonProvider.competitionStructureRepository = competitionStructureRepository

        // The fallback applies when there is no home content or when its relevancyClientId is
        // null.
        val relevancyClientId = remoteSettings.getHomeContent()?.relevancyClientId ?: "UCL_ANDROID"
        pollService.userId = relevancyClientId
        // The steps inside run in order within the coroutine. create does not wait for them, and a
        // failure here does not stop startup.
        coroutineScope.launch {
            competitionSwitcher.getCompetition()
            val config = UefaCoreConfiguration.current.thirdPartyConfigs
                .getConfigValue(ThirdPartyConfigs.Type.GAMING_HUB_MODULE)

            // Kept nullable because the lookup can fail and because versionName itself may be
            // null.
            var versionName: String? = null
            try {
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (ignored: PackageManager.NameNotFoundException) {
                // versionName stays null and the gaming hub is not initialised
            }

            // GamingHub is initialised only when both the module config and the version name are
            // present.
            if (config != null && versionName != null) {
                GamingHub.init(
                    context = context,
                    env = config,
                    clientId = "UEL_APP_ANDROID",
                    appVersion = versionName,
                    locale = LanguageHelper.getCurrentLanguageString()
                )
            }

            // Runs whether or not GamingHub.init was called above.
            GamingHubHelper.authorizeGamingHubUser()
        }
    }
}

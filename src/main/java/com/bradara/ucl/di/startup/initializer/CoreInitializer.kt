package com.bradara.ucl.di.startup.initializer

import android.content.Context
import android.content.pm.PackageManager

import androidx.startup.Initializer

import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import com.bradara.ucl.di.navigation.OpenersNoOpImpl
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.LiveBlogContentProviderRouter
import com.bradara.ucl.helper.ThirdPartyEnvironments
import com.bradara.ucl.helper.idp.LoginManagerProviderImpl
import com.bradara.ucl.push.UclPushTagPreferences

import javax.inject.Inject

/**
 * Publishes the process-wide UefaCoreConfiguration. IdpInitializer reads it through
 * requireConfiguration, which is why that initializer depends on this one.
 */
class CoreInitializer : Initializer<Unit> {

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var liveBlogContentProviderRouter: LiveBlogContentProviderRouter

    @Inject
    lateinit var linkHelper: LinkHelper

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var uclPushTagPreferences: UclPushTagPreferences

    override fun create(applicationContext: Context) {
        // Fills the lateinit fields used below; touching them before this throws
        // UninitializedPropertyAccessException.
        InitializerEntryPoint.obtainEntryPoint(applicationContext).injectCore(this)

        // Overwrites any earlier configuration. The switcher's current competition is the one
        // shown; the helper's default is the distribution's fallback.
        val switcherCompetition = competitionSwitcher.getCompetition()
        val versionCode = PackageInfoHelper.versionCode(applicationContext) ?: 0
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration(
            switcherCompetition = switcherCompetition,
            distributionFallbackCompetition = CompetitionHelper.defaultUelCompetition,
            linkNavigationHandler = linkHelper,
            openers = OpenersNoOpImpl,
            liveBlogProvider = liveBlogContentProviderRouter,
            loginManagerProvider = LoginManagerProviderImpl(),
            // The analytics report tool is a debug aid; the production analytics environment
            // (ThirdPartyEnvironments.MarketingTechnology.ENV_ANALYTICS_PRODUCTION) sends it nothing.
            analyticsReportTool = null,
            rsRepository = rsRepository,
            pushTagPreferences = uclPushTagPreferences,
            // Push sessions are started again after each update, until this version is recorded.
            pushChannelMinVersion = versionCode,
            thirdPartyConfigs = ThirdPartyConfigs(
                listOfNotNull(
                    ThirdPartyEnvironments.getValue(ThirdPartyEnvironments.Type.IDP_UEL_KEY)
                        ?.let { ThirdPartyConfigs.Type.IDP_UEL_KEY to it },
                    // The gaming hub module takes the environment name of its backend.
                    ThirdPartyEnvironments.getValue(ThirdPartyEnvironments.Type.GAMING_HUB)
                        ?.let { ThirdPartyConfigs.Type.GAMING_HUB_MODULE to it },
                ).toMap()
            ),
            versionCode = versionCode,
            currentSeason = SeasonProvider.getSeasonId(switcherCompetition.competitionId),
            // The maps key the manifest declares, as the event companion map reads it.
            googleMapsApiKey = applicationContext.packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("com.google.android.geo.API_KEY"),
        )
    }

    /**
     * Preferences and the API globals are set up before this runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PreferencesInitializer::class.java, ApiInitializer::class.java)

}

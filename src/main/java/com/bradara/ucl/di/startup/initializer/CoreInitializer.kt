package com.bradara.ucl.di.startup.initializer

import android.content.Context

import androidx.startup.Initializer

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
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

        // Overwrites any earlier configuration. The default competition comes from the helper,
        // while the news gallery follows whatever the switcher currently holds.
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration(
            currentCompetition = CompetitionHelper.defaultUelCompetition,
            newsGalleryCompetition = competitionSwitcher.getCompetition(),
            linkHelper = linkHelper,
            uefaServiceAndProvidersAppIntentOpener = OpenersNoOpImpl,
            liveBlogContentProviderRouter = liveBlogContentProviderRouter,
            loginManagerProvider = LoginManagerProviderImpl(),
            analyticsEnv = ThirdPartyEnvironments.MarketingTechnology.ENV_ANALYTICS_PRODUCTION,
            rsRepository = rsRepository,
            uclPushTagPreferences = uclPushTagPreferences
        )
    }

    /**
     * Preferences and the API globals are set up before this runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PreferencesInitializer::class.java, ApiInitializer::class.java)

}

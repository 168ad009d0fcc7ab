package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base
import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.idp.EventListeners
import com.bradara.idp.Idp
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.idp.IdpHelperInitialize1
import com.bradara.ucl.helper.idp.IdpHelperInitialize2
import com.bradara.ucl.push.UclPushwooshHelper

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * Starts Idp and wires IdpHelper. It needs the core configuration and API URLs, so its
 * dependencies must finish first.
 */
class IdpInitializer : Initializer<Unit> {

    @Inject
    lateinit var themeProviderLazy: Lazy<ThemeProvider>

    @Inject
    lateinit var localTicketDataSource: LocalTicketsAndBenefitsDataSource

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun create(applicationContext: Context) {
        InitializerEntryPoint.obtainEntryPoint(applicationContext).injectIdp(this)

        val application = applicationContext as Application
        // get() builds the ThemeProvider now rather than on first use by IdpHelper.
        IdpHelper.themeProvider = themeProviderLazy.get()
        IdpHelper.localTicketDataSource = localTicketDataSource
        val appContext = application.applicationContext

        // The key is read from the configuration published by CoreInitializer; a missing key makes
        // the !! below throw and aborts start-up.
        val idpKey = UefaCoreConfiguration.get().thirdPartyConfigs
            .getConfigValue(ThirdPartyConfigs.Type.IDP_UEL_KEY)
        // Idp is initialized before the listener is added and before IdpHelper.setup, so both find
        // a ready instance.
        Idp.getInstance().initialize(
            application,
            Api.getUrl(Base.IDP_BASE_URL),
            idpKey!!,
            LanguageHelper.getCurrentLanguageString(),
            Api.getUrl(Base.IDP_API_DOMAIN),
            IdpHelper.idpOptions
        )
        // The listener is appended to a shared list; a second run of create would add a second
        // listener.
        EventListeners.listeners.add(IdpHelperInitialize1(appContext, coroutineScope))

        IdpHelper.setup(IdpHelperInitialize2(), coroutineScope)

        // Push user id and channel list are updated only after Idp is initialized.
        UclPushwooshHelper.setPushwooshUserId(appContext)
        PushwooshHelper.updatePushChannelList(appContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(SettingsHelperInitializer::class.java, ApiInitializer::class.java, CoreInitializer::class.java, ServicesAndProvidersInitializer::class.java)

}

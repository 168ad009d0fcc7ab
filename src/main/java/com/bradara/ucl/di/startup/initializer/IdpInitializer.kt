/*
 * Starts IdpHelper and the Pushwoosh user setup after the settings, API, core configuration and
 * services initializers have run. The injected fields arrive through the startup entry point and
 * are passed to IdpHelper. After that, the push user id is set and the channel list is updated.
 */
package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.push.UclPushwooshHelper

import dagger.Lazy

import javax.inject.Inject


class IdpInitializer : Initializer<Unit> {

    @Inject
    lateinit var themeProviderLazy: Lazy<ThemeProvider>

    @Inject
    lateinit var localTicketDataSource: LocalTicketsAndBenefitsDataSource

    override fun create(applicationContext: Context) {
        // Injection must precede the reads of the lateinit fields below.
        InitializerEntryPoint.obtainEntryPoint(applicationContext).injectIdp(this)

        // The cast throws ClassCastException if the context is not the Application.
        val application = applicationContext as Application
        // get() builds the ThemeProvider now rather than on first use by IdpHelper. IdpHelper
        // starts Idp with the key of the distribution and registers its login listener.
        IdpHelper.initialize(application, themeProviderLazy.get())
        IdpHelper.localTicketsAndBenefitsDataSource = localTicketDataSource
        val appContext = application.applicationContext

        UclPushwooshHelper.setPushwooshUserId(appContext)
        PushwooshHelper.updatePushChannelList(appContext)
    }

    /**
     * CoreInitializer sets UefaCoreConfiguration.currentConfiguration, so it runs before this
     * initializer together with the other listed initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(SettingsHelperInitializer::class.java, ApiInitializer::class.java, CoreInitializer::class.java, ServicesAndProvidersInitializer::class.java)

}

/*
 * Sets up the global API client, request config and link blacklist after PreferencesInitializer
 * has run. It uses a SettingsHelperV2 injected through the startup entry point. The content
 * language and OS version are captured once, at startup, into process-wide objects.
 */
package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.startup.Initializer

import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.Config
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.htmlformat.BlacklistedUrls
import com.bradara.ucl.di.startup.InitializerEntryPoint

import java.util.Locale
import javax.inject.Inject

class ApiInitializer : Initializer<Unit> {

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    override fun create(applicationContext: Context) {
        // Injection must come first, because settingsHelper is lateinit and is read below.
        InitializerEntryPoint.obtainEntryPoint(applicationContext).injectApi(this)

        // Only an Application context is accepted; any other context type reaches the throw below.
        if (applicationContext is Application) {
            ApiClient.setInstance(ApiClient(applicationContext))
            Api.config = Config(uefaContentLanguage = LanguageHelper.getCurrentLanguageString())
            UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(osVersion = Build.VERSION.RELEASE)

            // The patterns come from the remote-settings distribution keyed by the lower-cased
            // package name. If that entry or its list is missing, the patterns become an empty
            // list.
            BlacklistedUrls.patterns =
                settingsHelper.rsRepository.getRemoteSettings().distributions[applicationContext.packageName.lowercase(Locale.ROOT)]?.blacklistedLinks ?: emptyList()
        } else {
            throw IllegalStateException("Context must be 'context.applicationContext' instead of ${applicationContext.javaClass.simpleName}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(PreferencesInitializer::class.java)
    }

}

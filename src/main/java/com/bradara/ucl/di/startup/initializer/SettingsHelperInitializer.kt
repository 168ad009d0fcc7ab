/*
 * Runs after PreferencesInitializer and copies the two injected objects into static fields on
 * SettingsHelper and SettingsHelperV2. Code that reads those fields statically then gets the same
 * instances the injector provides.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.di.startup.InitializerEntryPoint
import javax.inject.Inject

class SettingsHelperInitializer : Initializer<Unit> {

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            PreferencesInitializer::class.java
        )
    }

    override fun create(context: Context) {
        // Must precede the two assignments below, which would otherwise throw on the uninitialised
        // fields.
        InitializerEntryPoint.obtainEntryPoint(context).injectSettingsHelper(this)

        SettingsHelper.rsRepository = rsRepository
        SettingsHelperV2.instance = settingsHelper

    }
}

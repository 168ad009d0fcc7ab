/*
 * Starts the Adjust SDK in production mode when the app token resource is non-empty. It then
 * registers activity lifecycle callbacks that are told whether the SDK was started.
 */
package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bradara.ucl.AdjustLifecycleCallbacks
import com.bradara.uel.R

class AdjustInitializer : Initializer<Unit> {

    override fun create(applicationContext: Context) {
        val adjustAppToken = applicationContext.getString(R.string.adjust_app_token)
        // An empty token leaves Adjust unconfigured, but the callbacks below are still registered
        // and receive this flag.
        val hasToken = adjustAppToken.isNotEmpty()
        if (hasToken) {
            val adjustConfig = AdjustConfig(applicationContext, adjustAppToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
            adjustConfig.setLogLevel(LogLevel.SUPRESS)
            Adjust.onCreate(adjustConfig)
        }
        (applicationContext as Application).registerActivityLifecycleCallbacks(
            AdjustLifecycleCallbacks(hasToken)
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}

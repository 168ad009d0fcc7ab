/*
 * Installs RxDogTag and a global RxJava error handler. The handler logs each error it receives and
 * reports the non-null ones to Crashlytics.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context

import androidx.startup.Initializer

import com.uber.rxdogtag.RxDogTag
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker

import io.reactivex.plugins.RxJavaPlugins

import timber.log.Timber

class RxInitializer : Initializer<Unit> {

    override fun create(applicationContext: Context) {
        RxDogTag.install()

        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.e(throwable, "Error catched by RxJava generic error handler.")
            if (throwable != null)
                CrashlyticsTracker.recordException(throwable)
        }
    }

    /**
     * Listed as a dependency so TrackersInitializer has run before this handler is installed.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(TrackersInitializer::class.java)

}

/*
 * Acts as the Hilt-injected application and hands WorkManager a configuration built on the
 * injected worker factory. On startup it opens the install referrer connection and registers an
 * extra tracker with the global tracker. It then either reports a missing-splits install or syncs
 * preferences.
 */
package com.bradara.ucl

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.UpdateHelper
import com.bradara.ucl.tracker.FacebookTracker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
public class MainApplication : Hilt_MainApplication(),
    Configuration.Provider {
    @Inject
    public lateinit var workerFactory: HiltWorkerFactory

    @Inject
    public lateinit var updateHelper: UpdateHelper

    /**
     * Rebuilt on each read, so workers created by WorkManager go through the injected
     * HiltWorkerFactory and can receive injected dependencies.
     */
    public override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().apply {
            setWorkerFactory(this@MainApplication.workerFactory)
        }.build()

    override fun onCreate() {
        // Must stay first because Hilt injects workerFactory and updateHelper during
        // super.onCreate, and updateHelper is used at the end of this method.
        super.onCreate()
        // The client is stored before startConnection because InstallReferrerImpl reads
        // referrerClient from its callback.
        InstallReferrerImpl.referrerClient = InstallReferrerClient.newBuilder(this).build()
        InstallReferrerImpl.referrerClient.startConnection(InstallReferrerImpl)
        val defaultUelCompetition: Competition = CompetitionHelper.defaultUelCompetition
        val uefaCoreConfiguration: UefaCoreConfiguration = UefaCoreConfiguration.current
        val facebookTracker: FacebookTracker =
            FacebookTracker(this, defaultUelCompetition.competitionCode,
                uefaCoreConfiguration.analyticsReportTool)
        GlobalTracker.instance.trackers.add(facebookTracker)
        // When required splits are missing, this call disables the app and returns true, and only
        // then is the sideload event tracked. Preference sync runs only on a complete install.
        if (MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            GlobalTrackerHelper.App.trackInstallerEvent(this, "app_sideloaded_error_google_play")
        } else {
            this.updateHelper.syncPreferences(this.applicationContext)
        }
    }
}

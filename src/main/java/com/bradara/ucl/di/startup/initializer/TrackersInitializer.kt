/*
 * Runs after CoreInitializer and sets up tracking-related services. It first injects the
 * preferences and tracking config. It then starts Fresco, configures Firebase remote config when a
 * FirebaseApp can be created, and gives each non-main process its own WebView data directory. Next
 * it registers four trackers on the shared GlobalTracker and hands the tracking config to
 * CardTracker and GlobalTrackerHelperExt. Finally it dispatches user-property events built from
 * the stored preferences and current permissions. Registration comes before dispatching, so the
 * trackers are already in the list when these events are sent.
 */
package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.startup.Initializer
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.hasLocationPermission
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.util.trackFollowingTeams
import com.bradara.android.core.util.trackSelectedTeam
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.GlobalTrackerHelperExt
import com.bradara.feature.core.tracking.trackers.BlueConicTracker
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.core.tracking.trackers.GATracker
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.tracker.VideoPlayerManagerTrackerWrapper
import com.bradara.uel.R
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class TrackersInitializer : Initializer<Unit> {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackingConfig: TrackingConfig

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            CoreInitializer::class.java
        )
    }

    override fun create(context: Context) {
        // Fills preferences and trackingConfig; both are read further down, so this must come
        // first.
        InitializerEntryPoint.obtainEntryPoint(context).injectTrackers(this)

        /**
         *  Image loading and caching
         */
        Fresco.initialize(context.applicationContext)

        // Firebase remote config initialisation. Without Firebase options in the app there is no
        // FirebaseApp, and the whole remote config block is skipped.
        FirebaseApp.initializeApp(context)?.let { firebaseApp ->
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp)
            // 3600 seconds means remote values are refetched from the server at most once an hour.
            firebaseRemoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
            )
            // Default values are read from the bundled XML as key/value entries
            firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_ab_test_default_values)
            // Returns a Task that is not observed. Startup continues at once, and the fetched
            // values become active whenever the fetch completes.
            firebaseRemoteConfig.fetchAndActivate()
        }

        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                // In the main process the process name equals the package name, so only secondary
                // processes get a suffix. From Android P, processes may not share one WebView data
                // directory.
                if (context.packageName != processName) {
                    val workaround = "WebView.setDataDirectorySuffix ($processName);"
                    Timber.w(workaround)
                    CrashlyticsTracker.logMessage(workaround)
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                // Any exception is logged to Timber and Crashlytics and startup goes on. One
                // example is WebView already being in use in this process.
                val msg = "WebView.setDataDirectorySuffix failed"
                Timber.e(e, msg)
                CrashlyticsTracker.logMessage(msg)
            }
        }

        // The cast throws ClassCastException if the context passed in is not the Application
        // instance.
        val applicationContext = context as Application
        with(GlobalTracker.instance) {
            // The same report tool handler is shared by the GA and BlueConic trackers.
            val reportToolHandler = UefaCoreConfiguration.current.analyticsReportTool
            trackers.add(GATracker(applicationContext, reportToolHandler))
            trackers.add(CrashlyticsTracker)
            trackers.add(BlueConicTracker(applicationContext, reportToolHandler))
            trackers.add(VideoPlayerManagerTrackerWrapper)
        }
        CardTracker.trackingConfig = trackingConfig
        GlobalTrackerHelperExt.trackingConfig = trackingConfig

        with(GlobalTracker.instance) {
            dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "environment", "production"))
            // Locale.ROOT keeps the uppercase result independent of the device locale, so "tr"
            // always becomes "TR".
            dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "language", LanguageHelper.getCurrentLanguageString().uppercase(Locale.ROOT)))

            // Each gender's favourite team is tracked only if the map has an entry for that
            // gender.
            preferences.favouriteTeams[Gender.MALE]?.apply { trackSelectedTeam(this, true) }
            preferences.favouriteTeams[Gender.FEMALE]?.apply { trackSelectedTeam(this, true) }
            val followedTeams = preferences.followedTeams
            // trackFollowingTeams runs once for each gender that has a followed team. Each call
            // gets the whole list and the first team of that gender. For example, [A male, B
            // female, C male] gives one call with A and one with B. An empty list gives no calls.
            val followerManTeam: PreferencesTeam? = followedTeams.firstOrNull { team -> team.gender == Gender.MALE }

            if (followedTeams.isNotEmpty() && followerManTeam != null) {
                trackFollowingTeams(followedTeams, followerManTeam)
            }

            val followerWomanTeam: PreferencesTeam? = followedTeams.firstOrNull { team -> team.gender == Gender.FEMALE }
            if (followedTeams.isNotEmpty() && followerWomanTeam != null) {
                trackFollowingTeams(followedTeams, followerWomanTeam)
            }

            val trackingEvent = DataTrackingEvent.ofValue(
                eventType = EventType.USER_PROPERTY,
                key = "geo_status",
                value = context.hasLocationPermission().toString()
            )
            GlobalTracker.instance.dispatchEvent(trackingEvent)
            GlobalTrackerHelper.UserProperty.trackPushStatus(enabled = context.areNotificationsEnabled())
        }
    }

    companion object
}

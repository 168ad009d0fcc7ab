package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.WebView
import androidx.startup.Initializer
import com.facebook.common.logging.FLogDefaultLoggingDelegate
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.facebook.imagepipeline.systrace.FrescoSystrace
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.google.android.exoplayer2.analytics.p
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.a_2
import com.google.firebase.FirebaseApp
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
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
import com.bradara.feature.core.utils.pushNotificationStatus
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.tracker.VideoPlayerManagerTrackerWrapper
import com.bradara.uel.R
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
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

    /**
     * Order matters: injection, image pipeline, remote config, WebView directory, tracker
     * registration, then user properties dispatched to those trackers.
     */
    override fun create(context: Context) {
        InitializerEntryPoint.obtainEntryPoint(context).injectTrackers(this)

        /**
         *  Image loading and caching
         */
        FrescoSystrace.c()
        // When Fresco.b is already true, a warning is logged and setup still continues. Otherwise
        // it is set, so a later run logs the warning.
        if (Fresco.b) {
            if (FLogDefaultLoggingDelegate.a.a(5)) {
                FLogDefaultLoggingDelegate.b(
                    5,
                    "Fresco",
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            Fresco.b = true
        }
        NativeCodeSetup.a = true

        val canUseNativeLoader = NativeLoader.b()
        // When NativeLoader.b() is false, NativeCodeInitializer.init(Context) is called
        // reflectively. Any lookup, access or invocation failure falls back to a SystemDelegate.
        // InvocationTargetException wraps anything thrown inside init.
        if (!canUseNativeLoader) {
            FrescoSystrace.c()
            try {
                val clazz = NativeCodeInitializer::class.java
                val method = clazz.getMethod(
                    "init",
                    Context::class.java
                )
                method.invoke(null, context)
            } catch (e: ClassNotFoundException) {
                NativeLoader.a(SystemDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.a(SystemDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.a(SystemDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.a(SystemDelegate())
            } finally {
                FrescoSystrace.c()
            }
        }

        // Locked on the factory class, so other code locking on it cannot interleave with this
        // setup.
        synchronized(ImagePipelineFactory::class.java) {
            FrescoSystrace.c()
            val builder = ImagePipelineConfig.Builder(context.applicationContext)
            ImagePipelineFactory.h(ImagePipelineConfig(builder))
            FrescoSystrace.c()
        }

        FrescoSystrace.c()
        // The same supplier instance is shared with SimpleDraweeView.
        Fresco.a = PipelineDraweeControllerBuilderSupplier(context.applicationContext)
        SimpleDraweeView.h = Fresco.a
        FrescoSystrace.c()

        FrescoSystrace.c()

        // Firebase remote config initialisation
        val firebaseApp = FirebaseApp.f(context)
        // When FirebaseApp.f returns null, the whole remote config block is skipped.
        firebaseApp?.let {
            val firebaseRemoteConfig = it.b(RemoteConfigComponent::class.java).c("firebase")
            val configBuilder = FirebaseRemoteConfigSettings.Builder().apply {
                a(3600)
            }
            Tasks.c(a_2(2, firebaseRemoteConfig, FirebaseRemoteConfigSettings(configBuilder)), firebaseRemoteConfig.c)

            // Default values are read from the bundled XML as key/value entries
            val remoteConfigContext = firebaseRemoteConfig.a
            val defaults = HashMap<String, String>()
            try {
                val resources = remoteConfigContext.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.firebase_ab_test_default_values)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // Text is kept only under a key or value tag. Each closing entry tag stores
                    // the pair if both are set, then clears both so a half entry cannot leak into
                    // the next. Example: an entry with key "a" and value "1" yields defaults["a"]
                    // = "1". A later duplicate key overwrites the earlier one.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                key = null
                                value = null
                            }
                            // Cleared on every end tag, so text between tags is not taken as a key
                            // or value.
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // A JSON failure yields null, and then no defaults are applied.
            val container: ConfigContainer? = try {
                ConfigContainer.h
                val containerBuilder = ConfigContainer.Builder()
                // An empty map gives an empty object, which is still applied.
                containerBuilder.a = JSONObject(defaults as Map<*, *>)
                containerBuilder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.e(null)
                null
            }
            if (container != null) {
                firebaseRemoteConfig.f.d(container).u(FirebaseExecutors.a(), p(12))
            }
            firebaseRemoteConfig.a()
        }

        // From API 28, a WebView data directory cannot be shared between processes. So each
        // process other than the main one gets a suffix named after itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                if (context.packageName != processName) {
                    val workaround = "WebView.setDataDirectorySuffix ($processName);"
                    Timber.g(workaround)
                    CrashlyticsTracker.logMessage(workaround)
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                val msg = "WebView.setDataDirectorySuffix failed"
                Timber.e(e, msg)
                CrashlyticsTracker.logMessage(msg)
            }
        }

        // Throws ClassCastException if the context passed in is not the Application instance.
        val applicationContext = context as Application
        // Trackers are registered before the dispatches below so that they receive those events.
        with(GlobalTracker.instance) {
            val reportToolHandler = UefaCoreConfiguration.get().analyticsReportTool
            trackers.add(GATracker(applicationContext, reportToolHandler))
            trackers.add(CrashlyticsTracker.instance)
            trackers.add(BlueConicTracker(applicationContext, reportToolHandler))
            trackers.add(VideoPlayerManagerTrackerWrapper.instance)
        }
        CardTracker.trackingConfig = trackingConfig
        GlobalTrackerHelperExt.trackingConfig = trackingConfig

        with(GlobalTracker.instance) {
            dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "environment", "production"))
            // Locale.ROOT keeps the uppercase result independent of the device locale, for example
            // the Turkish dotted i.
            dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "language", LanguageHelper.getCurrentLanguageString().uppercase(Locale.ROOT)))

            // The favourite team for each gender is tracked only when one is set.
            preferences.favouriteTeams[Gender.MALE]?.apply { trackSelectedTeam(this, true) }
            preferences.favouriteTeams[Gender.FEMALE]?.apply { trackSelectedTeam(this, true) }
            val followedTeams = preferences.followedTeams
            val followerManTeam: PreferencesTeam? = followedTeams.firstOrNull { team -> team.gender == Gender.MALE }

            // Following teams are tracked once per gender present. A list holding both a men's and
            // a women's team calls trackFollowingTeams twice, each time with the full list.
            if (followedTeams.isNotEmpty() && followerManTeam != null) {
                trackFollowingTeams(followedTeams, followerManTeam)
            }

            val followerWomanTeam: PreferencesTeam? = followedTeams.firstOrNull { team -> team.gender == Gender.FEMALE }
            if (followedTeams.isNotEmpty() && followerWomanTeam != null) {
                trackFollowingTeams(followedTeams, followerWomanTeam)
            }

            // The value is the string "true" or "false".
            val trackingEvent = DataTrackingEvent.ofValue(
                type = EventType.USER_PROPERTY,
                key = "geo_status",
                value = context.hasLocationPermission().toString()
            )
            GlobalTracker.instance.dispatchEvent(trackingEvent)
            GlobalTrackerHelper.UserProperty.trackPushStatus(pushStatus = context.pushNotificationStatus())
        }
    }

    companion object
}

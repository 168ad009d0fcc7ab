/*
 * Builds analytics parameter Bundles for each kind of user action and sends them through
 * GlobalTracker as APP_EVENT data events; user properties go out as USER_PROPERTY value events
 * instead. Screen tracking needs a TrackingConfig, either passed in or read from
 * GlobalTrackerHelperExt, and sends nothing while none is set there. A tracked screen first
 * dispatches a ScreenTrackingEvent, which updates GlobalTracker.screenName. It then sends a
 * "screen_view" event with the full set of screen properties and finally records itself in
 * currentScreen.
 */
package com.bradara.feature.core.tracking.global

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.TicketHoldersTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty
import com.bradara.feature.core.tracking.card.TrackingConfig

object GlobalTrackerHelper {

    val utmParameters = listOf("utm_campaign", "utm_source")
    /**
     * Set at the end of each trackScreen call that has a config, so it names the last screen whose
     * events were sent; null until the first one.
     */
    var currentScreen: ScreenTrackingDefinition? = null
		
    /**
     * Tracks the screen with the configuration the app set at start ([GlobalTrackerHelperExt]).
     */
    fun trackScreenWithConfig(application: Application, trackingScreen: ScreenTrackingDefinition) {
        // Without a config nothing is dispatched and currentScreen keeps its old value.
        GlobalTrackerHelperExt.trackingConfig?.let { trackScreen(application, trackingScreen, it) }
    }

    /**
     * Delegates to trackScreenWithConfig, so it also sends nothing while no config is set.
     */
    fun trackScreen(application: Application, trackingScreen: ScreenTrackingDefinition) {
        trackScreenWithConfig(application, trackingScreen)
    }

    /**
     * Adds parameters in a fixed order: screen fields, competition, content sections, mixed
     * competitions, season, then extras. Because extras come last, they overwrite any earlier key
     * with the same name. Page language is filled only if still empty, and every ScreenProperty
     * key still absent is then added with null, so each screen_view carries the same key set.
     */
    fun trackScreen(application: Application, trackingScreen: ScreenTrackingDefinition, trackingConfig: TrackingConfig) {
        val screenName = trackingScreen.buildScreenName(trackingConfig)

        val params = Bundle()
        // Screen name
        val pageName = trackingScreen.buildScreenName(trackingConfig)
        // Screen name and page name always get the same built value.
        params.putString(ScreenProperty.SCREEN_NAME.parameterKey, pageName)
        params.putString(ScreenProperty.PAGE_NAME.parameterKey, pageName)
        params.putString(ScreenProperty.PAGE_TYPE.parameterKey, trackingScreen.pageType)
        params.putString(ScreenProperty.PAGE_SUB_TYPE.parameterKey, trackingScreen.screenKey)
        // Competition
        params.putString(ScreenProperty.COMPETITION.parameterKey, trackingConfig.competitionTrackingCode(trackingScreen.competition?.competitionId))
        // Single content name
        if (trackingScreen.addContentSection1) {
            if (trackingScreen.contentSection1 != null) {
                params.putString(ScreenProperty.CONTENT_SECTION_1.parameterKey, trackingScreen.contentSection1)
            } else {
                // With addContentSection1 set and no explicit section, the competition code fills
                // it. For example, a null contentSection1 and competition code "ABC" give
                // CONTENT_SECTION_1 = "ABC"; a null code stores null.
                params.putString(ScreenProperty.CONTENT_SECTION_1.parameterKey, trackingConfig.competitionTrackingCode(trackingScreen.competition?.competitionId))
            }
        }
        // Sections 2 and 3 are left out when null or empty, and the null-filling step below adds
        // their keys back with null.
        if (!trackingScreen.contentSection2.isNullOrEmpty()) {
            params.putString(ScreenProperty.CONTENT_SECTION_2.parameterKey, trackingScreen.contentSection2)
        }
        if (!trackingScreen.contentSection3.isNullOrEmpty()) {
            params.putString(ScreenProperty.CONTENT_SECTION_3.parameterKey, trackingScreen.contentSection3)
        }
        // Mixed competitions
        val mixedTrackingName = trackingScreen.screenContentType?.let { trackingConfig.mixedCompetitionsTrackingName(it) }
        // mixedTrackingName is null when the screen has no content type, because the config is
        // then never asked.
        if (!mixedTrackingName.isNullOrEmpty()) {
            params.putString(ScreenProperty.MIXED_COMPETITIONS.parameterKey, mixedTrackingName)
        }
        // Competition date
        val trackingSeasonName = trackingConfig.seasonName(trackingScreen.competition?.competitionId)
        // An empty or null season name leaves COMPETITION_DATE to the null-filling step.
        if (!trackingSeasonName.isNullOrEmpty()) {
            params.putString(ScreenProperty.COMPETITION_DATE.parameterKey, trackingSeasonName)
        }
        // Extra params for certain cases
        trackingScreen.extraParameters?.let { extraBundle ->
            extraBundle.keySet()?.forEach {
                // Values are read as strings with "" as the default, so a null or non-string extra
                // is sent as "". An extra named like a built key replaces it; for example, an
                // extra SCREEN_NAME overrides the built screen name.
                params.putString(it, extraBundle.getString(it, ""))
            }
        }

        // Page language fallback
        if (params.getString(ScreenProperty.PAGE_LANGUAGE.parameterKey).isNullOrEmpty()) {
            // Runs after the extras so an extra PAGE_LANGUAGE wins; otherwise the current language
            // is upper-cased, e.g. "en" becomes "EN".
            params.putString(ScreenProperty.PAGE_LANGUAGE.parameterKey, LanguageHelper.getCurrentLanguageString().uppercase())
        }

        // Add every missing screen property key with a null value
        val allParameters = ScreenProperty.values().map { it.parameterKey }
        allParameters.forEach {
            // putString with null still creates the key, so afterwards containsKey is true for
            // every ScreenProperty key.
            if (!params.containsKey(it)) {
                params.putString(it, null)
            }
        }

        // Track
        val screenEvent = ScreenTrackingEvent(application, screenName)
        // Dispatched before the screen_view event so GlobalTracker.screenName already holds this
        // screen when that data event is logged.
        GlobalTracker.instance.dispatchEvent(screenEvent)

        // Send screen's 'view' event
        trackEvent(params, "screen_view")
        // Updated only after both events have been dispatched.
        currentScreen = trackingScreen
    }

    /**
     * Every bundle event in this object ends here as an APP_EVENT, which GlobalTracker passes to
     * each tracker's trackAppEvent with eventName as the name; a null bundle is passed on
     * unchanged.
     */
    fun trackEvent(parameterBundle: Bundle?, eventName: String) {
        // Track
        val dataEvent = DataTrackingEvent.ofBundle(EventType.APP_EVENT, eventName, parameterBundle)
        GlobalTracker.instance.dispatchEvent(dataEvent)
    }

    object App {
        fun trackInstallerEvent(context: Context, event: String) {
            val appPackageName = context.packageName
            // Null when no installer is recorded for the package; the key is then sent with a null
            // value.
            val installerPackageName = context.packageManager.getInstallerPackageName(appPackageName)
            val installerSource = bundleOf("installerPackageName" to installerPackageName)
            trackEvent(installerSource, event)
        }
    }

    object Audio {

        fun trackAudio(event: AudioTrackingDefinition) {
            // Optional audio fields are added only when present, and the competition name goes
            // under the screen COMPETITION key.
            val params = Bundle().apply {
                putString("ua_event_name", "audio_event")
                putString("ua_event_category", "Audio")
                putString("ua_event_action", event.action)
                putString("ua_event_label", event.label)
                // audio data
                event.audioId?.let { putString("audio_id", it) }
                event.audioTitle?.let { putString("audio_title", it) }
                event.audioDuration?.let { putString("audio_duration", it) }
                event.audioType?.let { putString("audio_type", it) }
                event.interactionType?.let { putString("interaction_type", it) }
                event.streamingType?.let { putString("streaming_type", it) }
                // config data
                event.competitionTrackingName?.let { putString(ScreenProperty.COMPETITION.parameterKey, it) }
                // A fractional value is cut toward zero by toLong, e.g. 12.9 is sent as "12".
                event.watchTimeInSeconds?.let { putString("watch_time_in_seconds", it.toLong().toString()) }
            }

            trackEvent(params, event.eventName)
        }
    }

    object Click {
        fun trackClick(clickDefinition: ClickTrackingDefinition) {
            val params = Bundle().apply {
                putString("ua_event_name", "gaEvent")
                // Add required parameters
                putString("ua_event_category", "Click")
                putString("ua_event_action", clickDefinition.action)
                putString("ua_event_label", clickDefinition.label)
                putString("section_reference", clickDefinition.sectionReference)
                // Add dynamic parameters, when available
                if (clickDefinition.extraMetadata?.keys.orEmpty().isNotEmpty()) {
                    clickDefinition.extraMetadata.orEmpty().forEach { (i, s) ->
                        putString(i, s)
                    }
                }
            }

            trackEvent(params, clickDefinition.eventName)
        }

        /**
         * Both track overloads are shorthands: one routes to trackClick, the one with a source and
         * URL to trackOutboundLink.
         */
        fun track(clickDefinition: ClickTrackingDefinition) = trackClick(clickDefinition)

        /**
         * A link out of the app: [source] is its text, [destinationURL] where it leads.
         */
        fun track(source: String?, destinationURL: String) = trackOutboundLink(source, destinationURL)

        fun trackOutboundLink(source: String?, destinationURL: String) {
            val params = Bundle().apply {
                putString("ua_event_name", "gaEvent")
                // Add required parameters
                putString("ua_event_category", "Outbound link")
                putString("destination_link", destinationURL)
                putString("destination_text", source)
                // Without link text the action key is left out, while destination_text is still
                // set, possibly to null.
                if (!source.isNullOrEmpty()) {
                    putString("ua_event_action", source)
                }
                putString("ua_event_label", destinationURL)
            }

            trackEvent(params, "outbound_link")
        }
    }

    object Swipe {
        fun trackSwipe(event: SwipeTrackingDefinition) {
            val params = Bundle().apply {
                // Add required parameters
                putString("section_reference", event.sectionReference)
                putString("ua_event_name", "gaEvent")
                putString("ua_event_category", "Swipe")
                putString("ua_event_action", event.action)
                putString("ua_event_label", event.label)
                // Add dynamic parameters, when available
                event.extraMetadata?.forEach { (i, s) ->
                    putString(i, s)
                }
                // Screen name
                if (event.extraScreenName != null) {
                    putString("screen_name", event.extraScreenName)
                }
            }

            trackEvent(params, event.eventName)
        }

        /**
         * Tracks [event] each time the user starts dragging the list.
         */
        fun getRecyclerOnScrollListener(event: SwipeTrackingDefinition): RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires once each time a drag starts, unlike SwipeRecyclerScrollListener,
                    // which tracks when scrolling comes to rest.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        trackSwipe(event)
                    }
                }
            }

        /**
         * Tracks [event] each time the user starts dragging the pager.
         */
        fun getViewPagerOnPageChangeListener(event: SwipeTrackingDefinition): ViewPager.OnPageChangeListener =
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Fires when a drag starts, unlike SwipeViewPagerPageChangeListener, which
                    // tracks on return to idle.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        trackSwipe(event)
                    }
                }
            }
    }
		
    object Share {
        fun trackShare(shareDefinition: ShareTrackingDefinition) {
            val params = Bundle().apply {
                putString("ua_event_name", "gaEvent")
                // Add required parameters
                putString("ua_event_category", "Share")
                putString("ua_event_action", shareDefinition.action)
                putString("ua_event_label", shareDefinition.label)
                putString("section_reference", shareDefinition.sectionReference)
                putString("share_type", shareDefinition.shareType)
            }

            trackEvent(params, shareDefinition.eventName)
        }
    }

    object UserProperty {
        /**
         * Sends up to four USER_PROPERTY events in order. Booleans become "true" or "false",
         * user_id is sent even when null, and user_country is skipped when null or empty.
         */
        fun trackLoginStatus(userId: String?, userCountry: String?, isLoggedIn: Boolean, nlStatus: Boolean) {
            val event = DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "login_status", "$isLoggedIn")
            val tracker = GlobalTracker.instance
            tracker.dispatchEvent(event)
            tracker.dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_id", userId))
            if(!userCountry.isNullOrEmpty()) {
                tracker.dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "user_country", userCountry))
            }
            tracker.dispatchEvent(DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "nl_status", "$nlStatus"))
        }

        fun trackPushStatus(enabled: Boolean) {
            // The flag is sent as the text "true" or "false".
            val event = DataTrackingEvent.ofValue(EventType.USER_PROPERTY, "push_status", "$enabled")
            GlobalTracker.instance.dispatchEvent(event)
        }
    }

    object TicketHolders {
        fun trackTicketHolders(definition: TicketHoldersTrackingDefinition) {
            val params = Bundle().apply {
                putString("ua_event_name", "gaEvent")
                // Add required parameters
                putString("ua_event_category", "Ticket Holders")
                putString("ua_event_action", definition.action)
                putString("ua_event_label", definition.label)
                putString("ticket_holder_specs", definition.action)
            }

            trackEvent(params, definition.eventName)
        }
    }

    object Impression {
        fun trackImpression(videoId: String, videoTitle: String, type: String?) {
            // Id and title are joined with a colon, e.g. id 42 and title "Goal" give "42:Goal",
            // which serves as both the label and video_reference.
            val videoData = "$videoId:$videoTitle"
            val params = Bundle().apply {
                putString("ua_event_name", "gaEvent")
                // Add required parameters
                putString("ua_event_category", "Impression")
                putString("ua_event_label", videoData)
                putString("video_reference", videoData)
                putString("ua_event_action", "Login to watch highlights")
                // video_type is left out when type is null.
                if (type != null) {
                    putString("video_type", type)
                }
            }

            trackEvent(params, "login_to_watch_highlights_impression")
        }
    }
}

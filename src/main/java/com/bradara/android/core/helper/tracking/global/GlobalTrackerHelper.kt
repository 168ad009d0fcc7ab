package com.bradara.android.core.helper.tracking.global

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.bradara.android.core.api.RequestHelper
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.PreferencesTeam
import com.bradara.android.core.helper.tracking.ScreenTracking
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingScreen
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.settings.SettingsHelper

import java.util.Locale

/**
 * assures feeding the tracker with the correct data format.
 */
object GlobalTrackerHelper {

    /**
     * Set only by the trackScreen overloads, after both screen events are sent.
     * logHighlightsLockedBannerImpressionEvent reads it for "screen_name", so it still holds the
     * last screen tracked, which may no longer be the visible one.
     */
    @JvmStatic
    var previousTrackedScreen: ScreenTracking? = null
        private set

    private const val CAMPAIGN_UTM_PREFIX = "utm_"
    private const val CAMPAIGN_UTM_CAMPAIGN = "utm_campaign"
    private const val CAMPAIGN_UTM_SORUCE = "utm_source"

    /**
     * trackUtmCampaignUrl sends "campaign_open" only when both of these keys are present. Other
     * utm_ keys are optional extras.
     */
    private val CAMPAIGN_REQUIRED_KEYS =
        listOf(CAMPAIGN_UTM_CAMPAIGN, CAMPAIGN_UTM_SORUCE)

    @JvmStatic
    fun favouriteTeamChanged(team: PreferencesTeam?) {
        // If there is no favourite team, the "user_club" property is sent with a null value.
        val event =
            DataTrackingEvent.Companion.create(EventType.USER_PROPERTY , "user_club" , team?.id)
        GlobalTracker.Companion.get().trackEvent(event)
    }

    @JvmStatic
    fun followedTeamsChanged(followedTeams: List<PreferencesTeam>?) {
        val followedTeamIds: List<String> =
            followedTeams?.map { team: PreferencesTeam -> team.id }.orEmpty()
        // A null or empty list sends null rather than an empty string. Two ids such as "a" and "b"
        // become one string built by RequestHelper.
        val idString = if (followedTeamIds.isNotEmpty()) {
            RequestHelper.buildCommaSeparatedString(followedTeamIds.iterator())
        } else {
            null
        }
        val event = DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "followed_club", idString)
        GlobalTracker.Companion.get().trackEvent(event)
    }


    /**
     * log audio event
     *
     * @param action
     * @param label
     * @param audioShowId optional show id
     */
    @JvmStatic
    fun logAudioEvent(action: String, label: String, audioShowId: String? = null) {
        val bundle = Bundle()
        bundle.putString("event_category", "Audio")
        bundle.putString("event_action", action)
        bundle.putString("event_label", label)
        // "audio_show_id" is added only when a show id is given, so events without one carry no
        // such key.
        if(audioShowId != null) {
            bundle.putString("audio_show_id", audioShowId)
        }
        logEvent("audio_event", bundle)
    }

    /**
     * log audio bar event
     *
     * @param action
     * @param label
     */
    @JvmStatic
    fun logAudioBarEvent(action: String, label: String) {
        val bundle = Bundle()
        bundle.putString("event_category", "Click")
        bundle.putString("event_action", action)
        bundle.putString("event_label", label)
        logEvent("gaEvent", bundle)
    }

    /**
     * Log a swipe event with the given action and label.
     *
     * @param trackingScreenName
     * @param action     The action to log.
     * @param label      The label to log.
     */
    @JvmStatic
    fun logSwipeEvent(trackingScreenName: String, action: String, label: String) {
        val bundle = Bundle()
        bundle.putString("event_category", "Swipe")
        bundle.putString("event_action", action)
        bundle.putString("event_label", label)
        bundle.putString("screen_name", trackingScreenName)
        logEvent("gaEvent", bundle)
    }

    private fun setCurrentScreen(activity: Activity, screenName: String?) {
        val event = ScreenTrackingEvent(activity, screenName)
        GlobalTracker.Companion.get().trackEvent(event)
    }

    @JvmStatic
    fun logEvent(eventName: String, parameters: Bundle?) {
        val event = DataTrackingEvent.Companion.create(EventType.APP_EVENT, eventName, parameters)
        GlobalTracker.Companion.get().trackEvent(event)
    }

    /**
     * Sets the environment as a user property
     * to stick to the events
     *
     * @param environment the environment description
     */
    @JvmStatic
    fun setEnvironment(environment: String) {
        val event = DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "environment", environment)
        GlobalTracker.Companion.get().trackEvent(event)
    }

    /**
     * Set the timestamp of the last login status change, which indicates the last login or logout
     * of the user.
     *
     * This method should be called when the user's login status changes.
     * The current time in milliseconds is recorded as the "login_status_timestamp" user property.
     */
    @JvmStatic
    fun trackLoginStatusChange() {
        val currentTimeMillis = System.currentTimeMillis()
        val event = DataTrackingEvent.Companion.create(
            EventType.USER_PROPERTY,
            "login_status_timestamp",
            currentTimeMillis.toString()
        )
        GlobalTracker.Companion.get().trackEvent(event)
    }


    /**
     * Logs the click event using the specified action, label, and screen name.
     *
     * @param action     The action performed by the user that triggered the click event.
     * @param label      The label associated with the action, providing additional context.
     * @param screenName The name of the screen where the click event occurred.
     * @param metadataMap Optional map containing additional metadata related to the event.
     */
    @JvmOverloads
    @JvmStatic
    fun logClickEvent(
        action: String,
        label: String?,
        screenName: String?,
        metadataMap: Map<String, String>? = null
    ) {
        logClickEventRaw(action, label, screenName, metadataMap)
    }

    /**
     * Logs a click event with the provided action, label, screen name, and optional metadata.
     *
     * @param action The action performed, such as "button_click" or "item_selected".
     * @param label The label or identifier related to the action, such as the button name or item ID.
     * @param screenName The name of the screen or view where the action occurred.
     * @param metadataMap Optional map containing additional metadata related to the event.
     */
    @JvmOverloads
    @JvmStatic
    fun logClickEventRaw(
        action: String,
        label: String?,
        screenName: String?,
        metadataMap: Map<String, String>? = null
    ) {
        val bundle = Bundle()

        bundle.putString("event_category", "Click")
        bundle.putString("event_action", action)
        bundle.putString("event_label", label)

        // Metadata is written after category, action and label. A metadata key named
        // "event_action" or similar replaces that standard value.
        if (metadataMap != null && metadataMap.keys.isNotEmpty()) {
            metadataMap.entries.forEach {
                bundle.putString(it.key, it.value)
            }
        }

        // This is written after the metadata, so a non-empty screenName wins over a metadata
        // "screen_name". A null or empty screenName leaves any metadata value in place.
        if (screenName != null && screenName.isNotEmpty()) {
            bundle.putString("screen_name", screenName)
        }

        logEvent("gaEvent", bundle)
    }

    /**
     * Updates the tracker with the current language preference (key: "language") of the user.
     *
     * @param language represents the user's UI language
     * (e.g. "en-GB" for English (UK), "en-US" for English (US)).
     */
    @JvmStatic
    fun setUserLanguage(language: String) {
        val event = DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "language", language)
        GlobalTracker.Companion.get().trackEvent(event)
    }

    /**
     * Updates the "user_location_optin" tracking event based on the user's location opt-in status.
     *
     * @param optIn A boolean value indicating whether the user has opted into location tracking.
     * `true` means the user has opted in, and `false` means the user has opted out.
     * The status is converted to a string ("true" or "false") before being sent to the tracker.
     */
    @JvmStatic
    fun updateLocationOptIn(optIn: Boolean) {
        val event = DataTrackingEvent.Companion.create(
            EventType.USER_PROPERTY,
            "user_location_optin",
            optIn.toString()
        )
        GlobalTracker.Companion.get().trackEvent(event)
    }

    /**
     * Updates the tracker with the user's current login status and optionally their user ID.
     *
     * @param loggedIn Whether the user is logged in or not.
     * @param userId   The user id, only tracked when not null or empty.
     */
    @JvmStatic
    fun updateLoginStatus(loggedIn: Boolean, userId: String?) {
        DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "login_status", loggedIn.toString())
            .let {
                GlobalTracker.Companion.get().trackEvent(it)
            }

        // "user_id" is sent only when it is non-empty. Logging out with a null id does not send a
        // new user_id.
        if (userId.isNullOrEmpty().not()) {
            DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "user_id", userId).let {
                GlobalTracker.Companion.get().trackEvent(it)
            }
        }
    }

    @JvmStatic
    fun updateLastVisitTimestamp() {
        // This is epoch milliseconds as a decimal string, for example "1700000000000".
        val currentTime = System.currentTimeMillis().toString()
        DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "last_visit_timestamp", currentTime)
            .let {
                GlobalTracker.Companion.get().trackEvent(it)
            }
    }

    /**
     * set - user property: app_notification: ["true", "false"]
     *
     * @param areNotificationsEnabled app notifications enabled or disabled
     */
    @JvmStatic
    fun updateDeviceNotificationsEnabled(areNotificationsEnabled: Boolean) {
        val event = DataTrackingEvent.Companion.create(EventType.USER_PROPERTY, "app_notification", areNotificationsEnabled.toString())
        GlobalTracker.Companion.get().trackEvent(event)
    }


    /**
     * tracks screen with default parameters read from the given tracking screen
     */
    @Deprecated("")
    @JvmStatic
    fun trackScreen(activity: Activity?, trackingScreen: TrackingScreen, competition: Competition?) {
        trackScreen(activity, trackingScreen, competition, null)
    }

    /**
     * tracks screen with default parameters read from the given tracking screen
     */
    @Deprecated("")
    @JvmStatic
    fun trackScreen(activity: Activity?, trackingScreen: TrackingScreen, competition: Competition?, extraParameters: Bundle?) {
        // With no activity nothing is tracked, and previousTrackedScreen keeps its old value.
        if (activity == null) {
            return
        }
        var screenName = trackingScreen.screenName(activity)
        // Lowercasing uses Locale.ROOT, so the same screen gives the same name on every locale.
        screenName = screenName.lowercase(Locale.ROOT)
        // A caller's bundle is changed in place and used as the event itself. Its screen_name,
        // page_name and page_type are always overwritten.
        val parameter = extraParameters ?: Bundle()
        parameter.putString("screen_name", screenName)
        parameter.putString("page_name", screenName)
        parameter.putString("page_type", trackingScreen.pageType)
        if (trackingScreen.pageSubType != null) {
            parameter.putString("page_sub_type", trackingScreen.pageSubType)
        }

        // Competition keys and the content_section_2 and content_section_3 defaults are added only
        // when a competition is given.
        competition?.run {
            // The tracking code may be null, and then "competition" is stored with a null value.
            parameter.putString(
                "competition",
                SettingsHelper.getCompetitionSettings(competition).advertisement?.competitionTrackingCode
            )

            if(trackingScreen.addContentSection1()) {
                parameter.putString(
                    "content_section_1",
                    SettingsHelper.getCompetitionSettings(competition).advertisement?.competitionTrackingCode
                )
            }

            // A content_section_2 passed in extraParameters takes priority over the screen's
            // default. An empty default is skipped.
            var hasContentSection2 = parameter.containsKey("content_section_2")
            if(!hasContentSection2) {
                val contentSection2 = trackingScreen.contentSection2
                if (contentSection2 != null && (contentSection2.length != 0)) {
                    parameter.putString(
                        "content_section_2",
                        trackingScreen.contentSection2
                    )
                }
            }

            // Same rule as content_section_2: a caller value wins, and an empty default is
            // skipped.
            val hasContentSection3 = parameter.containsKey("content_section_3")
            if(!hasContentSection3) {
                val contentSection3 = trackingScreen.contentSection3
                if (contentSection3 != null && (contentSection3.length != 0)) {
                    parameter.putString(
                        "content_section_3",
                        trackingScreen.contentSection3
                    )
                }
            }
        }

        // The current-screen event goes first, then "screenview". The screen is remembered only
        // after both have been sent.
        setCurrentScreen(activity, screenName)
        logEvent("screenview", parameter)
        previousTrackedScreen = trackingScreen
    }


    /**
     * tracks screen with default parameters read from the given tracking screen
     */
    @JvmStatic
    fun trackScreen(activity: Activity?, trackingScreen: ScreenTrackingDefinition) {
        if (activity == null) {
            return
        }
        // Unlike the deprecated overload, the name is not lowercased here. The parameters come
        // entirely from toBundle.
        val screenName = trackingScreen.screenName(activity)
        val parameter = trackingScreen.toBundle(activity)
        setCurrentScreen(activity, screenName)
        logEvent("screenview", parameter)
        previousTrackedScreen = trackingScreen
    }

    @JvmStatic
    fun logHighlightsLockedBannerImpressionEvent(context: Context, videoId: String, videoTitle: String, videoSubType: String?) {
        val bundle = Bundle()
        bundle.putString("event_category", "Impression")
        bundle.putString("event_action", "Login to watch highlights")
        // The label joins id and title with a colon, for example id "42" and title "Final" give
        // "42:Final".
        bundle.putString("event_label", videoId + ":" + videoTitle)

        if(videoSubType != null) {
            bundle.putString("video_type", videoSubType )
        }

        val trackedScreen =
            previousTrackedScreen
        // If no screen has been tracked yet, "screen_name" is left out.
        if (trackedScreen != null) {
            bundle.putString("screen_name", trackedScreen.screenName(context))
        }
        logEvent("gaEvent", bundle)

    }

    @JvmStatic
    fun logHighlightsLockedBannerImpressionEvent(context: Context, teaser: ContentTeaser) {
        logHighlightsLockedBannerImpressionEvent(context, teaser.id, teaser.title, teaser.subType)
    }

    @JvmStatic
    fun logSideloadingError(context: Context, eventName: String) {
        val manager = context.packageManager
        // The installer name can be null, for example for apps not installed through a store. A
        // null value is then stored in the bundle.
        val installedFrom = manager.getInstallerPackageName(context.packageName)
        val bundle = Bundle()
        bundle.putString("installerPackageName", installedFrom)

        logEvent(eventName, bundle)
    }

    @JvmStatic
    fun trackUtmCampaignUrl(dynamicLink: Uri?) {
        // A null link logs nothing.
        if (dynamicLink != null) {
            val parameters = dynamicLink.queryParameterNames
            val bundle = Bundle()
            var key: String
            for (parameter in parameters) {
                // Only parameters starting with "utm_" are copied. For
                // "?utm_source=a&utm_campaign=b&ref=c", ref is dropped.
                if (parameter.startsWith(CAMPAIGN_UTM_PREFIX)) {
                    key = parameter
                    // For a repeated parameter, getQueryParameter returns only the first decoded
                    // value.
                    bundle.putString(key, dynamicLink.getQueryParameter(key))
                }
            }
            // For example, "?utm_source=a&utm_medium=b" has no utm_campaign, so no event is
            // logged.
            if (bundle.keySet().containsAll(CAMPAIGN_REQUIRED_KEYS)) {
                logEvent("campaign_open", bundle)
            }
        }
    }
}

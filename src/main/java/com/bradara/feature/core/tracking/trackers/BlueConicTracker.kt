/*
 * Forwards screens, user properties and selected app events to BlueConic, and reports each
 * forwarded item to the analytics report tool. At construction it builds a lookup from app
 * property keys to BlueConic key names read from string resources. setUserProperty writes profile
 * values through that lookup, and trackAppEvent uses it to name advanced events built from
 * comma-separated ids in the event bundle.
 */
package com.bradara.feature.core.tracking.trackers

import android.app.Application
import android.os.Bundle
import com.blueconic.BlueConicClient
import com.blueconic.BlueConicClientFactory
import com.blueconic.plugin.events.AdvancedEvent
import com.blueconic.plugin.events.BlueConicEventFactory
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.uel.R
import app.network.NetworkHelpers
import timber.log.Timber

class BlueConicTracker(
    application: Application,
    private val analyticsReportTool: IAnalyticsReportTool?
) : BaseTracker {

    /**
     * Fetched once at construction and shared by setUserProperty and trackAppEvent; trackScreen
     * fetches its own instance from the application it is given.
     */
    val client: BlueConicClient = BlueConicClientFactory.getInstance(application)

    override val trackerName: String
        get() = "Blueconic"

    /**
     * Maps each app key to its BlueConic key, falling back to the app key itself; "user_id" and
     * "user_uid" both map to the same resource key.
     */
    private val blueConicKeys: Map<String, String>

    init {
        val features: List<String> = listOf(
            "user_id",
            "user_uid",
            "login_status",
            "language",
            "push_status",
            "last_visit_timestamp",
            "login_status_timestamp",
            TrackingKey.ScreenProperty.TEAM_ID.parameterKey,
            TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey,
            TrackingKey.ScreenProperty.COMPETITION_ID_DRAW.parameterKey,
            TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey,
            TrackingKey.ScreenProperty.AUDIO_SHOW_ID.parameterKey,
        )

        // Keys without a resource branch map to themselves, and a resource that resolves to an
        // empty string also falls back to the app key.
        blueConicKeys = features.map { feature ->
            val resId = when (feature) {
                "user_id",
                "user_uid" -> application.applicationContext.getString(R.string.blueconic_key_idp_UID)

                "login_status" -> application.applicationContext.getString(R.string.blueconic_key_login_status)

                "language" -> application.applicationContext.getString(R.string.blueconic_key_language)

                "push_status" -> application.applicationContext.getString(R.string.blueconic_key_app_notification)

                "last_visit_timestamp" -> application.applicationContext.getString(R.string.blueconic_key_last_visit_timestamp)

                "login_status_timestamp" -> application.applicationContext.getString(R.string.blueconic_key_login_status_timestamp)

                TrackingKey.ScreenProperty.TEAM_ID.parameterKey -> application.applicationContext.getString(R.string.blueconic_key_club_id)

                TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey -> application.applicationContext.getString(R.string.blueconic_key_competition_id)

                TrackingKey.ScreenProperty.COMPETITION_ID_DRAW.parameterKey -> application.applicationContext.getString(R.string.blueconic_key_competition_id_draw)

                TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey -> application.applicationContext.getString(R.string.blueconic_key_competition_id_tickets)

                TrackingKey.ScreenProperty.AUDIO_SHOW_ID.parameterKey -> application.applicationContext.getString(R.string.blueconic_key_audioshow)

                else -> feature
            }
            feature to resId.ifEmpty { feature }
        }.toMap()
    }

    /**
     * Sends a "PAGEVIEW" event whose only parameter is the screen name, then logs it and reports
     * the same map to the report tool.
     */
    override fun trackScreen(application: Application?, screenName: String) {
        val params = java.util.HashMap<String, String>(1)
        params["screenName"] = screenName
        BlueConicClientFactory.getInstance(application).createEvent("PAGEVIEW", params)
        Timber.v("BlueConic tracking screen: %s", screenName)
        NetworkHelpers.trackEvent(this, "PAGEVIEW", params, analyticsReportTool)
    }

    override fun setUserProperty(key: String, value: String?) {
        // A null user id is dropped here, but a null value for any other key is still written to
        // the profile.
        if ((key == "user_id" || key == "user_uid") && value == null) {
            // user id properties without a value are not sent
            return
        }

        // Unknown keys are written under their own name, so new properties reach BlueConic without
        // adding them to the lookup.
        val bcKey = blueConicKeys[key] ?: key
        client.setProfileValue(bcKey, value)
        // The value is first set locally and then pushed with updateProfile, so each call sends
        // one profile update.
        client.updateProfile()

        Timber.v("BlueConic tracking profile. Key: %s ; Value: %s", bcKey, value)
        NetworkHelpers.trackEvent(
            this,
            "setting_user_property",
            mapOf(key to (value ?: "null")),
            analyticsReportTool
        )
    }

    /**
     * Builds zero or more advanced events from the bundle for three event names; any other event
     * name, or a null bundle, publishes nothing.
     */
    override fun trackAppEvent(bundle: Bundle?, event: String) {
        val toTrack = mutableListOf<AdvancedEvent?>()

        when (event) {
            "audio_event" -> {
                val param = TrackingKey.ScreenProperty.AUDIO_SHOW_ID.parameterKey
                val audioShowIds = bundle?.getString(param)
                audioShowIds?.let {
                    // A value of "5,9" becomes the context ["5", "9"]; an empty string becomes a
                    // single empty entry.
                    val contextValues = audioShowIds.split(",")
                    toTrack.add(createAdvancedEvent(blueConicKeys[param], contextValues))
                }
            }

            "POLLGAMES EVENT" -> {
                // Uses the raw item id as the event name and the action as its single context
                // entry, and sends nothing unless both are present.
                val itemId = bundle?.getString("item_id")
                val eventAction = bundle?.getString("event_action")
                if (itemId != null && eventAction != null) {
                    toTrack.add(createAdvancedEvent(itemId, listOf(eventAction)))
                }
            }

            "screen_view" -> {
                val teamIdKey = TrackingKey.ScreenProperty.TEAM_ID.parameterKey
                bundle?.getString(teamIdKey)?.let {
                    val teamPreference = it.split(",")
                    // A list of more than four team ids is dropped entirely rather than cut down;
                    // "1,2,3,4,5" sends no team event.
                    if (teamPreference.size <= 4) {
                        toTrack.add(createAdvancedEvent(blueConicKeys[teamIdKey], teamPreference))
                    }
                }

                // Competition, draw and ticket ids have no size limit and are each sent as a
                // separate event.
                val competitionIdKey = TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey
                bundle?.getString(competitionIdKey)?.let {
                    val competitionPreference = it.split(",")
                    toTrack.add(createAdvancedEvent(blueConicKeys[competitionIdKey], competitionPreference))
                }

                val competitionDrawIdKey = TrackingKey.ScreenProperty.COMPETITION_ID_DRAW.parameterKey
                bundle?.getString(competitionDrawIdKey)?.let {
                    val competitionDrawPreference = it.split(",")
                    toTrack.add(
                        createAdvancedEvent(
                            blueConicKeys[competitionDrawIdKey],
                            competitionDrawPreference
                        )
                    )
                }

                val competitionTicketsIdKey = TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey
                val competitionTicketsIds = bundle?.getString(competitionTicketsIdKey)
                competitionTicketsIds?.let {
                    val competitionTicketsPreference = it.split(",")
                    toTrack.add(
                        createAdvancedEvent(
                            blueConicKeys[competitionTicketsIdKey],
                            competitionTicketsPreference
                        )
                    )
                }
            }
        }

        // Null entries, from keys with no event name, are skipped, and every published event is
        // also logged and reported with its context joined by ", ".
        toTrack.forEach { advancedEvent ->
            if (advancedEvent != null) {
                BlueConicEventFactory.getInstance(client).publish(advancedEvent)
                Timber.v(
                    "BlueConic tracking advanced event. Key: %s ; Value: %s",
                    advancedEvent.eventName,
                    advancedEvent.context.joinToString(", ")
                )
                NetworkHelpers.trackEvent(
                    this,
                    "setting_advance_event",
                    mapOf(advancedEvent.eventName to advancedEvent.context.joinToString(", ")),
                    analyticsReportTool
                )
            }
        }


    }

    companion object {

        /**
         * Returns an event only when a name is given; with a null name both branches return null.
         */
        fun createAdvancedEvent(eventName: String?, context: List<String>): AdvancedEvent? {
            return if (eventName != null) {
                AdvancedEvent(eventName, context)
            } else {
                eventName?.let { AdvancedEvent(it) }
            }

        }
    }

}

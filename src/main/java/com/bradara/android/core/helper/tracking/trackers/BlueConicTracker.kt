/*
 * Sends screen views, selected events and user properties to BlueConic, and also hands each one to
 * pushToAnalyticsReport. Property names are turned into BlueConic profile keys once, when the
 * tracker is built, using string resources; a name with no resource, or with an empty one, is kept
 * as it is. logEvent reads comma-separated IDs from the bundle and wraps each list in an
 * AdvancedEvent. Those events are published through the client held in blueconicClientInstance.
 */
package com.bradara.android.core.helper.tracking.trackers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.blueconic.BlueConicClient
import com.blueconic.BlueConicClientFactory
import com.blueconic.plugin.events.AdvancedEvent
import com.blueconic.plugin.events.BlueConicEventFactory
import com.bradara.android.core.R
import com.bradara.android.core.helper.tracking.global.BaseTracker
import timber.log.Timber

class BlueConicTracker(application: Application) : BaseTracker {

    private val blueconicClientInstance: BlueConicClient = BlueConicClientFactory.getInstance(application)
    /**
     * The lookup table is built once, in the constructor. Only these eleven names are keys in it.
     * For example, "team_id" maps to the club_id resource string.
     */
    private val userPropertiesToMappedKeys =
        listOf(
            "user_id",
            "login_status",
            "language",
            "app_notification",
            "last_visit_timestamp",
            "login_status_timestamp",
            "team_id",
            "competition_id",
            "competition_id_draw",
            "competition_id_tickets",
            "audio_show_id"
        ).map { it to application.applicationContext.mapKey(it) }.toMap()

    override fun setCurrentScreen(activity: Activity, screenName: String) {
        val screenValue: MutableMap<String, String> = HashMap(1)
        screenValue[BLUECONIC_SCREEN_NAME] = screenName
        // The screen name is sent as the context of a "PAGEVIEW" event, under the key
        // "screenName".
        BlueConicClientFactory.getInstance(activity).createEvent("PAGEVIEW", screenValue)

        Timber.v("BlueConic tracking screen: %s", screenName)

        pushToAnalyticsReport("PAGEVIEW", screenValue)
    }

    override fun logEvent(event: String, parameters: Bundle?) {
        val events: MutableList<AdvancedEvent?> = arrayListOf()

        when (event) {
            "screenview" -> {
                // "12,34" splits into ["12","34"]. An empty string splits into one empty item, so
                // it still makes an event. Team lists with more than four IDs make no event at
                // all, so five IDs send nothing.
                parameters?.getString("team_id")?.split(",")?.let {
                    if (it.size <= 4) {
                        events.add(getAdvancedEvent(userPropertiesToMappedKeys["team_id"], it))
                    }
                }

                parameters?.getString("competition_id")?.split(",")?.let {
                    events.add(getAdvancedEvent(userPropertiesToMappedKeys["competition_id"], it))
                }

                parameters?.getString("competition_id_draw")?.split(",")?.let {
                    events.add(getAdvancedEvent(userPropertiesToMappedKeys["competition_id_draw"], it))
                }

                parameters?.getString("competition_id_tickets")?.split(",")?.let {
                    events.add(getAdvancedEvent(userPropertiesToMappedKeys["competition_id_tickets"], it))
                }
            }
            "audio_event" -> {
                parameters?.getString("audio_show_id")?.split(",")?.let {
                    events.add(getAdvancedEvent(userPropertiesToMappedKeys["audio_show_id"], it))
                }
            }
        }

        // Null entries come from getAdvancedEvent when the mapped key is null. They are skipped
        // here.
        events.forEach { event ->
            if (event != null) {
                BlueConicEventFactory.getInstance(blueconicClientInstance).publish(event)

                Timber.v("BlueConic tracking advanced event. Key: %s ; Value: %s", event.eventName, event.context.joinToString(", "))
                // The report records the BlueConic event name and the joined IDs, under a fixed
                // key.
                pushToAnalyticsReport("setting_advance_event", mapOf(event.eventName to event.context.joinToString(", ")))
            }
        }
    }

    override fun setUserProperty(key: String, value: String?) {
        // Names that are not in the table are used unchanged as profile keys.
        val profileKey = userPropertiesToMappedKeys[key] ?: key

        blueconicClientInstance.run {
            setProfileValue(profileKey, value)
            // Each property is followed by its own updateProfile call.
            updateProfile()
        }

        Timber.v("BlueConic tracking profile. Key: %s ; Value: %s", profileKey, value)

        // The report uses the caller's original key, not the mapped one, and writes a null value
        // as "null".
        pushToAnalyticsReport(getUserPropertyAnalyticsReportKey(), mapOf(key to (value ?: "null")))
    }

    /**
     * If the key is null, no event is made. If there is a key but no value list, the event is made
     * without context.
     */
    private fun getAdvancedEvent(key: String?, value: List<String>?) = when {
        key != null && value != null -> AdvancedEvent(key, value)
        key != null -> AdvancedEvent(key)
        else -> null
    }

    /**
     * If a resource string is empty, takeIf falls back to the property name. For example, an empty
     * blueconic_key_language gives "language".
     */
    private fun Context.mapKey(key: String) = when (key) {
        "team_id" -> getString(R.string.blueconic_key_club_id)
        "competition_id" -> getString(R.string.blueconic_key_competition_id)
        "competition_id_draw" -> getString(R.string.blueconic_key_competition_id_draw)
        "user_id" -> getString(R.string.blueconic_key_idp_UID)
        "competition_id_tickets" -> getString(R.string.blueconic_key_competition_id_tickets)
        "app_notification" -> getString(R.string.blueconic_key_app_notification)
        "last_visit_timestamp" -> getString(R.string.blueconic_key_last_visit_timestamp)
        "login_status" -> getString(R.string.blueconic_key_login_status)
        "login_status_timestamp" -> getString(R.string.blueconic_key_login_status_timestamp)
        "audio_show_id" -> getString(R.string.blueconic_key_audioshow)
        "language" -> getString(R.string.blueconic_key_language)
        else -> key
    }.takeIf { it.isNotEmpty() } ?: key

    override fun getPlatformName(): String = "Blueconic"

    companion object {
        private const val BLUECONIC_SCREEN_NAME = "screenName"
    }
}

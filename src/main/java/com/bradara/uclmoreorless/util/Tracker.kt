/*
 * Sends analytics events through a provider that is chosen once and then reused. The first call to
 * trackEvent or trackScreen picks the Firebase-backed provider if the FirebaseAnalytics class can
 * be loaded by name. Otherwise it picks the base provider, which only writes a debug log line.
 * Screen and Event objects build the Bundle payloads for those calls, merging per-screen values
 * with fixed fields. The chosen provider is cached in companion state and serves every later call.
 */
package com.bradara.uclmoreorless.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class Tracker {

    open class Provider {

        /**
         * Tracks the data specified
         *
         * @param context required to fetch a tracking instance
         * @param event event to track (e.g. a screen view or a generic event)
         * @param data data to track (e.g. a screen name or an event name)
         */
        open fun trackEvent(context: Context?, event: String, data: Bundle) {
            Log.d(Util.LOG_TAG, "Tracking: $event; $data")
        }

        companion object {
            /**
             * Class.forName throws when the class is absent. Catching Throwable also turns linkage
             * errors into false instead of a crash.
             */
            private fun isAvailable(analyticsProvider: String) = try {
                Class.forName(analyticsProvider)
                true
            } catch (t: Throwable) {
                false
            }

            fun getInstance(): Provider {
                if (isAvailable(ProviderFirebase.PROVIDER)) {
                    return ProviderFirebase()
                }

                return Provider()
            }
        }
    }

    class ProviderFirebase : Provider() {
        override fun trackEvent(context: Context?, event: String, data: Bundle) {
            // With a null context nothing happens: no event is sent and, unlike the base provider,
            // nothing is logged.
            if (context != null) {
                FirebaseAnalytics.getInstance(context).logEvent(event, data)
            }
        }

        companion object {
            const val PROVIDER = "com.google.firebase.analytics.FirebaseAnalytics"
        }
    }

    companion object {
        private const val EVENT_SCREEN_VIEW = "screenview"
        private const val EVENT_MAIN = "gaEvent"

        /**
         * Placeholder inside a screen name, replaced by Screen.getData when a screen_name_param is
         * given.
         */
        const val PARAM = "{param}"

        /**
         * Stays null until the first getProvider call, then holds the provider used by all later
         * tracking calls.
         */
        private var provider: Provider? = null
        private fun getProvider(): Provider {
            if (provider == null) {
                provider = Provider.getInstance()
            }
            return provider!!
        }

        fun trackEvent(context: Context?, data: Bundle) {
            getProvider().trackEvent(context, EVENT_MAIN, data)
        }

        fun trackScreen(context: Context?, data: Bundle) {
            getProvider().trackEvent(context, EVENT_SCREEN_VIEW, data)
        }
    }

    /**
     * The constructor is private, so the nested objects declared here are the only Screen values.
     */
    abstract class Screen private constructor(
        val screen_name: String,
        private val page_type: String,
        private val page_sub_type: String,
    ) {
        object Home : Screen("/uefachampionsleague/hospitality/moreorless/", "hub", "moreorless")

        object Tutorial : Screen("/uefachampionsleague/hospitality/moreorless/tutorial/", "tutorial", "")

        /**
         * This name contains PARAM, so callers pass screen_name_param. For example, getData("3",
         * SUB_TYPE_CORRECT) gives ".../question/3/" with page_sub_type "correct".
         */
        object Question : Screen("/uefachampionsleague/hospitality/moreorless/question/$PARAM/", "game entry", "") {
            // sub type param values:
            const val SUB_TYPE_CORRECT = "correct"
            const val SUB_TYPE_WRONG = "wrong"
            const val SUB_TYPE_TIMEOUT = "timeout"
        }

        object Score : Screen("/uefachampionsleague/hospitality/moreorless/score/", "game entry", "result")

        object LeaderboardVenue : Screen("/uefachampionsleague/hospitality/moreorless/leaderboard/your-venue/", "leaderboard", "")

        object LeaderboardAll : Screen("/uefachampionsleague/hospitality/moreorless/leaderboard/all-venues/", "leaderboard", "all venues")


        /**
         * Every PARAM occurrence is replaced, and screens without PARAM are unchanged. A null
         * page_sub_type_value keeps the screen's default, so Score yields "result".
         */
        fun getData(screen_name_param: String? = null, page_sub_type_value: String? = null) = bundleOf(
            "screen_name" to (screen_name_param?.let { screen_name.replace(PARAM, it) } ?: screen_name),
            "page_type" to page_type,
            "page_sub_type" to (page_sub_type_value ?: page_sub_type),
            // fixed:
            "competition" to "ucl",
            "competition_date" to "2022",
            "content_section_1" to "ucl",
            "content_section_2" to "hospitality",
            "content_section_3" to "more or less game",
        )
    }

    abstract class Event private constructor(private val event_action: String) {
        object PlayAgain : Event("Play again")
        object SubmitScore : Event("Submit score")

        /**
         * The screen name is copied unchanged, so for Question the payload keeps the literal PARAM
         * placeholder.
         */
        fun getData(screen: Screen) = bundleOf(
            // fixed:
            "event_category" to "Click",
            "event_label" to "moreorless",

            "event_action" to event_action,
            "screen_name" to screen.screen_name,
        )
    }
}

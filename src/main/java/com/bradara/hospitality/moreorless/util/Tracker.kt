package com.bradara.hospitality.moreorless.util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking

/**
 * Tracking of the hospitality more or less game: screen views (a question screen's path carries
 * the question's order) and clicks, each sent with the screen it happened on.
 */
object Tracker {

    private const val PARAM = "{param}"
    private const val EVENT_MAIN = "gaEvent"

    /**
     * Values a tracked screen can be given; Param fills the placeholder of the screen's path.
     */
    enum class TrackingParam {
        Param
    }

    sealed class Screen(
        val screenName: String,
        private val pageType: String,
        private val pageSubType: String,
    ) {
        object Home : Screen("/hospitality/moreorless/", "hub", "moreorless")

        object Tutorial : Screen("/hospitality/moreorless/tutorial/", "tutorial", "")

        /**
         * The answer to one question; the path's placeholder takes the question's order.
         */
        sealed class Question(pageSubType: String) :
            Screen("/hospitality/moreorless/question/$PARAM/", "game entry", pageSubType) {
            object Correct : Question("correct")
            object Wrong : Question("wrong")
            object Timeout : Question("timeout")
        }

        object Score : Screen("/hospitality/moreorless/score/", "game entry", "result")

        object ScoreLeaderboard : Screen("/hospitality/moreorless/score/leaderboard/", "leaderboard", "result")

        /**
         * The leaderboard of the user's venue; the venue, when known, is the page sub type.
         */
        class LeaderboardVenue(venue: String?) :
            Screen("/hospitality/moreorless/leaderboard/your-venue/", "leaderboard", venue.orEmpty())

        object LeaderboardAll : Screen("/hospitality/moreorless/leaderboard/all-venues/", "leaderboard", "all venues")

        /**
         * The path with the placeholder filled from params (left as it is without a Param value).
         */
        fun pageName(params: Map<TrackingParam, String?>): String =
            params[TrackingParam.Param]?.let { screenName.replace(PARAM, it) } ?: screenName

        fun getData(params: Map<TrackingParam, String?> = emptyMap()): Bundle = bundleOf(
            "screen_name" to pageName(params),
            "page_type" to pageType,
            "page_sub_type" to pageSubType,
            "content_section_1" to "hospitality",
            "content_section_2" to "more or less game",
        )
    }

    sealed class Event(private val action: String) {
        object PlayAgain : Event("Play again")
        object SubmitScore : Event("Submit score")

        /**
         * The event's own fields on top of the data of the screen it happened on.
         */
        fun getData(screen: Screen): Bundle = screen.getData().apply {
            putString("event_category", "Click")
            putString("event_action", action)
            putString("event_label", "moreorless")
        }
    }

    fun track(context: Context?, screen: Screen, vararg params: Pair<TrackingParam, String?>) {
        val map = params.toMap()
        trackScreen(context, screen.pageName(map), screen.getData(map))
    }

    fun trackScreen(context: Context?, screen: Screen) = track(context, screen)

    fun trackScreen(context: Context?, screenName: String, data: Bundle? = null) {
        GamingHubTracking.trackScreen(context?.activityContext(), screenName, data)
    }

    fun trackEvent(context: Context?, screen: Screen, event: Event) {
        GamingHubTracking.trackEvent(context, EVENT_MAIN, event.getData(screen))
    }
}

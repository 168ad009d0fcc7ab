/*
 * Builds analytics bundles for the hospitality predictor and sends screen views through
 * GamingHubTracking. Each Screen entry holds a path segment and its page types, and getData turns
 * these into a bundle that adds the origin and the competition's name and season, looked up by id.
 * Event.getData puts the click fields on top of a screen's bundle.
 */
package com.bradara.hospitality.predictor.core.util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking

/**
 * Tracking of the hospitality predictor. Every screen and event names the competition and the
 * origin (the tracking name of the hospitality product the game runs in).
 */
object Tracker {

    /**
     * Several entries share one screenName: two use "predictions" and two "predictions/result", so
     * only pageSubType tells them apart.
     */
    enum class Screen(val screenName: String, private val pageType: String, private val pageSubType: String) {
        PredictionsEmpty("predictions", "game entry", "empty"),
        PredictionsSaved("predictions", "game entry", "saved"),
        PredictionsResult("predictions/result", "game entry", "result"),
        PredictionsNoPrediction("predictions/result", "game entry", "no prediction"),
        Rules("rules", "article", "rules");

        /**
         * Example: PredictionsSaved with origin "lounge" gives page_name
         * /hospitality/lounge/predictor/predictions/ and page_sub_type "saved".
         */
        fun getData(competitionId: Int, origin: String): Bundle = bundleOf(
            "page_name" to "/hospitality/$origin/predictor/$screenName/",
            "page_type" to pageType,
            "page_sub_type" to pageSubType,
            "content_section_1" to "hospitality",
            "content_section_2" to origin,
            "content_section_3" to "predictor",
            "competition" to GamingHubCompetitionManager.getCompetitionName(competitionId),
            "competition_date" to GamingHubCompetitionManager.getCompetitionSeason(competitionId)
        )
    }

    enum class Event(val eventName: String, private val action: String) {
        PredictionSaved("hospitality_predictor", "Prediction saved");

        /**
         * The event's own fields on top of the data of the screen it happened on.
         */
        fun getData(screen: Screen, competitionId: Int, origin: String): Bundle =
            screen.getData(competitionId, origin).apply {
                putString("event_category", "hospitality predictor")
                putString("event_action", action)
                // event_label carries the origin instead of a fixed label, while event_category
                // stays the same for every event.
                putString("event_label", origin)
            }
    }

    /**
     * The bundle is built twice, once to read page_name as the screen name and once as the data;
     * orEmpty only guards the lookup, since getData always puts page_name.
     */
    fun trackScreen(context: Context, competition: Int, origin: String, screen: Screen) {
        GamingHubTracking.trackScreen(
            context.activityContext(),
            screen.getData(competition, origin).getString("page_name").orEmpty(),
            screen.getData(competition, origin)
        )
    }
}

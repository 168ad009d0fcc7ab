/*
 * Chooses which draw detail tabs appear, and in what order, from the event state, the commentary
 * state and a flag for showing results. The event state picks the kind of the optional first tab,
 * the commentary state decides whether an updates tab sits in the middle, and Procedure always
 * comes last.
 */
package com.bradara.feature.draw

import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

object DrawTabsProvider {

    // The updates tab is only shown once the commentary is no longer upcoming.
    fun buildTabs(
        eventDrawUiState: DrawUIState,
        commentaryDrawUIState: DrawUIState,
        showDrawResults: Boolean
    ): ArrayList<DrawDetailsSubscreen> = when (eventDrawUiState) {
        // Before the event starts, the optional first tab is Teams rather than DrawResults; with
        // results shown and commentary live this gives [Teams, LiveUpdates, Procedure].
        DrawUIState.UPCOMING -> {
            val tabs = arrayListOf<DrawDetailsSubscreen>()
            if(commentaryDrawUIState == DrawUIState.UPCOMING) {
                if (showDrawResults) tabs.add(DrawDetailsSubscreen.Teams)
                // apply returns the list itself, which makes it the value of this branch and so
                // the result of buildTabs.
                tabs.apply { add(DrawDetailsSubscreen.Procedure) }
            } else {
                if (showDrawResults) tabs.add(DrawDetailsSubscreen.Teams)
                tabs.apply {
                    add(DrawDetailsSubscreen.LiveUpdates)
                    add(DrawDetailsSubscreen.Procedure)
                }
            }
        }
        // With showDrawResults false and commentary upcoming, a live event yields just
        // [Procedure].
        DrawUIState.LIVE -> {
            val tabs = arrayListOf<DrawDetailsSubscreen>()
            if(commentaryDrawUIState == DrawUIState.UPCOMING) {
                if (showDrawResults) tabs.add(DrawDetailsSubscreen.DrawResults)
                tabs.apply { add(DrawDetailsSubscreen.Procedure) }
            } else {
                if (showDrawResults) tabs.add(DrawDetailsSubscreen.DrawResults)
                tabs.apply {
                    add(DrawDetailsSubscreen.LiveUpdates)
                    add(DrawDetailsSubscreen.Procedure)
                }
            }
        }
        // A finished event uses Updates instead of LiveUpdates, so with results shown and
        // commentary started it yields [DrawResults, Updates, Procedure].
        DrawUIState.FINISHED -> {
            val tabs = arrayListOf<DrawDetailsSubscreen>()
            if(commentaryDrawUIState == DrawUIState.UPCOMING) {
                if (showDrawResults) tabs.add(DrawDetailsSubscreen.DrawResults)
                tabs.apply { add(DrawDetailsSubscreen.Procedure) }
            } else {
                if (showDrawResults) tabs.add(DrawDetailsSubscreen.DrawResults)
                tabs.apply {
                    add(DrawDetailsSubscreen.Updates)
                    add(DrawDetailsSubscreen.Procedure)
                }
            }
        }
    }

}

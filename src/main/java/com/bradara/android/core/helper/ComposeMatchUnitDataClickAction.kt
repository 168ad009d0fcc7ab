/*
 * Click action that opens a video for a match's content teaser through the configured videos
 * opener. It passes the competition, the season year as text and the competition phase name.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration

class ComposeMatchUnitDataClickAction(
    private val matchWrapper: MatchWrapper
) : (Context, MatchWrapper) -> Unit {
    override fun invoke(context: Context, matchWrapper: MatchWrapper) {
        // The teaser comes from the invoked wrapper, but competition, year and phase come from the
        // constructor's wrapper. A null teaser does nothing.
        matchWrapper.contentTeaser?.let { contentTeaser ->
            val configuration = UefaCoreConfiguration.get()
            configuration.openers.videosOpener().openVideo(
                containingCompetitionId = this.matchWrapper.match.competitionId,
                contentTeaser = contentTeaser,
                year = this.matchWrapper.match.seasonYear.toString(),
                contentParts = this.matchWrapper.match.round?.competitionPhase?.name
            )
        }
    }
}

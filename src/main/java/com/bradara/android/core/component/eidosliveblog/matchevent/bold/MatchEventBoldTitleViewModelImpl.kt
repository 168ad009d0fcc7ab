/*
 * Builds the title row for a bold live blog event from either a PostFspEvent or a PostEvent, and
 * the fspEvent field wins wherever both are non-null. scoringTeam is resolved against the match's
 * home and away ids and drives both isGoal and the logo, while isPhaseEvent suppresses the minute
 * view model. titleText uses the event text only when showTime is set and otherwise uses the
 * fallback.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import com.bradara.android.core.component.eidosliveblog.matchevent.minute.MatchEventMinuteViewModelImpl
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldTitleViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.android.core.api.eidos.model.liveblog.PostEvent
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent

class MatchEventBoldTitleViewModelImpl(
    private val match: MatchWrapper,
    private val fallbackText: String?,
    val iconRes: Int?,
    private val postEvent: PostEvent?,
    private val fspEvent: PostFspEvent?,
    val showIcon: Boolean,
    private val showTime: Boolean
) : MatchEventBoldTitleViewModel {

    /**
     * Evaluated once at construction. It needs a recognised scoring team as well as a goal,
     * penalty or penalty session type.
     */
    val isGoal: Boolean = scoringTeam != null && (
                fspEvent?.type == PostFspEvent.Type.GOAL || fspEvent?.type == PostFspEvent.Type.PENALTY || postEvent?.type == PostEvent.Type.GOAL || postEvent?.type == PostEvent.Type.PENALTY_SESSION
            )
    val isPhaseEvent: Boolean =
        fspEvent?.type in listOf(PostFspEvent.Type.START_PHASE, PostFspEvent.Type.END_PHASE, PostFspEvent.Type.EXTRA_TIME, PostFspEvent.Type.INJURY_TIME) ||
                postEvent?.type in listOf(PostEvent.Type.START_PHASE, PostEvent.Type.END_PHASE, PostEvent.Type.EXTRA_TIME, PostEvent.Type.EXTENSION_TIME)

    val titleText: String get() = when {
        showTime -> {
            val text = fspEvent?.text?.htmlToTrimmedText() ?: postEvent?.text?.htmlToTrimmedText() ?: ""
            // For example, an fspEvent of type EXTRA_TIME with addedTime 3 and text "Extra time"
            // gives "+3 Extra time". Without added time, only the text is shown.
            val addedTime = fspEvent?.addedTime ?: postEvent?.addedTime
            // Added time is shown in front of the title, e.g. "+3 ..."
            if ((fspEvent?.type == PostFspEvent.Type.EXTRA_TIME && fspEvent.addedTime != null) ||
                (fspEvent?.type == PostFspEvent.Type.INJURY_TIME && fspEvent.addedTime != null) ||
                (postEvent?.type == PostEvent.Type.EXTENSION_TIME && postEvent.addedTime != null)
            ) {
                "+$addedTime $text"
            } else {
                text
            }
        }
        else -> fallbackText ?: ""
    }

    /**
     * Each read recomputes scoringTeam, and non-goal events get no loader.
     */
    val logoLoader: TeamLogoLoader? get() = if (isGoal) {
        scoringTeam?.let { TeamLogoLoader.load(it, scoringTeam?.competitionId) }
    } else null

    val minuteViewModel: MatchEventMinuteViewModelImpl?
        get() = if (!isPhaseEvent) {
            MatchEventMinuteViewModelImpl.create(
                fspEvent?.minute ?: postEvent?.minute
            )
        } else null

    val scoringTeam: TeamDataModel? get() {
        val teamId = fspEvent?.teamId ?: postEvent?.teamId
        // An own goal credits the opposite team, so a home team id with an own goal subtype
        // returns the away team. Ids that match neither side give null.
        val ownGoal = (fspEvent?.type == PostFspEvent.Type.GOAL && fspEvent.subType == PostFspEvent.SubType.OWN) ||
                (postEvent?.type == PostEvent.Type.GOAL && postEvent.subType == PostEvent.SubType.OWN_GOAL)
        return when (teamId) {
            match.homeTeam.id -> if (ownGoal) match.awayTeam else match.homeTeam
            match.awayTeam.id -> if (ownGoal) match.homeTeam else match.awayTeam
            else -> null
        }
    }
}

/*
 * Top-level helpers that turn timeline event data into display values: a minute label and the side
 * an event is drawn on.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.api.model.event.EventActor
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

/**
 * For example, (45, null) gives "45'" and (90, 3) gives "90'+3"; a null minute gives "" even when
 * an extra minute is set.
 */
fun formatEventTime(minute: Int?, extraMinute: Int?): String {
    return when {
        minute == null -> ""
        extraMinute == null -> "$minute'"
        else -> "$minute'+$extraMinute"
    }
}

/**
 * The checks run in order. A null actor is HOME, a team id matching neither side is HOME, and a
 * null team id counts as matching a null homeTeamId.
 */
fun resolveEventSide(
    homeTeamId: String?,
    awayTeamId: String?,
    actor: EventActor?,
    smartIntroEnabled: Boolean
): RegularEventUiModel.RegularEventUiType {

    // When the flag is on, the home and away sides are swapped.
    return when {
        actor?.team?.id == homeTeamId && !smartIntroEnabled -> RegularEventUiModel.RegularEventUiType.HOME
        actor?.team?.id == awayTeamId && smartIntroEnabled -> RegularEventUiModel.RegularEventUiType.HOME
        actor == null -> RegularEventUiModel.RegularEventUiType.HOME
        actor.team?.id == awayTeamId && !smartIntroEnabled || actor.team?.id == homeTeamId && smartIntroEnabled -> RegularEventUiModel.RegularEventUiType.AWAY
        else -> RegularEventUiModel.RegularEventUiType.HOME
    }
}

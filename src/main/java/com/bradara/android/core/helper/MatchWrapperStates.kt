package com.bradara.android.core.helper

import java.util.Date

/**
 * The match is live, or it is finished and its kick-off time has passed.
 */
fun MatchWrapper.isLiveOrFinishedAndStarted(): Boolean =
    MatchStates.isLive(this) || (MatchStates.isFinished(this) && matchDateTime?.before(Date()) == true)

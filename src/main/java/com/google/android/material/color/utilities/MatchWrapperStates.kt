package com.google.android.material.color.utilities

import com.bradara.android.core.helper.MatchWrapper
import java.util.Date

/**
 * The match is live, or it is finished and its kick-off time has passed.
 */
fun MatchWrapper.isLiveOrFinishedAndStarted(): Boolean =
    a_2.k(this) || (a_2.e(this) && matchDateTime?.before(Date()) == true)

/*
 * Holds what a share action needs: the name, the past flag, the share page and its hash, and a
 * callback that tracks an event with parameter pairs.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.TrackingParam

data class ShareData(
    val mdName: String,
    val isPast: Boolean,
    val sharePageHash: String,
    val sharePage: String,
    val track: (Event, Array<out Pair<TrackingParam, String>>) -> Unit
)

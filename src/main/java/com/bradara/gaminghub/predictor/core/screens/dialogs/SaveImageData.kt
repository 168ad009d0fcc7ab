/*
 * Pairs a hash string with a callback that reports an event along with tracking parameter pairs.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.TrackingParam

data class SaveImageData(val hash: String, val track: (Event, Array<out Pair<TrackingParam, String>>) -> Unit)

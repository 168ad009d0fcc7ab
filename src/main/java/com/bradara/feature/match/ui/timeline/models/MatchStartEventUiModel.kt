/*
 * Single-instance timeline marker for the match start, as an EventUiModel subtype.
 */
package com.bradara.feature.match.ui.timeline.models

data object MatchStartEventUiModel : EventUiModel()

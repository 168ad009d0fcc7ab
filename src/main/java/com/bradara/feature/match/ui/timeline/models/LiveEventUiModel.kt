/*
 * Single-instance timeline marker for the live state, as an EventUiModel subtype.
 */
package com.bradara.feature.match.ui.timeline.models

data object LiveEventUiModel : EventUiModel()

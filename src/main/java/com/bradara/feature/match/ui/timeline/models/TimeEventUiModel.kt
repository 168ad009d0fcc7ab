/*
 * Timeline event carrying a time label string, as an EventUiModel subtype.
 */
package com.bradara.feature.match.ui.timeline.models

data class TimeEventUiModel(val time: String) : EventUiModel()

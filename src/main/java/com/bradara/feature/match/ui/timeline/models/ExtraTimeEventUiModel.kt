/*
 * Timeline event carrying an extra-time label string, as an EventUiModel subtype.
 */
package com.bradara.feature.match.ui.timeline.models

data class ExtraTimeEventUiModel(val extraTime: String) : EventUiModel()

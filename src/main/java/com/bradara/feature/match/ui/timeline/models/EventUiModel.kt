package com.bradara.feature.match.ui.timeline.models

/**
 * One entry of the match timeline.
 */
sealed class EventUiModel

package com.bradara.feature.core.tracking

/**
 * The common type of the definitions of tracked events (click, swipe, share, audio...); each
 * names its event and the values GlobalTrackerHelper sends with it.
 */
abstract class BaseEventTrackingDefinition

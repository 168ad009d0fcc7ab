/*
 * Sealed marker type shared by screen tracking definitions such as ScreenTrackingDefinition.
 */
package com.bradara.feature.core.tracking

sealed interface ScreenTracking

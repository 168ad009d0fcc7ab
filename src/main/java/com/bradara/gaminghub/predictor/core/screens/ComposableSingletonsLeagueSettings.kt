/*
 * Supplies a shared no-op composable for league settings slots that require a composable but
 * should show no UI.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsLeagueSettings {
  // Renders nothing.
  @JvmField
  internal var emptyContent: @Composable () -> Unit =
          { }
}

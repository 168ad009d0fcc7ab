/*
 * Turns a series of scroll deltas into a velocity. addDelta sums the deltas into a running
 * position and samples it at uptime timestamps. calculateVelocity returns the vertical velocity
 * and resets the tracker for the next gesture.
 */
package me.onebone.toolbar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker

internal class RelativeVelocityTracker(
  private val timeProvider: CurrentTimeProviderImpl
) {
  private val velocityTracker = VelocityTracker()
  private var totalDelta: Float? = null

  fun addDelta(delta: Float) {
    val totalDelta = (totalDelta ?: 0f) + delta
    val event = timeProvider.now()
    // The position is stored only on the y axis, which is why calculateVelocity returns
    // velocity.y.
    velocityTracker.addPosition(event, Offset(0f, totalDelta))
    this.totalDelta = totalDelta
  }

  fun calculateVelocity(): Float {
    totalDelta = null
    val velocity = velocityTracker.calculateVelocity()
    velocityTracker.resetTracking()
    return velocity.y
  }
}

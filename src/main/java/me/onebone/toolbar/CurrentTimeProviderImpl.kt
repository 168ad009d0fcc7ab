/*
 * Supplies the current time as SystemClock.uptimeMillis, milliseconds since boot excluding deep
 * sleep.
 */
package me.onebone.toolbar

import android.os.SystemClock

internal class CurrentTimeProviderImpl : CurrentTimeProvider {
  override fun now(): Long {
    return SystemClock.uptimeMillis()
  }
}

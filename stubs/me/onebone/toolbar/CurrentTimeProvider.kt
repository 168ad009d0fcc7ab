// Stand-in for part of the collapsing toolbar library (me.onebone:toolbar-compose), which no
// registry here serves. Gives the current time to the velocity tracker.
package me.onebone.toolbar

internal interface CurrentTimeProvider {
  fun now(): Long
}

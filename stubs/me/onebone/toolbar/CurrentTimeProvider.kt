// Stand-in for the collapsing toolbar library of package me.onebone.toolbar (toolbar-compose; not served
// by any registry here): the clock that CurrentTimeProviderImpl, in the app's sources, implements.
package me.onebone.toolbar

internal interface CurrentTimeProvider {
    fun now(): Long
}

package com.bradara.feature.map.presentation

/**
 * Process-wide state of the map feature: the host marks it once it has set the map up.
 */
object MapModule {
    var isSetUp: Boolean = false
}

/*
 * Suspends while the settings repository refreshes; an extension on MainActivity.
 */
package com.bradara.ucl.ui

suspend fun MainActivity.loadSettings() {
    rsRepository.refreshSettings()
}

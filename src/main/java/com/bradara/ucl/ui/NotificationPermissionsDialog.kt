/*
 * Collects flagStateFlow without end, hence Nothing: true shows the notification dialog in
 * composeView, and false clears it.
 */
package com.bradara.ucl.ui

suspend fun MainActivity.initNotificationPermissionsDialog(): Nothing =
    flagStateFlow.collect {
        when (it) {
            true -> binding.composeView.setContent {
                NotificationPermissionsContent(activity = this@initNotificationPermissionsDialog)
            }

            false -> binding.composeView.setContent {}
        }
    }

/*
 * Wraps a library NotificationsData value in a single-field data class.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.core.library.model.NotificationsData

data class NotificationData(val data: NotificationsData)

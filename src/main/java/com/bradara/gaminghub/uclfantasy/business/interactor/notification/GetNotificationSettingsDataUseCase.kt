package com.bradara.gaminghub.uclfantasy.business.interactor.notification

import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.uclfantasy.business.NotificationServices
import javax.inject.Inject

/** Whether the game may notify, and its channels with their states. */
class GetNotificationSettingsDataUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {
    suspend operator fun invoke(): NotificationsData = notificationService.getNotificationsData()
}

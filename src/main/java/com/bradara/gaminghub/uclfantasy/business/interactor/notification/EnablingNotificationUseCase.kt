package com.bradara.gaminghub.uclfantasy.business.interactor.notification

import com.bradara.gaminghub.uclfantasy.business.NotificationServices
import javax.inject.Inject

/** Asks the host for leave to notify; [onResult] gets whether it was given. */
class EnablingNotificationUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {
    operator fun invoke(onResult: (Boolean) -> Unit) {
        notificationService.enableNotifications(onResult)
    }
}

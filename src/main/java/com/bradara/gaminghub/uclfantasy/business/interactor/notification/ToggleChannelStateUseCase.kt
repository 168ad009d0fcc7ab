package com.bradara.gaminghub.uclfantasy.business.interactor.notification

import com.bradara.gaminghub.core.library.model.NotificationChannel
import com.bradara.gaminghub.uclfantasy.business.NotificationServices
import javax.inject.Inject

/**
 * Flips [NotificationChannel.isEnabled] of a channel at the host. Returns the channel as it is
 * now: flipped when the host applied it, as it was otherwise.
 */
class ToggleChannelStateUseCase @Inject constructor(
    private val notificationService: NotificationServices
) {
    suspend operator fun invoke(channel: NotificationChannel): NotificationChannel {
        val on = !channel.isEnabled
        val applied = notificationService.setNotificationChannel(channel.id, on)
        return if (applied) channel.copy(isEnabled = on) else channel
    }
}

package com.bradara.gaminghub.uclfantasy.business.interactor.notification

import com.bradara.gaminghub.uclfantasy.business.data.NotificationMessageCardPrefManager
import javax.inject.Inject

/**
 * The overview's notification card shows while the game may not notify, unless the user closed
 * it during the current tour.
 */
class GetMessageCardVisibilityUseCase @Inject constructor() {
    operator fun invoke(
        notificationsEnabled: Boolean,
        messageCardData: NotificationMessageCardPrefManager.MessageCardData?,
        tourId: String
    ): Boolean {
        if (notificationsEnabled) return false
        val dismissedThisTour = messageCardData?.isDismissed == true && messageCardData.tourId == tourId
        return !dismissedThisTour
    }
}

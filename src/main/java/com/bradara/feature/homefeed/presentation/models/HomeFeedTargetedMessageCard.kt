/*
 * Wraps a TargetedMessageModel as a home feed card. The constructor's data argument is exposed as
 * targetedMessage, next to an optional position.
 */
package com.bradara.feature.homefeed.presentation.models

import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel

class HomeFeedTargetedMessageCard(
    data: TargetedMessageModel,
    position: Int?,
) : HomeFeedEcCards() {
    val targetedMessage: TargetedMessageModel
    val position: Int?
    init {
        this.targetedMessage = data
        this.position = position
    }
}

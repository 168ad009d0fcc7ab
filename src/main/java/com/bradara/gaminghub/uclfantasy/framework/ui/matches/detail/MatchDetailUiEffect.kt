/*
 * Declares the one-off effects of the match detail screen, currently a tap-player tip carrying
 * message data.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEffect
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData

sealed class MatchDetailUiEffect : UiEffect {
    data class ShowTapPlayerTip(val messageData: MessageData) : MatchDetailUiEffect()
}

package com.bradara.gaminghub.uclfantasy.framework.ui.transfer

import com.bradara.gaminghub.uclfantasy.framework.ui.team.Icon
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PopupButton

/** What a tap on the wildcard or limitless button asks the screen to show. */
sealed class WildcardLimitlessMessage {
    /** A bottom sheet asking the user to confirm, with its buttons. */
    data class BottomPopup(
        val icon: Icon?,
        val title: String,
        val desc: String,
        val buttonPrimary: PopupButton,
        val buttonSecondary: PopupButton?
    ) : WildcardLimitlessMessage()

    /** A short message at the bottom of the screen. */
    data class MessagePopup(val messageData: MessageData) : WildcardLimitlessMessage()
}

/** A bottom-bar figure of the transfer screens: its [text], in [textColorResId], or the infinity icon alone. */
data class RemainingTextData(
    val text: String,
    val showInfinity: Boolean,
    val textColorResId: Int
)

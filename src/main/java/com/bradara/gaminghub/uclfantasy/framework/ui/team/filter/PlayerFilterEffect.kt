package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.Mode
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEffect
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData

/** A one-time thing the create-team player list's view model asks the screen to do. */
interface PlayerFilterEffect : UiEffect {
    data class ShowMessagePopup(val messageData: MessageData) : PlayerFilterEffect

    /** A message shown above the bottom controls. */
    data class ShowKitMessage(val messageData: MessageData) : PlayerFilterEffect

    /** Opens the profile sheet of [player] in [mode] for match day [mdId], with its add/remove buttons shown or not. */
    data class ShowPlayerPopup(
        val player: Player,
        val mode: Mode,
        val mdId: Int?,
        val buttonVisibility: Boolean
    ) : PlayerFilterEffect

    /** Scrolls the chosen-players strip to [position]. */
    data class ScrollToPlaceholder(val position: Int) : PlayerFilterEffect

    object CloseSearch : PlayerFilterEffect
    object ShowPricePickerDialog : PlayerFilterEffect
    object ShowSkillPickerDialog : PlayerFilterEffect
    object ShowTeamPickerDialog : PlayerFilterEffect
}

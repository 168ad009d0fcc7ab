/*
 * Receives the player profile sheet's add and remove button presses and turns them into add or
 * remove events on the filter fragment's view model, for the player carried by the effect.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog

class PlayerEffectButtonCallbacks(
    val fragment: CreatePlayerFilterFragment,
    val effect: PlayerFilterEffect
) : PlayerProfileBottomSheetDialog.ButtonCallbacks {

    /**
     * The effect must be a ShowPlayerPopup; any other effect makes this cast throw a
     * ClassCastException.
     */
    override fun onAddPlayer() {
        fragment.viewModel.setEvent(
            PlayerFilterEvent.AddPlayer(
                (effect as PlayerFilterEffect.ShowPlayerPopup).player
            )
        )
    }

    override fun onRemovePlayer() {
        fragment.viewModel.setEvent(
            PlayerFilterEvent.RemovePlayer(
                (effect as PlayerFilterEffect.ShowPlayerPopup).player
            )
        )
    }
}

package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet

/** What the user chose in the player profile sheet for the player shown. */
enum class PlayerPopupAction {
    ADD_PLAYER,
    REMOVE_PLAYER
}

/*
 * Sends a player info event for the placeholder's player to the fragment's view model on click.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

/**
 * Click listener class that triggers a player info click event
 */
class PlayerInfoClickListener(
    private val playerAndPosition: PlayerPlaceholder,
    private val fragment: CreatePlayerFilterFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The placeholder must hold a player, because a null player throws here.
        fragment.viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(playerAndPosition.player!!))
    }
}

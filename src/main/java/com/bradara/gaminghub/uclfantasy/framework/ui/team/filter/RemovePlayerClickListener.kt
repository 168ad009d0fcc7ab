/*
 * Sends a remove event for the placeholder's player to the fragment's view model on click.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

/**
 * Click listener class that triggers a remove player event
 */
class RemovePlayerClickListener(
    val playerAndPosition: PlayerPlaceholder,
    private val fragment: CreatePlayerFilterFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null player throws here; the row binder only wires this listener to filled rows.
        fragment.viewModel.setEvent(PlayerFilterEvent.RemovePlayer(playerAndPosition.player!!))
    }
}

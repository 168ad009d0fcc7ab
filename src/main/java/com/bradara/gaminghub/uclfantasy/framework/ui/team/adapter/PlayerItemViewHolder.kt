package com.bradara.gaminghub.uclfantasy.framework.ui.team.adapter

import android.view.View
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder

/**
 * A player row of the team's player lists: a tap on the row hands the bound player to
 * [itemClickCallback].
 */
class PlayerItemViewHolder(root: View, private val itemClickCallback: (Player) -> Unit) :
    BaseViewHolder<Player>(root) {

    override fun load(item: Player) {
        // Set on every bind, so a recycled row reports the player bound last.
        root.setOnClickListener { onPlayerClick(this, item, it) }
    }

    companion object {
        /** The row was tapped: the player goes to the list's click callback. */
        fun onPlayerClick(holder: PlayerItemViewHolder, player: Player, view: View?) {
            holder.itemClickCallback(player)
        }
    }
}

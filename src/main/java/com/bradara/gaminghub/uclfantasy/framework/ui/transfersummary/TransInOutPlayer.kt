package com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerAndPosition

/** One transfer of the team: the player taken out of a squad slot and the one put in (null while none). */
data class TransInOutPlayer(
    val transOut: PlayerAndPosition?,
    val transIn: PlayerAndPosition?
)

/** The transfers of TeamManager.transferredOutAndIn as cards, in squad order. */
fun List<Pair<PlayerAndPosition, PlayerAndPosition>>.toTransInOutPlayerList(): List<TransInOutPlayer> =
    map { (transOut, transIn) -> TransInOutPlayer(transOut = transOut, transIn = transIn) }

/** Cards are the same item when they are for the same squad slot. */
val transInOutPlayerComparator = object : DiffUtil.ItemCallback<TransInOutPlayer>() {
    override fun areItemsTheSame(oldItem: TransInOutPlayer, newItem: TransInOutPlayer): Boolean =
        oldItem.transOut?.position == newItem.transOut?.position

    override fun areContentsTheSame(oldItem: TransInOutPlayer, newItem: TransInOutPlayer): Boolean =
        oldItem == newItem
}

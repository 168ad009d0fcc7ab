/*
 * Binds the player-of-the-match card: its title, subtitle, a list of player cards and a
 * see-previous-winners button. load() keeps the card in potmCard. Both click handlers read that
 * card when the tap happens, to get its gameDayId. The player list is a SimpleListAdapter diffed
 * by POTMPlayerComparator, so a new load only rebinds the rows that changed.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPotmCardBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvPotmCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewPageState

/** Players of the match are the same item when they won the same match. */
object POTMPlayerComparator : DiffUtil.ItemCallback<POTMPlayer>() {
    /**
     * Both the match id and the player id must match, so the same player winning two matches gives
     * two separate items.
     */
    override fun areItemsTheSame(oldItem: POTMPlayer, newItem: POTMPlayer): Boolean =
        oldItem.mId == newItem.mId && oldItem.pId == newItem.pId

    /**
     * Uses POTMPlayer's equals, so any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: POTMPlayer, newItem: POTMPlayer): Boolean = oldItem == newItem
}

/**
 * The players of the match of the card's match day. A player's card opens his match; the card's
 * link opens the previous winners.
 */
class POTMCardViewHolder(
    private val binding: UclfantasyLayoutOvPotmCardBinding,
    pageState: OverviewPageState
) : BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvPotmCardBinding {
            return UclfantasyLayoutOvPotmCardBinding.inflate(layoutInflater, parent, false)
        }
    }

    /** The card of the latest load(), read by the player cards' click handler. */
    private var potmCard: Card.PlayerOfTheMatchCard? = null

    /**
     * Lazy, but first read in init, so it is built with the holder; its click lambda reaches
     * potmCard through onPlayerClick only when a tap happens.
     */
    private val adapter by lazy {
        SimpleListAdapter(
            UclfantasyItemPotmCardBinding::inflate,
            POTMPlayerComparator,
            bindItem = { _, itemBinding, data ->
                itemBinding.ivPlayerImage.loadProfilePicture(data.playerImageUrl)
                itemBinding.tvName.text = data.pDName
                itemBinding.tvSkill.text = data.skillDesc
                itemBinding.txtPlayerHTeam.text = data.htCCode ?: "-"
                itemBinding.txtTeamScore.text = "%s - %s".format(data.htScore, data.atScore)
                itemBinding.txtPlayerATeam.text = data.atCCode ?: "-"
                // The winner's team is set in bold.
                if (data.tId == data.htId) {
                    // Both sides get a style in each branch because rows are reused, and a reused
                    // row would otherwise keep the previous player's bold side. When tId matches
                    // neither team, the away side is set in bold.
                    itemBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold)
                    itemBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle)
                } else {
                    itemBinding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle)
                    itemBinding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatchPage_VsMatchTextStyle_Bold)
                }
            },
            onClick = { player -> onPlayerClick(player) }
        )
    }

    init {
        binding.rvPlayers.adapter = adapter
    }

    /** Opens the match the player won, on the card's match day. */
    private fun onPlayerClick(player: POTMPlayer) {
        val card = potmCard ?: return
        // The game day comes from the card, not from the player, and the match id is passed as
        // text.
        listener?.onViewMatchDetail(card.gameDayId, player.mId.toString())
    }

    private fun onViewMoreClick() {
        // Before any load() there is no card, and the tap does nothing.
        potmCard?.let { listener?.onViewPreviousWinner(it.gameDayId) }
    }

    override fun load(data: Card) {
        // Only a Card.PlayerOfTheMatchCard may be bound to this holder.
        val item = data as Card.PlayerOfTheMatchCard
        potmCard = item
        binding.tvTitle.text = item.title
        binding.tvSubTitle.text = item.subTitle
        binding.btnSeePreviousWinners.text = item.seePreviousWinners
        binding.btnSeePreviousWinners.setOnClickListener { onViewMoreClick() }
        // Attaches the adapter again if it was cleared, so the submitted players are shown.
        if (binding.rvPlayers.adapter == null) {
            binding.rvPlayers.adapter = adapter
        }
        // The new list is diffed against the previous one.
        adapter.submitList(item.players)
    }
}

package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvPotmCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewPageState
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.item_comparator.potmPlayerItemComparator

/**
 * The players of the match of the latest match day. A player opens his profile; the card's link
 * opens the previous winners.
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

    /** The card of the latest load(), read by the player rows' click handler. */
    private var potmCard: Card.PlayerOfTheMatchCard? = null

    private val adapter by lazy {
        SimpleListAdapter<UclfantasyItemPlayerInActionLayoutBinding, POTMPlayer>(
            UclfantasyItemPlayerInActionLayoutBinding::inflate,
            potmPlayerItemComparator,
            { _, rvBinding, item ->
                rvBinding.incPlayerView.apply {
                    ivCaptain.hide()
                    ivRecover.hide()
                    ivRemove.hide()
                    ivSub.hide()
                    txtTitle.text = item.pDName
                    txtTitle.show()
                    // For example "ARS 2 - 1 BAY".
                    txtSubtitle.text = "%s %s - %s %s".format(
                        item.htCCode.orEmpty(), item.htScore.orEmpty(),
                        item.atScore.orEmpty(), item.atCCode.orEmpty()
                    )
                    txtSubtitle.show()
                    ivJersey.loadImage(imageUrl = item.playerImageUrl)
                    ivJersey.show()
                }
            },
            { player -> onPlayerClick(player) }
        )
    }

    init {
        binding.rvPlayers.adapter = adapter
    }

    /** A player without an id opens no profile. */
    private fun onPlayerClick(player: POTMPlayer) {
        val card = potmCard ?: return
        player.pId?.let {
            listener?.onPlayerClick(it.toString(), card.gameDayId, bindingAdapterPosition, null, false)
        }
    }

    private fun onViewMoreClick() {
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
        if (binding.rvPlayers.adapter == null) {
            binding.rvPlayers.adapter = adapter
        }
        adapter.submitList(item.players)
    }
}

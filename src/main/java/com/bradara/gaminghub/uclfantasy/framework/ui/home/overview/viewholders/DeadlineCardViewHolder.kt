/*
 * Binds a manage team card in the overview list: its title, deadline texts and button come
 * straight from the card, and its players with issues go into a nested list. Every load stores the
 * card in a field, reports an impression and resets the button's click target, so a holder reused
 * for another card acts on that card. Player rows are drawn by one adapter per holder, created
 * lazily and attached in init, and their taps read the stored card and the listener only when
 * clicked.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.UserScenarioCode
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvDeadlineCardBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.playerDetailComparator
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener

/**
 * The manage team card: the transfer or substitution deadline of the coming match day, and the
 * players of the team that need the user's attention.
 */
class DeadlineCardViewHolder(
    private val binding: UclfantasyLayoutOvDeadlineCardBinding,
    store: Store,
    private val trackCardImpressionCallback: (cardName: String, cardVariant: String, position: Int) -> Unit
) : BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvDeadlineCardBinding {
            return UclfantasyLayoutOvDeadlineCardBinding.inflate(layoutInflater, parent, false)
        }
    }

    /** The card of the latest load(), read by the player rows' click handler. */
    private var manageTeamCard: Card.ManageTeamCard? = null

    /**
     * Rows are matched by player id, so a changed player keeps its row and only its contents are
     * rebound.
     */
    private val playerAdapter: SimpleListAdapter<UclfantasyItemPlayerInActionLayoutBinding, PlayerDetail> by lazy {
        SimpleListAdapter<UclfantasyItemPlayerInActionLayoutBinding, PlayerDetail>(
            UclfantasyItemPlayerInActionLayoutBinding::inflate,
            playerDetailComparator,
            { _, rvBinding, item ->
                rvBinding.incPlayerView.apply {
                    // Rows are reused between players, so each bind hides every optional icon and
                    // the subtitle and shows only the name and the jersey.
                    ivCaptain.hide()
                    ivRecover.hide()
                    ivRemove.hide()
                    ivSub.hide()
                    txtSubtitle.hide()
                    txtTitle.text = item.playerdisplayname
                    txtTitle.show()
                    ivJersey.loadImage(imageUrl = item.jerseyUrl)
                    ivJersey.show()
                }
                // A player without an id opens no profile.
                rvBinding.root.setOnSingleClickListener {
                    // Read when tapped rather than when bound, so rows bound earlier use the
                    // latest card; before any load, a tap does nothing.
                    val card = manageTeamCard ?: return@setOnSingleClickListener
                    item.playerid?.let {
                        // Reported with this card's gameday and type; the last two flags mark the
                        // tap as not triggered by PM live and as a player-issues tap.
                        listener?.onPlayerClick(
                            it.toString(),
                            card.gameday,
                            bindingAdapterPosition,
                            card.type,
                            false,
                            true
                        )
                    }
                }
            }
        )
    }

    init {
        binding.rvPlayers.adapter = playerAdapter
    }

    /**
     * Called from the button listener set in load, so data is always the ManageTeamCard of that
     * load. For example, a card listing two players asks for the player CTA, while a null or empty
     * list does not.
     */
    private fun onDeadlineCardClick(data: Card) {
        val card = data as Card.ManageTeamCard
        listener?.onViewPoints(
            card.gameday,
            card.type.orEmpty(),
            bindingAdapterPosition,
            showPlayerCTA = !card.players.isNullOrEmpty()
        )
    }

    /**
     * A card that lists players with issues is reported under the issues card name. Types other
     * than transfers and substitutions report no impression.
     */
    private fun trackCardImpression(item: Card.ManageTeamCard) {
        // For example, a TRANSFER card with two players is reported as CARD_TRANSFER_ISSUES with
        // the MAKE_TRANSFERS variant, and with no players as CARD_TRANSFER. This runs on every
        // load, so each rebind of the holder reports again.
        val hasIssues = !item.players.isNullOrEmpty()
        when (item.type) {
            UserScenarioCode.TRANSFER.value -> trackCardImpressionCallback(
                if (hasIssues) CardTrackConstant.CARD_TRANSFER_ISSUES.value else CardTrackConstant.CARD_TRANSFER.value,
                CardVariant.MAKE_TRANSFERS.value,
                bindingAdapterPosition
            )
            UserScenarioCode.SUBSTITUTION.value -> trackCardImpressionCallback(
                if (hasIssues) CardTrackConstant.CARD_SUBSTITUTION_ISSUES.value else CardTrackConstant.CARD_SUBSTITUTIONS.value,
                CardVariant.MAKE_SUBSTITUTIONS.value,
                bindingAdapterPosition
            )
        }
    }

    override fun load(data: Card) {
        // Only a Card.ManageTeamCard may be bound to this holder.
        val item = data as Card.ManageTeamCard
        manageTeamCard = item
        trackCardImpression(item)
        binding.tvTitle.text = item.title
        binding.tvDeadlineLabel.text = item.deadlineLabel
        binding.tvDeadlineDate.text = item.deadlineDate
        binding.tvRelativeTime.text = item.relativeTimeLabel
        binding.btnManageTeam.text = item.ctaText
        // Replaced on each load, so the button acts on this load's card and not on the one the
        // holder showed before.
        binding.btnManageTeam.setOnClickListener {
            onDeadlineCardClick(data)
        }

        // A null player list is treated as empty: the header text and the list are both hidden and
        // the rows are cleared.
        val players = item.players.orEmpty()
        binding.tvTeamNeedsYou.text = item.teamNeedsYou
        binding.tvTeamNeedsYou.isVisible = players.isNotEmpty()
        binding.rvPlayers.isVisible = players.isNotEmpty()
        // Attaches the adapter again if it was removed from the list since init.
        if (binding.rvPlayers.adapter == null) {
            binding.rvPlayers.adapter = playerAdapter
        }
        playerAdapter.submitList(players)
    }
}

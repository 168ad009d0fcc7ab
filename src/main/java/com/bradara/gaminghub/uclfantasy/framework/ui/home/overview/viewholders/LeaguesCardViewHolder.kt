/*
 * Binds the overview leagues card: it reports an impression, then shows either an empty state with
 * create and join buttons or a nested list of leagues plus an optional global-rank row. The nested
 * list runs through one LeagueItemAdapter kept for the life of the holder, which gets the click
 * listener on each bind. Button clicks go to the listener with the card's adapter position.
 * GamerCardLeagueComparator below decides how league rows are matched and what payload a changed
 * row receives.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeaguesBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener

class LeaguesCardViewHolder(
    private val binding: UclfantasyLayoutOvLeaguesBinding,
    private val store: Store,
    private val trackCardImpressionCallback: (String, String, Int) -> Unit
) : BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
            UclfantasyLayoutOvLeaguesBinding.inflate(
                layoutInflater, parent, false
            )
    }

    /**
     * Created once per holder and reused across binds, so each load only submits a new list to it.
     */
    private val leagueItemAdapter = LeagueItemAdapter()

    init {
        binding.rvLeagues.adapter = leagueItemAdapter
    }

    /**
     * Empty state hides the list container and the Eot row so only the create/join prompt remains;
     * the trailing lambdas carry English default text.
     */
    private fun bindCreateOrJoinLeagueData() {
        binding.llRootLeagues.hide()
        binding.inclNoLeagues.show()

        // hide eot data layout
        binding.inclEotLeague.hide()

        binding.inclNoLeagues.run {
            txtTitle.text = store.getTranslation("playWithFriends")
            txtInfo.text = store.getTranslation("leagueCardMsg")
            btnCreateLeague.text = store.getTranslation(
                "card_btn_create_league"
            ) { "Create a league" }
            btnJoinLeague.text = store.getTranslation("card_btn_join_league") { "Join a league" }
        }
    }

    /**
     * Chooses the layout by list size alone: zero items gives the create/join state, one or more
     * gives the list.
     */
    private fun bindLeagueCard(card: Card.LeagueCard) {
        if (card.leagueItems.isEmpty()) {
            bindCreateOrJoinLeagueData()
        } else {
            bindLeagueListAndEotData(card)
        }
    }

    private fun bindLeagueListAndEotData(card: Card.LeagueCard) {
        binding.llRootLeagues.show()
        binding.inclNoLeagues.hide()

        // Reattaches the adapter if the RecyclerView's adapter has been cleared since init, so the
        // submitList below feeds a list that is attached.
        if (binding.rvLeagues.adapter == null) {
            binding.rvLeagues.adapter = leagueItemAdapter
        }
        leagueItemAdapter.submitList(card.leagueItems)

        // With trEot present the row is shown, e.g. trPlayers "25000" and a "members" translation
        // give "25000 members"; without it the row is hidden so a recycled card keeps no old rank.
        card.trEot?.let { trEot ->
            binding.inclEotLeague.root.show()
            binding.inclEotLeague.run {
                tvPublicLeagueRank.text = trEot.trRank
                tvPublicLeagueName.text = store.getTranslation("lgGlobalRank") { "Global Rank" }
                tvPublicLeagueMembers.text = String.format(
                    "%s %s",
                    trEot.trPlayers,
                    store.getTranslation("lgMembers") { "members" }
                )

                ivPublicLeagueLogo.loadImage(R.drawable.uclfantasy_ic_league_global)

                // Trend values other than UP, NEUTRAL and DOWN pass 0 to loadImage.
                ivTrend.loadImage(
                    when (trEot.trTrend) {
                        TrendEnum.UP -> {
                            R.drawable.uclfantasy_ic_league_trend_up
                        }
                        TrendEnum.NEUTRAL -> {
                            R.drawable.uclfantasy_ic_round_horizontal_rule_24
                        }
                        TrendEnum.DOWN -> {
                            R.drawable.uclfantasy_ic_league_trend_down
                        }
                        else -> 0
                    }
                )
            }
        } ?: run {
            binding.inclEotLeague.root.hide()
        }
    }

    /**
     * Listeners are reassigned on each load, and bindingAdapterPosition is read when the click
     * happens, not at bind time; with a null listener clicks do nothing.
     */
    private fun handleCTAs() {
        binding.btnViewLeagues.setOnClickListener {
            listener?.onViewLeaguesClick(bindingAdapterPosition)
        }

        binding.inclNoLeagues.btnCreateLeague.setOnClickListener {
            listener?.onCreateLeagueClick(bindingAdapterPosition)
        }

        binding.inclNoLeagues.btnJoinLeague.setOnClickListener {
            listener?.onJoinLeagueClick(bindingAdapterPosition)
        }
    }

    /**
     * Runs on every load, so rebinding the same card reports again; a card with leagues reports
     * the with-friend constant, an empty one the without-friend constant, both with variant
     * NOT_SET.
     */
    private fun trackCardImpression(
        card: Card.LeagueCard
    ) {
        if (card.leagueItems.isNotEmpty()) {
            trackCardImpressionCallback.invoke(
                CardTrackConstant.CARD_LEAGUE_WITH_FRIEND.value,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        } else {
            trackCardImpressionCallback.invoke(
                CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND.value,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        }
    }

    /**
     * The listener reaches the nested adapter before bindLeagueCard submits the items.
     */
    override fun load(data: Card) {
        val card = data as Card.LeagueCard
        trackCardImpression(card)
        binding.txtTitle.text = card.leagueTitle
        binding.btnViewLeagues.text = card.viewLeagueBtnText
        leagueItemAdapter.listener = listener
        bindLeagueCard(card)
        handleCTAs()
    }

}

//region Diff Comparators
val GamerCardLeagueComparator: DiffUtil.ItemCallback<LeagueItem> = object : DiffUtil.ItemCallback<LeagueItem>() {
    // Rows of different subtypes never match, so a row switching between League and another
    // subtype is handled by DiffUtil as a removal plus an insertion.
    override fun areItemsTheSame(oldItem: LeagueItem, newItem: LeagueItem): Boolean {
        return when {
            oldItem is LeagueItem.CreateOrJoinLeague && newItem is LeagueItem.CreateOrJoinLeague -> {
                oldItem.viewTypeEnum.viewType == newItem.viewTypeEnum.viewType
            }
            oldItem is LeagueItem.League && newItem is LeagueItem.League -> {
                oldItem.gamerCardLeague.leagueId == newItem.gamerCardLeague.leagueId
            }
            oldItem is LeagueItem.RelaunchAndViewLeague && newItem is LeagueItem.RelaunchAndViewLeague -> {
                oldItem.gamerCardLeague.leagueId == newItem.gamerCardLeague.leagueId
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: LeagueItem, newItem: LeagueItem): Boolean = oldItem == newItem
    // For a matched League or RelaunchAndViewLeague pair with differing contents, the new league
    // (plus isLastSeason for the relaunch case) goes out in a Bundle; other pairs get the default
    // null payload.
    override fun getChangePayload(oldItem: LeagueItem, newItem: LeagueItem): Any? {
        return if (oldItem is LeagueItem.League && newItem is LeagueItem.League) {
            bundleOf("gamerCardLeague" to newItem.gamerCardLeague)

        } else if (oldItem is LeagueItem.RelaunchAndViewLeague && newItem is LeagueItem.RelaunchAndViewLeague) {
            bundleOf("gamerCardLeague" to newItem.gamerCardLeague, "isLastSeason" to newItem.isLastSeason)

        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
//endregion

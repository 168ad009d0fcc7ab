/*
 * Feeds a RecyclerView of overview cards: each Card's overviewViewType picks the view type,
 * onCreateViewHolder maps that type to a holder class, and onBindViewHolder gives the holder the
 * shared click listener and then the card. The adapter owns two recycled-view pools. One is
 * installed on the attached RecyclerView and the other is shared by every stats carousel holder it
 * builds. Lifecycle hooks are forwarded to the holders: recycling calls onRecycled, and detaching
 * from the RecyclerView calls onDetached on each holder still laid out. List updates are diffed
 * through cardItemDiffCallback by the ListAdapter base class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.overview.OverviewCardTypeEnum
import com.bradara.gaminghub.uclfantasy.business.domain.overview.OverviewViewType
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.item_comparator.cardItemDiffCallback
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.BannerAdsViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.DeadlineCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.DismissibleCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.EditorialCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.EmptyOverviewCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.LeaguesCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.LiveTeamViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.MDScoreGraphViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.MatchStatusCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.NotificationCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.POTMCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.SeasonPointCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.SponsorCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.TopPerformerViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.TotalPointGlobalRankViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot.EotCardViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot.EotDreamTeamViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.eot.EotPromoSliderViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats.StatsCarouselViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.ucl.UCLOverviewCard

/**
 * Every collaborator is passed in from outside and handed on only to the holder classes that take
 * it; the sponsor callback is the only one the adapter itself invokes.
 */
internal class CardsAdapter(
    private val overviewClickListener: OverviewClickListener,
    private val adViewHelper: AdViewHelper,
    private val store: Store,
    private val trackSponsorBannerCallback: () -> Unit,
    private val trackCardImpressionCallback: (section: String, subSection: String, card: Int) -> Unit,
    private val pageState: OverviewPageState
) :
    ListAdapter<Card, BaseCardsViewHolder<Card>>(cardItemDiffCallback) {

    // Pre-fills the pool with a stats carousel holder so it is ready before first bind
    private fun cacheViewHolders(view: RecyclerView) {
        // createViewHolder runs onCreateViewHolder for this number, so the holder built is
        // whichever OverviewViewType branch the number matches there.
        val holder = createViewHolder(view, OverviewCardTypeEnum.SEASON_STATS.viewType)
        view.recycledViewPool.putRecycledView(holder)
    }

    /**
     * Owned by the adapter rather than by the RecyclerView, so cached holders live as long as this
     * adapter does; onAttachedToRecyclerView installs it.
     */
    private val parentRecyclerViewPool = RecyclerView.RecycledViewPool()
    /**
     * A single pool passed to every StatsCarouselViewHolder this adapter creates, so all of those
     * carousels share it.
     */
    private val statsItemsRecycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        // The card decides its own view type; a value that no branch in onCreateViewHolder matches
        // falls through to the empty card holder.
        return getItem(position).overviewViewType.viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This must run before cacheViewHolders. In the reverse order the pre-made holder would go
        // into the RecyclerView's previous pool, which setRecycledViewPool then replaces.
        recyclerView.setRecycledViewPool(parentRecyclerViewPool)
        cacheViewHolders(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Logger.i(TAG, "onDetachedFromRecyclerView: ")
        // Reads the RecyclerView's current adapter; with no adapter the count is 0 and no position
        // is visited.
        val count = recyclerView.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            try {
                // This gives null for positions that are not laid out, so only holders in the
                // layout get onDetached; with 20 cards of which positions 3 to 6 are laid out,
                // only those four holders are notified.
                val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)
                if (viewHolder != null) {
                    Logger.i(TAG, "onDetachedFromRecyclerView: $viewHolder")
                    (viewHolder as? BaseCardsViewHolder<*>)?.onDetached()
                }
            } catch (e: Exception) {
                // A failure at one position is logged, and the loop goes on to the next position.
                Logger.e(TAG, "onDetachedFromRecyclerView: ", e)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseCardsViewHolder<Card>, position: Int) {
        // Set on every bind and before load, so a holder reused from the pool always has this
        // adapter's listener by the time it loads its new card.
        holder.listener = overviewClickListener
        holder.load(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardsViewHolder<Card> {
        val mInflater = LayoutInflater.from(parent.context)

        // The chain is checked top to bottom and the first matching OverviewViewType wins; each
        // branch passes only the dependencies that holder's constructor takes.
        return if (viewType == OverviewViewType.EDITORIAL.viewType) {
            // findViewTreeViewModelStoreOwner can return null when no owner is set on the view
            // tree, and the result is passed on unchanged.
            EditorialCardViewHolder(
                EditorialCardViewHolder.createBinding(
                    mInflater,
                    parent
                ),
                store,
                parent.findViewTreeViewModelStoreOwner()
            )

        } else if (viewType == OverviewViewType.SPONSOR_BANNER.viewType) {
            val sponsorHolder = SponsorCardViewHolder(SponsorCardViewHolder.createBinding(mInflater, parent))
            // Fires when a sponsor holder is created, not when it is bound, so a pooled holder
            // that is bound again does not trigger it a second time.
            trackSponsorBannerCallback()
            sponsorHolder
        } else if (viewType == OverviewViewType.Ad_BANNER.viewType) {
            BannerAdsViewHolder(
                BannerAdsViewHolder.createBinding(
                    mInflater,
                    parent
                ), adViewHelper
            )
        } else if (viewType == OverviewViewType.MANAGE_TEAM.viewType) {
            DeadlineCardViewHolder(
                DeadlineCardViewHolder.createBinding(mInflater, parent),
                store = store,
                trackCardImpressionCallback
            )
        } else if (viewType == OverviewViewType.LIVE_TEAM.viewType) {
            LiveTeamViewHolder(
                LiveTeamViewHolder.createBinding(
                    mInflater,
                    parent
                ), trackCardImpressionCallback
            )
        } else if (viewType == OverviewViewType.LEAGUE.viewType) {
            LeaguesCardViewHolder(
                LeaguesCardViewHolder.createBinding(mInflater, parent),
                store = store, trackCardImpressionCallback
            )
        } else if (viewType == OverviewViewType.MDSTATUS.viewType) {
            MatchStatusCardViewHolder(
                MatchStatusCardViewHolder.createBinding(
                    mInflater,
                    parent
                ), trackCardImpressionCallback
            )
        } else if (viewType == OverviewViewType.SEASON_POINTS.viewType) {
            SeasonPointCardViewHolder(
                SeasonPointCardViewHolder.createBinding(
                    mInflater,
                    parent
                )
            )
        } else if (viewType == OverviewViewType.DISMISSIBLE.viewType) {
            DismissibleCardViewHolder(
                DismissibleCardViewHolder.createBinding(
                    mInflater,
                    parent
                )
            )
        } else if (viewType == OverviewViewType.TOP_PERFORMER.viewType) {
            TopPerformerViewHolder(
                TopPerformerViewHolder.createBinding(mInflater, parent),
                trackCardImpressionCallback
            )
        } else if (
            viewType == OverviewViewType.UCL_APP_MATCHES.viewType ||
            viewType == OverviewViewType.UCL_APP_RULES.viewType ||
            viewType == OverviewViewType.UCL_APP_SETTINGS.viewType
        ) {
            // All three UCL app view types are built as this same holder class.
            UCLOverviewCard(UCLOverviewCard.createBinding(mInflater, parent))
        } else if (viewType == OverviewViewType.AVERAGE_MD_SCORE_GRAPH.viewType) {
            MDScoreGraphViewHolder(
                MDScoreGraphViewHolder.createBinding(mInflater, parent),
                pageState
            )
        } else if (viewType == OverviewViewType.TOTAL_PTS_GLOBAL_RANK.viewType) {
            TotalPointGlobalRankViewHolder(
                TotalPointGlobalRankViewHolder.createBinding(mInflater, parent),
                store
            )
        } else if (viewType == OverviewViewType.PLAYER_OF_THE_MATCH_CARD.viewType) {
            POTMCardViewHolder(
                POTMCardViewHolder.createBinding(mInflater, parent),
                pageState
            )
        } else if (viewType == OverviewViewType.SEASON_STATS.viewType) {
            // Gets the adapter's shared statsItemsRecycledViewPool rather than a new pool of its
            // own.
            StatsCarouselViewHolder(
                StatsCarouselViewHolder.createBinding(mInflater, parent),
                store,
                pageState,
                statsItemsRecycledViewPool
            )
        } else if (viewType == OverviewViewType.NOTIFICATION_MESSAGE_CARD.viewType) {
            NotificationCardViewHolder(
                NotificationCardViewHolder.createBinding(
                    mInflater,
                    parent
                )
            )
        } else if (viewType == OverviewViewType.EOTCardType.viewType) {
            EotCardViewHolder(EotCardViewHolder.createBinding(mInflater, parent))
        } else if (viewType == OverviewViewType.EOT_PROMO_SLIDER.viewType) {
            EotPromoSliderViewHolder(
                EotPromoSliderViewHolder.createBinding(mInflater, parent),
                overviewPageState = pageState
            )
        } else if (viewType == OverviewViewType.EOT_DREAM_TEAM.viewType) {
            EotDreamTeamViewHolder(EotDreamTeamViewHolder.createBinding(mInflater, parent))
        } else {
            // Fallback for any view type not matched above; it is inflated with attachToParent
            // false, because RecyclerView attaches item views itself.
            EmptyOverviewCardViewHolder(
                UclfantasyItemRowEmptyLayoutBinding.inflate(
                    mInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onViewRecycled(holder: BaseCardsViewHolder<Card>) {
        super.onViewRecycled(holder)
        // Runs after the base class's handling, each time a holder goes back to the pool.
        holder.onRecycled()
    }

    companion object {
        private const val TAG = "OverviewCardsAdapter"
    }
}

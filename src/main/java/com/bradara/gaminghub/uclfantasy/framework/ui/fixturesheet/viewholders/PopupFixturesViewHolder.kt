/*
 * Renders one match-day page. load drops the date headers and puts the rest of the rows into a new
 * PopupRowsAdapter, which chooses a transfer-window, substitution-window or match holder for each
 * row by view type. The shared scroll listener is handled through PopupScrollRunnable, posted on
 * the page's list with 0 on load and 1 on recycle. The companion's static helpers add and remove
 * that listener on a holder's list.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupFixturesLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchTransWindowLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

/**
 * One match day page of the fixtures sheet: the match day's transfer and substitution windows and
 * its matches. [scrollListener] follows the page's list while it is shown; a tap on an open match
 * hands its match day and match to [callback].
 */
class PopupFixturesViewHolder(
    val binding: UclfantasyItemPopupFixturesLayoutBinding,
    private val store: Store,
    private val callback: (Int, Match) -> Unit,
    private val scrollListener: RecyclerView.OnScrollListener
) : BaseViewHolder<FixtureUiModel>(binding.root) {

    override fun load(item: FixtureUiModel) {
        // A new adapter on each bind drops the previous match day's rows. MatchDateItem is
        // filtered out because getItemViewType would otherwise give it TYPE_MATCH.
        binding.rvMatchesPopup.adapter = PopupRowsAdapter(
            item.itemUiModel.filter { it !is MatchItemUiModel.MatchDateItem },
            store,
            callback
        )
        // Posted so the listener sees only scrolls of the laid-out list.
        binding.rvMatchesPopup.post(PopupScrollRunnable(this, scrollListener, 0))
    }

    override fun onRecycled() {
        // Posted like load's runnable, with 1 in place of 0.
        binding.rvMatchesPopup.post(PopupScrollRunnable(this, scrollListener, 1))
    }

    companion object {
        /**
         * JvmStatic makes these callable as plain static methods from Java.
         */
        @JvmStatic
        fun addScrollListener(holder: PopupFixturesViewHolder, listener: RecyclerView.OnScrollListener) {
            // Removed first, so a page loaded again does not report each scroll twice.
            holder.binding.rvMatchesPopup.removeOnScrollListener(listener)
            // Added back right after the removal, so the list holds the listener once.
            holder.binding.rvMatchesPopup.addOnScrollListener(listener)
        }

        @JvmStatic
        fun removeScrollListener(holder: PopupFixturesViewHolder, listener: RecyclerView.OnScrollListener) {
            // RecyclerView ignores a listener it does not hold, so calling this twice does no
            // harm.
            holder.binding.rvMatchesPopup.removeOnScrollListener(listener)
        }
    }

    /** The window and match rows of one match day. */
    private class PopupRowsAdapter(
        private val items: List<MatchItemUiModel>,
        private val store: Store,
        private val callback: (Int, Match) -> Unit
    ) : RecyclerView.Adapter<BaseViewHolder<MatchItemUiModel>>() {

        override fun getItemCount(): Int = items.size

        /**
         * Every row that is not a window item gets TYPE_MATCH, and after load's filter those are
         * the match rows.
         */
        override fun getItemViewType(position: Int): Int = when (items[position]) {
            is MatchItemUiModel.TransferWindowItem -> TYPE_TRANSFER_WINDOW
            is MatchItemUiModel.SubstitutionWindowItem -> TYPE_SUBS_WINDOW
            else -> TYPE_MATCH
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MatchItemUiModel> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                // Window holders get only their binding, while match holders also get the store
                // and the tap callback.
                TYPE_TRANSFER_WINDOW -> PopupTransWindowViewHolder(
                    UclfantasyItemPopupMatchTransWindowLayoutBinding.inflate(inflater, parent, false)
                )
                TYPE_SUBS_WINDOW -> PopupSubsWindowViewHolder(
                    UclfantasyItemPopupMatchSubsWindowLayoutBinding.inflate(inflater, parent, false)
                )
                else -> PopupMatchViewHolder(
                    UclfantasyItemPopupMatchLayoutBinding.inflate(inflater, parent, false),
                    store,
                    callback
                )
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<MatchItemUiModel>, position: Int) {
            // The holder is typed to the base row class, so the right row type depends on
            // getItemViewType and onCreateViewHolder agreeing.
            holder.load(items[position])
        }

        companion object {
            /**
             * These must stay distinct, because getItemViewType and onCreateViewHolder both switch
             * on them.
             */
            const val TYPE_MATCH = 0
            const val TYPE_TRANSFER_WINDOW = 1
            const val TYPE_SUBS_WINDOW = 2
        }
    }
}

package com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFixturesLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.OnMatchesItemClickListener

/**
 * One match day page of the full-screen matches list: the match day's matches in [binding]'s
 * list. The list's scroll offset is kept per match day, and a page showing a match day again
 * returns to where the user left it.
 */
class FixturesViewHolder(
    val binding: UclfantasyItemFixturesLayoutBinding,
    private val store: Store,
    private val listener: OnMatchesItemClickListener
) : BaseViewHolder<FixtureUiModel>(binding.root) {

    /** Scroll offset of the list by match day id. */
    private val scrollOffsets = HashMap<Int, Int>()

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /** The match day the page shows. */
    private var currentMdId: Int? = null

    override fun load(item: FixtureUiModel) {
        currentMdId = item.mdId
        // The listener of the match day shown before must not count the new list's scrolls.
        scrollListener?.let { binding.rvMatches.removeOnScrollListener(it) }
        binding.rvMatches.adapter = MatchRowsAdapter(
            item.itemUiModel.filterIsInstance<MatchItemUiModel.MatchItem>(),
            store,
            listener
        )
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffsets[item.mdId] = recyclerView.computeVerticalScrollOffset()
            }
        }
        this.scrollListener = scrollListener
        // Posted so the offset is restored once the new rows are laid out.
        binding.rvMatches.post(FixturesScrollRunnable(this, scrollListener, 1))
    }

    override fun onRecycled() {
        scrollListener?.let { binding.rvMatches.removeOnScrollListener(it) }
        scrollListener = null
    }

    companion object {
        @JvmStatic
        fun attachScrollListener(holder: FixturesViewHolder, scrollListener: RecyclerView.OnScrollListener) {
            // A listener replaced by a later load is not attached.
            if (holder.scrollListener === scrollListener) {
                holder.binding.rvMatches.addOnScrollListener(scrollListener)
            }
        }

        /**
         * Scrolls the list to the offset kept for its match day, then attaches [scrollListener]
         * (posted, so the restoring scroll is not recorded as the user's).
         */
        @JvmStatic
        fun restoreScrollListener(holder: FixturesViewHolder, scrollListener: RecyclerView.OnScrollListener) {
            val offset = holder.currentMdId?.let { holder.scrollOffsets[it] } ?: 0
            holder.binding.rvMatches.scrollToPosition(0)
            holder.binding.rvMatches.scrollBy(0, offset)
            holder.binding.rvMatches.post(FixturesScrollRunnable(holder, scrollListener, 0))
        }
    }

    /** The match rows of one match day. */
    private class MatchRowsAdapter(
        private val items: List<MatchItemUiModel.MatchItem>,
        private val store: Store,
        private val listener: OnMatchesItemClickListener
    ) : RecyclerView.Adapter<MatchViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder =
            MatchViewHolder(
                UclfantasyItemMatchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                store,
                listener
            )

        override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
            holder.load(items[position])
        }
    }
}

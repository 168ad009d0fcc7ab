/*
 * Extends the match list adapter with a standings card pinned at position 0, ahead of the
 * inherited match rows. The +1 in getItemCount and itemOffset reserve that slot, and view type
 * 9991 routes position 0 to a StandingsCardViewHolder. The other positions go to the parent.
 * onPause and onResume forward to the parent's hooks and also dispose or recreate the card's
 * composition.
 */
package com.bradara.android.core.ui.standings

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.data.standings.toDataModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.adapter.MatchWrapperAdapter
import com.bradara.android.core.ui.base.BaseViewHolder

class StandingsDetailAdapter(
    context: Context, private val displayRankingPosition: Boolean, var competitionTheme: CompetitionTheme
) : MatchWrapperAdapter(context, true, competitionTheme) {

    companion object {
        /**
         * Must differ from every view type the parent returns, because getItemViewType and
         * onCreateViewHolder route on this value alone.
         */
        private const val VIEW_TYPE_STANDING = 9991
    }

    private var groupStandings: GroupStandingsViewModel? = null

    init {
        displayMatchDayHeader = true
        // Set together with the +1 in getItemCount, so the parent's rows account for the standings
        // slot at position 0.
        itemOffset = 1
    }

    private val standingsPosition: Int
        get() = 0

    /**
     * With no standings set the adapter reports zero rows, which hides the parent's match rows as
     * well.
     */
    override fun getItemCount() = if (groupStandings == null) 0 else super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_STANDING
        else super.getItemViewType(position)

    fun onPause(recyclerView: RecyclerView) {
        super.onPause()
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(standingsPosition)
        if (viewHolder is StandingsCardViewHolder) {
            viewHolder.standingsView.disposeComposition()
        }
    }

    fun onResume(recyclerView: RecyclerView, layoutManager: LinearLayoutManager?) {
        super.onResume(layoutManager)
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(standingsPosition)
        if (viewHolder is StandingsCardViewHolder) {
            viewHolder.standingsView.createComposition()
        }
    }

    /**
     * Passing null empties the whole list, not just the standings card.
     */
    fun setStandings(groupStandings: GroupStandingsViewModel?) {
        this.groupStandings = groupStandings
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_STANDING) StandingsCardViewHolder.create(viewGroup)
        else super.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Position 0 exists only while groupStandings is non-null, per getItemCount, which the
        // non-null assertion relies on.
        if (getItemViewType(position) == VIEW_TYPE_STANDING) {
            (holder as StandingsCardViewHolder).bind(groupStandings!!.toDataModel(), competitionTheme.panenka, false)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}

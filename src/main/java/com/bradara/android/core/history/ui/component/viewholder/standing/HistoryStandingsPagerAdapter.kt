/*
 * Turns a list of inner-card view models into pager pages. Each page gets a fresh inner card view
 * holder, and its content is built row by row from the model. The holder itself is the page key
 * that isViewFromObject and destroyItem match against.
 */
package com.bradara.android.core.history.ui.component.viewholder.standing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bradara.android.core.history.databinding.HistoryStandingsInnerCardBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsInnerCardViewModel
import com.bradara.uel.R

/**
 * Creates an inner card view holder for each standings page.
 */
class HistoryStandingsPagerAdapter(val data: List<*>) : PagerAdapter() {

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A new holder and binding are inflated for each page and nothing is recycled, so each
        // instantiateItem call rebuilds every row. Every element of data must be a
        // HistoryStandingsInnerCardViewModel, or the cast below throws ClassCastException.
        val holder = HistoryStandingsInnerCardViewHolder(
                HistoryStandingsInnerCardBinding.inflate(LayoutInflater.from(container.context), container, false)
        )

        (data[position] as HistoryStandingsInnerCardViewModel).apply {

            with(holder.binding) {
                historyStandingsGroupNumber.text = title

                items.let { rows ->
                    historyStandingsContent.removeAllViews()
                    // The header row goes first, then one row per item, so a model with zero rows
                    // still shows the header.
                    val inflater = LayoutInflater.from(container.context)
                    historyStandingsContent.addView(inflater.inflate(R.layout.history_standings_inner_card_header_row, historyStandingsContent, false))

                    // The lambda's data parameter shadows the adapter's list, so inside the loop
                    // data is the current row.
                    rows.forEachIndexed { i, data ->
                        val itemBinding = inflater.inflate(R.layout.history_standings_inner_card_row, historyStandingsContent, false)

                        val counter = itemBinding.findViewById<TextView>(R.id.history_statistics_inned_card_row_header_counter)
                        val teamLogo = itemBinding.findViewById<ImageView>(R.id.history_statistics_inned_card_row_header_team_logo)
                        val teamName = itemBinding.findViewById<TextView>(R.id.history_statistics_inned_card_row_header_team_name)
                        val played = itemBinding.findViewById<TextView>(R.id.history_statistics_inned_card_row_header_played)
                        val points = itemBinding.findViewById<TextView>(R.id.history_statistics_inned_card_row_header_pts)
                        val difference = itemBinding.findViewById<TextView>(R.id.history_statistics_inned_card_row_header_difference)
                        val divider = itemBinding.findViewById<View>(R.id.history_standings_divider)

                        // The position shown comes from the row's own index, not from the loop
                        // counter i.
                        counter.text = data.index.toString()
                        data.imageLoader.showPlaceholder(teamLogo)
                        teamName.text = data.teamName
                        played.text = data.matchesPlayed.toString()
                        difference.text = data.goalDifference.toString()
                        points.text = data.points.toString()
                        // Only the last row hides its divider; with three rows, that is where i
                        // equals 2.
                        if (i == rows.size - 1) {
                            divider.visibility = View.GONE
                        }
                        historyStandingsContent.addView(itemBinding)
                    }
                }
            }
        }

        container.addView(holder.itemView)

        // The holder, not its view, is the page key; isViewFromObject compares its itemView with
        // the view the pager asks about.
        return holder
    }

    override fun isViewFromObject(view: View, `object`: Any) = (`object` as? HistoryStandingsInnerCardViewHolder)?.itemView == view

    /**
     * Anything other than an inner card holder is ignored, leaving the container unchanged.
     */
    override fun destroyItem(container: ViewGroup, position: Int, viewHolder: Any) {
        if (viewHolder is HistoryStandingsInnerCardViewHolder) {
            container.removeView(viewHolder.itemView)
        }
    }
}

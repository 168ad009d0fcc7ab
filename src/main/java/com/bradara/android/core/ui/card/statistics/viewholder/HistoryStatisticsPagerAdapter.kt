/*
 * Supplies the pages of a ViewPager, one per StatisticsItemCardViewModel, each shown in a
 * StatisticsCardInnerRowView styled with the shared theme. A page is built and bound once in
 * instantiateItem. The returned holder acts as the page's key: isViewFromObject matches it to its
 * view, and destroyItem removes that view again.
 */
package com.bradara.android.core.ui.card.statistics.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bradara.android.core.databinding.ViewStatisticsCardRowBinding
import com.bradara.android.core.ui.card.statistics.view.StatisticsCardInnerRowView
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.uel.R

internal class HistoryStatisticsPagerAdapter(
    private val items: List<StatisticsItemCardViewModel>,
    private val theme: Theme
) : PagerAdapter() {

    /**
     * Objects of any other type are ignored, so no view is removed for them.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is HistoryStatisticsItemViewHolder) {
            container.removeView(`object`.itemView)
        }
    }

    override fun getCount(): Int = items.size

    /**
     * The inflated root must itself be a StatisticsCardInnerRowView, since it is cast and used as
     * both the binding root and its row.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.view_statistics_card_row, container, false)
            ?: throw NullPointerException("rootView")
        val rowView = view as StatisticsCardInnerRowView
        val holder = HistoryStatisticsItemViewHolder(
            ViewStatisticsCardRowBinding(rowView, rowView)
        )

        val item = items[position]
        holder.binding.row.bindCard(item, theme)
        container.addView(holder.itemView)
        return holder
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` is HistoryStatisticsItemViewHolder && `object`.itemView == view
    }
}

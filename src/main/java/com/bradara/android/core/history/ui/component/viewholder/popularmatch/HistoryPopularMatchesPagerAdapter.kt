/*
 * Backs a view pager with one match card per HistoryMatchViewModel. Each page is a
 * HistoryMatchViewHolder bound with the highlights bottom type and the given theme. Its itemView
 * is added to the container, and the holder itself is returned as the page key. Both
 * isViewFromObject and destroyItem map that key back to its itemView.
 */
package com.bradara.android.core.history.ui.component.viewholder.popularmatch

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.feature.core.panenka.compose.Theme

class HistoryPopularMatchesPagerAdapter(private val matches: List<HistoryMatchViewModel>, private val theme: Theme) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as? HistoryMatchViewHolder)?.let {
            container.removeView(item.itemView)
        }
    }

    override fun getCount(): Int = matches.size

    override fun instantiateItem(container: ViewGroup, position: Int): HistoryMatchViewHolder {
        val holder = HistoryMatchViewHolder.create(container, true)
        holder.bind(matches[position], HistoryMatchViewHolder.BottomDisplayType.HIGHLIGHTS, theme)

        container.addView(holder.itemView)
        return holder
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = (item as? HistoryMatchViewHolder)?.itemView == view
}

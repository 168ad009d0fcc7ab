/*
 * Keeps an ordered list of enum tabs with no duplicates, and that list sets the pager's page count
 * and positions. Each new tab re-sorts the list by ordinal and tells the pager that its data
 * changed.
 */
package com.bradara.android.core.ui.matchdetail

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bradara.android.core.ui.adapter.ScreenTrackingFragmentPagerAdapter

abstract class BaseMatchDetailViewPagerAdapter<T : Enum<*>>(fm: FragmentManager) : ScreenTrackingFragmentPagerAdapter(fm) {

    private val tabList: MutableList<T> = ArrayList()

    val tabs: List<T>
        get() = tabList

    fun addPage(tab: T) {
        if (!tabList.contains(tab)) {
            tabList.add(tab)
            // Sorting by ordinal puts tabs in enum declaration order whatever order they were
            // added in: for an enum declaring A before B, adding B and then A gives [A, B].
            tabList.sortWith(Comparator { lhs: T, rhs: T -> lhs.ordinal - rhs.ordinal })
            notifyDataSetChanged()
        }
    }

    operator fun contains(tab: T?): Boolean {
        return tabList.contains(tab)
    }

    override fun getCount(): Int {
        return tabList.size
    }

    /**
     * Returns -1 when the tab is null or not in the list.
     */
    fun indexOf(tab: T?): Int {
        return tabList.indexOf(tab)
    }

    // Forces all pages to be recreated whenever the data set changes
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}

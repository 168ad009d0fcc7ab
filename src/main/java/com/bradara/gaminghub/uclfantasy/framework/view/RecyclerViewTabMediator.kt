/*
 * Mirrors a snapped RecyclerView in a TabLayout in both directions. attach registers an adapter
 * observer, a scroll listener and a tab listener and builds the tabs; detach removes all three and
 * the tabs. Any adapter change rebuilds every tab, with the tab listener removed meanwhile so that
 * recreating the selected tab doesn't scroll the list. A page the list settles on selects its tab
 * and a selected tab scrolls the list, and each side first checks the other's position, so the
 * echo of a change stops there.
 */
package com.bradara.gaminghub.uclfantasy.framework.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.tabs.TabLayout

/**
 * Keeps [tabLayout] in step with a paged [recyclerView] (one page per item, snapped by
 * [snapHelper]), as TabLayoutMediator does for a ViewPager2: one tab per item, the tab of the
 * snapped item selected, and a tapped tab scrolls the list to its item.
 */
class RecyclerViewTabMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val snapHelper: SnapHelper
) {
    /**
     * Kept so detach unregisters from the adapter it registered with, even if the list has since
     * been given another adapter.
     */
    private var attachedAdapter: RecyclerView.Adapter<*>? = null

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabs()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = populateTabs()
    }

    private val pageListener = object : OnPageChangeListener(snapHelper) {
        override fun onPageChange(recyclerView: RecyclerView, position: Int) {
            // The range check covers a page settling before the tabs are rebuilt for a new item
            // count.
            if (position in 0 until tabLayout.tabCount && tabLayout.selectedTabPosition != position) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // A selection made by pageListener finds the list already on that item, so it doesn't
            // scroll again.
            if (recyclerView.getSelectedItemPositionOrNull() != tab.position) {
                recyclerView.smoothScrollToPosition(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    /** Starts following the list; its adapter must be set before. */
    fun attach() {
        // Throws IllegalStateException when the list has no adapter yet.
        val adapter = checkNotNull(recyclerView.adapter) { "RecyclerViewTabMediator attached before an adapter was set" }
        attachedAdapter = adapter
        adapter.registerAdapterDataObserver(adapterObserver)
        recyclerView.addOnScrollListener(pageListener)
        tabLayout.addOnTabSelectedListener(tabListener)
        populateTabs()
    }

    fun detach() {
        attachedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        attachedAdapter = null
        recyclerView.removeOnScrollListener(pageListener)
        tabLayout.removeOnTabSelectedListener(tabListener)
        tabLayout.removeAllTabs()
    }

    private fun populateTabs() {
        val count = attachedAdapter?.itemCount ?: 0
        // Selects the snapped item's tab, or the first when nothing is snapped: with 5 items and
        // item 2 snapped, tab 2 is added selected.
        val selected = recyclerView.getSelectedItemPositionOrNull() ?: 0
        tabLayout.removeOnTabSelectedListener(tabListener)
        tabLayout.removeAllTabs()
        repeat(count) { tabLayout.addTab(tabLayout.newTab(), it == selected) }
        tabLayout.addOnTabSelectedListener(tabListener)
    }

    private fun RecyclerView.getSelectedItemPositionOrNull(): Int? {
        val manager = layoutManager ?: return null
        // Null when no layout manager is set or the snap helper finds no snapped view.
        return snapHelper.findSnapView(manager)?.let { manager.getPosition(it) }
    }
}

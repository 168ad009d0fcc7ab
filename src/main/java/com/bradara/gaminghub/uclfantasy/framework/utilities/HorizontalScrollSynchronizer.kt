package com.bradara.gaminghub.uclfantasy.framework.utilities

import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView

/** Keeps the horizontal scroll of the views added to it in step: scrolling one scrolls the others. */
class HorizontalScrollSynchronizer {

    private val views = mutableListOf<HorizontallyListenableScrollView>()
    private var isSyncing = false

    private val listener = HorizontallyListenableScrollView.OnScrollListener(::syncScroll)

    fun syncScroll(source: HorizontallyListenableScrollView, scrollX: Int, scrollY: Int) {
        // The others' own scroll callbacks come back here while syncing; they are ignored.
        if (isSyncing) return
        isSyncing = true
        views.forEach { if (it !== source && it.scrollX != scrollX) it.scrollTo(scrollX, it.scrollY) }
        isSyncing = false
    }

    fun add(view: HorizontallyListenableScrollView) {
        if (view in views) return
        views.add(view)
        view.addOnScrollListener(listener)
    }

    fun addAll(list: List<HorizontallyListenableScrollView>) {
        list.forEach(::add)
    }
}

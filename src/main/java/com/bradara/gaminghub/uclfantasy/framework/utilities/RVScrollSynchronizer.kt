package com.bradara.gaminghub.uclfantasy.framework.utilities

import androidx.recyclerview.widget.RecyclerView

/** Keeps the vertical scroll of the lists added to it in step: scrolling one scrolls the others. */
class RVScrollSynchronizer {

    private val views = mutableListOf<RecyclerView>()
    private var isSyncing = false

    private val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The others' own scroll callbacks come back here while syncing; they are ignored.
            if (isSyncing) return
            isSyncing = true
            views.forEach { if (it !== recyclerView) it.scrollBy(0, dy) }
            isSyncing = false
        }
    }

    fun add(view: RecyclerView) {
        if (view in views) return
        views.add(view)
        view.addOnScrollListener(listener)
    }

    fun addAll(list: List<RecyclerView>) {
        list.forEach(::add)
    }
}

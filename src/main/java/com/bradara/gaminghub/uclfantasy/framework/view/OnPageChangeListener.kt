package com.bradara.gaminghub.uclfantasy.framework.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getSelectedItemPosition

/**
 * Tells [onPageChange] the position that a list paged by [snapHelper] comes to rest on, each
 * time it settles on another one than before.
 */
abstract class OnPageChangeListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {

    private var lastPosition = RecyclerView.NO_POSITION

    abstract fun onPageChange(recyclerView: RecyclerView, position: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = recyclerView.getSelectedItemPosition(snapHelper)
        if (position == RecyclerView.NO_POSITION || position == lastPosition) return
        lastPosition = position
        onPageChange(recyclerView, position)
    }
}

/*
 * A horizontal season picker that lists season items, highlights the chosen one and keeps it
 * centred. bind loads the list into the adapter and jumps to the chosen season without animation.
 * Scrolling relies on onFinishInflate having created the layout manager and the centring scroller.
 * Ten seconds after a scroll settles, a posted task smooth-scrolls back to the chosen season;
 * dragging cancels that task, and so does detaching. Selections from the adapter reach
 * clickListener through ClickListenerForwarder.
 */
package com.bradara.android.core.history.ui.component.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.databinding.HistorySeasonHubTopViewBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.viewholder.season.HistorySeasonHubTopViewAdapter
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener
import com.bradara.uel.R

class HistorySeasonHubTopView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: HistorySeasonHubTopViewBinding
    private val adapter = HistorySeasonHubTopViewAdapter()
    private lateinit var smoothScroller: LinearSmoothScroller
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds a season year, not a list index, because bind stores seasonYear here and
     * scrollToSeason matches it against seasonYear.
     */
    private var selectedPosition = DEFAULT_POSITION
    private var seasons: List<HistorySeasonsPickerItemViewModel>? = null
    private val handler = Handler()
    /**
     * Before bind, seasons is null, so this task does nothing; afterwards it animates back to the
     * selected season.
     */
    private val idleTask = Runnable {
        seasons?.let { scrollToSeason(selectedPosition, it, true) }
    }

    /**
     * Receives selections from the adapter through the ClickListenerForwarder that bind installs;
     * null means selections are ignored.
     */
    var clickListener: HistorySeasonSelectedListener? = null

    init {
        HistorySeasonHubTopViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            binding = it
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending return-to-selection scroll so it cannot run against a view that is no
        // longer attached.
        handler.removeCallbacks(idleTask)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Overrides the snap distance so the target item's centre lands on the list's centre,
        // whatever the snap preference is.
        smoothScroller = object : LinearSmoothScroller(context) {
            override
            fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
            ): Int {
                // Gives the box centre minus the view centre. For example, with box 0..1080 and
                // view 100..300 this is 540 - 200 = 340, so the item moves 340 px toward the
                // centre.
                return boxStart + ((boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }
        }

        with(binding) {
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Smooth scrolls go through the centring scroller
                override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State?,
                        position: Int
                ) {
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The settling state matches neither branch, so a pending task survives a
                    // fling that is still coming to rest.
                    val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE
                    val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING

                    when {
                        isDragging -> {
                            handler.removeCallbacks(idleTask)
                        }
                        isIdle -> {
                            handler.removeCallbacks(idleTask)
                            // Removing before posting keeps at most one pending task, so each idle
                            // restarts the ten-second countdown.
                            handler.postDelayed(idleTask, TEN_SECS_MILLISEC)
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows seasonList with the season of seasonYear highlighted and scrolled into the centre.
     */
    fun bind(seasonYear: Int, seasonList: List<HistorySeasonsPickerItemViewModel>) {
        selectedPosition = seasonYear
        seasons = seasonList
        adapter.selectedId = seasonYear
        // A new forwarder is attached on every bind; it always reads the view's current
        // clickListener.
        adapter.selectedListener = ClickListenerForwarder(this)
        adapter.items.clear()
        adapter.items.addAll(seasonList)
        // The whole list is replaced, so a full data-set change is signalled rather than item
        // ranges.
        adapter.notifyDataSetChanged()
        scrollToSeason(seasonYear, seasonList, false)
    }

    fun scrollToSeason(
            seasonId: Int,
            seasonList: List<HistorySeasonsPickerItemViewModel>,
            smooth: Boolean
    ) {
        // An unknown year falls back to index 0. For example, with years [2019, 2020, 2021],
        // seasonId 2020 gives index 1.
        val seasonPosition =
                seasonList.withIndex().find { seasonId == it.value.seasonYear }?.index ?: 0
        if (smooth) {
            // This goes through the overridden smoothScrollToPosition and so uses the centring
            // scroller.
            binding.recyclerView.smoothScrollToPosition(seasonPosition)
        } else {
            // The window manager is read through the context, which may wrap the Activity (as a
            // Hilt fragment's view context does); without one no scroll happens.
            val windowManager = context.getSystemService(WindowManager::class.java) ?: return
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // Puts the item's left edge at half the screen width minus half the item width. For
            // example, screen 1080 and item 200 give 540 - 100 = 440 px. The item is centred only
            // when the list spans the full screen width.
            val offset = metrics.widthPixels / 2 - resources.getDimensionPixelSize(R.dimen.history_all_seasons_picker_width) / 2
            // Stays null until onFinishInflate has run; in that case the instant jump is skipped.
            layoutManager?.scrollToPositionWithOffset(
                seasonPosition,
                offset
            )
        }
    }

    companion object {
        const val TEN_SECS_MILLISEC = 10_000L
        const val DEFAULT_POSITION = 0
    }
}

/*
 * Reports list items that stay at least 40% visible by height for 300 ms, checked on each scroll
 * callback. Each scroll walks the visible positions and creates a debounced subject per identifier
 * the first time that item is visible, then feeds every later visibility state into it. When a
 * visible state survives the debounce, the identifier is marked seen and its position is passed to
 * the consumer; seen identifiers are skipped on later scrolls. dispose stops all pending reports.
 */
package com.bradara.android.core.component.ui

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ViewabilityRecylerViewListener<T : Any>(
    private val onViewAtPositionSeen: Consumer<Int>,
    private val identifierProvider: IdentifierProvider<T>,
) : RecyclerView.OnScrollListener() {
    private val visibilityThreshold = 40
    private val debounceGap = 300L

    /**
     * Identifiers already reported; null is an allowed key here and in the subject map, so all
     * null-identified items share one entry.
     */
    private val seenIds: MutableSet<T?> = mutableSetOf()

    private val mapIdToSubject = mutableMapOf<T?, PublishSubject<ViewVisbility<T>>>()

    private var onScrollParentJob = CompositeDisposable()

    interface IdentifierProvider<T> {
        fun identifierAt(position: Int): T?
    }

    data class ViewVisbility<out T : Any>(
        val position: Int,
        val identifier: T?,
        val visible: Boolean
    )

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        /**
         * Throws ClassCastException if the list uses any other layout manager.
         */
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val visibleItemIndexes = layoutManager.findFirstVisibleItemPosition() ..
            layoutManager.findLastVisibleItemPosition()

        for (index in visibleItemIndexes) {
            // When nothing is laid out both ends are NO_POSITION, so the range is just that value
            // and is skipped here.
            if (index == RecyclerView.NO_POSITION) continue

            val identifier = identifierProvider.identifierAt(index)

            // Break early if we know we've already seen it visible
            if (identifier in seenIds) continue

            val view = layoutManager.findViewByPosition(index) ?: continue

            val rect = Rect()
            val visible = if (view.getLocalVisibleRect(rect)) {
                // Percentage of the view's measured height on screen; e.g. 50 of 120 px visible
                // gives about 41.7, which meets the 40 threshold.
                rect.height().toDouble() / view.measuredHeight * 100 >= visibilityThreshold
            } else false

            // Wire up a subject for this particular view if we dont smell a subject for it already
            if (!mapIdToSubject.contains(identifier) && visible) {
                // Repeated equal states are dropped, a state must last 300 ms without a newer one,
                // and only visible outcomes reach the main-thread subscriber.
                mapIdToSubject[identifier] = PublishSubject.create<ViewVisbility<T>>().also { subject ->
                    subject.distinctUntilChanged()
                        .debounce(debounceGap, TimeUnit.MILLISECONDS)
                        .filter { it.visible }
                        .observeOn(AndroidSchedulers.mainThread())
                        .apply {
                            onScrollParentJob.add(
                                    subscribe(
                                        { vis ->
                                            Timber.d("Identifier %s - Visible %s", vis.identifier, vis.visible)
                                            seenIds.add(vis.identifier)
                                            onViewAtPositionSeen.accept(vis.position)
                                        },
                                        {
                                            Timber.e(it, "Something went wrong when checking visibility")
                                        },
                                    ),
                            )
                        }
                }
            }

            // Always refresh visibility
            mapIdToSubject[identifier]?.onNext(ViewVisbility(index, identifier, visible))
        }
    }

    /**
     * Stops the pending visibility checks; items not yet reported are not reported by this
     * listener any more.
     */
    fun dispose() {
        // A disposed CompositeDisposable also disposes anything added later, so subjects created
        // by further scrolling never report.
        onScrollParentJob.dispose()
        mapIdToSubject.clear()
    }
}

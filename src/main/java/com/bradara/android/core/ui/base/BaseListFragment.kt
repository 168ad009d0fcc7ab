/*
 * Builds a RecyclerView screen with a vertical LinearLayoutManager and keeps the scroll position
 * across view re-creation, in a field, and across process death, under stateKey. It inflates a
 * layout with or without a toolbar depending on showToolbar. An optional top gradient fades in as
 * the list scrolls down. setTopGradientAvailable switches it on, onPause detaches the scroll
 * listener and onResume attaches it again. Subclasses must call super in each lifecycle override
 * and supply the adapter.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.uel.R

/**
 * This fragment has all the logic needed for handling lists.
 *
 */
abstract class BaseListFragment : BaseFragment() {

    /**
     * Found by recyclerViewId in onViewCreated and set to null in onDestroyView.
     */
    var recyclerView: RecyclerView? = null
    protected var scrollTopGradient: View? = null

    /**
     * The last saved layout manager state; onViewCreated restores it into each new layout manager.
     */
    private var recyclerViewState: Parcelable? = null

    /**
     * Reset in onDestroyView, so each new view must call setTopGradientAvailable again to get the
     * fade.
     */
    private var topGradientEnabled: Boolean = false

    /**
     * Subclasses with a different list id override this; if the id is not in the layout,
     * recyclerView stays null and every list call is skipped.
     */
    protected open val recyclerViewId: Int = R.id.recycler_view

    /**
     * Null when there is no view or when the layout manager is not a LinearLayoutManager; a
     * GridLayoutManager passes because it extends LinearLayoutManager.
     */
    protected val linearLayoutManager: LinearLayoutManager?
        get() {
            var layoutManager: LinearLayoutManager? = null
            if (recyclerView != null) {
                if (recyclerView!!.layoutManager is LinearLayoutManager) {
                    layoutManager = recyclerView!!.layoutManager as LinearLayoutManager?
                }
            }

            return layoutManager
        }

    /** The list's layout manager, as [linearLayoutManager]. */
    protected val recyclerViewLayoutManager: LinearLayoutManager?
        get() = linearLayoutManager

    private val stateKey: String = "RECYCLER_VIEW_STATE"

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // A running total of vertical scrolling since the listener was created; it belongs to
            // the fragment, not to the view.
            private var scrolledDistance: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val gradient: View? = scrollTopGradient

                gradient?.let { gradientView: View ->
                    val maxGradientShown: Double = 0.6
                    // Example: a gradient 100 px high gives a threshold of 60. A scroll of 30
                    // gives alpha 0.5, 60 or more gives 1, and 0 or less gives 0.
                    val needleHeightForGradient: Float =
                        (gradientView.height * maxGradientShown).toFloat()

                    scrolledDistance += dy

                    if (scrolledDistance <= 0) {
                        gradientView.alpha = 0f
                    } else if (scrolledDistance < needleHeightForGradient) {
                        gradientView.alpha = scrolledDistance.toFloat() / needleHeightForGradient
                    } else {
                        gradientView.alpha = 1f
                    }
                }
            }
        }

    /** Lets the top gradient fade in as the list scrolls, once the list has its items. */
    fun setTopGradientAvailable() {
        scrollTopGradient?.visibility = View.VISIBLE
        topGradientEnabled = true
        // Removing before adding stops repeated calls from registering the listener twice.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Only read here; it is applied once the view exists, in onViewCreated.
            recyclerViewState = savedInstanceState.getParcelable(stateKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Layouts with and without a toolbar are chosen by showToolbar.
        return inflater.inflate(
            if (showToolbar) R.layout.fragment_list else R.layout.fragment_list_no_toolbar, container, false
        )
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(recyclerViewId)
        scrollTopGradient = view.findViewById(R.id.scrollable_top_gradient)
        // Fixed size means adapter changes never resize the RecyclerView; with no item animator,
        // item changes appear at once.
        recyclerView?.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager
        // The layout manager keeps this pending state and applies it at its next layout, after the
        // adapter is set.
        recyclerViewState?.let { linearLayoutManager.onRestoreInstanceState(it) }
        recyclerView?.itemAnimator = null
    }

    @CallSuper
    override fun onDestroyView() {
        // Saved before recyclerView is set to null, because linearLayoutManager reads it.
        linearLayoutManager?.onSaveInstanceState()?.let { recyclerViewState = it }
        topGradientEnabled = false
        super.onDestroyView()

        // Detaching the adapter lets it outlive the destroyed view without holding it.
        recyclerView?.adapter = null
        recyclerView = null
        scrollTopGradient = null
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        recyclerView?.removeOnScrollListener(scrollListener)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        if (topGradientEnabled) {
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView?.addOnScrollListener(scrollListener)
        }
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // When the view is already gone, linearLayoutManager is null, so the state kept in
        // onDestroyView is the one written.
        linearLayoutManager?.onSaveInstanceState()?.let { recyclerViewState = it }
        outState.putParcelable(stateKey, recyclerViewState)
    }
}

/*
 * Shares the setup of history list tabs. The layout gets a loading spinner added to its root, the
 * adapter is created once, and data is loaded only while the adapter is empty. A sponsor header is
 * tracked when the tab is visible and visibleHintPending is false. Subclasses supply the adapter
 * and the loading and call onDataLoaded after showing data. Banner handling follows resume, pause
 * and view destruction, and destroying the view also disposes the subscription.
 */
package com.bradara.android.core.history.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradara.android.core.databinding.LoadingSpinnerBinding
import com.bradara.android.core.history.databinding.FragmentHistoryListBinding
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.ui.base.BaseListFragment
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.uel.R
import io.reactivex.disposables.Disposable

abstract class HistoryBaseListFragment : BaseListFragment() {

    abstract fun createAdapter(): HistoryBaseAdapter
    abstract fun loadInitialData()

    private lateinit var binding: FragmentHistoryListBinding
    lateinit var progressBar: ProgressBar

    /**
     * Guards reads of progressBar, which is set only in onCreateView.
     */
    fun isProgressBarInitialized(): Boolean = ::progressBar.isInitialized

    /**
     * The adapter is kept across onDestroyView, so a recreated view reuses it and its items
     * instead of reloading.
     */
    protected var adapter: HistoryBaseAdapter? = null
    protected var disposable: Disposable? = null

    private fun trackSponsorBar(listOfData: List<*>) {
        // The header is the first item only when that item is a SponsorBarViewModel; an empty list
        // or any other first item gives null, and nothing is tracked.
        val headerVM = listOfData.takeIf { it.isNotEmpty() && (it[0] is SponsorBarViewModel) }?.get(0) as SponsorBarViewModel?

        if (headerVM != null && userVisibleHint && !visibleHintPending) {
            SponsorTrackingHelper.trackExclusiveSectionHeader(headerVM.trackingName)
            // Setting the flag stops later calls from tracking again while it stays true.
            visibleHintPending = true
        }
    }

    /** True while the fragment has its view and spinner, so loaded data can be shown. */
    fun isViewAvailable(): Boolean = view != null && isProgressBarInitialized()

    /** The spinner shown while the list loads. */
    fun loadingView(): View = progressBar

    /**
     * Called by the tabs once their data is shown; tracks the sponsor header when the tab is
     * already visible.
     */
    protected fun onDataLoaded(data: List<*>) {
        if (userVisibleHint) {
            trackSponsorBar(data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_history_list, container, false)
        val rootView = FragmentHistoryListBinding.bind(view)

        binding = rootView
        // The spinner is inflated separately and appended to the list root, so it comes after the
        // root's existing children.
        val progressBarAux = inflater.inflate(R.layout.loading_spinner, rootView.root, false)
        rootView.root.addView(progressBarAux)
        progressBar = LoadingSpinnerBinding.bind(progressBarAux).spinner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adapter == null) {
            adapter = createAdapter()
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        // An empty adapter shows the spinner and starts loading; a reused adapter that already has
        // items skips both.
        if (adapter?.itemCount == 0) {
            progressBar.visibility = View.VISIBLE
            loadInitialData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.bannerDelegate?.onDestroyView()

        disposable?.let {
            // The reference is cleared only when this call is the one that disposes it.
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

    /**
     * When the fragment becomes visible, see if we have any data to track a sponsor header.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Tracking is tried only when the tab turns visible and the adapter already holds items;
        // before data arrives, onDataLoaded covers it.
        if (isVisibleToUser && adapter != null && (adapter?.itemCount ?: 0) > 0) {
            adapter?.let { adapter ->
                if (adapter.items != null) {
                    trackSponsorBar(adapter.items as List<*>)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.bannerDelegate?.onResume()
    }

    override fun onPause() {
        super.onPause()
        adapter?.bannerDelegate?.onPause()
    }

}

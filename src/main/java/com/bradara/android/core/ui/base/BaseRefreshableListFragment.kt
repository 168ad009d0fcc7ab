/*
 * Base for pull-to-refresh list screens that switch between three views found in onViewCreated:
 * the SwipeRefreshLayout holding the list, a loading spinner, and a no-connection layout hosting
 * an AppErrorComponent. A subclass implements loadData and reports its end through
 * onLoadingCompleted or onLoadingFailed, which either hide the spinner or show the empty or
 * offline message. isLoadingShown keeps showLoading from acting twice until hideLoading,
 * showErrorMessage or onPause clears it. While a parent AppBarLayoutProvider exists,
 * pull-to-refresh follows its app bar's offset; the listeners are added in onResume and removed in
 * onPause.
 */
package com.bradara.android.core.ui.base

import androidx.annotation.CallSuper
import com.bradara.android.core.api.RequestHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.util.Animator
import com.bradara.android.core.util.ConnectionUtils
import com.bradara.android.videoplayer.ui.AutoPlayVideoRecyclerView
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.uel.R

abstract class BaseRefreshableListFragment : BaseListFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Null until onViewCreated and again after onDestroyView, like the other view fields, so every
     * use goes through a safe call.
     */
    private var loadingSpinner: ProgressBar? = null
    private var noConnectionLayout: LinearLayout? = null
    /** The label of the no-connection layout, for screens that restyle it. */
    var noConnectionLabel: TextView? = null
    /**
     * When true, onOffsetChanged stops changing whether a pull can refresh.
     */
    var isSwipeLocked: Boolean = false
    /**
     * Set by showLoading and cleared by hideLoading, showErrorMessage and onPause; while it is
     * true, showLoading does nothing.
     */
    var isLoadingShown: Boolean = false

    /**
     * Title of the error view while online; when it is null, the no-info string is used instead.
     */
    var emptyMessage: ComposeStringBuilder? = null
    /** The icon the empty message shows with, none when null. */
    var emptyMessageIcon: Int? = null
    /**
     * Whether a load shows the loading spinner in place of the list; false keeps the list shown
     * while its pages load.
     */
    var showPagesLoading: Boolean = true
    private var errorCode: Int? = null
    /**
     * When true, the error view gets a retry action.
     */
    private var isRetryEnabled: Boolean = false

    /**
     * Set in onViewCreated and cleared in onDestroyView; with no view, the calls on it here do
     * nothing.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private val onRecyclerViewScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }

    /**
     * Cancels any ViewPropertyAnimator running on the three views before a state change, so an
     * animation still in progress does not keep acting on them.
     */
    private fun cancelAnimations() {
        swipeRefreshLayout?.animate()?.cancel()
        loadingSpinner?.animate()?.cancel()
        noConnectionLayout?.animate()?.cancel()
    }

    /**
     * Runs when the spinner is first shown and on each pull-to-refresh, which calls nothing else.
     */
    open fun onLoadingStarted() {
        // Does nothing here. Meant to be overriden.
    }

    /**
     * True while a load runs, so a second one (a retry, the next page) is not started meanwhile.
     */
    var isLoading: Boolean = false

    /**
     * Loads the list's data, from the cache or the network as cacheControl says. The subclass
     * reports the end with onLoadingCompleted or onLoadingFailed.
     */
    abstract fun loadData(cacheControl: RequestHelper.CacheControl)

    /**
     * The first load of the screen: the loading spinner over the list, then the data.
     */
    open fun loadInitialData() {
        // The spinner goes up before the load starts, so a completion reported during loadData
        // finds it visible to hide.
        showLoading()
        loadData(RequestHelper.CacheControl.DEFAULT)
    }

    /**
     * Overrides must call super so that isLoading is reset and the spinner is hidden.
     */
    @CallSuper
    open fun onLoadingCompleted() {
        isLoading = false
        hideLoading()
    }

    /**
     * Overrides must call super so that isLoading is reset and the error state is shown.
     */
    @CallSuper
    open fun onLoadingFailed() {
        isLoading = false
        showErrorMessage()
    }

    protected fun showLoading() {
        // Only the first call shows anything; repeat calls before the state is cleared do nothing,
        // so onLoadingStarted runs once per shown state.
        if (!isLoadingShown) {
            isLoadingShown = true
            noConnectionLayout?.visibility = View.GONE
            // With showPagesLoading false, only the error layout is hidden; the list stays on
            // screen and no spinner appears.
            if (showPagesLoading) {
                swipeRefreshLayout?.visibility = View.GONE
                loadingSpinner?.visibility = View.VISIBLE
            }
            onLoadingStarted()
        }
    }

    fun hideLoading() {
        cancelAnimations()
        // A pull-to-refresh has its own indicator, so only that indicator is stopped and the
        // full-screen spinner is left as it is.
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout?.isRefreshing = false
        } else {
            // When the spinner is up and the list is hidden, both views are handed to
            // Animator.animateProgressAndGroup.
            if (loadingSpinner?.visibility == View.VISIBLE && swipeRefreshLayout?.visibility == View.GONE) {
                loadingSpinner?.let { loadingSpinner ->
                    swipeRefreshLayout?.let { swipeRefreshLayout ->
                        Animator.animateProgressAndGroup(loadingSpinner, swipeRefreshLayout)
                    }
                }
            } else if (loadingSpinner?.visibility == View.VISIBLE) {
                // When the spinner is up but the list is already visible, the spinner just
                // disappears and the list is set fully opaque.
                loadingSpinner?.visibility = View.GONE
                swipeRefreshLayout?.alpha = 1f
            }
        }
        if (noConnectionLayout?.visibility == View.VISIBLE) {
            noConnectionLayout?.visibility = View.GONE
        }
        // Clearing the flag lets the next showLoading show the spinner again.
        isLoadingShown = false
    }

    /** The list has its items: it replaces the spinner or the message. */
    fun showContent() = onLoadingCompleted()

    /** Nothing to list: the empty message (or the offline one) replaces the spinner. */
    fun showEmptyState() = onLoadingFailed()

    /** Sets the message the empty state shows, before any data has come. */
    fun setupEmptyState() {
        emptyMessage = ComposeStringBuilder(R.string.core_lib_no_data_available)
    }

    /**
     * Starts or stops the video cards' auto play; only a list shown in an [AutoPlayVideoRecyclerView]
     * has it.
     */
    fun setAutoPlayPlaying(playing: Boolean) {
        val list = recyclerView as? AutoPlayVideoRecyclerView ?: return
        if (playing) list.playMostVisible() else list.stopPlaying()
    }

    /** After the items changed: the card that played stops and the most visible one plays. */
    fun restartAutoPlay() {
        setAutoPlayPlaying(false)
        setAutoPlayPlaying(true)
    }

    /** For lists that get new content another way: a pull no longer starts a refresh. */
    fun disablePullToRefresh() {
        // onOffsetChanged can turn the pull back on unless isSwipeLocked is also set.
        swipeRefreshLayout?.isEnabled = false
    }

    /**
     * Shows the error state, or, during a pull-to-refresh, only stops the refresh indicator and
     * leaves the list as it was.
     */
    protected fun showErrorMessage() {
        cancelAnimations()
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout?.isRefreshing = false
        } else {
            val isOnline = ConnectionUtils.isOnline(activity)
            // Online, the message is emptyMessage (or the no-info text) with emptyMessageIcon;
            // offline, it is the no-network text with no icon.
            val message: ComposeStringBuilder = if (isOnline) {
                emptyMessage ?: ComposeStringBuilder(R.string.core_lib_no_info_available)
            } else {
                ComposeStringBuilder(R.string.core_lib_no_network_connection)
            }
            noConnectionLayout?.let {
                it.visibility = View.VISIBLE
                val appErrorComponent: ComposeView = it.findViewById(R.id.no_connection_apperror_composerView)
                val noConnectionRetry: ImageButton = it.findViewById(R.id.no_connection_retry)
                val noConnectionLabel: TextView = it.findViewById(R.id.no_connection_label)
                // The layout's own retry button and label are hidden, and the Compose error view
                // takes their place.
                noConnectionRetry.visibility = View.GONE
                noConnectionLabel.visibility = View.GONE
                appErrorComponent.visibility = View.VISIBLE
                // The retry action exists only when isRetryEnabled is true. Tapping it calls
                // showLoading, which, with isLoadingShown false after this method, hides this
                // layout and runs onLoadingStarted.
                val appErrorData = AppErrorData(
                    title = message,
                    iconResId = if (isOnline) emptyMessageIcon else null,
                    action = if (isRetryEnabled) AppErrorData.Action(
                        text = ComposeStringBuilder(R.string.core_lib_retry),
                        onClick = { showLoading() }
                    ) else null
                )
                // The content is set anew on each call, themed with the host's themeProviderBase
                // theme.
                appErrorComponent.setContent {
                    ProvideUefaTheme(themeProviderBase.theme) {
                        AppErrorComponent(data = appErrorData)
                    }
                }
            }
            // Here the spinner is hidden with no animation, unlike in hideLoading.
            loadingSpinner?.visibility = View.GONE
        }
        isLoadingShown = false
    }

    /**
     * A pull only calls onLoadingStarted: isLoading and the spinner are left alone, and the
     * indicator keeps spinning until hideLoading or showErrorMessage stops it.
     */
    final override fun onRefresh() {
        onLoadingStarted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // showToolbar picks between the base layout with a toolbar and the one without.
        val rootView: Int = if (showToolbar) {
            R.layout.fragment_refreshable_list_base
        } else {
            R.layout.fragment_refreshable_list_base_no_toolbar
        }
        return inflater.inflate(rootView, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarStub: ViewStub? = view.findViewById(R.id.stub_toolbar)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        loadingSpinner = view.findViewById(R.id.loading_spinner)
        noConnectionLayout = view.findViewById(R.id.no_connection_layout)
        noConnectionLabel = view.findViewById(R.id.no_connection_label)
        // This fragment is the refresh listener, so each pull lands in onRefresh.
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is detached and the view references dropped, so the fragment does not keep
        // the destroyed view hierarchy.
        swipeRefreshLayout?.setOnRefreshListener(null)
        swipeRefreshLayout = null
        loadingSpinner = null
        noConnectionLayout = null
        noConnectionLabel = null
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!isSwipeLocked) {
            // A pull is allowed only at offset 0, when the app bar is fully expanded; an offset
            // such as -40 disables it. This also overrides disablePullToRefresh unless
            // isSwipeLocked is set.
            swipeRefreshLayout?.isEnabled = verticalOffset == 0
        }
    }

    override fun onPause() {
        super.onPause()
        recyclerView?.removeOnScrollListener(this.onRecyclerViewScrollListener)
        // Reset so that, when onResume finds the list empty, its showLoading call shows the
        // spinner again.
        isLoadingShown = false
        val parentFragment = getParentFragment()
        if (parentFragment is AppBarLayoutProvider) {
            parentFragment.appBarLayout?.let {
                it.removeOnOffsetChangedListener(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        recyclerView?.addOnScrollListener(this.onRecyclerViewScrollListener)
        if (recyclerView != null && linearLayoutManager != null) {
            val linearLayoutManager = linearLayoutManager!!
            // On resume, a list with 0 items shows the spinner; a filled list still hidden behind
            // the spinner gets the same swap as in hideLoading.
            if (linearLayoutManager.getItemCount() < 1) {
                showLoading()
            } else {
                if (loadingSpinner?.visibility == View.VISIBLE && swipeRefreshLayout?.visibility == View.GONE) {
                    loadingSpinner?.let { loadingSpinner ->
                        swipeRefreshLayout?.let { swipeRefreshLayout ->
                            Animator.animateProgressAndGroup(loadingSpinner, swipeRefreshLayout)
                        }
                    }
                }
            }
        }
        val parentFragment = getParentFragment()
        // Offset changes drive the pull only when the parent is an AppBarLayoutProvider with a
        // non-null appBarLayout.
        if (parentFragment is AppBarLayoutProvider) {
            parentFragment.appBarLayout?.let {
                it.addOnOffsetChangedListener(this)
            }
        }
    }
}

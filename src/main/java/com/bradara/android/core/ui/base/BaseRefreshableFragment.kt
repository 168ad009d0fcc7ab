/*
 * Switches a screen between a loading spinner, a no-connection/no-data layout and its content.
 * onViewCreated looks up these views, and showLoading shows the spinner and calls the subclass's
 * loadData. The subclass ends the load with hideLoading or showError, or through their aliases.
 * Tapping the error layout or its retry button starts a load again. isLoading makes sure loadData
 * runs only once per load.
 */
package com.bradara.android.core.ui.base

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.bradara.android.core.util.Animator
import com.bradara.android.core.util.ConnectionUtils
import com.bradara.uel.R

/**
 * Handles the shared logic for a view with a loading state, especially when dealing with network calls.
 *
 */
abstract class BaseRefreshableFragment : BaseFragment() {

    /**
     * Null when the layout has no spinner; every call on it is then skipped.
     */
    @JvmField internal var progressBar: ProgressBar? = null
    private var noConnectionLayout: LinearLayout? = null
    private var noConnectionLabel: TextView? = null
    private var retryButton: ImageButton? = null
    /**
     * True from showLoading until hideLoading, showError or onPause, so a load that was cut short
     * by onPause can be started again.
     */
    private var isLoading: Boolean = false

    /**
     * Shown by showError when the device is online; screens override it with their own message.
     */
    @StringRes
    protected open val noDataMessageId: Int = R.string.core_lib_no_data_available

    /**
     * A retry goes through showLoading, so taps are ignored while a load is running.
     */
    private val retryClickListener: View.OnClickListener = View.OnClickListener { showLoading() }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.loading_spinner)
        noConnectionLayout = view.findViewById(R.id.no_connection_layout)
        noConnectionLabel = view.findViewById(R.id.no_connection_label)
        retryButton = view.findViewById(R.id.no_connection_retry)

        val retryButton: ImageButton? = this.retryButton
        val noConnectionLayout: View? = this.noConnectionLayout
        // Listeners are set only when both the layout and the button exist; a tap anywhere on the
        // layout also retries.
        if (noConnectionLayout != null && retryButton != null) {
            noConnectionLayout.setOnClickListener(retryClickListener)
            this.retryButton?.setOnClickListener(retryClickListener)
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the views' listeners, which reach this fragment through retryClickListener.
        noConnectionLayout?.setOnClickListener(null)
        retryButton?.setOnClickListener(null)

        progressBar = null
        noConnectionLayout = null
        noConnectionLabel = null
        retryButton = null
    }

    abstract fun loadData()

    @CallSuper
    override fun onPause() {
        super.onPause()
        isLoading = false
    }

    fun showLoading() {
        // Example: two quick retry taps cause only one loadData call.
        if (isLoading.not()) {
            isLoading = true
            noConnectionLayout?.setVisibility(View.GONE)
            progressBar?.setVisibility(View.VISIBLE)

            loadData()
        }
    }

    fun hideLoading() {
        // Animations started earlier on these views are cancelled before their visibility changes.
        progressBar?.animate()?.cancel()
        noConnectionLayout?.animate()?.cancel()

        if (noConnectionLayout?.visibility === View.VISIBLE) {
            noConnectionLayout?.visibility = View.GONE
        }
        Animator.fadeOutView(progressBar)

        isLoading = false
    }

    /** Starts the first load, the spinner showing until it ends. */
    fun startLoading() = showLoading()

    /** The load brought data: the content replaces the spinner. */
    fun onDataLoaded() = hideLoading()

    /** The load failed: the error view replaces the spinner. */
    fun onDataLoadError() = showError()

    fun showContent() = hideLoading()

    /** Nothing to show: the no-data message, or the offline one. */
    fun showEmptyView() = showError()

    /** Colours the loading spinner with the screen's theme colour. */
    fun applyThemeColor(@ColorInt color: Int) {
        // Only the spinner is tinted.
        progressBar?.indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun showError() {
        progressBar?.animate()?.cancel()
        noConnectionLayout?.animate()?.cancel()

        // The message depends on connectivity at the time of the error: the no-data message when
        // online, the no-network message when offline.
        if (noConnectionLabel != null) {
            if(ConnectionUtils.isOnline(activity)) {
                noConnectionLabel?.setText(noDataMessageId)
            } else {
                noConnectionLabel?.setText(R.string.core_lib_no_network_connection)
            }
        }
        // The spinner is hidden at once, without the fade that hideLoading uses.
        noConnectionLayout?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE

        // Lets a retry start a new load.
        isLoading = false
    }
}

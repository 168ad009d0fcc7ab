package com.bradara.ucl.ui.hospitality.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.CallSuper
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.databinding.LoadingSpinnerBinding
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.util.ConnectionUtils
import com.bradara.uel.R

/**
 * Hospitality screen that loads its data once shown: a loading spinner laid over the subclass's
 * own layout until the subclass reports the end of the load with onLoadingCompleted or
 * onLoadingFailed.
 */
abstract class HospitalityBaseLoadingFragment : BaseFragment() {

    /** The spinner over the content; the subclass fades it out when its content is ready. */
    var loadingSpinner: ProgressBar? = null

    /**
     * Loads the screen's data, from the cache or the network as cacheControl says.
     */
    abstract fun loadData(cacheControl: RequestHelper.CacheControl)

    /** The first load of the screen: the spinner, then the data. */
    open fun loadInitialData() {
        loadingSpinner?.visibility = View.VISIBLE
        loadData(RequestHelper.CacheControl.DEFAULT)
    }

    @CallSuper
    open fun onLoadingCompleted() {
        // The spinner stays until the subclass fades its content in over it.
    }

    @CallSuper
    open fun onLoadingFailed() {
        loadingSpinner?.visibility = View.GONE
        val message = if (ConnectionUtils.isOnline(activity)) {
            R.string.core_lib_no_info_available
        } else {
            R.string.core_lib_no_network_connection
        }
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /** For screens on a dark background: the spinner and the status bar icons turn light. */
    protected fun darkBackgroundMode() {
        loadingSpinner?.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
        activity?.window?.decorView?.let {
            it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added as the root's last child, so it draws above the content.
        val root = view as? ViewGroup ?: return
        val spinnerView = LayoutInflater.from(view.context).inflate(R.layout.loading_spinner, root, false)
        (spinnerView.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_IN_PARENT)
        root.addView(spinnerView)
        loadingSpinner = LoadingSpinnerBinding.bind(spinnerView).spinner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingSpinner = null
    }
}

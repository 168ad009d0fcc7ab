package com.bradara.android.core.ui.view.ad

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import timber.log.Timber

/**
 * View to display DoubleClick for Publishers ads.
 */
class UefaAdView : FrameLayout {

    companion object {
        //delay of the ad request after the view is attached to the window.
        private const val REQUEST_DELAY = 200L
        /**
         * Null values go straight into the targeting for "pos", "sponsor" and "competition".
         */
        private fun buildAdRequest(bannerPos: String?, sponsor: String?, competitionCode: String?) = PublisherAdRequest.Builder()
            .addCustomTargeting("pos", bannerPos)
            .addCustomTargeting("sponsor", sponsor)
            .addCustomTargeting("competition", competitionCode)
            .build()
    }

    interface Lifecycle {
        fun onPause()
        fun onResume()
        fun onDestroyView()
    }

    private var adView: PublisherAdView? = null
    private var adRequest: PublisherAdRequest? = null
    private var isLoaded = false
    private var viewModel: UefaAdViewModel? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        // Stops the ad's children from taking focus inside the host.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val frameLayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)

        // Initialize the ad view.
        adView = PublisherAdView(context.applicationContext)
        adView?.layoutParams = frameLayoutParams
        adView?.adListener = adListener
        // Stays invisible until onAdLoaded fades it in, so failed or empty requests never show.
        adView?.alpha = 0f
        addView(adView)
    }

    /**
     * This method destroys underlying PublisherAdView, use when destroying views.
     */
    fun onDestroyView() {
        // After this, displayAd returns early and the load runnable does nothing, since both check
        // adView.
        adView?.destroy()
        adView = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach schedules a load, and isLoaded stops repeats once an ad has loaded. If
        // displayAd runs after this delay has passed, nothing loads until the next attach.
        postDelayed(requestRunnable, REQUEST_DELAY)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a load that is still pending when the view detaches within the delay.
        removeCallbacks(requestRunnable)
    }

    /**
     * This method pauses the underlying ad view, use it when the view is paused.
     */
    fun onPause() {
        adView?.pause()
    }

    /**
     * This method resumes the underlying ad view, use it when the view is resumed.
     */
    fun onResume() {
        adView?.resume()
    }

    fun setAdSize(adSize: AdSize) {
        // Only the height is set; the width stays MATCH_PARENT.
        adView?.layoutParams?.height = adSize.getHeightInPixels(context)
    }

    /**
     * This method initializes the ad view with the provided view model.
     * It also builds the ad request.
     *
     * @param viewModel data for the ad view
     */
    fun displayAd(viewModel: UefaAdViewModel) {
        // Only the first model is applied, so a reused view keeps its first ad unit and targeting.
        if (this.viewModel != null || adView == null) return
        this.viewModel = viewModel

        setAdSize(viewModel.adSize)
        adView?.setAdSizes(viewModel.adSize)
        adView?.adUnitId = viewModel.adUnitId

        adRequest = buildAdRequest(viewModel.targetingPos, viewModel.sponsor, viewModel.competitionCode)
    }

    private val requestRunnable = Runnable {
        // Posted to the view's handler on the UI thread, so the null checks still hold for the !!
        // uses below.
        if (adView != null && adRequest != null && !isLoaded) {
            Timber.v("Ads: Loading Ad with AdUnitId %s", adView!!.adUnitId)
            try {
                adView!!.loadAd(adRequest)
            } catch (e: Exception) {
                adView!!.visibility = View.GONE
                Timber.e(e, "Loading ad failed")
            }
        }
    }

    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {
            val errorMessage: String = when (errorCode) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error"
                AdRequest.ERROR_CODE_NO_FILL -> "The ad request was successful, but no ad was returned due to lack of ad inventory."
                else -> "Error code not handled (error code = $errorCode)"
            }
            Timber.d("Error loading ad banner: $errorMessage")
            // isLoaded stays false, so the next attach requests again. The view stays GONE
            // until an ad loads.
            adView?.visibility = View.GONE
            super.onAdFailedToLoad(errorCode)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            Timber.d("Ad banner successfully loaded.")
            // Later attaches no longer send a request.
            isLoaded = true
            adView?.visibility = View.VISIBLE
            adView?.animate()?.alpha(1f)?.start()
        }
    }
}

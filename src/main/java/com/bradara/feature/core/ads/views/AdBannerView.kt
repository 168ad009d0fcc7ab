/*
 * Hosts one ad manager banner inside a full-width frame and loads it only while the frame is
 * attached. The constructor creates the banner invisible and installs a listener that fades it in
 * on success and hides it on failure. bindViewModel sets the banner's size and unit id and builds
 * the request with custom targeting. Attaching then schedules the load 200 ms later, and detaching
 * cancels it. If no model was bound by the time the delay ends, nothing loads until the next
 * attach.
 */
package com.bradara.feature.core.ads.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.feature.core.ads.models.IAdBannerModel
import timber.log.Timber

@Suppress("RestrictedApi")
class AdBannerView @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    private var model: IAdBannerModel? = null
    private var adRequest: AdManagerAdRequest? = null
    private var adLoaded: Boolean = false
    private var adView: AdManagerAdView? = null
    /**
     * Loads the requested ad once the view has stayed attached; a banner that already loaded is
     * not loaded again.
     */
    private val attachRunnable = Runnable {
        val request = adRequest
        if (!adLoaded && request != null) adView?.loadAd(request)
    }

    fun bindViewModel(viewModel: IAdBannerModel) {
        val adView = this.adView ?: return

        // Only the first bind takes effect; later calls keep the earlier model and request.
        if (model != null) return
        model = viewModel

        setAdSize(viewModel.adSize.adSize)
        adView.setAdSizes(viewModel.adSize.adSize)
        adView.adUnitId = viewModel.adUnitId

        val adChannelPosition = viewModel.firstBannerTargetingPos
        val sponsorMetaData = viewModel.sponsor
        val competitionMetaData = viewModel.competitionCode
        val contextMetaData = viewModel.context

        val adRequestBuilder = AdManagerAdRequest.Builder()
            .addCustomTargeting("pos", adChannelPosition)
        if (sponsorMetaData != null) {
            adRequestBuilder.addCustomTargeting("sponsor", sponsorMetaData)
        }
        if (competitionMetaData != null) {
            adRequestBuilder.addCustomTargeting("competition", competitionMetaData)
        }
        if (contextMetaData != null) {
            adRequestBuilder.addCustomTargeting("context", contextMetaData)
        }
        adRequest = adRequestBuilder
            .build()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching within the 200 ms cancels the pending load, so a quick attach and detach never
        // sends a request.
        postDelayed(attachRunnable, 200)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(attachRunnable)
    }

    fun setAdSize(adSize: AdSize) {
        val difference = adView?.layoutParams
        if (difference != null) {
            // Only the height changes, converted to pixels for this context; the width stays as
            // set in the constructor.
            difference.height = adSize.getHeightInPixels(context)
        }
    }

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)

        adView = AdManagerAdView(context.applicationContext).apply {
            layoutParams = params
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Timber.e("Error loading ad banner: error code $errorCode")
                    // adLoaded stays false, so the next attach tries loading again.
                    adView?.visibility = View.GONE

                    super.onAdFailedToLoad(errorCode)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.d("Ad banner successfully loaded.")

                    // Setting adLoaded stops later attaches from reloading; the fade starts from
                    // the alpha of 0 set below.
                    adLoaded = true; adView?.animate()?.alpha(1.0f)?.run { start() }
                }
            }
            alpha = 0.0f
        }

        adView?.let { addView(it) }
    }

    companion object {}

    interface Lifecycle
}

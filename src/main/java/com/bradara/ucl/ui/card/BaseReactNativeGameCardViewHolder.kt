/*
 * Base for feed cards that host a React Native module in a FrameLayout of an inflated layout.
 * Subclasses supply the module name and initial props. onBind starts the module with the shared
 * instance manager. Recycling unmounts it, and on some devices also drops the root view so that
 * the next bind builds a new one.
 */
package com.bradara.ucl.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import butterknife.BindView
import com.airbnb.android.react.navigation.ReactNavigationCoordinator
import com.facebook.react.ReactRootView
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.android.core.helper.tracking.ScreenTracking
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.gaminghubrncorelibrary.auth.GamingHubAuthManager
import com.bradara.ucl.R
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpHelper

abstract class BaseReactNativeGameCardViewHolder(itemView: View) : FeedItemTeaserCardViewHolder(itemView) {

    /**
     * Null after onDestroyView until initReactRootView creates a new one.
     */
    var reactRootView: ReactRootView? = null
        private set

    /**
     * Must already be bound when the init block runs, because accessing an uninitialized lateinit
     * property throws.
     */
    @BindView(R.id.react_card_container)
    lateinit var reactCardContainer: FrameLayout

    private fun getItemListName(screen: ScreenTracking?): String? {
        // Returns null when no screen is given. The null then reaches getInitProps.
        return screen?.buildItemListName()
    }

    init {
        cardView?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
        // Authenticates with the gaming hub only when its login state disagrees with the app's
        // identity login.
        if (IdpHelper.isUserLoggedIn() != GamingHubAuthManager.isLoggedIn()) {
            GamingHubHelper.authenticate()
        }
        initReactRootView()
    }

    /**
     * Creates and attaches a root view only when none exists, so repeated calls reuse it.
     */
    private fun initReactRootView() {
        if (reactRootView == null) {
            reactRootView = ReactRootView(context)
            reactCardContainer.addView(reactRootView)
        }
    }

    open fun onBind(screen: ScreenTracking?, position: Int, competitionId: String, hasCompetitionLabel: Boolean, theme: Theme) {
        // Rebuilds the root view if onDestroyView removed it.
        initReactRootView()
        // A root view that reports no instance manager has no application started, so an already
        // running card is not started twice.
        if (reactRootView != null && reactRootView!!.reactInstanceManager == null) {
            val props = getInitProps(getItemListName(screen), position)
            // Added after the subclass props, so these keys override any the subclass set under
            // the same names.
            props.putString("language", LanguageHelper.currentLanguageString)
            props.putBoolean("hasCompetitionLabel", hasCompetitionLabel)
            reactRootView?.startReactApplication(ReactNavigationCoordinator.sharedInstance.reactInstanceManager,
                    getModuleName(competitionId),
                    props)
        }
    }

    /**
     * Unmounts the application, detaches the view and clears the reference, in that order.
     */
    fun onDestroyView() {
        reactRootView?.unmountReactApplication()
        reactCardContainer.removeView(reactRootView)
        reactRootView = null
    }

    override fun onViewRecycled() {
        // On devices for which this check is true, the whole root view is torn down. This leaves
        // reactRootView null, so the unmount below is skipped.
        if (DeviceHelper.isCrappyDevice(context)) {
            onDestroyView()
        }
        if (reactRootView != null) {
            reactRootView!!.unmountReactApplication()
        }
        super.onViewRecycled()
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // no-op
    }

    abstract fun getInitProps(screen: String?, position: Int): Bundle

    abstract fun getModuleName(competitionId: String): String

    companion object {
        /**
         * Inflates the layout without attaching it, so the parent only supplies layout params.
         */
        @JvmStatic fun createView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
            return LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
        }
    }
}

package com.bradara.ucl.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.bradara.android.core.base.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.links.LinkNavigationHandler as ScreenLinkNavigationHandler
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.applinker.AppLinker
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Opens links: app links in the app through the AppLinker, everything else in a custom tab or
 * in the system browser.
 */
@Singleton
class LinkHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appLinker: Lazy<AppLinker>,
) : LinkNavigationHandler, ScreenLinkNavigationHandler {

    /**
     * A link tapped in content. forcePassToSystem hands it straight to the system.
     */
    override fun handleLink(context: Context, url: String?, forcePassToSystem: Boolean) {
        if (url.isNullOrEmpty()) return
        openLink(url, TrackingParams(url, null), true, forcePassToSystem)
    }

    /**
     * A link handed on by a screen. An external link, like forcePassToSystem, goes straight to the
     * system.
     */
    override fun handleLink(appLink: String, tracking: TrackingParams?, isExternal: Boolean, forcePassToSystem: Boolean) {
        openLink(appLink, tracking, true, isExternal || forcePassToSystem)
    }

    /**
     * The app link that matches the url handles it (the browser link matches any url); with
     * forcePassToSystem the system picks the app for it.
     */
    fun openLink(url: String, trackingParams: TrackingParams?, launchInApp: Boolean, forcePassToSystem: Boolean) {
        if (forcePassToSystem) {
            openInSystem(url, trackingParams)
        } else {
            appLinker.get().launchUrl(url, trackingParams, launchInApp, null)
        }
    }

    /**
     * Opens the url in a custom tab over the app; tracked as an outbound link when tracking
     * parameters are given.
     */
    fun openInCustomTab(url: String, trackingParams: TrackingParams?) {
        trackingParams?.let { GlobalTrackerHelper.Click.trackOutboundLink(it.clickableText, it.url ?: url) }
        openInAppChromeTabsBrowser(context, url)
    }

    /**
     * Opens the url that a browser link carries.
     */
    fun open(output: AppLinkerOutput) {
        val url = when (output) {
            is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["url"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.urlParams["url"]
        }
        url?.let { openInCustomTab(it, null) }
    }

    private fun openInSystem(url: String, trackingParams: TrackingParams?) {
        trackingParams?.let { GlobalTrackerHelper.Click.trackOutboundLink(it.clickableText, it.url ?: url) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openInAppChromeTabsBrowser(context, url)
        }
    }

    companion object {
        /**
         * A custom tab over the calling screen; outside an activity it starts in a new task.
         */
        fun openInAppChromeTabsBrowser(context: Context, url: String) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            if (context !is Activity) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }
}

/*
 * Opens the "url" carried by a push link's params or a universal link's urlParams with an
 * ACTION_VIEW intent. If neither carries one, it does nothing. When no activity can take the
 * intent, it falls back to a custom tab.
 */
package com.bradara.ucl.applinker.links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy

private class BrowserLinkOpenAction(
    private val onboardingFlowManager: OnboardingFlowManager,
    private val navigator: Navigator,
    private val linkHelperProvider: Lazy<LinkHelper>,
) : (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {

    override fun invoke(output: AppLinkerOutput, params: TrackingParams?, isHandlerOveridden: Boolean) {
        val url = when (output) {
            is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["url"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.urlParams["url"]
        }
        if (url != null) {
            // Uri.parse does no validation, so a malformed url only fails when the activity is
            // started.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            try {
                // Set before the attempt, so the flag stays set even when the custom-tab fallback
                // runs.
                onboardingFlowManager.isPermissionRequested = true

                if (params != null && params.isInternal) {
                    // Only internal tracking params are tracked; a null params.url is sent as an
                    // empty string.
                    GlobalTrackerHelper.Click.trackOutboundLink(params.clickableText, params.url.orEmpty())
                }
                navigator.startActivityIntent(intent)
            } catch (e: ActivityNotFoundException) {
                // The LinkHelper is fetched only here, on this fallback path, with the same url
                // and params.
                linkHelperProvider.get().openInCustomTab(url, params)
            }
        }
    }
}

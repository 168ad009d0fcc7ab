/*
 * No-argument callback that opens a footer broadcaster's URL through the link navigation handler
 * from UefaCoreConfiguration.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel
import com.bradara.feature.core.navigation.links.TrackingParams
import app.network.NetworkHelpers

class LiveFooterBroadcasterClickAction(
    private val broadcaster: MatchBroadcasterDataModel
) : () -> Unit {
    override fun invoke() {
        val configuration = UefaCoreConfiguration.get()
        // Tracking params repeat the same URL and carry the broadcaster name as clickable text for
        // the link handler.
        NetworkHelpers.handleLink(
            linkHandler = configuration.linkNavigationHandler,
            link = broadcaster.url,
            trackingParams = TrackingParams(url = broadcaster.url, clickableText = broadcaster.name),
        )
    }
}

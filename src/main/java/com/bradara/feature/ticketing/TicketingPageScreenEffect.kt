/*
 * Requests ticketing data for a page and then records a screen view for it. The two steps run in
 * sequence inside one suspend call. The tracking definition uses fixed ticketing labels plus the
 * competition that the view model finds for the page id.
 */
package com.bradara.feature.ticketing

import android.app.Application
import android.content.Context
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class TicketingPageScreenEffect(
    private val viewModel: TicketingViewModel,
    private val context: Context,
    private val pageId: String,
    private val trackingConfig: TrackingConfig?,
) {
    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.getTicketingData(context, pageId)
        // applicationContext is cast to Application and throws if it is not one. Without a
        // trackingConfig the tracker's own config is used.
        val application = context.applicationContext as Application
        // Every field except competition is a constant, so all ticketing pages report the same
        // page type, subtype, content type, section and screen-name suffix.
        val definition = ScreenTrackingDefinition(
            pageType = "storytelling",
            innerPageSubType = "ticketing",
            screenContentType = CoreContent.Type.TICKETING,
            contentSection1 = "ticketing",
            competition = viewModel.findCompetition(pageId),
            screenNameSuffix = "ticketing/",
        )
        trackingConfig?.let { GlobalTrackerHelper.trackScreen(application, definition, it) }
            ?: GlobalTrackerHelper.trackScreen(application, definition)
    }
}

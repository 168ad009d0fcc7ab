/*
 * Click handler for the ticket categories button. It does two steps in order: first it records a
 * screen view for the prices page through GlobalTrackerHelper, then it opens the given URL through
 * the view model. The button label is used as the link tracking title.
 */
package com.bradara.feature.ticketing

import android.app.Application
import android.content.Context
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.uel.R

internal class TicketCategoriesButtonClick(
    private val context: Context,
    private val viewModel: TicketingViewModel,
    private val competitionId: String?,
    private val trackingConfig: TrackingConfig,
    private val url: String
) : Function0<Unit> {
    override fun invoke() {
        //Here we also track the screen.
        GlobalTrackerHelper.trackScreen(
            application = context.getApplicationContext() as Application,
            trackingScreen = ScreenTrackingDefinition(
                "storytelling",
                "ticketing",
                "ticketing",
                competition = viewModel.findCompetition(competitionId),
                screenNameSuffix = "ticketing/prices/"
            ),
            trackingConfig = trackingConfig
        )
        viewModel.openLink(
            context = context,
            url = url,
            linkTrackingTitle = context.getString(R.string.ticketing_categories_card_button_text),
            clickTrackingDefinition = null
        )
    }
}

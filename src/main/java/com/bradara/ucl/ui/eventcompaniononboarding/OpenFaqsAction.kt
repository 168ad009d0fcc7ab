/*
 * Opens the FAQs. It looks up the event companion content for the competition, records a click
 * event and then posts the content's FAQ article tag as a navigation event.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.feature.common.datamodels.general.CoreContent

internal class OpenFaqsAction(private val viewModel: EventCompanionOnboardingViewModel) : Function0<Unit> {
    override fun invoke() {
        val faqTag = viewModel.rsRepository.getContent(CoreContent.Type.EVENT_COMPANION, viewModel.competitionId)?.faqsArticleTag
        SpectatorAnalyticsHelper.trackClick(
            action = "Open FAQs",
            label = "spectator",
            null
        )
        // If the content or its tag is absent, null is posted.
        viewModel.navigationEvent.postValue(faqTag)
    }
}

package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.general.CoreContent

internal class EventCompanionOnboardingViewModelOnFaqLinkClicked(private val viewModel: EventCompanionOnboardingViewModel) : Function0<Unit> {
    override fun invoke() {
        val wrappedViewModel = viewModel
        // The tag is null when no event companion content exists, and it is still posted.
        val faqTag = wrappedViewModel.rsRepository.getContent(CoreContent.Type.EVENT_COMPANION, entityId = wrappedViewModel.competitionId)?.faqsArticleTag
        wrappedViewModel.spectatorAnalyticsHelper.trackClick(
            contentParam = "Open FAQs",
            sectionParam = "spectator",
            null
        )
        // postValue delivers the tag asynchronously, and only the latest value is kept if several
        // are posted.
        wrappedViewModel.navigationEvent.postValue(faqTag)
    }
}

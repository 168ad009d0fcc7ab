/*
 * Shows a sponsored player ranking card by rendering Compose content into the ComposeView the
 * holder owns. Each displayForCompetition call records a sponsor impression, looks up the sponsor
 * logo in the current competition's settings and sets the card content. Clicks on the body and the
 * footer share one handler.
 */
package com.bradara.ucl.ui.card

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.compose.sponsored.BarometerEvolutionCard
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.core.component.ui.extensions.stripLineBreaks
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.PresentedByTrackingHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.ucl.R
import com.bradara.ucl.ui.playerranking.PlayerRankingFragmentBuilder

/**
 * This class is responsible for presenting the sponsored player ranking card
 */
class BarometerEvolutionViewHolder private constructor(private val composeView: ComposeView) : FeedItemTeaserCardViewHolder(composeView) {

    /**
     * Disposes the composition once the hosting view tree's lifecycle is destroyed. onViewRecycled
     * also disposes it directly.
     */
    init {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Reads the advertisement settings of whatever competition is current at call time, keyed by
     * DEFAULT_SPONSOR. Returns null when there is no advertisement, no sponsor map or no entry for
     * that key.
     */
    private fun getSponsor(): Sponsor? =
            SettingsHelper.getCompetitionSettings(UefaCoreConfiguration.get().currentCompetition)
                    .advertisement?.sponsors?.get(DEFAULT_SPONSOR)

    /**
     * Recomputed on every access, so it follows the current competition rather than one fixed at
     * construction.
     */
    val sponsorLogoUrl: String?
        get() = getSponsor()?.imageUrl

    /**
     * The impression is sent only when a sponsor is configured. It runs on every
     * displayForCompetition call.
     */
    private fun trackSRP() {
        if (getSponsor() != null) {
            PresentedByTrackingHelper.trackSPRWithSponsorName(getSponsor()?.trackingName, "smartphone_middle")
        }
    }

    fun displayForCompetition(competitionTheme: CompetitionTheme, competitionLabelViewModel: CompetitionLabelViewModel?) {
        // First records the click, which is skipped when the factory returns no tracking model. It
        // then opens the player ranking fragment, but only if a base activity is found for the
        // view.
        val onClick: () -> Unit = {
            CardTrackingModelFactory.forBarometerEvolution()?.let { trackingModel ->
                CardTracker.trackCardClick(context, trackingModel)
            }

            ContextHelper.getBaseActivity(composeView)?.let { activity ->
                val playerRankingFragment = PlayerRankingFragmentBuilder()
                        .build()
                activity.addContentFragment(playerRankingFragment)
            }
        }
        trackSRP()

        // Resolved outside the composable, so the lookup and line-break stripping run once per
        // call.
        val title = composeView.context.getString(R.string.player_ranking_title).stripLineBreaks()
        // Replaces any content set by an earlier bind of this holder.
        composeView.setContent {
            UefaTheme(theme = competitionTheme.theme) {
                // With no label view model, the label is hidden and the logo and name are passed
                // as null.
                CardSponsoredComponent(
                        title = title,
                        logoUrl = sponsorLogoUrl,
                        content = {
                            BarometerEvolutionCard(
                                    imageRes = competitionTheme.resources.playerRankingCardBackgroundId(),
                                    competitionResId = competitionLabelViewModel?.competitionLogo,
                                    showLabel = competitionLabelViewModel?.isActive ?: false,
                                    labelText = competitionLabelViewModel?.competitionName,
                                    onClick = onClick)
                        },
                        onFooterClick = onClick)
            }
        }
    }

    /**
     * Binding goes through displayForCompetition, so the generic teaser data is ignored.
     */
    public override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // no-op
    }

    public override fun onViewRecycled() {
        composeView.disposeComposition()
    }

    companion object {

        private const val DEFAULT_SPONSOR = "fedex"

        /**
         * The ComposeView uses the parent's context but is not added to the parent here.
         */
        fun create(parent: ViewGroup): BarometerEvolutionViewHolder = BarometerEvolutionViewHolder(ComposeView(parent.context))
    }
}

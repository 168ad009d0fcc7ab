/*
 * Binds an all-matches feed teaser to a Compose view and keeps its view model in step with live
 * match updates. The holder registers itself with the match update observable when it is built, so
 * updates can arrive before any teaser is shown; they are dropped until displayFeedItemTeaser has
 * stored a view model. Displaying sets Compose content that reads the teaser's wrapper, gets a
 * view model keyed by competition id, feeds it the model and draws the card under the given theme.
 * After that, onMatchUpdated converts each non-null wrapper to a match item and passes its match
 * unit data to the stored view model.
 */
package com.bradara.android.core.ui.allmatches

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.matches.AllMatchesCardComponent
import com.bradara.android.core.component.ui.compose.matches.AllMatchesCardViewModel
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.AllMatchesTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.google.accompanist.pager.ExperimentalPagerApi

class AllMatchesCardVIewV2(
    val composeView: ComposeView,
    val matchUpdateObservable: MatchUpdateObservable,
    val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    val themeProvider: ThemeProvider,
    val settingsHelper: SettingsHelperV2
) : FeedItemTeaserCardViewHolder(composeView), MatchUpdateObserver {

    /**
     * Assigned only inside the composition, so it stays null until the content first composes;
     * onMatchUpdated relies on the null check.
     */
    private var allMatchesCardViewModel: AllMatchesCardViewModel? = null

    init {
        matchUpdateObservable.addAllMatchesObserver(this)
    }

    @OptIn(ExperimentalPagerApi::class)
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        composeView.setContent {
            // Teasers of any other type, or without a wrapper, leave the content empty.
            val model = (feedItemTeaser.teaser as? AllMatchesTeaser)?.wrapper ?: return@setContent
            val showCompetitionHeader = settingsHelper.shouldShowMatchCompetitionBadge(
                UefaCoreConfiguration.get().competitionId,
                model.model.competitionId
            )

            // Keying by competition id gives each competition its own view model instance within
            // the same view model store owner.
            val viewModel: AllMatchesCardViewModel = viewModel(key = model.model.competitionId)

            allMatchesCardViewModel = viewModel

            // setData runs on every recomposition of this content, not just once per bind.
            allMatchesCardViewModel?.let { vm ->
                vm.setData(model.model)
                val themeIdentifier = themeProvider.themeIdentifierProvider()
                    .themeIdentifiersForCompetitionId(model.model.competitionId)
                UefaTheme(theme = theme) {
                    AllMatchesCardComponent(
                        modifier = Modifier.padding(
                            horizontal = UefaTheme.sizes.spacing.m,
                            vertical = UefaTheme.sizes.spacing.xs
                        ),
                        logoDrawableId = uiResources.forThemeIdentifier(themeIdentifier).competitionLogoId(),
                        displayCompetitionHeader = showCompetitionHeader,
                        allMatchesCardViewModel = vm
                    )
                }
            }
        }
        setMargins(0, 0)
    }

    override fun onMatchUpdated(matchWrapper: MatchWrapper?) {
        matchWrapper?.let { wrapper ->
            allMatchesCardViewModel?.onMatchUnitUpdated(
                id = wrapper.id,
                // Only the match unit of the item is used, so its page index is of no account here.
                matchUnitData = MatchWrapperHelper.convertMatchWrapperToMatchItem(context, wrapper, 0, settingsHelper).matchUnitData
            )
        }
    }
}

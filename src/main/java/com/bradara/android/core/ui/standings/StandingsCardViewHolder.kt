/*
 * Renders a group standings card in a ComposeView that a feed list recycles, and routes its taps
 * to app-wide openers. bind replaces the view's composition with the themed
 * StandingsCardComponent, fed by a UI model converted from the data model and by a
 * StandingsNavigation holding three callbacks. A CTA tap converts its argument to the legacy data
 * model and records a tracking event if one can be built; it then opens group details or the full
 * standings, depending on the config's top-right link action. Team taps open club details and
 * form-guide taps open match details. create builds the holder around a fresh ComposeView, which
 * bind and standingsView cast itemView back to.
 */
package com.bradara.android.core.ui.standings

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.toDataModel
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.feature.standings.compose.all.StandingsCardComponent
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel

class StandingsCardViewHolder(view: ComposeView) : FeedItemTeaserCardViewHolder(view) {

    /**
     * The view the card is composed in. Lists pause it by disposing its composition and resume it
     * by composing again.
     */
    val standingsView: ComposeView
        get() = itemView as ComposeView

    /**
     * Each call replaces the ComposeView's previous content, so a recycled holder shows only the
     * latest model. hideTopRightLink is passed to the component and also switches horizontal
     * padding: medium spacing when true, 0dp when false.
     */
    fun bind(dataModelI: IGroupStandingsDataModel, theme: Theme, hideTopRightLink: Boolean = false) {
        // The cast cannot fail, because the constructor only accepts a ComposeView.
        val composeView = itemView as ComposeView
        composeView.setContent {
            ProvideUefaTheme(theme) {
                StandingsCardComponent(
                    modifier = Modifier
                        .padding(top = UefaTheme.sizes.spacing.medium)
                        .padding(horizontal = if (hideTopRightLink) UefaTheme.sizes.spacing.medium else 0.dp),
                    standingsItem = dataModelI.toGroupStandingUIModel(),
                    standingsNavigation = StandingsNavigation(
                        onCtaClicked = { it ->
                            val legacyDataModel = it.toDataModel()
                            CardTrackingModelFactory.createStandingsCard(legacyDataModel.roundId, null)?.let { trackingModel ->
                                CardTracker.trackItemSelect(trackingModel)
                            }
                            when (legacyDataModel.config.topRightLinkAction) {
                                // Tracking has already run before this branch, whatever the action
                                // is. GROUP_DETAILS rebuilds a group model from the legacy fields,
                                // and any action other than the two handled here only tracks.
                                GroupStandingsDataModelConfig.TopRightLinkAction.GROUP_DETAILS -> {
                                    // create can return null, and the ?.let below then skips
                                    // navigation without telling the user.
                                    val groupDataModel = GroupDataModelImpl.create(
                                        legacyDataModel.groupId,
                                        legacyDataModel.groupCompetitionId,
                                        legacyDataModel.roundId,
                                        legacyDataModel.groupInternationalName,
                                        legacyDataModel.groupDisplayName,
                                        legacyDataModel.groupShortName,
                                        legacyDataModel.competitionPhase,
                                        legacyDataModel.seasonYear
                                    )
                                    // The opener receives groupDataModel, the value checked for
                                    // null, rather than the lambda parameter.
                                    groupDataModel?.let {
                                        UefaCoreConfiguration.get().openers
                                            .standingsOpener.openGroupStandingsDetail(groupDataModel, null)
                                    }
                                }
                                // Only the competition id is needed here, so this branch cannot
                                // fail the way group-model creation can.
                                GroupStandingsDataModelConfig.TopRightLinkAction.ALL_STANDINGS -> {
                                    UefaCoreConfiguration.get().openers
                                        .standingsOpener.openGroupStandings(legacyDataModel.groupCompetitionId)
                                }

                                else -> {}
                            }
                        },
                        onTeamClicked = { team ->
                            val clubDetailOpener = UefaCoreConfiguration.get().openers.clubDetailOpener
                            clubDetailOpener.open(team.teamId, team.competitionId, team.isPlaceHolder)
                        },
                        onStandingClicked = { formGuideMatchModel ->
                            UefaCoreConfiguration.get().openers.matchDetailOpener.open(
                                MatchDetailOpenerData(
                                    formGuideMatchModel.matchId,
                                    formGuideMatchModel.competitionId,
                                    formGuideMatchModel.seasonYear,
                                    true,
                                    null,
                                    competitionPhase = ThemeCompetitionPhase.fromName(formGuideMatchModel.phase)
                                )
                            )
                        }
                    ),
                    hideTopRightLink = hideTopRightLink
                )
            }
        }
    }

    companion object {
        /**
         * The view gets the parent's context for theming and resources but is not attached to the
         * parent; the list that asked for the holder attaches it.
         */
        fun create(parent: ViewGroup): StandingsCardViewHolder {
            val composeView = ComposeView(parent.context)
            return StandingsCardViewHolder(composeView)
        }
    }
}

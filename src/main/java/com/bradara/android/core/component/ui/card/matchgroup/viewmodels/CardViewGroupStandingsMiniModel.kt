package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel

/**
 * Mini view model for MiniCardGroupStandings.
 *
 * This model represents a mini card-view groups standings with a click listener.
 *
 * @property IGroupStandingsDataModel the standingsDataModel.
 * @property groupStandingsViewModel the standings the mini card view shows.
 * @property clickListener the click listener of the card.
 *
 */

data class CardViewGroupStandingsMiniModel(
    val groupStandingsDataModel: IGroupStandingsDataModel,
    val groupStandingsViewModel: GroupStandingsViewModel,
    val clickListener: () -> Unit
)

/*
 * Bundles an optional group standings model with an untyped list of display items.
 */
package com.bradara.feature.standings.presentation.details.model

import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel

data class StandingsDetailScreenState(
    val groupStandingsDataModel: IGroupStandingsDataModel?,
    val items: List<Any>
)

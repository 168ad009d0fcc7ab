package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet

/** One match day of the fixtures list: its name, its id and its rows. */
data class FixtureUiModel(
    val matchDayName: String,
    val mdId: Int,
    val itemUiModel: List<MatchItemUiModel>
)

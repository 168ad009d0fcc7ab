package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter

import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

/** Told once the match-day carousel has its first list, so the screen can scroll to the selected day. */
interface OnInitializeWithDataSetCallback {
    fun onInitialize()
}

/** Told which match day of the carousel was tapped. */
interface OnMatchDayCarouselItemClickedCallback {
    fun onMatchDayCarouselItemClicked(matchDayUiModel: MatchDayUiModel)
}

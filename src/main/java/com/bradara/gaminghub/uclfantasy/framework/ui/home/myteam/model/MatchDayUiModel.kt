package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.MatchDayDetail

/**
 * One match day of the team screen's carousel: its name, the line under it (points, a date or a
 * call to act), the user's state in it and whether it is the current match day.
 */
data class MatchDayUiModel(
    val title: String,
    val subTitle: String,
    val matchDayDetail: MatchDayDetail?,
    val fixture: Fixture,
    val mdId: Int,
    val isHighlighted: Boolean
) {
    val matchDayLabel: String = title
    val matchDay: Int = mdId
    val isCurrentMatchDay: Boolean = isHighlighted
}

package com.bradara.android.core.component.ui.formguide

import java.util.Date

/**
 * One past match of a team's form guide: both teams and scores, the date, the competition and the
 * outcome circle.
 */
interface FormGuideMatchViewModel {
    fun homeTeamName(): String
    fun awayTeamName(): String
    fun date(): Date
    fun homeTeamScore(): Int
    fun awayTeamScore(): Int
    fun competitionName(): String?
    fun circle(): FormGuideCircleViewModel
}

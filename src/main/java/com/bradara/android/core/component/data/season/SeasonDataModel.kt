package com.bradara.android.core.component.data.season

/**
 * One season of a competition, named by its year.
 */
interface SeasonDataModel {
    val competitionId: String
    val seasonYear: String
    val status: SeasonStatusModel?
}

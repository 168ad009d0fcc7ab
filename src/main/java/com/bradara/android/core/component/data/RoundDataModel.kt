package com.bradara.android.core.component.data

/**
 * A round of a competition (for example the group stage or the final) as the app shows it.
 */
interface RoundDataModel {
    val id: String
    val displayName: String
    val displayShortName: String
    val phase: CompetitionPhaseModel?
    val isActive: Boolean
    val orderInCompetition: Int
    val modeType: RoundModeTypeModel?
    val mode: RoundModeModel
}

package com.bradara.ucl.ui.hospitality

/**
 * The hospitality game a hospitality push points at: its type and the id of the match it is
 * played on.
 */
data class HospitalityDeeplinkGame(
    val type: GameType,
    val id: String,
) {
    enum class GameType {
        MORE_OR_LESS,
        PREDICTOR,
    }
}

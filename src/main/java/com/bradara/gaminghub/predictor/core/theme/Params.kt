/*
 * Predictor settings carried through the shared theme params; every field defaults, so Params() is
 * valid.
 */
package com.bradara.gaminghub.predictor.core.theme

data class Params(
    val gameId: String = "",
    val competitionId: Int = 0,
    val season: String? = null,
    val isNewLeagueCardLayout: Boolean = false,
) : com.bradara.gaminghub.ui.shared.theme.core.Params

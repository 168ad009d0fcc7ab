/*
 * Holds a league's numeric id and its share code.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

data class LeagueShareData(
    val id: Int,
    val code: String,
)

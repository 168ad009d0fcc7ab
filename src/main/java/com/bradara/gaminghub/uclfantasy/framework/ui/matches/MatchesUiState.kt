/*
 * Holds the match rounds and the matchday id selected by default, zero unless given.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches

import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiState

data class MatchesUiState(
    val rounds: List<Round>,
    val defaultSelectedMdId:Int = 0
) : UiState

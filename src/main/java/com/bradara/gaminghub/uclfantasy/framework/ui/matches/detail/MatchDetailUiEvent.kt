/*
 * Declares the match detail screen event that turns live score updates on or off.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEvent

sealed class MatchDetailUiEvent : UiEvent {
    data class EnableLiveScoreUpdate(val enable:Boolean): MatchDetailUiEvent()
}

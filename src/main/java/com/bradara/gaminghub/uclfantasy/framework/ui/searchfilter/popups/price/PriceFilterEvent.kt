/*
 * Sealed set of UiEvent cases, so a handler can match every price filter event exhaustively with a
 * when expression.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price

import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEvent

sealed class PriceFilterEvent : UiEvent {
    /**
     * Carries the seek bar width as a whole Int, while picked seek bar values arrive as Float.
     */
    data class InitializeUi(val seekBarWidth: Int) : PriceFilterEvent()
    data class SelectValueFromSeekBar(val value: Float) : PriceFilterEvent()
    data class UpdateAffordableCheckState(val isCheck: Boolean) : PriceFilterEvent()
}

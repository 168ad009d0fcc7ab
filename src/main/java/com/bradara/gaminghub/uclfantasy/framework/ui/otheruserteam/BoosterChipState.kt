/*
 * Five singleton states for a booster chip; the sealed interface lets a when expression cover all
 * of them exhaustively.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam

sealed interface BoosterChipState {
    object Disabled           : BoosterChipState
    object NotPlayed          : BoosterChipState
    object ActiveInCurrentMd  : BoosterChipState
    object PlayedInPreviousMd : BoosterChipState
    object PlayedInCurrentMd  : BoosterChipState
}

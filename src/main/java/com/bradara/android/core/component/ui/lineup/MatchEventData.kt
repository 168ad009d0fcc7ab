/*
 * Base of match events, carrying the main player and display minute.
 */
package com.bradara.android.core.component.ui.lineup

sealed class MatchEventData(
    open val primaryPlayer: PlayerBaseData,
    open val minuteDisplayString: String,
)

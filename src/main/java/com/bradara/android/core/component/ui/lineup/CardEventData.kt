package com.bradara.android.core.component.ui.lineup

/**
 * A card shown to a lineup player: yellow, red, or a second yellow that makes red.
 */
data class CardEventData(
    val id: String,
    val matchId: String,
    override val primaryPlayer: PlayerBaseData,
    override val minuteDisplayString: String,
    val type: Type,
) : MatchEventData(primaryPlayer, minuteDisplayString) {
    enum class Type {
        YELLOW, RED, RED_YELLOW
    }
}

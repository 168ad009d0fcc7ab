package com.bradara.gaminghub.uclfantasy.business.domain.player

/**
 * A player's availability as the players feed codes it ("pStatus"), with the text the tracking
 * events use for it.
 */
enum class PlayerStatusEnum(val statusCode: String, val trackText: String) {
    ALREADY_PLAYER("0", "available"),
    STARTING_XI("1", "starting_xi"),
    BENCH("2", "bench"),
    DOUBT_FULL("3", "doubtful"),
    INJURED("4", "injured"),
    SUSPENDED("5", "suspended"),
    ELIMINATED("6", "eliminated"),
    NOT_REGISTERED_IN_SQUAD("7", "not_registered_in_squad"),
    SENT_OFF("8", "sent_off"),
    UNKNOWN("", "unknown")
}

/** The status whose code this is; an unknown or missing code gives UNKNOWN. */
fun String?.toPlayerStatusEnum(): PlayerStatusEnum =
    PlayerStatusEnum.entries.firstOrNull { it != PlayerStatusEnum.UNKNOWN && it.statusCode == this }
        ?: PlayerStatusEnum.UNKNOWN

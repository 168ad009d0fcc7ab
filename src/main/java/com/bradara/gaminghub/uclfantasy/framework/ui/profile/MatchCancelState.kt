package com.bradara.gaminghub.uclfantasy.framework.ui.profile

/** Why a match did not run to its end, as the fixtures feed names it. */
enum class MatchCancelState(val value: String) {
    SUSPENDED("suspended"),
    CANCELLED("cancelled"),
    POSTPONED("postponed"),
    ABANDONED("abandoned");

    companion object {
        /** The state the feed's text names, whatever its case; anything else gives null. */
        fun from(value: String?): MatchCancelState? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

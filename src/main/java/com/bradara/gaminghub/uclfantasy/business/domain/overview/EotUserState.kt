package com.bradara.gaminghub.uclfantasy.business.domain.overview

/** Who looks at the end-of-tournament cards: a guest, a user without a team, or one with a team. */
enum class EotUserState {
    ANONYMOUS,
    LOGGED_IN_WO_TEAM,
    LOGGED_IN_WITH_TEAM
}

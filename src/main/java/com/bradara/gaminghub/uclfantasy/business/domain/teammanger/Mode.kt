package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

/** What the team pitch is showing, and so what a tap on a player does. */
enum class Mode {
    TRANSFER,
    SUBSTITUTION,
    CAPTAIN_SELECTION,
    MANAGE_TRANSFER,
    MANAGE_SUBS,
    VIEW_TRANSFER,
    VIEW_SUBS,
    VIEW_UPCOMING,
    VIEW_LIVE,
    VIEW_POST_POINT,
    READ_ONLY
}

/** Whether [mode] is one where the user builds his team (picks players, subs or a captain) before saving. */
fun isCreate(mode: Mode?): Boolean =
    mode == Mode.TRANSFER || mode == Mode.SUBSTITUTION || mode == Mode.CAPTAIN_SELECTION

package com.bradara.android.core.ui.clubs

/**
 * How the clubs a user picks are saved: as clubs of the plain grid, as followed clubs, or as the
 * one favourite club.
 */
enum class TeamSavedType {
    NORMAL,
    FOLLOWING,
    ONE_TEAM_SAVED_AS_FAVOURITE
}

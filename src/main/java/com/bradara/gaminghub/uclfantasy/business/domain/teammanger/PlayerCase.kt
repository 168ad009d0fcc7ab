package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

/**
 * The outcome of putting a player in or taking him out of the team: on [success] the squad slot
 * index ([PlayerPosition.index]) that changed, else why it could not ([error]).
 */
data class PlayerCase(
    val success: Boolean,
    val position: Int? = null,
    val error: PlayerCaseError? = null
)

/** Why a player could not be put in the team. */
enum class PlayerCaseError {
    /** He is in the team already. */
    ALREADY_ADDED,

    /** Every slot of his position is taken. */
    POSITION_FULL
}

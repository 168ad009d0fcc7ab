package com.bradara.gaminghub.uclfantasy.business.interactor.auth.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The game's sign-in changes, for every screen at once: what one screen's sign-in handling did,
 * the others hear here.
 */
object AuthEvents {

    enum class Type {
        /** A user signed in to the game. */
        LOGIN,

        /** The user signed out: the user's data were cleared. */
        CLEAR_USER_DATA,

        /** The signed-in user has a team: the team started while signed out was dropped. */
        CLEAR_USER_TEAM_DATA_AFTER_TEAM_CREATION
    }

    private val _events = MutableSharedFlow<Type>(extraBufferCapacity = 1)
    val events: SharedFlow<Type> = _events.asSharedFlow()

    suspend fun emit(type: Type) {
        _events.emit(type)
    }
}

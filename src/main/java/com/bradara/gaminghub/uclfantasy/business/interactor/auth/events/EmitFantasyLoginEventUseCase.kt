package com.bradara.gaminghub.uclfantasy.business.interactor.auth.events

import javax.inject.Inject

/** Tells every screen: a user signed in to the game. */
class EmitFantasyLoginEventUseCase @Inject constructor() {
    suspend operator fun invoke() {
        AuthEvents.emit(AuthEvents.Type.LOGIN)
    }
}

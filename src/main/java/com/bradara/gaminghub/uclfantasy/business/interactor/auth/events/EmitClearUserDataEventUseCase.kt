package com.bradara.gaminghub.uclfantasy.business.interactor.auth.events

import javax.inject.Inject

/** Tells every screen: the signed-out user's data were cleared. */
class EmitClearUserDataEventUseCase @Inject constructor() {
    suspend operator fun invoke() {
        AuthEvents.emit(AuthEvents.Type.CLEAR_USER_DATA)
    }
}

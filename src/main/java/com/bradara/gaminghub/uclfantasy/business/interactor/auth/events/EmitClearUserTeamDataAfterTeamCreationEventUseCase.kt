package com.bradara.gaminghub.uclfantasy.business.interactor.auth.events

import javax.inject.Inject

/** Tells every screen: the team started while signed out was dropped for the signed-in user's own. */
class EmitClearUserTeamDataAfterTeamCreationEventUseCase @Inject constructor() {
    suspend operator fun invoke() {
        AuthEvents.emit(AuthEvents.Type.CLEAR_USER_TEAM_DATA_AFTER_TEAM_CREATION)
    }
}

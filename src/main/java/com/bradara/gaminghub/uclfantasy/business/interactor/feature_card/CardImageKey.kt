/*
 * String constants used as keys; each value matches its name, except CREATE, which holds
 * CREATE_TEAM.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.feature_card

object CardImageKey {
    const val CREATE = "CREATE_TEAM"
    const val LIVE_CREATE = "LIVE_CREATE_TEAM"
    const val FIXTURE_ANNOUNCED = "FIXTURE_ANNOUNCED"
    const val SQUAD_ANNOUNCED = "SQUAD_ANNOUNCED"
    const val NO_LIVE_PLAYER = "NO_LIVE_PLAYER"
}

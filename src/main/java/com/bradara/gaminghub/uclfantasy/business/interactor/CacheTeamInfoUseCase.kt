package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import javax.inject.Inject

/**
 * Keeps the team being built on this device (the ids of its chosen players) in the preferences,
 * where the splash screen and the feature card read it back as the user's team info.
 */
class CacheTeamInfoUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    suspend operator fun invoke(players: List<Player>) {
        preferenceManager.setUserTeamInfo(UserTeamInfo(team = players.map { it.id }))
    }
}

package com.bradara.gaminghub.uclfantasy.business.interactor.refresh

import com.bradara.gaminghub.uclfantasy.business.interactor.InitializeGameDataUseCase
import javax.inject.Inject

/**
 * Loads the game's feeds again (config, translations, constraints, compositions, fixtures, players
 * and the user's game days) the way the splash screen first loaded them. The result tells whether
 * the user has a team, so the caller knows which flow to refresh next.
 */
class RefreshGameDataUseCase @Inject constructor(
    private val initializeGameDataUseCase: InitializeGameDataUseCase
) {
    suspend operator fun invoke(): InitializeGameDataUseCase.InitializationResult =
        initializeGameDataUseCase()
}

package com.bradara.android.core.ui.view.injuries.viewmodel

import com.bradara.android.core.api.helpmodels.Language

interface InjuredPlayerViewModel {
    /**
     * @return the short player name translations
     */
    val playerName: Map<Language, String>

    /**
     * @return the reason why the player will miss the game
     */
    fun missingGameReason(): Type

    /**
     * The values createFrom produces. It checks suspension before health status.
     */
    enum class Type {
        INJURED, DOUBTFUL, SUSPENDED
    }
}

package com.bradara.feature.pollgames.api.di

/**
 * The poll games' stored preferences: the pre-roll mode set in the debug settings, if any.
 */
interface IPollgamesPreferencesProvider {
    fun getPreRollMode(): String?
}

package com.bradara.feature.core.configuration

/**
 * The return type is non-null, so every competition ID needs a season.
 */
interface ISeasonProvider {
    /**
     * Provides the correct UEFA season [String] under the passed [competitionId].
     */
    fun getSeasonId(competitionId: String): String
}

package com.bradara.feature.fanpass

import java.util.Locale

/**
 * Localization per competition. The mappers key benefit text maps by the upper-cased language of
 * this locale.
 */
interface FanPassLanguageService {
    /**
     * Returns the localized string for the given competition id and FanPass string key
     */
    fun getLocalizedString(competitionId: String, stringKey: FanPassStrings): String

    /**
     * Returns the @see java.util.Locale associated to the given competition
     */
    fun getLocaleForCompetition(competitionId: String): Locale
}

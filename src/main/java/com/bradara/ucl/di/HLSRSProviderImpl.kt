/*
 * Answers language and availability questions for a content type and competition from remote
 * settings. A missing content entry gives null or false.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.hls.IHLSRSProvider

class HLSRSProviderImpl(private val repository: RSRepository, private val preferences: Preferences) : IHLSRSProvider {
    override fun getLanguages(
        type: Type,
        competitionId: String,
    ): List<String>? = repository.getContentByType(type, competitionId)?.supportedLanguages

    /**
     * Returns whatever competitions the remote settings repository holds.
     */
    override fun getCompetitions() = repository.getAllCompetitions()

    // True once the language alert dialog was shown for this competition
    override fun isSupported(competitionId: String): Boolean = preferences.getSharedPrefs()
        .getStringSet("PREF_EC_COMP_ID_SEEN_LANGUAGE_ALERT_DIALOG", setOf())
        ?.contains(competitionId) ?: false

    override fun getFallbackLanguage(
        type: Type,
        competitionId: String,
    ): String? {
        // Null when no content entry exists for the type and competition, or when the entry has no
        // fallback.
        return repository.getContentByType(type, competitionId)?.fallbackLanguage
    }

    /**
     * A missing content entry counts as unavailable rather than failing.
     */
    override fun isLanguageAvailable(
        type: Type,
        competitionId: String,
    ): Boolean = repository.getContentByType(type, competitionId)?.enabled ?: false
}

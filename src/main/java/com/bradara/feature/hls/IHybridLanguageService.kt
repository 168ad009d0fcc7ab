/*
 * Defines what callers can do with hybrid languages: list and resolve languages for a competition,
 * preload translations, and translate or count-format strings. Translations come only after
 * updateLanguages has loaded them, and the three resolve functions return lowercased codes, or
 * null when nothing matches.
 */
package com.bradara.feature.hls

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.eventcompanion.utils.ECStrings

interface IHybridLanguageService {
    fun getLanguages(type: CoreContent.Type, competitionId: String): List<String>
    fun formatCount(language: String, competitionCode: String, count: Int, strings: ECStrings): String
    suspend fun updateLanguages(type: CoreContent.Type, ignoreLocalCache: Boolean)
    fun translate(language: String, competitionCode: String, hlsTranslation: HLSTranslation): String

    fun getDeviceLanguageIfSupported(
        contentType: CoreContent.Type,
        competitionId: String,
    ): String?

    fun resolveLanguage(
        contentType: CoreContent.Type,
        competitionId: String,
    ): String?

    fun getCurrentLanguageIfSupported(
        contentType: CoreContent.Type,
        competitionId: String,
    ): String?

}

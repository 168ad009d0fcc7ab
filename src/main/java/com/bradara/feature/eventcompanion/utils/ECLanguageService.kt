/*
 * Picks the language for event-companion content of a competition and fetches translated strings
 * through the hybrid language service, keyed by the competition code from the remote-settings
 * repository. getTranslationWithFallback and needsLanguageUpdate share one check: whether the
 * chosen device-or-current language appears among the competition's listed languages.
 * updateLanguages refreshes those languages off the main thread.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.hls.HLSTranslation
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.hls.IHybridLanguageService
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ECLanguageService @Inject constructor(
    private val hlsRsProvider: IHLSRSProvider,
    internal val hybridLanguageService: IHybridLanguageService,
    internal val rsRepository: RSRepository
) {

    /**
     * Always uses the app's current language, lowercased, and ignores any language resolved for
     * the competition; translate below prefers the resolved one.
     */
    fun getTranslation(
        competitionId: String,
        hlsTranslation: HLSTranslation
    ): String {

        val locale = LanguageHelper.getCurrentLanguage().toLowercaseString()

        return hybridLanguageService.translate(
            language = locale,
            competitionCode = rsRepository.getCompetition(competitionId).competitionCode,
            hlsTranslation = hlsTranslation
        )
    }

    /**
     * Returns null when the chosen language is listed, and otherwise the current-language
     * translation. With listed en and fr, a chosen fr yields null, a chosen es yields the
     * translation, and an empty list always yields the translation.
     */
    fun getTranslationWithFallback(
        competitionId: String,
        hlsTranslation: ECStrings
    ): String? {
        var translationFallback: String? = null
        // The chosen language is recomputed for each listed language; when the device language is
        // null or dropped, the current supported language takes its place.
        val resolved = hybridLanguageService
            .getLanguages(CoreContent.Type.EVENT_COMPANION, competitionId)
            .any { language ->
                val currentLanguage = hybridLanguageService.getDeviceLanguageIfSupported(
                    contentType = CoreContent.Type.EVENT_COMPANION,
                    competitionId = competitionId
                )?.takeUnless {
                    // drops the device language if it matches one of the Language entries
                    Language.entries.any { entry -> entry.name.equals(it, ignoreCase = true) }
                } ?: hybridLanguageService.getCurrentLanguageIfSupported(
                    contentType = CoreContent.Type.EVENT_COMPANION,
                    competitionId = competitionId
                )
                // The null-safe equals means a null chosen language does not throw and matches no
                // non-null entry.
                currentLanguage.equals(language, ignoreCase = true)
            }

        if (!resolved) {
            translationFallback = getTranslation(
                competitionId, hlsTranslation
            )
        }
        return translationFallback
    }

    /**
     * Returns the first installed locale whose language code equals the resolved one.
     * Locale.language is never null, so a null resolution matches nothing and the default locale
     * is returned.
     */
    fun getLocale(competitionId: String): Locale {
        return Locale
            .getAvailableLocales()
            .firstOrNull {
                it.language == hybridLanguageService.resolveLanguage(
                    CoreContent.Type.EVENT_COMPANION,
                    competitionId
                )
            } ?: Locale.getDefault()
    }

    fun translate(
        competitionId: String,
        hlsTranslation: HLSTranslation
    ): String {
        return hybridLanguageService.translate(
            language = hybridLanguageService.resolveLanguage(
                CoreContent.Type.EVENT_COMPANION, competitionId
            ) ?: LanguageHelper.getCurrentLanguage().toLowercaseString(),
            competitionCode = rsRepository.getCompetition(competitionId).competitionCode,
            hlsTranslation = hlsTranslation
        )
    }


    /**
     * Uses the same check as getTranslationWithFallback: any match returns false at once. With no
     * match, or an empty list, an update is needed only when the remote-settings provider reports
     * the competition unsupported.
     */
    fun needsLanguageUpdate(competitionId: String): Boolean {
        hybridLanguageService
            .getLanguages(CoreContent.Type.EVENT_COMPANION, competitionId)
            .forEach { language ->
                val currentLanguage = hybridLanguageService.getDeviceLanguageIfSupported(
                    contentType = CoreContent.Type.EVENT_COMPANION,
                    competitionId = competitionId
                )?.takeUnless {
                    // drops the device language if it matches one of the Language entries
                    Language.entries.any { entry -> entry.name.equals(it, ignoreCase = true) }
                } ?: hybridLanguageService.getCurrentLanguageIfSupported(
                    contentType = CoreContent.Type.EVENT_COMPANION,
                    competitionId = competitionId
                )
                if (currentLanguage.equals(language, ignoreCase = true)){
                    return false
                }
            }
        return !hlsRsProvider.isSupported(competitionId)
    }

    suspend fun updateLanguages(forceUpdate:Boolean){
        // Runs the refresh on the IO dispatcher; the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            hybridLanguageService.updateLanguages(CoreContent.Type.EVENT_COMPANION, forceUpdate)
        }

    }
}

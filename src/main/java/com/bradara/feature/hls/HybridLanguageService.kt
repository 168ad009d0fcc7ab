/*
 * Resolves, formats and loads hybrid-language strings for a content type and competition. It
 * combines the per-competition languages from the provider with translations held by the
 * repository. updateLanguages must fill the repository before translate or formatCount can find
 * any strings, and every lookup goes through repository.getString. The language resolvers fall
 * back from device to current to provider to English.
 */
package com.bradara.feature.hls

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HybridLanguageService(
    private val repository: HybridLanguageRepository,
    val rsProvider: IHLSRSProvider
) : IHybridLanguageService {

    override fun getLanguages(type: CoreContent.Type, competitionId: String): List<String> {
        // A null language list from the provider is treated as no supported languages.
        return rsProvider.getLanguages(type, competitionId) ?: emptyList()
    }

    override fun formatCount(language: String, competitionCode: String, count: Int, strings: ECStrings): String {
        // Only a count of exactly 1 uses the singular string, so 0, 2 and negative counts all use
        // the id from strings.pluralTranslation(); for example, 3 looks up the plural id and
        // formats 3 into it.
        return if (count == 1) translate(language, competitionCode, strings).format(count)
        else translate(language, competitionCode, strings.pluralTranslation()).format(count)
    }

    /**
     * Loads all hybrid language translations from backend for
     * all available languages for [type].
     */
    override suspend fun updateLanguages(type: CoreContent.Type, ignoreLocalCache: Boolean) {
        withContext(Dispatchers.IO) {
            // Competitions where isLanguageAvailable is false add no languages, even if the
            // provider lists some for them.
            val selectedLanguages = rsProvider.getCompetitions().flatMap { competition ->
                rsProvider.getLanguages(type, competition.competitionId).takeIf { rsProvider.isLanguageAvailable(type, competition.competitionId) } ?: emptyList()
            }

            // The current app language is placed first, duplicates are removed, and then all codes
            // are lowercased before the repository fetches them.
            val languageCodes = (listOf(LanguageHelper.getCurrentLanguage().toString()) + selectedLanguages).distinct().map { it.lowercase() }

            repository.updateLanguages(ignoreLocalCache, ArrayList(languageCodes))
        }
    }

    override fun translate(language: String, competitionCode: String, hlsTranslation: HLSTranslation): String {
        return repository.getString(language, competitionCode, hlsTranslation.stringId)
    }

    override fun getDeviceLanguageIfSupported(contentType: CoreContent.Type, competitionId: String): String? {
        // Reads the first system locale rather than the app's configuration, so the result is null
        // when the system reports no locale.
        val deviceLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            .get(0)?.language?.lowercase()

        val supportedLanguages = getLanguages(contentType, competitionId)

        return deviceLanguage?.takeIf {
            supportedLanguages.any { deviceLang -> deviceLang.equals(it, ignoreCase = true) }
        }
    }

    override fun resolveLanguage(contentType: CoreContent.Type, competitionId: String): String {
        // A supported device language is kept only when it matches none of the Language entries,
        // so a device language already covered by Language moves on to the next step.
        val deviceLanguage = getDeviceLanguageIfSupported(contentType, competitionId)
            ?.takeIf { language ->
                Language.entries.none { it.toLowercaseString().equals(language, true) }
            }
        // Order of choice: the device language as filtered above, then the current language if
        // supported, then the provider's fallback lowercased, and finally English, so this
        // implementation never returns null.
        return deviceLanguage ?: getCurrentLanguageIfSupported(contentType, competitionId)
        ?: rsProvider.getFallbackLanguage(contentType, competitionId)?.lowercase() ?: Language.EN.toLowercaseString()
    }

    override fun getCurrentLanguageIfSupported(contentType: CoreContent.Type, competitionId: String): String? {
        // Unlike the device lookup, this uses the app's current language from LanguageHelper and
        // compares it with the supported list ignoring case.
        val currentLanguage = LanguageHelper.getCurrentLanguage().toLowercaseString()
        val supportedLanguages = getLanguages(contentType, competitionId)

        return currentLanguage.takeIf {
            supportedLanguages.any { supportedLang -> supportedLang.equals(it, ignoreCase = true) }
        }
    }
}

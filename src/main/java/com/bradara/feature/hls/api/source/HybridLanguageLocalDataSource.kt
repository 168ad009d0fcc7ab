/*
 * Serves translated strings looked up by language, then by competition code or a shared "generic"
 * section, then by string key. An in-memory map is filled lazily on the first getString call. It
 * comes from a DataStore, or from bundled JSON raw resources when the store is empty or cannot be
 * read. Those resources cover the current language plus the languages of enabled event-companion
 * content. saveLanguageTranslations replaces both the stored map and the in-memory map, or only
 * the in-memory one in the case its condition checks.
 */
package com.bradara.feature.hls.api.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.utils.readRawResource
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.uel.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString

/**
 * The nesting is language, then section (a competition code or "generic"), then string key, then
 * text; RemoteTranslationsModelSerializer encodes it to the file.
 */
internal val Context.languageDataStore: DataStore<Map<String, Map<String, Map<String, String>>>> by dataStore("locales.translations", serializer = RemoteTranslationsModelSerializer)

@Singleton
internal class HybridLanguageLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository
) {

    // Volatile so that a map assigned on the IO dispatcher or by saveLanguageTranslations is seen
    // by threads calling getString; the map is only ever replaced whole.
    @Volatile
    private var translations: Map<String, Map<String, Map<String, String>>> =
        emptyMap()

    suspend fun areTranslationsCachedLocally(): Boolean =
        context.languageDataStore.data.first().isNotEmpty()

    // Blocks the calling thread while loading. The lookup tries the lowercased competition
    // section, then "generic", then returns an empty string, which is also the result for a null
    // stringKey.
    fun getString(language: String, competitionCode: String, stringKey: String?): String {

        // Load translations from the data store, falling back to the bundled raw files
        if (translations.values.size <= 1) runBlocking {
            withContext(Dispatchers.IO) {
                translations =
                    runCatching { context.languageDataStore.data.first() }.getOrDefault(emptyMap())
                        .ifEmpty {
                            withContext(Dispatchers.IO) {
                                // A competition adds its event-companion content's supported
                                // languages only when that content exists and is enabled.
                                val availableCompanions = rsRepository.getAllCompetitions()
                                val supportedLanguages =
                                    availableCompanions.flatMap { competition ->
                                        rsRepository.getContentByType(
                                            CoreContent.Type.EVENT_COMPANION,
                                            competition.competitionId
                                        )?.supportedLanguages
                                            ?.takeIf {
                                                rsRepository.getContentByType(
                                                    CoreContent.Type.EVENT_COMPANION,
                                                    competition.competitionId
                                                )?.enabled ?: false
                                            } ?: emptyList()
                                    }

                                (listOf(LanguageHelper.getCurrentLanguage().toString()) + supportedLanguages)
                                    .distinct()
                                    .map {
                                        it.lowercase()
                                    }
                                    .associateWith { lang ->
                                        readRawResource(
                                            when (lang.lowercase()) {
                                                "en" -> R.raw.en
                                                "de" -> R.raw.de
                                                "tr" -> R.raw.tr
                                                "ru" -> R.raw.ru
                                                "pt" -> R.raw.pt
                                                "it" -> R.raw.it
                                                "fr" -> R.raw.fr
                                                "es" -> R.raw.es
                                                "cs" -> R.raw.cs
                                                "hu" -> R.raw.hu
                                                "nl" -> R.raw.nl
                                                else -> R.raw.en
                                            }, context,
                                        )?.let {
                                            // A language not listed below still loads the English
                                            // file but is stored under its own key; a missing
                                            // resource gives an empty map.
                                            JsonSerializer.json.decodeFromString<Map<String, Map<String, String>>>(it)
                                        } ?: emptyMap()
                                    }
                            }
                        }
            }
        }

        return translations[language]?.get(competitionCode.lowercase())?.get(stringKey)
            ?: translations[language]?.get("generic")?.get(stringKey) ?: ""
    }


    suspend fun saveLanguageTranslations(newTranslations: Map<String, Map<String, Map<String, String>>>) {
        // An empty set leaves both storage and memory unchanged.
        if (newTranslations.isEmpty()) return

        // Keep already stored translations when the new set does not cover all stored languages
        if (context.languageDataStore.data.first().values.flatMap { it.values }.flatMap { it.values }.isNotEmpty() &&
            !newTranslations.keys.containsAll(context.languageDataStore.data.first().keys)
        ) {
            // Only memory changes here; the stored map is read again only when memory later holds
            // at most one language.
            translations = newTranslations
            return
        }

        // Replaces the stored map whole rather than merging it, so stored languages absent from
        // newTranslations are dropped.
        context.languageDataStore.updateData {
            it.toMutableMap().also { map ->
                map.clear()
                map.putAll(newTranslations)
            }
        }
        translations = newTranslations
    }

}

/*
 * Downloads translations for a list of language codes and stores them locally, then serves single
 * strings from local storage. Each language loads in parallel, and getString reads only what was
 * last saved.
 */
package com.bradara.feature.hls.api.repository

import com.bradara.feature.hls.api.source.HybridLanguageLocalDataSource
import com.bradara.feature.hls.api.source.HybridLanguageRemoteDataSource
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@Singleton
class HybridLanguageRepository internal constructor(private val remoteDataSource: HybridLanguageRemoteDataSource,
                               internal val localDataSource: HybridLanguageLocalDataSource) {

    suspend fun updateLanguages(ignoreLocalCache: Boolean, languageCodes: ArrayList<String>) {
        withContext(Dispatchers.IO) {
            if(ignoreLocalCache && localDataSource.areTranslationsCachedLocally()) {
                return@withContext
            }

            // Each entry maps a language code to its remote map, keyed by competition and then by
            // string id.
            val newTranslations: List<Pair<String, Map<String, Map<String, String>>>> =
                languageCodes.map { languageCode ->
                    async {
                        loadLanguage(languageCode)
                    }
                }.awaitAll().mapNotNull { it.getOrNull() }

            // If a language code appears twice, the later pair wins when building the map.
            localDataSource.saveLanguageTranslations(newTranslations.toMap())
        }
    }

    /**
     * Tags a successful remote result with its language code, and passes a failure through
     * unchanged.
     */
    private suspend fun loadLanguage(languageCode: String): Result<Pair<String, Map<String, Map<String, String>>>> =
        remoteDataSource.loadTranslations(languageCode).map { languageCode to it }

    fun getString(language: String, competitionCode: String, stringId: String) =
        localDataSource.getString(language, competitionCode, stringId)
}

package com.bradara.gaminghub.uclfantasy.business.data.cache

import kotlinx.coroutines.flow.Flow

/** The game's texts (key to text) in the user's language as the game keeps them on the device. */
interface TranslationsCacheDataSource {

    /** Stores [translations] of the language [languageCode], replacing the stored texts. */
    suspend fun insertTranslations(languageCode: String, translations: Map<String, String>)

    /** The stored texts, null when there are none; re-emits when the store changes. */
    fun getTranslations(): Flow<Map<String, String>?>
}

package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import javax.inject.Inject

/**
 * Fills the store's default translations, the texts the screens fall back on when the user's
 * language lacks a key, with the game's texts in English.
 */
class IngestDefaultTranslationUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val store: Store
) {
    suspend operator fun invoke() {
        val translations = apiHelper.getTranslations(DEFAULT_LANGUAGE)
        store.defaultTranslations.clear()
        store.defaultTranslations.putAll(translations)
    }

    companion object {
        private const val DEFAULT_LANGUAGE = "en"
    }
}

package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TranslationDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation.TranslationEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The game's texts kept in the game's database, one set for the language last loaded. */
class TranslationsCacheDataSourceImpl @Inject constructor(
    private val translationDao: TranslationDao
) : TranslationsCacheDataSource {

    override suspend fun insertTranslations(languageCode: String, translations: Map<String, String>) {
        translationDao.insertTranslation(
            TranslationEntity(type = TRANSLATION_TYPE, languageCode = languageCode, data = translations)
        )
    }

    override fun getTranslations(): Flow<Map<String, String>?> =
        translationDao.getTranslation(TRANSLATION_TYPE).map { it?.data }

    companion object {
        /** The row the game's texts are kept under. */
        private const val TRANSLATION_TYPE = "game"
    }
}

package com.bradara.android.core.rest.repository

import com.bradara.android.core.api.eidos.model.ContentListModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.repository.EidosRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the Eidos content of the podcast screen: the web container with the podcast episodes and
 * the article of the live audio show, each by its tag in the current language.
 */
@Singleton
class PodcastRepository @Inject constructor(
    private val eidosRepository: EidosRepository,
) {

    /**
     * The web container of [tag]; null when there is no tag or it can't be loaded.
     */
    suspend fun fetchWebContainer(tag: String?): ContentListModel? =
        tag?.let { eidosRepository.loadWebContainerByTag(paramKey(it)) as? ContentListModel }

    /**
     * The article of [tag]; null when it can't be loaded.
     */
    suspend fun fetchArticleDetail(tag: String): ArticleDetailModel? =
        eidosRepository.loadArticleByTag(paramKey(tag)) as? ArticleDetailModel

    private fun paramKey(tag: String): String =
        EidosUrlParamBuilder(tag, LanguageHelper.getCurrentLanguageString()).getParamKey()
}

/*
 * Fetches an article's detail for a tag and sub-tag: EidosUrlParamBuilder combines both into one
 * URL key for the by-tag API call, yielding an ArticleDetailModel or null.
 */
package com.bradara.features.eidos.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PageResponse

internal class EidosRepositoryLoadArticleByTagWithSubTag(
    private val repository: EidosRepository,
    private val tag: String,
    private val subTag: String
) {
    suspend operator fun invoke() = runCatching {
        // Building the key inside runCatching means a throw here also yields null.
        val urlKey = subTag.let {
            EidosUrlParamBuilder(tag, it)
        }.getParamKey()
        when (val response =
            repository.remoteDataSource.api.getArticleByTag(urlKey = urlKey)) {
            is NetworkResponse.Success -> {
                val body = response.body
                (body as PageResponse<*>).data as ArticleDetailModel
            }
            else -> null
        }
    }.getOrNull()
}

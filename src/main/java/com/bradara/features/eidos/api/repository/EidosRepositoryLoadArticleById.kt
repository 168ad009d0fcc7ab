/*
 * Fetches an article's detail by id from the remote API, yielding an ArticleDetailModel or null
 * when the call fails.
 */
package com.bradara.features.eidos.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PageResponse

internal class EidosRepositoryLoadArticleById(
    private val repository: EidosRepository,
    private val articleId: String
) {
    suspend operator fun invoke() = runCatching {
        when (val response = repository.remoteDataSource.api.getArticleById(articleId = articleId)) {
            is NetworkResponse.Success -> {
                // A body of any other shape throws on the cast, which runCatching turns into null.
                val body = response.body
                (body as PageResponse<*>).data as ArticleDetailModel
            }
            else -> null
        }
    }.getOrNull()
}

/*
 * Fetches an article's detail from the remote API using the tag as the URL key, yielding an
 * ArticleDetailModel or null.
 */
package com.bradara.features.eidos.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PageResponse

internal class EidosRepositoryLoadArticleByTag(
    private val repository: EidosRepository,
    private val tag: String
) {
    suspend operator fun invoke() = runCatching {
        when (val response = repository.remoteDataSource.api.getArticleByTag(urlKey = tag)) {
            is NetworkResponse.Success -> {
                // Non-success responses and failed casts of the body both end as null, since
                // runCatching swallows the exception.
                val body = response.body
                (body as PageResponse<*>).data as ArticleDetailModel
            }
            else -> null
        }
    }.getOrNull()
}

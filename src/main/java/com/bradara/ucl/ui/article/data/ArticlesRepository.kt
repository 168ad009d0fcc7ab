/*
 * Resolves article detail parameters into an Rx Single of the article and finds the match an
 * article relates to. loadArticle builds a fresh EidosArticleDetailProvider on each call and
 * passes the cache control through to it. loadRelatedMatch loads that match through MatchService.
 * Failures come back as NullPointerException errors inside the Single rather than being thrown.
 */
package com.bradara.ucl.ui.article.data

import android.content.Context
import android.text.TextUtils
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.helper.EidosArticleDetailProvider
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.article.Article
import com.bradara.android.core.rest.model.article.ContentRelation
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.ui.article.ArticleDetailParams
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import javax.inject.Inject

class ArticlesRepository @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * Sources are tried in order: an article already in params wins even if an id or tag is also
     * set, and an empty id falls through to the tag branch.
     */
    fun loadArticle(params: ArticleDetailParams, cacheControl: RequestHelper.CacheControl): Single<Article> {
        val provider = EidosArticleDetailProvider()
        return when {
            params.article != null -> Single.just(params.article)
            params.articleId != null && !TextUtils.isEmpty(params.articleId) -> {
                params.articleId?.let {
                    provider.loadArticleById(
                        cacheControl,
                        context,
                        it
                    )
                }
                    ?: Single.error(NullPointerException("Missing article id"))
            }

            params.tag != null && !TextUtils.isEmpty(params.tag) -> {
                params.tag?.let {
                    provider.loadArticleByTag(
                        cacheControl,
                        context,
                        it
                    )
                }
                    ?: Single.error(NullPointerException("Missing article tag"))
            }

            else -> Single.error(NullPointerException("Params or context is null"))
        }
    }

    /**
     * Returns the id of the first MATCH relation, or null when the article has none.
     */
    private fun getSingleRelatedMatchId(article: Article): String? {
        val relations = ContentRelation.filter(article.relations, ContentRelation.Type.MATCH)
        return if (!relations.isEmpty()) relations[0].id else null
    }

    /**
     * A missing match relation or a null id becomes an error Single, so subscribers must handle
     * onError.
     */
    fun loadRelatedMatch(article: Article): Single<MatchWrapper> {
        return getSingleRelatedMatchId(article)?.let { MatchService.loadMatch(context, it) }
            ?: Single.error(NullPointerException("Loading related matches fail"))
    }
}

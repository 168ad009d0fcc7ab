/*
 * Contract for fetching one article by id or by tag as an RxJava Single, with the caller choosing
 * the cache policy.
 */
package com.bradara.android.core.helper

import android.content.Context

import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.rest.model.article.Article

import io.reactivex.Single

interface ArticleDetailProvider {
    fun loadArticleById(cacheControl: RequestHelper.CacheControl, context: Context, id: String): Single<Article>
    fun loadArticleByTag(cacheControl: RequestHelper.CacheControl, context: Context, tag: String): Single<Article>
}

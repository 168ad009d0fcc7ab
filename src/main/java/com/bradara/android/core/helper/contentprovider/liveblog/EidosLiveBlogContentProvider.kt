/*
 * Fetches live blogs for matches, draws, tags or ids from the repository and converts each result
 * into a LiveBlogInfo through LiveBlogRestMapper; matches keep their id, the other lookups pass
 * null. Posts and updates share one mutable LiveBlogPaging object. getPosts records nextToken, a
 * running count, the last post id, and the first response's version as pageToken.
 * getLiveBlogUpdates fails until that pageToken exists, then asks for changes since it and stores
 * each newer version, so getPosts must run first.
 */
package com.bradara.android.core.helper.contentprovider.liveblog

import android.content.Context
import com.bradara.android.core.api.eidos.EidosRepository as CoreEidosRepository
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.liveblog.loadActiveLiveBlogInfos as loadActiveLiveBlogInfosOf
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.ui.draw.detail.DrawLiveblogModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.createSingle
import com.bradara.android.core.api.eidos.datamodel.LiveBlogUpdateType
import com.bradara.features.eidos.api.models.legacy.datamodel.PostUpdateWrapper
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogUpdateModel
import com.bradara.features.eidos.api.repository.EidosRepository
import io.reactivex.Single
import java.io.IOException
import java.io.Serializable
import javax.inject.Singleton

@Singleton
class EidosLiveBlogContentProvider(
    private val environment: Environment,
    private val eidosRepository: EidosRepository,
) : LiveBlogContentProvider {

    override suspend fun loadActiveLiveBlogInfos(
        context: Context,
        language: String,
        matches: Set<MatchWrapper>,
    ): Serializable {
        // The import alias makes this call go to the top-level function of the same name rather
        // than back into this override.
        return loadActiveLiveBlogInfosOf(this, context, language, matches)
    }

    override suspend fun loadLiveBlogInfo(
        context: Context,
        language: String,
        match: MatchWrapper,
    ): LiveBlogInfo? {
        val matchId = match.id
        return eidosRepository.loadLiveBlogForMatch(language, matchId)?.let {
            LiveBlogRestMapper.toLiveBlogInfo(it, environment, matchId)
        }
    }

    /**
     * Returns true whatever match is passed.
     */
    override fun isEidosLiveBlog(context: Context, match: MatchWrapper): Boolean = true

    // Fails when no update token has been stored in the paging yet.
    fun getLiveBlogUpdates(context: Context, liveblogId: String, paging: LiveBlogPaging): Single<List<PostUpdateWrapper>> {
        // A null or empty token fails at once, before any request is made.
        if (paging.pageToken.isNullOrEmpty()) return Single.error(LiveBlogPagingException())
        // Each response's version replaces pageToken, so the next call asks only for changes made
        // after this one.
        return Single.just(paging)
            .map { it.pageToken.orEmpty() }
            .flatMap { token ->
                // The stored token is the blog version the updates are asked against.
                CoreEidosRepository.loadLiveBlogUpdates(context, liveblogId, token)
            }
            .map { postResponse ->
                paging.pageToken = postResponse.version
                postResponse.result
            }
            .flattenAsObservable { it }
            .toList()
            .map {
                it.map { postRest ->
                    val wrapper = LiveBlogRestMapper.toPostWrapper(postRest.post, environment)
                    // This when has no else branch, so adding an operation to
                    // LiveBlogUpdateModel.Operation stops compilation here until it is mapped.
                    val type = when (postRest.operation) {
                        LiveBlogUpdateModel.Operation.ADD -> LiveBlogUpdateType.ADD
                        LiveBlogUpdateModel.Operation.DELETE -> LiveBlogUpdateType.DELETE
                        LiveBlogUpdateModel.Operation.UPDATE -> LiveBlogUpdateType.UPDATE
                    }
                    // Every update keeps the mapped post, its operation translated one to one, and
                    // the prev value passed through unchanged.
                    PostUpdateWrapper(wrapper, type, postRest.prev)
                }
            }
    }

    // Loads the live blog attached to a draw
    suspend fun loadLiveBlogInfo(language: String, model: DrawLiveblogModel): LiveBlogInfo? {
        return eidosRepository.loadLiveBlogForDraw(language, model.liveblogId)?.let {
            LiveBlogRestMapper.toLiveBlogInfo(it, environment, null)
        }
    }

    suspend fun loadLiveBlogInfo(language: String, tagId: String): LiveBlogInfo? {
        return eidosRepository.loadLiveBlogForTag(language, tagId)?.let {
            LiveBlogRestMapper.toLiveBlogInfo(it, environment, null)
        }
    }

    fun loadLiveBlogInfoById(context: Context, id: String) =
        createSingle {
            // A null response or null data becomes an IOException, so the Single fails rather than
            // emitting nothing.
            eidosRepository.loadLiveBlogById(id)?.data?.let { LiveBlogRestMapper.toLiveBlogInfo(it, environment, null) }
                ?: throw IOException("Loading Error")
        }

    suspend fun getPosts(liveBlogId: String, paging: LiveBlogPaging): List<PostWrapper> {
        // The language comes from LanguageHelper, not from a parameter, and lastPostId is the
        // cursor for the next page.
        val response = eidosRepository.loadLiveBlogPosts(LanguageHelper.getCurrentLanguageString(), liveBlogId, paging.lastPostId)
            ?: throw IOException("Loading Error")

        paging.nextToken = response.nextToken
        // count adds up across pages: pages of 20 and then 15 posts leave it at 35.
        paging.count += response.count
        // Only the first page sets the version, so later pages do not move the point that updates
        // are asked from.
        if (paging.pageToken == null) paging.pageToken = response.version

        return response.result.map { LiveBlogRestMapper.toPostWrapper(it, environment) }.also {
            // After an empty page lastPostId stays as it was, so the next call asks with the same
            // cursor again.
            if (response.result.isNotEmpty()) paging.lastPostId = response.result.last().id
        }
    }
}

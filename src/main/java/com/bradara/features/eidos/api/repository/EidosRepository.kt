/*
 * Reads sports content from a remote content API and maps the responses into app models, with a
 * small local store for post likes and dislikes. Almost every method sends one request through
 * remoteDataSource.api and checks for NetworkResponse.Success. On success it unwraps the body and
 * casts each item's data to the expected model type. On failure it returns null, returns an empty
 * list or throws, depending on the method. Some loaders hop to Dispatchers.IO and hand off to
 * helper classes that receive this repository. The like and dislike methods keep two persisted
 * sets of post GUIDs, so a post is in at most one of them.
 */
package com.bradara.features.eidos.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentDataModel
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.VideoDetailModel
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery
import com.bradara.features.eidos.api.models.liveblog.LiveBlogPageModel
import com.bradara.features.eidos.api.models.liveblog.LiveBlogListResponse
import com.bradara.features.eidos.api.models.liveblog.LiveBlogModel
import com.bradara.features.eidos.api.models.liveblog.LiveBlogPost
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent
import com.bradara.features.eidos.api.models.poll.PollDetail
import com.bradara.features.eidos.api.models.spectator.SpectatorContentData
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListModel
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListNode
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the remote source for all content requests and the local source whose preferences store
 * the liked and disliked post GUIDs.
 */
@Singleton
class EidosRepository(
    val remoteDataSource: EidosRemoteDataSource,
    val environment: Environment,
    val likeDislikeLocalDataSource: LikeDislikeLocalDataSource
) {

    /**
     * Returns null for any non-success response; a cast failure on an item is not caught and
     * reaches the caller.
     */
    suspend fun loadSpectatorResourceByQuery(
        query: String,
        excludeContentId: String?,
        explicitSorting: Boolean,
        cupName: String,
        seasonId: String?,
        language: String
    ): List<SpectatorContentData>? {
        // The explicit sort key orders by event date; passing null leaves the order to the server.
        val sorting = if (explicitSorting) "+attributes.event.date" else null
        val response = remoteDataSource.api.loadSpectatorResourceByQuery(
            40,
            query.lowercase(Locale.ROOT),
            excludeContentId,
            cupName,
            language,
            sorting,
            seasonId
        )
        if(response !is NetworkResponse.Success) return null
        // An item whose data is not SpectatorContentData throws ClassCastException here.
        val articles = response.body.items.map { it.data as SpectatorContentData }
        return articles.toList()
    }

    /**
     * Runs on the IO dispatcher and passes the fixed type string "Editorial/Topscorer" alongside
     * the caller's filters.
     */
    suspend fun loadTopscorerMedia(type: String?, cupId: String?, seasonId: String?, language: String?, excludeId: String?, categoryId: String?): List<ContentData>? {
        return withContext(Dispatchers.IO) {
            remoteDataSource.loadTopscorerMedia(
                type,
                cupId,
                "Editorial/Topscorer",
                seasonId,
                language,
                excludeId,
                categoryId
            )
        }
    }

    /**
     * Returns null on failure; a body whose data is not a VideoDetailModel throws from the cast.
     */
    suspend fun loadVideoById(query: String): VideoDetailModel? {
        val response = remoteDataSource.api.loadVideoById(query)
        if(response !is NetworkResponse.Success) return null
        return response.body.data as VideoDetailModel
    }

    /**
     * Unlike the neighbouring loaders, any thrown Exception, including a failed cast, is turned
     * into null here.
     */
    suspend fun loadVideoByIds(ids: String): List<ContentData>? {
        return try {
            val response = remoteDataSource.api.loadVideoByIds(ids)
            if (response !is NetworkResponse.Success) null
            else response.body.items.map { it.data as ContentData }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Throws NullPointerException both when the request fails and when the page lists no ids, so
     * callers must catch rather than test for null.
     */
    suspend fun loadVideoListWithTitleByTag(
        type: String,
        language: String
    ): Pair<String, List<ContentData>> {

        val response = remoteDataSource.api.loadContentList(EidosUrlParamBuilder(type, language).getParamKey())

        if(response !is NetworkResponse.Success) throw NullPointerException("listIds is empty")

        // The body is cast to ContentListHolderTeaser, and a different type throws
        // ClassCastException.
        val responseModel = (response.body as ContentListHolderTeaser).model

        val listIds = responseModel.data.links?.pagelink?.list?.map {
            it.id
        }

        if(listIds.isNullOrEmpty()) throw NullPointerException("listIds is empty")

        // Nodes are kept when their key appears in listIds, and the result follows the iteration
        // order of nodes, not the order of listIds. For example, listIds [a, c] against nodes {a,
        // b, c} yields the nodes for a and c.
        val entriesMap = responseModel.nodes.filter {
            listIds.contains(it.key)
        }
        // The result pairs the page title with the values of the matched nodes.
        return responseModel.data.title to entriesMap.map {
            it.value
        }
    }

    suspend fun loadVideosBySeasonsAndSubtype(
        category: String,
        count: Int,
        gameTitleFilter: String?,
        startDate: String?,
        endDate: String?,
        subtypes: Set<String>
    ): List<ContentData>? {
        val response = remoteDataSource.api.loadVideosBySeasonsAndSubtype(
            category,
            gameTitleFilter,
            startDate,
            subtypes,
            endDate,
            count
        )
        if(response !is NetworkResponse.Success) return null
        // Builds a new list; a non-ContentData item throws from the cast.
        return response.body.items.map { it.data as ContentData }.toList()
    }

    /**
     * Three outcomes: null on a failed request, a thrown NullPointerException on a successful but
     * empty response, and otherwise the list.
     */
    suspend fun loadVideosBySubTypeAndCompetitionForSeason(subtype: String, competition: String, season: String): List<VideoDetailData>? {
        // The third filter argument is always passed as null.
        val response = remoteDataSource.api.loadVideosBySubTypeAndCompetitionForSeason(subtype, competition, null, season)
        if(response !is NetworkResponse.Success) return null

        val result = response.body.items.map { it.data as VideoDetailData }.toList()
        if(result.isEmpty()) throw NullPointerException("response is empty")

        return result
    }

    /**
     * Runs the remote lookup on the IO dispatcher; its return type is inferred from the remote
     * source.
     */
    suspend fun loadWebContainerByTag(type: String) = withContext(Dispatchers.IO) {
        remoteDataSource.loadWebContainerByTag(type)
    }

    /**
     * When dislikeLocally is true, only the stored dislike for postGuid is removed and no request
     * is sent.
     */
    suspend fun dislikePost(id: String, postGuid: String, dislikeLocally: Boolean) {
        if(dislikeLocally) {
            likeDislikeLocalDataSource.removeDislike(postGuid)
        } else {
            // The response is not inspected, so the local sets change whatever it returns. If the
            // call throws, the local steps below do not run.
            remoteDataSource.api.dislikePost(id, postGuid)
            // Removing the like first keeps a post from being in both sets.
            likeDislikeLocalDataSource.removeLike(postGuid)
            // Copies the stored set before adding, and the copy is what gets written back. Adding
            // a GUID that is already present changes nothing.
            val dislikedPostIds = likeDislikeLocalDataSource.getDislikedPostIds().toMutableSet()
            dislikedPostIds.add(postGuid)
            // apply() writes the preferences in the background, so the new set is visible in
            // memory straight away but may not yet be on disk.
            likeDislikeLocalDataSource.prefs.edit().putStringSet(likeDislikeLocalDataSource.dislikedPostIdsKey, dislikedPostIds).apply()
        }
    }

    /**
     * Mirror of dislikePost. When likeLocally is true, only the local like is removed; otherwise
     * the like is sent and the GUID moves from the disliked set to the liked set.
     */
    suspend fun likePost(id: String, postGuid: String, likeLocally: Boolean) {
        if(likeLocally) {
            likeDislikeLocalDataSource.removeLike(postGuid)
        } else {
            remoteDataSource.api.likePost(id, postGuid)
            likeDislikeLocalDataSource.removeDislike(postGuid)
            val likedPostIds = likeDislikeLocalDataSource.getLikedPostIds().toMutableSet()
            likedPostIds.add(postGuid)
            likeDislikeLocalDataSource.prefs.edit().putStringSet(likeDislikeLocalDataSource.likedPostIdsKey, likedPostIds).apply()
        }
    }

    /**
     * Switches to the IO dispatcher and invokes a helper built with this repository and the id.
     */
    suspend fun loadArticleById(liveZoneId: String): ArticleDetailModel? {
        return withContext(Dispatchers.IO) {
            EidosRepositoryLoadArticleById(this@EidosRepository, liveZoneId)()
        }
    }

    /**
     * Same pattern as loadArticleById, using the tag-and-language helper.
     */
    suspend fun loadArticleByTagWithKey(type: String, languageArticle: String): ArticleDetailModel? {
        return withContext(Dispatchers.IO) {
            EidosRepositoryLoadArticleByTagWithSubTag(this@EidosRepository, type, languageArticle)()
        }
    }

    suspend fun loadArticleByTag(type: String): ArticleDetailModel? {
        return withContext(Dispatchers.IO) {
            EidosRepositoryLoadArticleByTag(this@EidosRepository, type)()
        }
    }

    /**
     * Returns the raw NetworkResponse so callers can tell server, network and unknown errors apart
     * instead of getting a plain null.
     */
    suspend fun loadArticleByTagNetworkResponse(type: String): NetworkResponse<PageResponse<ArticleDetailModel>, Unit> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.api.getArticleByTag(urlKey = type)
        }
    }

    suspend fun loadContentByHomeTeamId(language: String, homeTeamId: String, subtype: String?, topics: String?): List<ContentData>? {
        val response = remoteDataSource.api.loadContentByHomeTeamId(language, homeTeamId, subtype, topics)
        if(response !is NetworkResponse.Success) {
            return null
        }

        return response.body.items.map { it.data as ContentData }
    }

    /**
     * Sends the same content-list request as loadVideoListWithTitleByTag but returns the
     * unprocessed response.
     */
    suspend fun buildVideoListQuery(type: String, language: String): NetworkResponse<ContentListHolderTeaser, Unit> {
        return remoteDataSource.api.loadContentList(EidosUrlParamBuilder(type, language).getParamKey())
    }

    /**
     * Returns the id of the first ARTICLE item, or null when the request fails, none matches or
     * any Exception is thrown.
     */
    suspend fun loadDrawProceduresArticleId(
        gameTitle: String?,
        seasonValue: String,
        language: String
    ): String? {
        return try {
            val response = remoteDataSource.api.getDrawProcedure(gameTitle, language, seasonValue)
            if (response !is NetworkResponse.Success) null
            else {
                // Items are cast, filtered to articles and mapped to ids in response order, and
                // only the first id is kept.
                response.body.items
                    .map { it.data as ContentData }
                    .filter { it.type == ContentType.ARTICLE }
                    .map { it.id }
                    .firstOrNull()
            }
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Returns the first VIDEO item, keeping the same null-on-exception handling as
     * loadDrawProceduresArticleId.
     */
    suspend fun loadDrawVideoData(startDate: String?, endDate: String?, gameTitle: String?, order: String?, language: String): ContentData? {
        return try {
            val response = remoteDataSource.api.getDrawVideoData(startDate, endDate, gameTitle, order, language)
            if (response !is NetworkResponse.Success) null
            else {
                response.body.items
                    .map { it.data as ContentData }
                    .firstOrNull { it.type == ContentType.VIDEO }
            }
        } catch (ignore: Exception) {
            null
        }
    }

    suspend fun loadGalleriesByCompetitionSectionSubTypeAndSeason(
        competition: String,
        section: String,
        subtype: String,
        season: String,
        language: String
    ): List<ContentData>? {
        val response =
            remoteDataSource.api.loadGalleriesByCompetitionSectionSubTypeAndSeason(competition, section, subtype, season, language)
        if(response !is NetworkResponse.Success) return null

        return response.body.items.map { it.data as ContentData }.toList()
    }

    /**
     * Runs the gallery helper on the IO dispatcher with this repository and the query.
     */
    suspend fun loadGalleryById(query: String): PhotoGallery? = withContext(Dispatchers.IO) {
        EidosRepositoryLoadGalleryById(this@EidosRepository, query)()
    }

    /**
     * Fetches the "Medium Highlights" videos first and then fetches "Highlights" only for match
     * ids that no medium highlight covers.
     */
    suspend fun loadHighlights(highlightSubtypes: Set<String>, competitionSection: String): List<VideoDetailData> {
        // The cast is unchecked. A null result returns an empty list, so the second lookup is
        // never tried.
        val highlightVideos = remoteDataSource.loadRelatedVideos("Medium Highlights", competitionSection, highlightSubtypes) as List<VideoDetailData>? ?: return emptyList()
        // Subtypes without a medium highlight are looked up among the regular highlights
        val remainingSubtypes = mutableSetOf<String>()
        highlightSubtypes.forEach { subtype ->
            if(!highlightVideos.any { FootballEntities.getFirstMatch(it.attributes.footballEntities)?.matchId == subtype }) {
                remainingSubtypes.add(subtype)
            }
        }
        if(remainingSubtypes.isEmpty()) return highlightVideos
        // Regular highlights come first, with the medium ones appended after them. If this second
        // lookup returns null, the medium highlights already found are returned on their own.
        return remoteDataSource.loadRelatedVideos("Highlights", competitionSection, remainingSubtypes as MutableSet<String>)?.toMutableList()
            ?.apply { addAll(highlightVideos) } ?: highlightVideos

    }

    /**
     * Returns the page model from a successful response, otherwise null.
     */
    suspend fun loadLiveBlogById(query: String) : LiveBlogPageModel? {
        val liveBlogModel = remoteDataSource.api.loadLiveBlogById(query)
        if(liveBlogModel !is NetworkResponse.Success)
            return null
        return liveBlogModel.body.data
    }

    suspend fun loadLiveBlogForDraw(language: String, roundId: String): LiveBlogModel? {
        val liveBlogModel = remoteDataSource.api.loadLiveBlogForDraw(language, roundId)
        if(liveBlogModel !is NetworkResponse.Success)
            return null
        // Only the first item is used, and an empty list gives null.
        val liveBlogAttributes = liveBlogModel.body.items.firstOrNull()
            ?: return null

        // The item's data is cast to LiveBlogModel, and a different type throws.
        return liveBlogAttributes.data as LiveBlogModel
    }

    /**
     * Same first-item handling as loadLiveBlogForDraw, keyed by match id.
     */
    suspend fun loadLiveBlogForMatch(language: String, matchId: String): LiveBlogModel? {
        val liveBlogModel = remoteDataSource.api.loadLiveBlogForMatch(language, matchId)
        if(liveBlogModel !is NetworkResponse.Success)
            return null
        val liveBlogAttributes = liveBlogModel.body.items.firstOrNull()
            ?: return null

        return liveBlogAttributes.data as LiveBlogModel
    }

    /**
     * Same first-item handling as loadLiveBlogForDraw, keyed by tag and season.
     */
    suspend fun loadLiveBlogForTag(drawTag: String, season: String): LiveBlogModel? {
        val liveBlogModel = remoteDataSource.api.loadLiveBlogForTag(drawTag, season)
        if(liveBlogModel !is NetworkResponse.Success)
            return null
        val liveBlogAttributes = liveBlogModel.body.items.firstOrNull()
            ?: return null

        return liveBlogAttributes.data as LiveBlogModel
    }

    suspend fun loadLiveBlogPosts(language: String, liveBlogId: String, fromPostId: String? = null) : LiveBlogListResponse<LiveBlogPost>? {
        // At most 20 posts are requested, after fromPostId when given. The VAR filter runs
        // afterwards, so fewer than 20 may come back.
        val liveBlogModel = remoteDataSource.api.loadLiveBlogPosts(liveBlogId, language, 20, fromPostId)
        if(liveBlogModel !is NetworkResponse.Success)
            return null
        // Unchecked cast to the post-typed response, so a wrong element type only fails when a
        // post is read.
        val originalBody = liveBlogModel.body as LiveBlogListResponse<LiveBlogPost>
        // Posts whose VAR info reason is NONE are left out
        return originalBody.copy(
            result = originalBody.result.filter {
                // A post with no event data or no VAR info gives null, which is not NONE, so it is
                // kept.
                it.attributes.liveblogPostData?.postFspEvent?.varInfo?.reason != PostFspEvent.VarInfo.Reason.NONE
            }
        )
    }

    suspend fun loadMatchRelatedArticles(competition: String, subtypes: Set<String>, categories: Set<String>): List<ContentData>? {
        val response = remoteDataSource.api.loadMatchRelatedArticles(competition, categories, subtypes)
        if(response !is NetworkResponse.Success) return null
        return response.body.items.map { it.data as ContentData }
    }

    /**
     * Runs the remote lookup on the IO dispatcher and returns its result unchanged.
     */
    suspend fun loadPlayerOfTheMatchMedia(type: String, kinematics: String): List<ContentData>? {
        return withContext(Dispatchers.IO) {
            remoteDataSource.loadPlayerOfTheMatchMedia(type, kinematics)
        }
    }

    /**
     * The type and section are fixed to "News Article" and "Performance Zone". Failure or any
     * Exception gives null.
     */
    suspend fun loadPlayerRankingArticles(subtype: String, language: String): List<ContentData>? {
        return try {
            val response = remoteDataSource.api.loadPlayerRankingArticles(
                "News Article", "Performance Zone", subtype, language
            )
            if (response !is NetworkResponse.Success) null
            else {
                response.body.items
                    .map { it.data as ContentData }
                    .toList()
            }
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Same as loadPlayerRankingArticles but with the type fixed to "Video".
     */
    suspend fun loadPlayerRankingVideos(subtype: String, language: String): List<ContentData>? {
        return try {
            val response = remoteDataSource.api.loadPlayerRankingVideos(
                "Video", "Performance Zone", subtype, language
            )
            if (response !is NetworkResponse.Success) null
            else {
                response.body.items
                    .map { it.data as ContentData }
                    .toList()
            }
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Never returns null. It returns the first poll item, and a failed request or an empty list
     * throws NullPointerException.
     */
    suspend fun loadPollDetails(query: String) : PollDetail {
        val pollModel = remoteDataSource.api.loadPollDetails(query, "api-example-com")
        return (if(pollModel !is NetworkResponse.Success)
            null
        else {
            pollModel.body.items.firstOrNull()
        }) ?: throw NullPointerException("response is empty")
    }

    /**
     * Returns the resource model from a successful response, otherwise null.
     */
    suspend fun loadResourceById(query: String) : ContentDataModel? {
        val resourceModel = remoteDataSource.api.loadResourceById(query)
        if(resourceModel !is NetworkResponse.Success)
            return null
        return resourceModel.body.data
    }

    suspend fun loadResourceByTag(type: String, language: String): ContentData? {
        val resourceModel = remoteDataSource.api.loadResourceByTag(EidosUrlParamBuilder(type, language).getParamKey())
        if(resourceModel !is NetworkResponse.Success)
            return null
        // The body data is cast to ContentDataModel and its inner data is returned, so a different
        // type throws.
        return (resourceModel.body.data as ContentDataModel).data
    }

    /**
     * Returns an empty list instead of null for every failure path, so callers cannot tell a
     * failure from no content.
     */
    suspend fun loadSpectatorContentListByUrl(type: String, language: String): List<SpectatorContentListNode> {
        return try {
            val response = remoteDataSource.api.loadSpectatorContentListByUrl(EidosUrlParamBuilder(type, language).getParamKey())

            if(response !is NetworkResponse.Success) emptyList()
            else {
                // A body of another type throws here and is caught below.
                val responseModel = response.body.data as SpectatorContentListModel
                // The ids are sorted ascending before the lookup, so the result follows id order,
                // not the server's list order.
                val listIds = responseModel.data.links.pagelink?.list?.sortedBy { it.id }?.map {
                    it.id
                }

                if (listIds.isNullOrEmpty()) {
                    throw NullPointerException("listIds is empty")
                }

                // The result follows pageTitle order, and titles with no entry in contents are
                // dropped. An empty or missing page list throws. That throw, a failed cast or any
                // other Throwable except cancellation is caught below and yields an empty list.
                listIds.mapNotNull { responseModel.nodes[it] }
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the calling coroutine stop instead of receiving an
            // empty list.
            if (e is CancellationException) throw e
            emptyList()
        }
    }
}

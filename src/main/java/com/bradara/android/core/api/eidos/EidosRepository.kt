/*
 * Wraps the Eidos content API in RxJava Singles for articles, videos, galleries, live blogs, polls
 * and spectator content. Each method gets its client from EidosApiFactory.with(context), makes one
 * request (loadHighlights may make two) and reshapes the response. Reshaping usually means
 * unwrapping the result list, casting each node's data to a concrete model, and filtering by type
 * or subtype. A node of another class fails the whole Single with ClassCastException. Some methods
 * also turn an empty response into an error, so callers should handle "nothing found" in onError.
 */
package com.bradara.android.core.api.eidos

import android.content.Context
import com.bradara.android.core.api.eidos.model.ArticleDetailModel
import com.bradara.android.core.api.eidos.model.ContentData
import com.bradara.android.core.api.eidos.model.ContentDataModel
import com.bradara.android.core.api.eidos.model.ContentType
import com.bradara.android.core.api.eidos.model.FootballEntities
import com.bradara.android.core.api.eidos.model.GalleryDetailData
import com.bradara.android.core.api.eidos.model.GalleryDetailModel
import com.bradara.android.core.api.eidos.model.VideoDetailData
import com.bradara.android.core.api.eidos.model.VideoDetailModel
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogListResponse
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogModel
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPageModel
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPost
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogUpdateModel
import com.bradara.android.core.api.eidos.model.poll.PollDetail
import com.bradara.android.core.api.eidos.model.poll.vote.PollVoteBody
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentListModel
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentListNode
import com.bradara.android.core.api.helpmodels.Language
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

/**
 * Holds no mutable state beyond two constants; the API client is looked up again on every call
 * from the Context passed in.
 */
object EidosRepository {

    /**
     * Item count sent by loadSpectatorResourceByQuery when the caller passes no limit.
     */
    private const val DEFAULT_REQUEST_LIMIT = 40

    /**
     * Site identifier sent both when loading poll details and inside the vote body, so both
     * requests name the same site.
     */
    private const val POLL_SITE_NAME = "api-uefa-com"

    /**
     * Casts every result node to ContentData; one node of another class fails the whole Single. An
     * empty result gives an empty list. The API call takes subTypes before matchIds, the reverse
     * of this method's parameters.
     */
    @JvmStatic
    fun loadMatchRelatedArticles(
            context: Context,
            language: String,
            matchIds: Set<String>,
            subTypes: Set<String>
    ): Single<List<ContentData>> =
            EidosApiFactory.with(context).loadMatchRelatedArticles(language, subTypes, matchIds)
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as ContentData }
                    .toList()

    /**
     * The response model must be a ContentDataModel; only its data is emitted.
     */
    @JvmStatic
    fun loadResourceById(context: Context, id: String): Single<ContentData> =
            EidosApiFactory.with(context).loadResourceById(id)
                    .map { it.model as ContentDataModel }
                    .map { it.data }

    /**
     * Tag and language are combined by EidosUrlParamBuilder into the single url parameter the API
     * expects.
     */
    @JvmStatic
    fun loadResourceByTag(
            context: Context,
            tag: String,
            language: String
    ): Single<ContentData> = EidosApiFactory.with(context)
            .loadResourceByTag(EidosUrlParamBuilder(tag, language).build())
            .map { it.model as ContentDataModel }
            .map { it.data }

    /**
     * The language is lowercased with Locale.ROOT so the query does not change with the device
     * locale. Non-article nodes are skipped and the id of the first ARTICLE is emitted. If none is
     * found, firstOrError fails with NoSuchElementException.
     */
    @JvmStatic
    fun loadDrawProceduresArticleId(
            context: Context,
            competition: String,
            roundId: String,
            language: String
    ): Single<String> =
            EidosApiFactory.with(context)
                    .loadDrawProceduresArticle(competition, language.lowercase(Locale.ROOT), roundId)
                    .flattenAsObservable { it.result }
                    .map { it.nodeData as ContentData }
                    .filter { it.type == ContentType.ARTICLE }
                    .map { it.id }
                    .firstOrError()

    /**
     * Casts the response model to VideoDetailModel and emits its data.
     */
    @JvmStatic
    fun loadVideoById(context: Context, id: String): Single<VideoDetailData> =
            EidosApiFactory.with(context).loadVideoDetail(id)
                    .map { it.model as VideoDetailModel }
                    .map { it.data }

    /**
     * Casts the response model to GalleryDetailModel and emits its data.
     */
    @JvmStatic
    fun loadGalleryById(context: Context, id: String): Single<GalleryDetailData> =
            EidosApiFactory.with(context).loadGalleryDetail(id)
                    .map { it.model as GalleryDetailModel }
                    .map { it.data }

    /**
     * Emits the whole ArticleDetailModel rather than unwrapping a data field as the resource
     * loaders do.
     */
    @JvmStatic
    fun loadArticleById(context: Context, id: String): Single<ArticleDetailModel> =
            EidosApiFactory.with(context).loadArticleById(id)
                    .map { it.model as ArticleDetailModel }

    @JvmStatic
    fun loadArticleByTag(
            context: Context,
            tag: String,
            language: String
    ): Single<ArticleDetailModel> =
            EidosApiFactory.with(context)
                    .loadArticleByTag(EidosUrlParamBuilder(tag, language).build())
                    .map { it.model as ArticleDetailModel }

    /**
     * When blacklistType is given, drops galleries of that subtype after the fetch, so the list
     * can be shorter than the server returned.
     */
    @JvmStatic
    fun loadGalleriesByCompetition(
            context: Context,
            competitionId: String,
            language: String,
            blacklistType: String? = null
    ): Single<List<ContentData>> =
            EidosApiFactory.with(context).loadGalleriesByCompetition(language, competitionId)
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as ContentData }
                    .filter {
                        // A null or empty blacklistType keeps every gallery. Otherwise subtypes
                        // are compared ignoring case, so "Fans" also removes "fans". A gallery
                        // whose subType is null is kept, because a null receiver only equals a
                        // null argument.
                        blacklistType.isNullOrEmpty() || !it.subType.equals(
                                blacklistType,
                                ignoreCase = true
                        )
                    }
                    .toList()

    /**
     * The section path "3rd Parties/TOTW" is fixed, so only the competition and language vary
     * between calls.
     */
    @JvmStatic
    fun loadTeamOfTheWeekContent(
            context: Context,
            competitionId: String,
            language: String
    ): Single<List<ContentData>> =
            EidosApiFactory.with(context)
                    .loadContentFromSection(language, competitionId, "3rd Parties/TOTW")
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as ContentData }
                    .toList()

    /**
     * Requests videos without a subtype restriction and removes blacklisted subtypes afterwards.
     * The match is exact and case-sensitive, and the result can hold fewer than limit items.
     */
    @JvmStatic
    fun loadVideos(
            context: Context,
            competitionId: String,
            language: String,
            limit: Int,
            listOfSubtypesBlacklist: List<String>,
    ): Single<List<ContentData>> =
            loadVideosWithSubtype(context, competitionId, language, null, limit)
                    .flattenAsObservable { it }
                    .filter { !listOfSubtypesBlacklist.contains(it.subType) }
                    .toList()

    /**
     * A null listOfSubtype is passed through to the API, leaving the subtype unrestricted as
     * loadVideos relies on.
     */
    @JvmStatic
    fun loadVideosWithSubtype(
            context: Context,
            competitionId: String,
            language: String,
            listOfSubtype: Set<String>?,
            limit: Int
    ): Single<List<ContentData>> =
            EidosApiFactory.with(context)
                    .loadVideos(limit, language, competitionId, listOfSubtype)
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as ContentData }
                    .toList()

    /**
     * Unlike the other list loaders, an empty result is reported as an error, not an empty list.
     */
    @JvmStatic
    fun loadVideosBySubTypeAndCompetitionForSeason(
            context: Context,
            subtype: String,
            competitionId: String,
            season: String,
            language: String
    ): Single<List<VideoDetailData>> =
            EidosApiFactory.with(context)
                    .loadVideosBySubTypeAndCompetitionForSeason(
                            subtype,
                            competitionId,
                            season,
                            language
                    )
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as VideoDetailData }
                    .toList()
                    .doOnSuccess {
                        // Throwing inside doOnSuccess turns the success into onError, so
                        // subscribers see a NullPointerException instead of an empty list.
                        if (it.isEmpty()) {
                            throw NullPointerException("response is empty")
                        }
                    }

    /**
     * Passes every filter straight to one query and casts each result node to ContentData.
     */
    @JvmStatic
    fun loadGalleriesByCompetitionSectionSubTypeAndSeason(
            context: Context,
            competitionId: String,
            language: String,
            section: String,
            subType: String,
            season: String
    ): Single<List<ContentData>> =
            EidosApiFactory.with(context)
                    .loadGalleriesByCompetitionSectionSubTypeAndSeason(
                            language,
                            competitionId,
                            section,
                            subType,
                            season
                    )
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as ContentData }
                    .toList()

    /**
     * subType defaults to null. The API call takes subType before limit, a different order from
     * this method's parameters.
     */
    @JvmStatic
    fun loadVideosBySeasonsAndSubType(
            context: Context,
            language: String,
            competitionId: String,
            section: String,
            seasons: Set<String>,
            limit: Int,
            subType: String? = null
    ): Single<List<ContentData>> =
            EidosApiFactory.with(context)
                    .loadVideosBySeasonsAndSubtype(
                            language,
                            competitionId,
                            section,
                            seasons,
                            subType,
                            limit
                    )
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as ContentData }
                    .toList()

    /**
     * The list element type is the ContentData from com.bradara.features.eidos.api.models, not the
     * ContentData imported above. The pair is the list title and the nodes it links to.
     */
    @JvmStatic
    fun loadVideoListWithTitleByTag(
            context: Context,
            tag: String,
            language: String
    ): Single<Pair<String, List<com.bradara.features.eidos.api.models.ContentData>>> =
            EidosApiFactory.with(context)
                    .loadContentListByTag(EidosUrlParamBuilder(tag, language).build())
                    .map {
                        // Unlike the other tag loaders, the model is used without a cast, so its
                        // type comes from the API declaration.
                        it.model
                    }
                    .map {
                        // Any null along links, pagelink or list makes listIds null.
                        val listIds = it.data.links?.pagelink?.list?.map { listItem ->
                            listItem.id
                        }
                        // A missing or empty id list fails the Single with NullPointerException
                        // rather than emitting a title with no nodes.
                        if (listIds.isNullOrEmpty()) {
                            throw NullPointerException("listIds is empty")
                        }
                        // Keeps only nodes the page list refers to. The values come out in the
                        // nodes map's own order, not in the order of listIds.
                        val nodes = it.nodes.filterKeys { key ->
                            return@filterKeys listIds.contains(key)
                        }
                        (it.data.title to nodes.values.toList())
                    }

    /**
     * Tries "Medium Highlights" for every match first and requests "Highlights" only for matches
     * that got no medium video.
     */
    @JvmStatic
    fun loadHighlights(
            context: Context,
            matchIds: Set<String>,
            language: String
    ): Single<List<VideoDetailData>> =
            loadHighlights(context, "Medium Highlights", matchIds, language)
                    .flatMap { mediumHighlightsList ->
                        val missingMediumMatchIds = mutableSetOf<String>()
                        // A match counts as covered when any medium video's first football-entity
                        // match has its id. For example, with matchIds {A, B} and a medium video
                        // only for A, missingMediumMatchIds becomes {B}.
                        matchIds.forEach { matchId ->
                            val found = mediumHighlightsList.any {
                                FootballEntities.getFirstMatch(it.attributes.footballEntities)?.matchId == matchId
                            }
                            if (!found) {
                                missingMediumMatchIds.add(matchId)
                            }
                        }
                        // Matches without medium highlights fall back to the regular highlights
                        return@flatMap if (missingMediumMatchIds.isNotEmpty())
                            // The regular highlights come first and the medium ones are appended
                            // after them. In the {A, B} example the list is [B highlight, A medium
                            // highlight]. If this second request fails, the whole Single fails,
                            // including the medium results already loaded.
                            loadHighlights(context, "Highlights", missingMediumMatchIds, language).map {
                                val filteredContent = it.toMutableList()
                                mediumHighlightsList.let { currentList ->
                                    currentList.forEach { currentVideoDetail ->
                                        filteredContent.add(currentVideoDetail)
                                    }
                                }
                                // The merged list, not the medium list, is what this branch emits.
                                filteredContent
                            }
                        else
                            Single.fromCallable { mediumHighlightsList }
                    }

    /**
     * kind selects the highlight category. Ids are sorted before joining so the same set always
     * builds the same query, e.g. {"2", "1"} becomes "1,2". The id count is sent with them, and an
     * empty set sends "" and 0.
     */
    @JvmStatic
    fun loadHighlights(
            context: Context,
            kind: String,
            matchIds: Set<String>,
            language: String,
    ): Single<List<VideoDetailData>> =
            EidosApiFactory.with(context)
                    .loadRelatedVideos(kind, matchIds.sorted().joinToString(","), matchIds.size, language)
                    .map { it.result }
                    .flattenAsObservable { it }
                    .map { it.nodeData as VideoDetailData }
                    .toList()

    /**
     * Only the first result is used. An empty result fails with NoSuchElementException, and the
     * cast to LiveBlogModel happens after that pick.
     */
    @JvmStatic
    fun loadLiveBlogForMatch(
            context: Context,
            language: String,
            matchId: String
    ): Single<LiveBlogModel> =
            EidosApiFactory.with(context).loadLiveBlogForMatch(language, matchId)
                    .map { it.result }
                    .flattenAsObservable { it }
                    .firstOrError()
                    .map { it.nodeData as LiveBlogModel }

    /**
     * Same as loadLiveBlogForMatch, but looks the live blog up by draw round.
     */
    @JvmStatic
    fun loadLiveBlogForDraw(
            context: Context,
            language: String,
            roundId: String
    ): Single<LiveBlogModel> =
            EidosApiFactory.with(context).loadLiveBlogForDraw(language, roundId)
                    .map { it.result }
                    .flattenAsObservable { it }
                    .firstOrError()
                    .map { it.nodeData as LiveBlogModel }

    /**
     * Page size is fixed at 20. fromPostId is passed through unchanged, null by default, and the
     * response is returned without reshaping.
     */
    @JvmStatic
    fun loadLiveBlogPosts(
            context: Context,
            liveblogId: String,
            fromPostId: String? = null,
    ): Single<LiveBlogListResponse<LiveBlogPost>> =
            EidosApiFactory.with(context).loadLiveBlogPosts(liveblogId, fromPostId, limit = 20)

    /**
     * version is passed through unchanged, and the response is returned without reshaping.
     */
    @JvmStatic
    fun loadLiveBlogUpdates(
            context: Context,
            liveblogId: String,
            version: String
    ): Single<LiveBlogListResponse<LiveBlogUpdateModel>> =
            EidosApiFactory.with(context).loadLiveBlogUpdates(liveblogId, version)

    fun loadLiveBlogById(context: Context, id: String): Single<LiveBlogPageModel> {
        return EidosApiFactory.with(context).loadLiveBlogById(id).map { it.model as LiveBlogPageModel }
    }

    /**
     * Fails with a NullPointerException when the response has no result, as a Single can't emit
     * null; PollService.loadDetails then falls back to the stored poll.
     */
    fun loadPollDetails(context: Context, nodeId: String): Single<PollDetail?> {
        // Only the first entry of the result list is used; any further polls are ignored.
        return EidosApiFactory.with(context)
                .loadPollDetails(nodeId, POLL_SITE_NAME)
                .map { it.result.firstOrNull() }
    }

    /**
     * Completes with no value once the vote request succeeds. The body takes site name, pollId,
     * answer id, nodeId and client, an order that differs from this method's parameters.
     */
    fun sendPollVote(
            context: Context,
            nodeId: String,
            pollId: String,
            answerdId: String,
            client: String
    ): Completable {
        return EidosApiFactory.with(context)
                .sendPollVote(PollVoteBody(POLL_SITE_NAME, pollId, answerdId, nodeId, client))
    }

    /**
     * Returns the linked nodes in the order of the page's id list, skipping ids with no node. For
     * example, ids [b, a, c] with nodes {a, b} give [node b, node a].
     */
    fun loadSpectatorContentListByTag(
            context: Context,
            tag: String,
            language: String
    ): Single<List<SpectatorContentListNode>> {
        val url = EidosUrlParamBuilder(tag, language).build()
        return EidosApiFactory.with(context)
                .loadSpectatorContentListByTag(url)
                .map { it.model as SpectatorContentListModel }
                .map {
                    // links is read without a safe call here; only pagelink and list may be null.
                    val listIds = it.data.links.pagelink?.list?.map { listItem -> listItem.id }
                    // A missing or empty id list fails the Single with NullPointerException.
                    if (listIds.isNullOrEmpty()) {
                        throw NullPointerException("listIds is empty")
                    }
                    listIds.mapNotNull { listId ->
                        if (it.nodes.containsKey(listId)) it.nodes[listId] else null
                    }
                }
    }

    /**
     * With no language given, Language.EN.name ("EN") is sent as "en" after lowercasing.
     */
    fun loadSpectatorResourceByQuery(
            context: Context,
            language: String = Language.EN.name,
            type: String,
            sortedByDate: Boolean = false,
            subType: String? = null,
            competitionId: String? = null,
            stadiumId: String? = null,
            limit: Int = DEFAULT_REQUEST_LIMIT
    ): Single<List<SpectatorContentData>> {
        // Sorting by "+attributes.event.date" is requested only when sortedByDate is true;
        // otherwise null is passed for the sort parameter.
        val sortingParameter = if (sortedByDate) "+attributes.event.date" else null
        // The arguments follow the API's own order, which puts stadiumId and the sort parameter
        // before competitionId. Every result node is cast to SpectatorContentData.
        return EidosApiFactory.with(context)
                .loadSpectatorResourceByQuery(
                        limit,
                        language.lowercase(),
                        type,
                        subType,
                        stadiumId,
                        sortingParameter,
                        competitionId
                )
                .map { response -> response.result.map { it.nodeData as SpectatorContentData } }
    }
}

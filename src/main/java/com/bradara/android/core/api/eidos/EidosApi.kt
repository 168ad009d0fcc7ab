/*
 * Declares the Retrofit endpoints of the editorial content service, and EidosApiFactory turns the
 * interface into a client. Each URL joins fixed key=value filters with the caller's @Query and
 * @Path values, so one request carries both; the fixed filters are assembled at compile time from
 * the nested constant objects. Searches go to /api/cachedsearch/build, single pages to /api/pages,
 * live blog feeds to /api/liveblogs and polls to their own paths. Each call returns an RxJava
 * Single with the parsed response, except sendPollVote, which returns a Completable, and the
 * interface keeps no state.
 */
package com.bradara.android.core.api.eidos

import com.bradara.android.core.api.eidos.model.ArticleDetailModel
import com.bradara.android.core.api.eidos.model.ContentData
import com.bradara.android.core.api.eidos.model.ContentDataModel
import com.bradara.android.core.api.eidos.model.ContentListHolderTeaser
import com.bradara.android.core.api.eidos.model.GalleryDetailModel
import com.bradara.android.core.api.eidos.model.ListResponse
import com.bradara.android.core.api.eidos.model.PageResponse
import com.bradara.android.core.api.eidos.model.VideoDetailData
import com.bradara.android.core.api.eidos.model.VideoDetailModel
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogListResponse
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogModel
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPageModel
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogPost
import com.bradara.android.core.api.eidos.model.liveblog.LiveBlogUpdateModel
import com.bradara.android.core.api.eidos.model.poll.PollDetailListResponse
import com.bradara.android.core.api.eidos.model.poll.vote.PollVoteBody
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentListModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so it is resolved against the host of the base URL and replaces
 * any path the base URL carries.
 */
interface EidosApi {


    /**
     * Type filters baked into URL literals; gallery_article_video puts three types,
     * comma-separated, into a single type value.
     */
    object Type {
        const val video = "type=article/videostory"
        const val gallery = "type=article/gallery"
        const val article = "type=article"
        const val gallery_article_video = "type=article/gallery,article,article/videostory"
        const val liveblog = "type=liveblog"
    }

    object QueryKey {
        const val hideFromApp = "param.attributes.hideFromApp"
        const val sorting = "sorting"
        const val competitions = "param.attributes.competitions"
        const val language = "param.attributes.language"
        const val url = "url"
        const val limit = "limit"
        const val type = "type"
        const val season = "param.attributes.main.season"
        const val aggregator = "aggregator"
        const val section = "param.attributes.main.section"
        const val eventType = "param.attributes.event.type"
        const val roundId = "param.attributes.footballEntities.round.roundId"
        const val kind = "param.attributes.main.kind"
        const val eventSubType = "param.attributes.event.subTypes"
        const val matchId = "param.attributes.footballEntities.match.matchId"
        const val lbType = "param.attributes.liveblogData.lbType"
        const val stadiumId = "param.attributes.footballEntities.stadium.stadiumId"
        const val from = "from"
        const val version = "version"
        const val nodeId = "nodeId"
        const val siteName = "siteName"
    }

    object PathKey {
        const val id = "id"
        const val liveBlogId = "liveblogId"
    }

    /**
     * Fixed page sizes for endpoints that take no limit argument.
     */
    object Limit {
        const val thirty = "limit=30"
        const val twenty = "limit=20"
        const val twoHundred = "limit=200"
    }

    object HideFromApp {
        const val notTrue = "param.attributes.hideFromApp!=true"
    }

    /**
     * Holds the whole sorting pair, for use inside URL literals.
     */
    object Sort {
        const val firstPublicationDateASC = "sorting=-attributes.firstPublicationDate"
    }

    object SortType {
        const val eventdateDESC = "+attributes.event.date"
        const val firstPublicationDateASC = "-attributes.firstPublicationDate"
    }

    object SubType {
        const val draws = "param.attributes.main.kind=Draws"
    }

    /**
     * Live blog kind filters; draw blogs are then narrowed by round id and match blogs by match
     * id.
     */
    object LiveBlogType {
        const val draw = "param.attributes.liveblogData.lbType=DRAW"
        const val match = "param.attributes.liveblogData.lbType=MATCH_BLOG"
    }

    /**
     * In every method here, list goes with cached search, page with /api/pages and liveblog with
     * /api/liveblogs.
     */
    object Aggregator {
        const val list = "aggregator=lightnodejson"
        const val page = "aggregator=lightpagejson"
        const val liveblog = "aggregator=lightliveblogjson"
    }
    /*---------*/
    /*-Article-*/
    /*---------*/

    @GET("/api/cachedsearch/build?${Type.article}&${Aggregator.list}&${Sort.firstPublicationDateASC}&${Limit.twenty}&${HideFromApp.notTrue}")
    fun loadArticles(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.competitions) competition: String
    ): Single<ListResponse<ContentData>>

    /**
     * Fetches galleries, articles and video stories in one list, with no limit parameter. Season
     * defaults to null, so callers can omit it, and the season filter is then left out of the URL.
     */
    @GET("/api/cachedsearch/build?${Type.gallery_article_video}&${Aggregator.list}&${Sort.firstPublicationDateASC}&${HideFromApp.notTrue}")
    fun loadContentFromSection(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.competitions) competition: String,
        @Query(QueryKey.section) section: String,
        @Query(QueryKey.season) season: String? = null
    ): Single<ListResponse<ContentData>>

    /**
     * Same request as loadResourceByTag, loadSpectatorContentListByTag and loadArticleByTag; only
     * the declared return type differs, so the one url is parsed into a different model.
     */
    @GET("/api/pages?${Aggregator.page}")
    fun loadContentListByTag(@Query(QueryKey.url) url: String): Single<ContentListHolderTeaser>

    /**
     * Combines the fixed kind=Draws filter with the caller's competition, language and round id.
     */
    @GET("/api/cachedsearch/build?${Aggregator.list}&${Type.article}&${SubType.draws}&${Sort.firstPublicationDateASC}&${HideFromApp.notTrue}")
    fun loadDrawProceduresArticle(
        @Query(QueryKey.competitions) competition: String,
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.roundId) roundId: String
    ): Single<ListResponse<ContentData>>

    @GET("/api/pages?${Aggregator.page}")
    fun loadResourceByTag(@Query(QueryKey.url) tag: String): Single<PageResponse<ContentDataModel>>

    @GET("/api/pages/{${PathKey.id}}?${Aggregator.page}") // get id instead of webUrl
    fun loadResourceById(@Path(PathKey.id) id: String): Single<PageResponse<ContentDataModel>>

    /*------------*/
    /*-Live Blog-*/
    /*------------*/

    @GET("/api/pages/{${PathKey.id}}?${Aggregator.page}")
    fun loadLiveBlogById(@Path(PathKey.id) id: String): Single<PageResponse<LiveBlogPageModel>>

    /**
     * Filters draw live blogs by round id, while loadLiveBlogForMatch filters match blogs by match
     * id; neither sets a limit.
     */
    @GET("/api/cachedsearch/build?${Aggregator.list}&${Type.liveblog}&${LiveBlogType.draw}&${HideFromApp.notTrue}")
    fun loadLiveBlogForDraw(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.roundId) roundId: String
    ): Single<ListResponse<LiveBlogModel>>

    @GET("/api/cachedsearch/build?${Aggregator.list}&${Type.liveblog}&${LiveBlogType.match}&${HideFromApp.notTrue}")
    fun loadLiveBlogForMatch(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.matchId) matchId: String
    ): Single<ListResponse<LiveBlogModel>>

    /**
     * fromPostId defaults to null, which drops the from parameter. Given a post id, for example
     * "p9" with limit 10, the query becomes from=p9&limit=10 after the aggregator.
     */
    @GET("/api/liveblogs/{${PathKey.liveBlogId}}/posts?${Aggregator.liveblog}")
    fun loadLiveBlogPosts(
        @Path(PathKey.liveBlogId) liveblogId: String,
        @Query(QueryKey.from) fromPostId: String? = null,
        @Query(QueryKey.limit) limit: Int
    ): Single<LiveBlogListResponse<LiveBlogPost>>

    /**
     * Unlike the posts call, version is required and is always sent as a query parameter.
     */
    @GET("/api/liveblogs/{${PathKey.liveBlogId}}/updates?${Aggregator.liveblog}")
    fun loadLiveBlogUpdates(
        @Path(PathKey.liveBlogId) liveblogId: String,
        @Query(QueryKey.version) version: String
    ): Single<LiveBlogListResponse<LiveBlogUpdateModel>>

    /*---------------*/
    /*-PollVote-*/
    /*---------------*/

    @GET("/directory/polls/details")
    fun loadPollDetails(
        @Query(QueryKey.nodeId) nodeId: String,
        @Query(QueryKey.siteName) siteName: String
    ): Single<PollDetailListResponse>

    /**
     * Posts the vote object as the request body; the caller receives only completion or an error,
     * no response data.
     */
    @POST("/polls/vote")
    fun sendPollVote(@Body pollVote: PollVoteBody): Completable


    /*---------------*/
    /*-Live Spectator-*/
    /*---------------*/


    @GET("/api/cachedsearch/build?${Aggregator.list}")
    fun loadSpectatorResourceByQuery(
        @Query(QueryKey.limit) limit: Int, @Query(QueryKey.language) language: String?,
        @Query(QueryKey.eventType) type: String, @Query(QueryKey.eventSubType) subType: String?,
        @Query(QueryKey.stadiumId) stadimId: String?, @Query(QueryKey.sorting) sortingType: String?,
        @Query(QueryKey.competitions) competition: String?
    ): Single<ListResponse<SpectatorContentData>>

    /**
     * Same url lookup as the other ByTag methods, parsed as a page of SpectatorContentListModel.
     */
    @GET("/api/pages?${Aggregator.page}")
    fun loadSpectatorContentListByTag(@Query(QueryKey.url) tag: String): Single<PageResponse<SpectatorContentListModel>>

    /*--------------*/
    /*-Video/Videostory/ Highlights-*/
    /*--------------*/

    @GET("/api/cachedsearch/build?${Type.video}&${Aggregator.list}&${Sort.firstPublicationDateASC}&${HideFromApp.notTrue}")
    fun loadVideos(
        @Query(QueryKey.limit) limit: Int,
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.competitions) competition: String,
        @Query(QueryKey.kind) subType: Set<String>?
    ): Single<ListResponse<ContentData>>

    /**
     * seasons is a Set, so Retrofit sends one season parameter per element. For example, {"a","b"}
     * gives param.attributes.main.season=a&param.attributes.main.season=b. A null subType drops
     * the kind filter.
     */
    @GET("/api/cachedsearch/build?${Type.video}&${Aggregator.list}&${Sort.firstPublicationDateASC}&${HideFromApp.notTrue}")
    fun loadVideosBySeasonsAndSubtype(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.competitions) competition: String,
        @Query(QueryKey.section) section: String,
        @Query(QueryKey.season) seasons: Set<String>,
        @Query(QueryKey.kind) subType: String?,
        @Query(QueryKey.limit) limit: Int
    ): Single<ListResponse<ContentData>>

    /**
     * Writes the sorting pair out instead of using Sort, as loadRelatedVideos does, so editing
     * Sort.firstPublicationDateASC changes neither method; the page size is fixed at 30.
     */
    @GET("/api/cachedsearch/build?${Aggregator.list}&${Type.video}&sorting=-attributes.firstPublicationDate&${Limit.thirty}&${HideFromApp.notTrue}")
    fun loadVideosBySubTypeAndCompetitionForSeason(
        @Query(QueryKey.kind) subType: String,
        @Query(QueryKey.competitions) competition: String,
        @Query(QueryKey.season) season: String,
        @Query(QueryKey.language) language: String
    ): Single<ListResponse<VideoDetailData>>

    /*----------------*/
    /*-Video/related videos-*/
    /*----------------*/

    @GET("/api/pages/{${PathKey.id}}?${Aggregator.page}")
    fun loadVideoDetail(@Path("id") id: String): Single<PageResponse<VideoDetailModel>>

    /**
     * Finds videos of one kind tied to one match id, with the caller choosing the limit.
     */
    @GET("/api/cachedsearch/build?${Aggregator.list}&sorting=-attributes.firstPublicationDate&${Type.video}&${HideFromApp.notTrue}")
    fun loadRelatedVideos(
        @Query(QueryKey.kind) kind: String,
        @Query(QueryKey.matchId) matchId: String,
        @Query(QueryKey.limit) limit: Int,
        @Query(QueryKey.language) language: String
    ): Single<ListResponse<VideoDetailData>>

    /*--------*/
    /*-Gallery-*/
    /*--------*/

    @GET("/api/pages/{${PathKey.id}}?${Aggregator.page}")
    fun loadGalleryDetail(@Path(PathKey.id) id: String): Single<PageResponse<GalleryDetailModel>>

    /**
     * Gallery list capped at 20 by the fixed limit, filtered only by language and competition.
     */
    @GET("/api/cachedsearch/build?${Type.gallery}&${Aggregator.list}&${Sort.firstPublicationDateASC}&${Limit.twenty}&${HideFromApp.notTrue}")
    fun loadGalleriesByCompetition(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.competitions) competition: String
    ): Single<ListResponse<ContentData>>

    /**
     * Same fixed filters and limit of 20 as loadGalleriesByCompetition, narrowed further by
     * section, kind and season, all of them required.
     */
    @GET("/api/cachedsearch/build?${Type.gallery}&${Aggregator.list}&${Sort.firstPublicationDateASC}&${Limit.twenty}&${HideFromApp.notTrue}")
    fun loadGalleriesByCompetitionSectionSubTypeAndSeason(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.competitions) competition: String,
        @Query(QueryKey.section) section: String,
        @Query(QueryKey.kind) subType: String,
        @Query(QueryKey.season) season: String
    ): Single<ListResponse<ContentData>>

    /*---------*/
    /*-MatchRelated-Articles-*/
    /*---------*/

    @GET("/api/cachedsearch/build?${Type.article}&${Aggregator.list}&${Limit.twoHundred}&${Sort.firstPublicationDateASC}&${HideFromApp.notTrue}")
    fun loadMatchRelatedArticles(
        @Query(QueryKey.language) language: String,
        @Query(QueryKey.kind) subTypes: Set<String>,
        @Query(QueryKey.matchId) matchIds: Set<String>
    ): Single<ListResponse<ContentData>>

    /*------------------*/
    /*-Article detail-*/
    /*------------------*/

    @GET("/api/pages?${Aggregator.page}")
    fun loadArticleByTag(@Query(QueryKey.url) tag: String): Single<PageResponse<ArticleDetailModel>>

    /**
     * The id goes into the path here, unlike loadArticleByTag, which sends a url query.
     * loadResourceById, loadLiveBlogById, loadVideoDetail and loadGalleryDetail use the same
     * /api/pages/{id} shape with other response types.
     */
    @GET("/api/pages/{${PathKey.id}}?${Aggregator.page}") // get id instead of webUrl
    fun loadArticleById(@Path(PathKey.id) id: String): Single<PageResponse<ArticleDetailModel>>
}

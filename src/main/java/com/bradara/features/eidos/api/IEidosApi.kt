/*
 * Declares the Retrofit endpoints of the Eidos editorial service as suspend functions, each
 * returning a NetworkResponse whose success type is the model the body is decoded into. Two
 * endpoint families carry most calls. /api/pages returns one page, either by its url key (url
 * query) or by its id (path). /api/cachedsearch/build returns node lists filtered by
 * param.attributes.* query keys, with fixed filters such as the content type, newest-first sorting
 * and hideFromApp!=true written into the annotation's URL. Retrofit leaves out a @Query whose
 * argument is null and repeats the key once per element of a Set argument, which is how the
 * optional and multi-value filters below are built.
 */
package com.bradara.features.eidos.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentDataModel
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.EidosListResponse
import com.bradara.features.eidos.api.models.GalleryDetailModel
import com.bradara.features.eidos.api.models.GuidesModel
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.RelatedVideos
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.VideoDetailModel
import com.bradara.features.eidos.api.models.WebContainerPage
import com.bradara.features.eidos.api.models.liveblog.LiveBlogListResponse
import com.bradara.features.eidos.api.models.liveblog.LiveBlogModel
import com.bradara.features.eidos.api.models.liveblog.LiveBlogPageModel
import com.bradara.features.eidos.api.models.liveblog.LiveBlogPost
import com.bradara.features.eidos.api.models.poll.PollDetailList
import com.bradara.features.eidos.api.models.spectator.SpectatorContentData
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListModel
import com.bradara.features.eidos.api.models.poll.vote.PollVoteBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method wraps its outcome in NetworkResponse, so HTTP and I/O failures come back as values
 * rather than thrown exceptions. Because the error type is Unit, a server error body is not
 * decoded into any model, and callers can only branch on the kind of failure.
 */
interface IEidosApi {

    /**
     * Videos of one kind ([nodeId]) tagged with the given matches ([tags], comma-separated), newest
     * first, at most [maxRelated] of them.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&type=article/videostory&param.attributes.hideFromApp!=true")
    suspend fun getRelatedVideos(
        @Query("param.attributes.main.kind") nodeId: String,
        @Query("param.attributes.footballEntities.match.matchId") tags: String,
        @Query("limit") maxRelated: Int,
        @Query("param.attributes.language") locale: String
    ): NetworkResponse<RelatedVideos, Unit>

    /*-Pages-*/

    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun loadContentList(@Query("url") url: String): NetworkResponse<ContentListHolderTeaser, Unit>

    /**
     * Sends the same request as loadContentList, getGuides, loadResourceByTag,
     * loadSpectatorContentListByUrl and getArticleByTag. Only the model the body is decoded into
     * differs, so the caller picks the shape of the page by choosing the method, and a page that
     * does not fit that model fails in decoding rather than in the request.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getPage(@Query("url") url: String): NetworkResponse<WebContainerPage, Unit>

    /**
     * The event companion's guides page whose url key is [url].
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getGuides(@Query("url") url: String): NetworkResponse<PageResponse<GuidesModel>, Unit>

    /**
     * The url key goes into the query string as given, so one page can be read here as a generic
     * ContentDataModel page or through getArticleByTag as an article.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun loadResourceByTag(@Query("url") url: String): NetworkResponse<PageResponse<ContentDataModel>, Unit>

    /**
     * Id-keyed twin of loadResourceByTag. The id replaces {id} in the path, and Retrofit
     * URL-encodes it as one path segment.
     */
    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun loadResourceById(@Path("id") id: String): NetworkResponse<PageResponse<ContentDataModel>, Unit>

    /**
     * Decodes a url-keyed page as a list of spectator content, under the same request as the other
     * url-keyed page calls.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun loadSpectatorContentListByUrl(@Query("url") url: String): NetworkResponse<PageResponse<SpectatorContentListModel>, Unit>

    /**
     * Shares the /api/pages/{id} request with loadResourceById, getGalleryById, loadVideoById and
     * loadLiveBlogById. Only the decoded model differs.
     */
    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getArticleById(@Path("id") articleId: String): NetworkResponse<PageResponse<ArticleDetailModel>, Unit>

    /**
     * The parameter is named urlKey but is sent under the same url query key as the other page
     * lookups.
     */
    @GET("/api/pages?aggregator=lightpagejson")
    suspend fun getArticleByTag(@Query("url") urlKey: String): NetworkResponse<PageResponse<ArticleDetailModel>, Unit>

    /**
     * Reads a gallery page by id, decoded into a GalleryDetailModel inside the PageResponse
     * wrapper.
     */
    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun getGalleryById(@Path("id") galleryId: String): NetworkResponse<PageResponse<GalleryDetailModel>, Unit>

    /*-Videos and galleries-*/

    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun loadVideoById(@Path("id") id: String): NetworkResponse<PageResponse<VideoDetailModel>, Unit>

    /**
     * The videos whose ids are listed, comma-separated, in [ids].
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article/videostory&param.attributes.hideFromApp!=true")
    suspend fun loadVideoByIds(@Query("ids") ids: String): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * Each season in the set is sent as its own season parameter; a null filter is left out.
     */
    @GET("/api/cachedsearch/build?type=article/videostory&aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun loadVideosBySeasonsAndSubtype(
        @Query("param.attributes.language") language: String,
        @Query("param.attributes.competitions") competition: String?,
        @Query("param.attributes.main.section") section: String?,
        @Query("param.attributes.main.season") seasons: Set<String>,
        @Query("param.attributes.main.kind") subType: String?,
        @Query("limit") limit: Int
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * The page size is fixed at 30 in the URL rather than passed in. A null language drops the
     * language filter, while kind, competition and season are always sent.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article/videostory&sorting=-attributes.firstPublicationDate&limit=30&param.attributes.hideFromApp!=true")
    suspend fun loadVideosBySubTypeAndCompetitionForSeason(
        @Query("param.attributes.main.kind") subType: String,
        @Query("param.attributes.competitions") competition: String,
        @Query("param.attributes.language") language: String?,
        @Query("param.attributes.main.season") season: String
    ): NetworkResponse<EidosListResponse<VideoDetailData>, Unit>

    /**
     * Fixed at 20 galleries, newest first. Unlike loadContentBySection, every filter here is
     * non-null, so all five are always sent.
     */
    @GET("/api/cachedsearch/build?type=article/gallery&aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&limit=20&param.attributes.hideFromApp!=true")
    suspend fun loadGalleriesByCompetitionSectionSubTypeAndSeason(
        @Query("param.attributes.competitions") competition: String,
        @Query("param.attributes.main.section") section: String,
        @Query("param.attributes.main.kind") subType: String,
        @Query("param.attributes.main.season") season: String,
        @Query("param.attributes.language") language: String
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /*-Articles-*/

    /**
     * Articles of the given kinds tagged with any of the given matches.
     */
    @GET("/api/cachedsearch/build?type=article&aggregator=lightnodejson&limit=200&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun loadMatchRelatedArticles(
        @Query("param.attributes.language") language: String,
        @Query("param.attributes.main.kind") kinds: Set<String>,
        @Query("param.attributes.footballEntities.match.matchId") matchIds: Set<String>
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * The kind is pinned to Draws in the URL, so only competition, language and season vary. A
     * null competition sends no competition filter at all.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article&param.attributes.main.kind=Draws&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun getDrawProcedure(
        @Query("param.attributes.competitions") competition: String?,
        @Query("param.attributes.language") language: String,
        @Query("param.attributes.main.season") season: String
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * Content of the given kinds and topics about one home team, newest first.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun loadContentByHomeTeamId(
        @Query("param.attributes.language") language: String,
        @Query("param.attributes.footballEntities.match.homeTeamId") homeTeamId: String,
        @Query("param.attributes.main.kind") subType: String?,
        @Query("param.attributes.main.topics") topics: String?
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * Draw videos of one competition published between the two dates; a null filter is left out.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article/videostory&param.attributes.main.kind=Draws&param.attributes.hideFromApp!=true")
    suspend fun getDrawVideoData(
        @Query("param.attributes.firstPublicationDate>") startDate: String?,
        @Query("param.attributes.firstPublicationDate<") endDate: String?,
        @Query("param.attributes.competitions") competition: String?,
        @Query("sorting") order: String?,
        @Query("param.attributes.language") language: String
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * Content of one type ([type]) in one section about one player ranking ([subType]).
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun loadPlayerRankingArticles(
        @Query("param.attributes.main.contentType") type: String,
        @Query("param.attributes.main.section") section: String,
        @Query("param.attributes.main.kind") subType: String,
        @Query("param.attributes.language") language: String
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * Takes the same filters as loadPlayerRankingArticles, with the node type also pinned to
     * article/videostory in the URL.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=article/videostory&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun loadPlayerRankingVideos(
        @Query("param.attributes.main.contentType") type: String,
        @Query("param.attributes.main.section") section: String,
        @Query("param.attributes.main.kind") subType: String,
        @Query("param.attributes.language") language: String
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /**
     * Spectator events of one type ([query]) in one competition and season, without the content
     * [excludeContentId]; a null sorting keeps the server's order, a null exclusion or season is
     * left out.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson")
    suspend fun loadSpectatorResourceByQuery(
        @Query("limit") limit: Int,
        @Query("param.attributes.event.type") query: String,
        @Query("param.attributes.nodeId!") excludeContentId: String?,
        @Query("param.attributes.competitions") competition: String,
        @Query("param.attributes.language") language: String,
        @Query("sorting") sorting: String?,
        @Query("param.attributes.main.season") season: String?
    ): NetworkResponse<EidosListResponse<SpectatorContentData>, Unit>

    /**
     * Content of one type ([type]) in one competition, section and season, without the content
     * [excludeId]; a null filter is left out.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&param.attributes.hideFromApp!=true")
    suspend fun loadContentBySection(
        @Query("param.attributes.main.contentType") type: String?,
        @Query("param.attributes.competitions") competition: String?,
        @Query("param.attributes.main.section") section: String?,
        @Query("param.attributes.main.season") season: String?,
        @Query("param.attributes.language") language: String?,
        @Query("param.attributes.nodeId!") excludeId: String?,
        @Query("param.attributes.main.kind") subType: String?
    ): NetworkResponse<EidosListResponse<ContentData>, Unit>

    /*-Live blogs-*/
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=liveblog&param.attributes.hideFromApp!=true")
    suspend fun loadLiveBlogForTag(
        @Query("param.attributes.tags") tag: String,
        @Query("param.attributes.main.season") season: String
    ): NetworkResponse<EidosListResponse<LiveBlogModel>, Unit>

    /**
     * Likes ([likePost]) or dislikes ([dislikePost]) one post of a live blog; the response has no
     * body the app reads.
     */
    @POST("/api/liveblogs/{liveblogId}/posts/{postGuid}/like")
    suspend fun likePost(
        @Path("liveblogId") liveblogId: String,
        @Path("postGuid") postGuid: String
    ): NetworkResponse<Unit, Unit>

    /**
     * Dislike counterpart of likePost. Both ids fill path segments and no body is sent.
     */
    @POST("/api/liveblogs/{liveblogId}/posts/{postGuid}/dislike")
    suspend fun dislikePost(
        @Path("liveblogId") liveblogId: String,
        @Path("postGuid") postGuid: String
    ): NetworkResponse<Unit, Unit>


    /**
     * Loads the live blog page itself by id. Its posts are fetched separately through
     * loadLiveBlogPosts.
     */
    @GET("/api/pages/{id}?aggregator=lightpagejson")
    suspend fun loadLiveBlogById(@Path("id") id: String): NetworkResponse<PageResponse<LiveBlogPageModel>, Unit>

    /**
     * Searches for live blogs of type DRAW tagged with one round. The result is a list, so more
     * than one blog can come back.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=liveblog&param.attributes.liveblogData.lbType=DRAW&param.attributes.hideFromApp!=true")
    suspend fun loadLiveBlogForDraw(
        @Query("param.attributes.language") language: String,
        @Query("param.attributes.footballEntities.round.roundId") roundId: String
    ): NetworkResponse<EidosListResponse<LiveBlogModel>, Unit>

    /**
     * Same search as loadLiveBlogForDraw, but with type MATCH_BLOG and filtered by match id.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&type=liveblog&param.attributes.liveblogData.lbType=MATCH_BLOG&param.attributes.hideFromApp!=true")
    suspend fun loadLiveBlogForMatch(
        @Query("param.attributes.language") language: String,
        @Query("param.attributes.footballEntities.match.matchId") matchId: String
    ): NetworkResponse<EidosListResponse<LiveBlogModel>, Unit>

    /**
     * Unlike the other calls, this uses the lightliveblogjson aggregator. limit sets how many
     * posts are asked for. A null fromPostId drops the from parameter, while a post id is sent as
     * from.
     */
    @GET("/api/liveblogs/{liveblogId}/posts?aggregator=lightliveblogjson")
    suspend fun loadLiveBlogPosts(
        @Path("liveblogId") liveblogId: String,
        @Query("param.attributes.language") language: String,
        @Query("limit") limit: Int,
        @Query("from") fromPostId: String?
    ): NetworkResponse<LiveBlogListResponse<LiveBlogPost>, Unit>

    /*-Polls-*/

    @GET("/directory/polls/details")
    suspend fun loadPollDetails(
        @Query("nodeId") nodeId: String,
        @Query("siteName") siteName: String
    ): NetworkResponse<PollDetailList, Unit>

    /**
     * Sends the user's answer to a poll; the response has no body the app reads.
     */
    @POST("/polls/vote")
    suspend fun vote(@Body pollVote: PollVoteBody): NetworkResponse<Unit, Unit>
}

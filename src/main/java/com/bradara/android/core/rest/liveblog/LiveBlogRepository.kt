/*
 * Loads live-blog data over the network and turns it into app models. loadLiveBlogInfo reads the
 * tags of the blog-info response into reporter lists, a match id, a competition id and a
 * match-reporter flag. loadPosts fetches one page of posts and merges the supported holder posts
 * of each item into one PostWrapper, while other posts go straight into the list. It then hands
 * the PostsModel to loadHighlightsAvailability, which filters highlight videos and calls
 * handleEidosPosts to replace Eidos references with editorial posts loaded through
 * EidosRepository. Both public calls run on Dispatchers.IO and return null for any non-success
 * network response.
 */
package com.bradara.android.core.rest.liveblog

import android.content.Context
import android.text.TextUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.EventTypeModel
import com.bradara.android.core.helper.EditorialPostsHighlightVideosHelper
import com.bradara.android.core.rest.liveblog.mapper.LiveBlogInfoResponseMapper
import com.bradara.android.core.rest.liveblog.model.liveblog.Item
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogsInfoResponse
import com.bradara.android.core.rest.liveblog.model.posts.ComposerPost
import com.bradara.android.core.rest.liveblog.model.posts.MatchEventPost
import com.bradara.android.core.rest.liveblog.model.posts.PostWrapper
import com.bradara.android.core.rest.liveblog.model.posts.PostsModel
import com.bradara.android.core.rest.liveblog.model.posts.PostsResponse
import com.bradara.android.core.rest.liveblog.model.posts.TumblerPost
import com.bradara.android.core.rest.liveblog.model.posts.UnSupportedPost
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.features.eidos.api.models.BasePost
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.EditorialPost
import com.bradara.features.eidos.api.models.EidosPost
import com.bradara.features.eidos.api.models.MediaManagerPost
import com.bradara.features.eidos.api.models.MediaType
import com.bradara.features.eidos.api.repository.EidosRepository
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own, so the public loaders can be called in any order. Each call
 * builds its result from the injected API, helper and repository. The context is only passed on to
 * loadHighlightsAvailability.
 */
class LiveBlogRepository(
    private val context: Context?,
    private val api: ILiveBlogAPI,
    private val highlightVideosHelper: EditorialPostsHighlightVideosHelper,
    private val eidosRepository: EidosRepository,
    private val environment: Environment
) {

    /**
     * Returns null when the request fails, when the body is null, or when the response has no
     * items. Otherwise it returns the info built from the last item in the list.
     */
    suspend fun loadLiveBlogInfo(id: String): LiveBlogInfo? =
        withContext(Dispatchers.IO) {
            // The blog is requested with the current language and country code plus the blog id.
            // The two extra arguments are passed as null.
            when (val r = api.getLiveBlogs(LanguageHelper.getLanguageAndCountryCode(), id, null, null)) {
                is NetworkResponse.Success -> {
                    // A nullable cast, so a null body gives a null result through the let below
                    // instead of throwing.
                    val response = r.body as LiveBlogsInfoResponse?
                    response?.let {
                        // Reassigned once per item, so only the last item survives. For example,
                        // two items give the info of the second, and an empty list keeps it null.
                        var liveBlogInfo: LiveBlogInfo? = null
                        // A null item list is treated as empty, which gives a null result.
                        val jsonItems: List<Item> = it.items ?: emptyList()
                        for (jsonItem: Item in jsonItems) {
                            val jsonTags = jsonItem.tags
                            // The role tags carry team names that are stamped onto the reporters
                            // of the matching list below. Only the first tag with each name is
                            // used.
                            val homeTeamReporterTag =
                                jsonTags.firstOrNull { tag -> tag.name == "homeTeamReporterRole" }
                            val homeTeamName = homeTeamReporterTag?.value

                            val awayTeamReporterTag =
                                jsonTags.firstOrNull { tag -> tag.name == "awayTeamReporterRole" }
                            val awayTeamName = awayTeamReporterTag?.value

                            val matchReporterTag =
                                jsonTags.firstOrNull { tag -> tag.name == "matchReporterRole" }
                            val matchTeamName = matchReporterTag?.value

                            val homeTeamReporterTags =
                                jsonTags.filter { tag -> tag.name == "homeTeamReporter" }
                            // Each reporter tag value goes through mapReporter. Tags with a null
                            // value, or values the mapper turns into null, are dropped by
                            // mapNotNull. The team name is set only when the role tag gave a
                            // non-empty name, so otherwise the mapper's value is kept.
                            val homeTeamReporters = homeTeamReporterTags.mapNotNull {
                                val homeReporter = it.value?.let { value -> LiveBlogInfoResponseMapper.mapReporter(value) }
                                homeReporter?.also { reporter ->
                                    if (!TextUtils.isEmpty(homeTeamName)) {
                                        reporter.teamName = homeTeamName
                                    }
                                }
                            }

                            val awayTeamReporterTags =
                                jsonTags.filter { tag -> tag.name == "awayTeamReporter" }
                            // Same rule as the home list, using the away role name.
                            val awayTeamReporters = awayTeamReporterTags.mapNotNull {
                                val awayReporter = it.value?.let { value -> LiveBlogInfoResponseMapper.mapReporter(value) }
                                awayReporter?.also { reporter ->
                                    if (!TextUtils.isEmpty(awayTeamName)) {
                                        reporter.teamName = awayTeamName
                                    }
                                }
                            }

                            val matchReporterTags =
                                jsonTags.filter { tag -> tag.name == "matchReporter" }
                            // Same rule as the home list, using the match role name.
                            val matchReporters = matchReporterTags.mapNotNull {
                                val matchReporter = it.value?.let { value -> LiveBlogInfoResponseMapper.mapReporter(value) }
                                matchReporter?.also { reporter ->
                                    if (!TextUtils.isEmpty(matchTeamName)) {
                                        reporter.teamName = matchTeamName
                                    }
                                }
                            }

                            // Tag names are matched exactly and are case-sensitive, so "matchid"
                            // here differs from the camel-case names used above.
                            val matchId = jsonTags.firstOrNull { tag -> tag.name == "matchid" }?.value
                            // Falls back to the configured switcher competition when the item has
                            // no competition tag.
                            val competitionId =
                                (jsonTags.firstOrNull { tag -> tag.name == "competition" }?.value)
                                    ?: UefaCoreConfiguration.current.switcherCompetition.competitionId

                            // Stays false when the tag is missing or its value is null.
                            var hasMatchReporter = false
                            val matchReporterActiveTag =
                                jsonTags.firstOrNull { tag -> tag.name == "matchReporterActive" }
                            if (matchReporterActiveTag?.value != null) {
                                // String.toBoolean is true only for "true" in any letter case. For
                                // example, "TRUE" gives true, while "yes" or "1" give false.
                                hasMatchReporter = matchReporterActiveTag.value.toBoolean()
                            }

                            liveBlogInfo =
                                LiveBlogInfo(
                                    jsonItem.id,
                                    homeTeamReporters, awayTeamReporters, matchReporters,
                                    matchId = matchId,
                                    hasMatchReporter = hasMatchReporter,
                                    competitionId = competitionId
                                )
                        }

                        liveBlogInfo
                    }
                }
                else -> null
            }
        }

    /**
     * Returns null for a non-success response. Otherwise it builds a PostsModel from the page and
     * runs it through highlight filtering and Eidos resolution before returning it.
     */
    suspend fun loadPosts(blogID: String, page: Int): PostsModel? =
        withContext(Dispatchers.IO) {
            // Asks for the given page of the blog, passing 20 as the second argument.
            when (val networkResponse = api.getBlogPosts(blogID, 20, page)) {
                is NetworkResponse.Success -> {
                    val postsResponse = networkResponse.body as PostsResponse
                    // hasNext false means this is the last page.
                    val hasNextPage =
                        postsResponse.pagination.hasNext
                    // The page timestamp is first parsed with a fraction-of-second field. If that
                    // throws, it is parsed again without it. An exception from the second parse is
                    // not caught here and leaves loadPosts.
                    val date = try {
                        SimpleDateFormat(
                            "yyyy-MM-d'T'HH:mm:ss.S",
                            LanguageHelper.getLocale()
                        ).apply { timeZone = TimeZone.getTimeZone("GMT+0:00") }
                            .parse(postsResponse.meta.lastUpdatedAt)
                    } catch (e: Exception) {
                        SimpleDateFormat(
                            "yyyy-MM-d'T'HH:mm:ss",
                            LanguageHelper.getLocale()
                        ).apply { timeZone = TimeZone.getTimeZone("GMT+0:00") }
                            .parse(postsResponse.meta.lastUpdatedAt)
                    }

                    // Holds the final order: each item's pass-through posts come first, then its
                    // PostWrapper, which is added only after all its holders have been handled.
                    val posts = ArrayList<BasePost>()
                    postsResponse.items
                        .filter {
                            // Items must have an id and at least one holder, or
                            // they are skipped entirely.
                            !it.postHolders.isNullOrEmpty() && !it.id.isNullOrEmpty()
                        }
                        .forEach { item ->
                            val groupedPost =
                                PostWrapper().apply { id = item.id }
                            // Holders whose post fails isValid, and unsupported posts, are skipped
                            // before any field is touched.
                            item.postHolders.orEmpty()
                                .filter { it.post.isValid() && it.post !is UnSupportedPost }
                                .forEach { holder ->
                                    val post = holder.post
                                    // The headline carries the item id, with the holder label
                                    // appended after '#' when present. For example, item "a1" with
                                    // label "home" gives "a1#home", and with no label gives "a1".
                                    post.headline =
                                        if (!holder.label.isNullOrEmpty()) { //if we have label to show lets show it in headline field
                                            "${item.id}#${holder.label}"
                                        } else {
                                            item.id
                                        }
                                    // A missing or unparsable item date leaves post.date null
                                    // rather than failing the page. This formatter has no explicit
                                    // locale, so the default locale is used.
                                    post.date = try {
                                        item.date?.let {
                                            val formatter = SimpleDateFormat(
                                                "yyyy-MM-d'T'HH:mm:ss"
                                            )
                                            // Item timestamps are read as GMT. The page timestamp
                                            // above is also read as GMT, with the app locale.
                                            formatter.timeZone = TimeZone.getTimeZone("GMT+0:00")
                                            formatter.parse(it)
                                        } ?: run { null }
                                    } catch (e: Exception) {
                                        null
                                    }

                                    // Media, Tumbler, photo Editorial, Composer and match-event
                                    // posts are merged into the item's wrapper. Non-photo
                                    // Editorial posts and every other type are added to the list
                                    // on their own.
                                    when (post) {
                                        is MediaManagerPost -> {
                                            // Each merged holder overwrites the wrapper date, so
                                            // the last merged holder's date wins.
                                            groupedPost.date = post.date
                                            // Only the first non-empty image URL of an item is
                                            // kept. Later holders cannot replace it.
                                            if (TextUtils.isEmpty(groupedPost.imageURL)) {
                                                groupedPost.imageURL = post.imageUrl
                                            }
                                            groupedPost.dataAdded = true
                                        }
                                        is TumblerPost -> {
                                            groupedPost.date = post.date
                                            // The author comes from the last Tumbler holder of the
                                            // item.
                                            groupedPost.authorId = post.author

                                            post.text?.let {
                                                if (!TextUtils.isEmpty(it)) {
                                                    // Text from Tumbler and Composer holders is appended
                                                    // in holder order.
                                                    groupedPost.appendText(it)
                                                }
                                            }

                                            if (post.type == TumblerPost.Type.PHOTO) {
                                                // A photo Tumbler post is kept whole as the image
                                                // source.
                                                groupedPost.imageURLSource = post
                                            }

                                            groupedPost.dataAdded = true
                                        }
                                        is EditorialPost -> {
                                            if (post.mediaType == MediaType.PHOTO) {
                                                groupedPost.date = post.date

                                                // Uses the Eidos image URL when present. Otherwise
                                                // it builds a URL from the image base path and image
                                                // id.
                                                val url = post.eidosImageUrl ?: "http://www.media-host.example" +
                                                        post.imageBasePath + "/" + post.imageId + "_w1.jpg"

                                                if (url != null && TextUtils.isEmpty(groupedPost.imageURL)) {
                                                    groupedPost.imageURL = url
                                                }
                                                groupedPost.dataAdded = true
                                            } else {
                                                // Non-photo editorial posts, such as video, stay as
                                                // separate entries and are not merged.
                                                posts.add(post)
                                            }
                                        }
                                        is ComposerPost -> {
                                            groupedPost.date = post.date
                                            groupedPost.appendText(post.text)
                                            groupedPost.dataAdded = true
                                        }
                                        is MatchEventPost -> {
                                            groupedPost.eventText = post.autoText
                                            // This when is used as an expression with no else
                                            // branch, so adding a MatchEventType constant requires
                                            // a matching branch here or the code will not compile.
                                            groupedPost.eventType = when (post.type) {
                                                MatchEventType.KICK_OFF -> EventTypeModel.KICK_OFF
                                                MatchEventType.GOAL -> EventTypeModel.GOAL
                                                MatchEventType.YELLOW_CARD -> EventTypeModel.YELLOW_CARD
                                                // A red card whose subtype is a second yellow is
                                                // shown as a red-yellow card. Any other red card
                                                // stays a plain red card.
                                                MatchEventType.RED_CARD ->
                                                    if (post.subType == MatchEventSubType.SECOND_YELLOW_CARD) {
                                                        EventTypeModel.RED_YELLOW_CARD
                                                    } else {
                                                        EventTypeModel.RED_CARD
                                                    }
                                                MatchEventType.PENALTY -> EventTypeModel.PENALTY
                                                MatchEventType.OFFSIDE -> EventTypeModel.OFFSIDE
                                                MatchEventType.CORNER -> EventTypeModel.CORNER
                                                MatchEventType.FOUL -> EventTypeModel.FOUL
                                                MatchEventType.ASSIST -> EventTypeModel.ASSIST
                                                MatchEventType.EXT_TIME -> EventTypeModel.EXT_TIME
                                                MatchEventType.EXTRA_TIME -> EventTypeModel.EXTRA_TIME
                                                MatchEventType.PAUSE -> EventTypeModel.PAUSE
                                                MatchEventType.RESUME -> EventTypeModel.RESUME
                                                MatchEventType.START_PHASE -> EventTypeModel.START_PHASE
                                                MatchEventType.END_PHASE -> EventTypeModel.END_PHASE
                                                MatchEventType.CHANGE_PHASE -> EventTypeModel.CHANGE_PHASE
                                                MatchEventType.SUBSTITUTION -> EventTypeModel.SUBSTITUTION
                                                MatchEventType.VAR_CHECK -> EventTypeModel.VAR_CHECK
                                                MatchEventType.RED_YELLOW_CARD -> EventTypeModel.RED_YELLOW_CARD
                                                MatchEventType.FREE_KICK -> EventTypeModel.FREE_KICK
                                                MatchEventType.SAVE -> EventTypeModel.SAVE
                                                MatchEventType.SHOT_BLOCKED -> EventTypeModel.SHOT_BLOCKED
                                                MatchEventType.DISALLOWED_GOAL -> EventTypeModel.DISALLOWED_GOAL
                                                MatchEventType.SHOT_WIDE -> EventTypeModel.SHOT_WIDE
                                                MatchEventType.SHOT_ON_GOAL -> EventTypeModel.SHOT_ON_GOAL
                                                MatchEventType.WARNING -> EventTypeModel.WARNING
                                            }
                                            // Only five subtypes have a display model. Every other
                                            // subtype, including null, maps to null.
                                            groupedPost.subType = when (post.subType) {
                                                MatchEventSubType.MISS -> EventSubTypeModel.MISS
                                                MatchEventSubType.GOAL -> EventSubTypeModel.GOAL
                                                MatchEventSubType.OWN_GOAL -> EventSubTypeModel.OWN_GOAL
                                                MatchEventSubType.PENALTY_GOAL -> EventSubTypeModel.PENALTY_GOAL
                                                MatchEventSubType.FULL_TIME -> EventSubTypeModel.FULL_TIME
                                                else -> null
                                            }
                                            // Phase, minute text, added time and team id are
                                            // copied unchanged. A second match event in the same
                                            // item would overwrite them.
                                            groupedPost.eventPhase = post.eventPhase
                                            groupedPost.minuteDisplayString = post.minuteDisplayString
                                            groupedPost.additionalTime = post.additionalTime
                                            groupedPost.primaryTeamId = post.primaryTeamId
                                            groupedPost.dataAdded = true
                                        }
                                        else -> {
                                            posts.add(post)
                                        }
                                    }
                                }

                            // An item whose holders were all passed through, or all filtered out,
                            // gets no wrapper entry.
                            if (groupedPost.dataAdded) {
                                posts.add(groupedPost)
                            }
                        }

                    val postsModel =
                        PostsModel(posts, hasNextPage, date)
                    // Highlight filtering runs before Eidos resolution, and both steps work on
                    // this same PostsModel.
                    loadHighlightsAvailability(context, postsModel)
                }
                else -> null
            }
        }

    /**
     * Replaces the contents of the model's list in place with the helper's filtered result. This
     * keeps the list object that handleEidosPosts then edits.
     */
    private suspend fun loadHighlightsAvailability(
        context: Context?,
        posts: PostsModel
    ): PostsModel {
        val items =
            highlightVideosHelper.removeUnavailableHighlightsFromBlog(
               posts
            )
        // Clearing and refilling keeps the same list instance instead of assigning a new one.
        posts.postsList.clear()
        posts.postsList.addAll(items)
        return handleEidosPosts(posts)
    }

    /**
     * Replaces each resolvable EidosPost in the list, at its own position, with an EditorialPost
     * built from the loaded content. It then removes every EidosPost still in the list, so no
     * Eidos reference is ever returned.
     */
    private suspend fun handleEidosPosts(
        posts: PostsModel
    ): PostsModel {
        // Taken as a snapshot before any replacement, so the removeAll at the end sees the
        // original Eidos entries.
        val eidosPosts = posts.postsList.filterIsInstance<EidosPost>()
        // With no Eidos posts, the model is returned untouched and nothing is loaded.
        if (eidosPosts.isNullOrEmpty()) return posts
        try {
            val contentDataItems =
                eidosPosts.asFlow().map {
                    // Loading runs one post at a time. A resource that is missing or fails to
                    // load is skipped, so only its Eidos post is dropped by the removeAll below.
                    try {
                        // Cancellation is rethrown so the coroutine still stops. Any other failure
                        // only turns this post into null.
                        loadEidosPost(it)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                }.toList().filterNotNull()

            // Every content item is checked against every Eidos post, so two Eidos posts with the
            // same resource id both get replaced.
            for (contentData in contentDataItems) {
                for (eidosPost in eidosPosts) {
                    if (eidosPost.resourceId == contentData.id) {
                        // Returns -1 once that entry has already been replaced, which the next
                        // check uses to skip it.
                        val postIndex = posts.postsList.indexOf(eidosPost)
                        if (postIndex != -1) {
                            // If the content cannot be built into an editorial post, the Eidos
                            // post stays in place until the removeAll drops it.
                            val post = EditorialPost.fromContentData(contentData, environment)
                            post?.also {
                                // The new post keeps the Eidos post's headline, which holds the
                                // item id and optional label set in loadPosts.
                                it.headline = eidosPost.headline
                                posts.postsList[postIndex] = it
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation of the calling coroutine is not swallowed by the general
            // catch.
            throw e
        } catch (e: Exception) {
            // Eidos posts that could not be resolved are dropped below
        }
        // Removes the Eidos entries that were not replaced. Replaced ones are already gone, so
        // this has no effect on them.
        posts.postsList.removeAll(eidosPosts)
        return posts
    }

    /**
     * Returns null when the repository finds no resource or the resource has no data. Exceptions
     * from the repository reach the caller, which catches them per post.
     */
    private suspend fun loadEidosPost(eidosPost: EidosPost): ContentData? {
        val resourceModel = eidosRepository.loadResourceById(eidosPost.resourceId)
        return resourceModel
            ?.data
    }

}

/*
 * Turns a live blog's posts into the view models its feed shows, with one Single for each page
 * load or batch of updates. For a live or finished match, loadPosts first fetches the match lineup
 * and caches it in the shared MatchLineupHolder map. It then loads the posts, builds a view model
 * for each through createPostViewModel and, when enabled, zips in a summary post placed first.
 * createPostViewModel picks one branch per post from its flags, and a post no branch can map is
 * passed on as the raw PostWrapper. A post whose Single fails becomes an empty ResponseWrapper
 * that collectSuccessfulResponses drops, so one bad post never fails the whole list. loadUpdates
 * runs each update through the same per-post path and reuses whatever lineup is already cached.
 */
package com.bradara.android.core.service

import android.content.Context
import android.text.format.DateFormat
import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.compstats.TeamStatisticsRepository
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchevent.regular.MatchEventRegularViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.component.eidosliveblog.reporter.MatchReporterHeaderViewModelImpl
import com.bradara.android.core.component.eidosliveblog.reporter.ReporterCommentViewModelImpl
import com.bradara.android.core.component.extensions.toSingleMatchImageData
import com.bradara.android.core.component.lineup.LineupUIConfig
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardArticleViewModelImpl
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.contentprovider.liveblog.EidosLiveBlogContentProvider
import com.bradara.android.core.helper.spectatortag.TagContentFilter
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogReporter
import com.bradara.android.core.rest.liveblog.model.posts.AmbassadorInfo
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.android.core.ui.component.videocard.CardVideoViewModelImpl
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.date.formatPostTime
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.video.data.toVideoAsset
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolderImpl
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs
import com.bradara.feature.pollgames.di.PollgamesUiResources
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.android.core.api.eidos.EidosReporterImageUrlBuilder
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.android.core.api.eidos.datamodel.EditorialItem
import com.bradara.features.eidos.api.models.legacy.datamodel.PollItem
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostData
import com.bradara.features.eidos.api.models.liveblog.LiveBlogModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.uel.R
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import java.util.Date
import java.util.Locale

@Singleton
class EidosLiveblogService @Inject constructor(
    private val sponsorService: SponsorsService,
    private val preferences: Preferences,
    private val rsRepository: RSRepository,
    private val uiResources: UefaUiResourcesProvider<PollgamesUiResources>,
    private val eidosRepository: EidosRepository,
    private val dataCardRepository: DataCardRepository,
    private val eidosLiveblogSummaryService: EidosLiveblogSummaryService,
    val environment: Environment,
    private val matchService: MatchService,
    private val standingsRepository: Lazy<StandingsRepository>,
    val liveBlogContentProvider: EidosLiveBlogContentProvider,
    private val pollService: PollService,
) {

    /**
     * A process-wide cache that outlives any single service call. It is shared by every liveblog
     * load, and nothing here removes its entries.
     */
    object MatchLineupHolder {
        /**
         * Maps a match id to its home and away lineup. A key is present only after a lineup load
         * has succeeded, and loadPosts reads that presence as "already loaded".
         */
        val lineups = mutableMapOf<String, Pair<LineupTeamViewModel?, LineupTeamViewModel?>>()
    }

    /**
     * The mapping functions live here and read all their state through the passed service, plus
     * the MatchLineupHolder cache.
     */
    companion object {

        /**
         * Builds one page of feed items. Three steps run in order: an optional lineup preload, the
         * post mapping, and an optional summary zip. The lineup must finish before the posts are
         * mapped, because match-event view models read the cached lineup. The emitted list holds
         * view models, plus raw PostWrapper objects for posts that no branch maps.
         */
        @JvmStatic
        fun loadPosts(
            service: EidosLiveblogService,
            context: Context,
            info: LiveBlogInfo,
            paging: LiveBlogPaging,
            summaryTitle: String,
            isSummaryLoadingEnabled: Boolean,
            userTags: List<String> = emptyList(),
            matchDataModel: MatchWrapper? = null,
        ): Single<out List<Any>> {
            // with(service) lets this companion function call the instance members loadLineup and
            // liveBlogContentProvider directly.
            return with(service) {
                (matchDataModel?.let {
                    // The match id serves both as the cache key for the lookup below and as the
                    // key written on success.
                    val lineupHolder = it.match.id
                    // True when the match has no cached lineup yet. Together with the MatchStates checks,
                    // this keeps the lineup request to at most once per match after it succeeds.
                    val canLoadLineup = lineupHolder?.let { matchId -> MatchLineupHolder.lineups[matchId] } == null
                    // Lineups are requested only for live or finished matches. For any other
                    // state, or once the lineup is cached, the chain starts from a plain Single.
                    // The lineup result is turned into Unit and its errors are swallowed, so a
                    // failed lineup load never stops the posts from loading.
                    if (canLoadLineup && (MatchStates.isLive(it) || MatchStates.isFinished(it))) {
                        loadLineup(context, it)
                            .doOnSuccess { lineup ->
                                MatchLineupHolder.lineups[lineupHolder] =
                                    lineup.homeTeam to lineup.awayTeam
                            }
                            .map<Any> { }
                            .onErrorReturn { }
                    } else Single.just<Any>(true)
                } ?: Single.just<Any>(true))
                    .flatMap {
                        // The flatMap runs only after the lineup step emits, so by now the cache
                        // holds the lineup if that load succeeded.
                        createSingle { liveBlogContentProvider.getPosts(info.id, paging) }
                    }
                    .flattenAsObservable { it }
                    .filter {
                        // Drops head-to-head posts only when a match is known and either team is
                        // still a placeholder. Posts of any other kind, and head-to-head posts
                        // without a match, always pass.
                        it.takeIf { it.isHeadToHead }?.let {
                            matchDataModel?.match?.let { model ->
                                !model.homeTeam.isPlaceHolder && !model.awayTeam.isPlaceHolder
                            } ?: true
                        } ?: true
                    }
                    .flatMap { post ->
                        val lineups = matchDataModel?.match?.id?.let { MatchLineupHolder.lineups[it] }
                        // Each post becomes exactly one ResponseWrapper. When the view model
                        // Single fails, the wrapper holds null, and collectSuccessfulResponses
                        // removes it later.
                        createPostViewModel(service, matchDataModel, info, context, post, userTags, lineups)
                            .map { PostWrapperViewModel(post.id, post.eventTime, it, null) }
                            .map { ResponseWrapper(it) }
                            .onErrorReturnItem(ResponseWrapper(null))
                            .toObservable()
                    }
                    .toList()
                    .map { collectSuccessfulResponses(service, it) }
                    .let {
                        // With summaries disabled, the list Single is returned unchanged.
                        // Otherwise it is zipped with the summary Single, so the page emits only
                        // once both have finished.
                        if (!isSummaryLoadingEnabled) it else {
                            val summarySingle = service.eidosLiveblogSummaryService.loadSummary(
                                context,
                                info.id,
                                summaryTitle,
                                matchDataModel != null && !MatchStates.isLive(matchDataModel) && !MatchStates.isSuspended(matchDataModel),
                                matchDataModel?.match?.id,
                                matchDataModel?.match?.competitionId
                            )
                            // The zip can type the list as ArrayList because
                            // collectSuccessfulResponses builds an ArrayList. That lets the
                            // summary be inserted in place.
                            Single.zip(it, summarySingle, BiFunction { postsList: ArrayList<Any>,
                                                                       summaryResponseWrapper: ResponseWrapper<EidosLiveblogSummaryResponse> ->
                                val summaryResponse = summaryResponseWrapper.data
                                // The primary summary wins, and the fallback summary is used only
                                // when it is null. A null response or two null summaries add
                                // nothing, so the page is just the posts.
                                val summary = summaryResponse?.let { response -> response.summary ?: response.fallbackSummary }
                                val postViewModel = summary?.let { content ->
                                    PostWrapperViewModel(eidosLiveblogSummaryService.summaryPostId, Date(), content, null)
                                }
                                // The summary post goes in at index 0, ahead of every regular
                                // post. It carries the current time as its event time and the
                                // summary service's fixed post id.
                                postViewModel?.let { vm -> postsList.add(0, vm) }
                                postsList
                            })
                        }
                    }
            }
        }

        /**
         * Loads the latest blog posts.
         *
         * This is a convenience method, which omits data loading that is not necessary when only getting the latest updates.
         */
        @JvmStatic
        fun loadUpdates(
            service: EidosLiveblogService,
            context: Context,
            info: LiveBlogInfo,
            paging: LiveBlogPaging,
            userTags: List<String> = emptyList(),
            matchDataModel: MatchWrapper? = null,
        ): Single<List<Any>> {
            // Unlike loadPosts, this neither preloads the lineup, nor filters head-to-head posts,
            // nor adds a summary. Match events reuse a lineup only if an earlier loadPosts cached
            // it.
            return service.liveBlogContentProvider.getLiveBlogUpdates(context, info.id, paging)
                .flattenAsObservable { it }
                .flatMap { update ->
                    val eidosLiveBlogModel = update.postWrapper
                    createPostViewModel(service, matchDataModel, info, context, eidosLiveBlogModel, userTags,
                        matchDataModel?.match?.id?.let { MatchLineupHolder.lineups[it] })
                        .map {
                            // The update wrapper also carries the update's operation and the id of
                            // the previous post, so the caller can place or replace the item
                            // relative to the existing list.
                            PostUpdateWrapperViewModel(
                                eidosLiveBlogModel.id,
                                eidosLiveBlogModel.eventTime,
                                it,
                                null,
                                update.operation,
                                update.previousPostId
                            )
                        }
                        .map { ResponseWrapper(it) }
                        .onErrorReturnItem(ResponseWrapper(null))
                        .toObservable()
                }
                .toList()
                .map { collectSuccessfulResponses(service, it) }
        }

        /**
         * Keeps only wrappers whose data is non-null and not a Throwable. A Throwable can appear
         * as data because several branches of createPostViewModel turn an error into an item with
         * onErrorReturn { it }.
         */
        @JvmStatic
        fun collectSuccessfulResponses(
            service: EidosLiveblogService,
            responses: List<ResponseWrapper<*>?>,
        ) = responses.mapNotNull { response ->
            response?.data
                // Filter out errors that occurred during mapping
                ?.takeIf { it !is Throwable }
        }.toCollection(ArrayList())

        /**
         * Chooses one view model per post. The branches are tested in order and the first that
         * fits wins, and every match-dependent branch also needs matchDataModel. A branch that
         * cannot build its model either fails the Single, and the callers drop the post, or yields
         * a Throwable item, which collectSuccessfulResponses drops. Falling through the chain
         * yields the raw post.
         */
        @JvmStatic
        fun createPostViewModel(
            service: EidosLiveblogService,
            matchDataModel: MatchWrapper?,
            info: LiveBlogInfo,
            context: Context,
            post: PostWrapper,
            userTags: List<String>,
            lineups: Pair<LineupTeamViewModel?, LineupTeamViewModel?>?,
        ): Single<Any?> {
            // Only the first PollItem in the composed data is used. Any later poll items are
            // ignored.
            val pollItem = post.composedPostData.firstOrNull { it is PollItem } as? PollItem
            // Tags are lowercased with Locale.ROOT so matching does not depend on the device
            // locale. A Turkish locale, for example, would otherwise change how "I" lowercases.
            val postTags = post.tags.filterIsInstance<String>().map { it.lowercase(Locale.ROOT) }
            // Posts that fail the user's tag filter skip all mapping and are emitted as the raw
            // PostWrapper.
            val isVisible = TagContentFilter.matchesAnyTag(userTags, postTags)
            val competition = UefaCoreConfiguration.getCompetition(info.competitionId)
            // A missing post sponsor is passed as an empty string. The sponsor is looked up before
            // the visibility check, even though only mapped posts use it.
            val sponsor = service.sponsorService.getSponsorForContent(competition, post.sponsor ?: "", matchDataModel?.id)
            if (!isVisible) {
                return Single.just<Any?>(post)
            }
            val title = post.title
            // The order of these checks matters. A post that is both a match event and has a poll,
            // for example, is mapped as a match event, and its poll is ignored.
            return if (post.isMatchEvent && matchDataModel != null) {
                // The resources are cast to PollgamesUiResources, which is where the like
                // animation resource comes from.
                val likeColor = (service.uiResources.getCompetitionResources(info.competitionId, null, null) as PollgamesUiResources).getLikeLottieRes()
                // The like state from local storage seeds the post's like/dislike control.
                val likeDislikeState = service.getLikeDislikeState(post.id)
                val homeLineup = lineups?.first
                val awayLineup = lineups?.second
                val images = ArrayList(post.composedPostData.filterIsInstance<InfographicContentItem>())
                // A post flagged as a match event but of another type gets no view model, and this
                // branch then fails with an error.
                val matchEventViewModel: Any? = if (post.type == LiveblogPostData.Type.MATCH_EVENT) {
                    val fspEvent = post.postFspEvent
                    val event = post.postEvent
                    // A match event needs a title and at least one of the two event objects. When
                    // both events are present, the FSP event decides the bold title.
                    if ((event != null || fspEvent != null) && title != null) {
                        val formattedDate = post.eventTime.formatPostTime(context)
                        val likeDislikeInfo = LikeDislikeInfo.create(
                            post.id, likeColor, post.reactionsLikes, info.reactionsStartDate, info.reactionsEndDate, likeDislikeState
                        )
                        // The first ten mapped event types use the title, the next three the subtitle; others get no bold title
                        val boldTitle = if (fspEvent != null) {
                            // The event types count in their declared order, from 1. A missing type
                            // gives -1, which selects the regular view model.
                            when (fspEvent.type?.let { it.ordinal + 1 } ?: -1) {
                                in 1..10 -> title
                                in 11..13 -> post.subtitle
                                else -> null
                            }
                        } else {
                            // The same ordinal ranges apply to the non-FSP event type, so both
                            // event sources pick the bold or regular layout the same way.
                            when (event?.type?.let { it.ordinal + 1 } ?: -1) {
                                in 1..10 -> title
                                in 11..13 -> post.subtitle
                                else -> null
                            }
                        }
                        // Worked example: an event type with ordinal 0 maps to 1 and gets the bold
                        // view model with the title. Ordinal 11 maps to 12 and gets it with the
                        // subtitle. Ordinal 13 maps to 14 and gets the regular view model. A
                        // subtitle that is null for 11..13 also falls back to the regular model.
                        if (boldTitle != null) {
                            // Only the bold layout receives the formatted time, the like/dislike
                            // info and the lineups. The regular layout gets none of these.
                            MatchEventBoldViewModelImpl(
                                context, matchDataModel, post.postEvent, post.postFspEvent, boldTitle, images, sponsor, formattedDate,
                                likeDislikeInfo, matchDataModel.match.competitionId, homeLineup, awayLineup
                            )
                        } else {
                            // The regular view model still receives both event objects. The view
                            // model itself decides which one to use.
                            MatchEventRegularViewModelImpl(matchDataModel, post.postEvent, post.postFspEvent, title, images, sponsor)
                        }
                    } else null
                } else null
                // A null view model is turned into an error rather than emitted. RxJava 2 does not
                // allow null items, and the caller's onErrorReturnItem then drops this post.
                if (matchEventViewModel != null) {
                    Single.just<Any?>(matchEventViewModel)
                } else {
                    // The error makes loadPosts and loadUpdates put a null ResponseWrapper in this
                    // post's place, so the post disappears from the feed.
                    Single.error<Any?>(NullPointerException("matchEventViewModel is null"))
                }
            } else if (post.isInjuries && matchDataModel != null) {
                val model = matchDataModel.match
                // Injured and suspended players are loaded for both teams in a single request,
                // which returns a home/away pair.
                ApiClient.getInstance().playerStatus.loadInjuredOrSuspendedPlayers(model.id, model.homeTeam.id, model.awayTeam.id)
                    .map<Any?> { pairHomeAwayInjuredPlayers ->
                        val homeInjuries = pairHomeAwayInjuredPlayers.first
                        // Both sides must be present. When either is null the mapper returns null,
                        // which RxJava 2 treats as an error, so the post is dropped.
                        val awayInjuries = pairHomeAwayInjuredPlayers.second
                        // The two false flags are passed through to InjuriesHolderImpl.create
                        // unchanged.
                        if (homeInjuries != null && awayInjuries != null) {
                            InjuriesHolderImpl.create(
                                matchDataModel.match.id,
                                matchDataModel.match.homeTeam.toTeamDetailArgs(),
                                matchDataModel.match.awayTeam.toTeamDetailArgs(),
                                homeInjuries,
                                awayInjuries,
                                false,
                                false
                            )
                        } else null
                    }
            } else if (post.isHeadToHead && matchDataModel != null) {
                // Head-to-head statistics are fetched only when the settings list some
                // head-to-head competitions for this match's competition.
                val model = matchDataModel.match
                // With no configured contents the post is passed through raw instead of loading
                // statistics.
                if (SettingsHelper.getHeadToHeadContents(model.competitionId).isNotEmpty()) {
                    // The configured entries supply the competition ids whose statistics are
                    // requested, so the comparison can span several competitions.
                    val competitionIds = SettingsHelper.getHeadToHeadContents(model.competitionId).map { it.competitionId }
                    TeamStatisticsRepository.loadTeamStatistics(context, model.homeTeam.id, model.awayTeam.id, competitionIds)
                        .map<Any?> { teamStatistics ->
                            val config = HeadToHeadUiConfig(true, false, false)
                            // Both teams are converted to detail arguments before the view model
                            // is built, so it gets the same team shape as the injuries card.
                            HeadToHeadViewModelImpl.createViewModel(
                                matchDataModel.match.homeTeam.toTeamDetailArgs(),
                                matchDataModel.match.awayTeam.toTeamDetailArgs(),
                                teamStatistics,
                                matchDataModel.match.competitionId,
                                config
                            )
                        }
                } else {
                    // This post has head-to-head data but nothing is configured to show, so the
                    // raw post is emitted.
                    Single.just<Any?>(post)
                }
            } else if (post.isLineup && matchDataModel != null) {
                // The cast only widens the type parameter. Generics are erased at runtime, so the
                // LineupViewModel flows through unchanged.
                @Suppress("UNCHECKED_CAST")
                (service.loadLineup(context, matchDataModel) as Single<Any?>)
            } else if (post.isMatchInfo && matchDataModel != null) {
                // The match info card needs only the match itself, so it is emitted synchronously
                // without any request.
                Single.just<Any?>(MatchInfoViewModel(matchDataModel))
            } else if (post.isFormGuide && matchDataModel != null) {
                // The form guide card is drawn without top and bottom margins here.
                val config = FormGuideUIConfig(addTopBottomMargin = false)
                // A null form guide is turned into a thrown exception. The onErrorReturn below
                // then emits that exception as the item, and collectSuccessfulResponses removes
                // it.
                createSingle<Any> {
                    val model = matchDataModel.match
                    service.dataCardRepository.loadMatchFormGuide(
                        model.id,
                        model.homeTeam.id,
                        model.awayTeam.id,
                        config,
                        LanguageHelper.getCurrentLanguageString(),
                        Locale.getDefault().country,
                        DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy")
                    ) ?: throw NullPointerException("response is empty")
                }.onErrorReturn { it }
            } else {
                // The post types that need no match are tried in this order: more-or-less, poll,
                // group standings (which does need a match), and finally the reporter comment.
                val moreOrLess = post.moreOrLess
                if (moreOrLess != null) {
                    Single.just<Any?>(moreOrLess)
                } else if (pollItem != null) {
                    // The post's infographic, when present, becomes the poll card's header image.
                    val infographic = post.infographicItem
                    createSingle<Any> {
                        // The poll details are loaded inside createSingle. A missing result
                        // throws, which fails this Single, so the callers drop the post.
                        val pollData = service.pollService.loadDetails(pollItem.pollId)
                            ?: throw NullPointerException("Error while parsing vote details")
                        val pollModel = PollCardUiModel.fromStoredPoll(pollData)
                        val imageUrl = infographic?.imageUrl
                        val width = infographic?.infographic?.width
                        val height = infographic?.infographic?.height
                        // A header is built only with an image URL and a nonzero width and height.
                        // A 0×0 infographic, for example, leaves the card without a header.
                        val headerImage = if (imageUrl != null && width != null && height != null && width != 0 && height != 0) {
                            PollCardUiModel.HeaderImageData(imageUrl, width, height)
                        } else null
                        // The card is rebuilt from the stored poll with the header image added.
                        // Every other field is copied over unchanged.
                        PollCardUiModel(
                            pollModel.pollId, pollModel.nodeId, pollModel.title, pollModel.answers,
                            pollModel.totalVotes, headerImage
                        )
                    }
                } else {
                    // Group standings need both a standings item in the post and a known match,
                    // since the match supplies the competition id.
                    val groupStandingsItem = post.groupStandings
                    if (groupStandingsItem != null && matchDataModel != null) {
                        val competitionId = matchDataModel.match.competitionId
                        // The remote settings content is read before the Single is created. It
                        // only controls whether ranking positions are displayed.
                        val content = service.rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)
                        createSingle<Any> {
                            val config = GroupStandingsDataModelConfig(
                                service.preferences.getUserFavoriteTeams(),
                                content != null && content.isValid() && content.displayRankingPosition()
                            )
                            // Dagger's Lazy creates the repository on the first get() and returns
                            // that same instance afterwards.
                            val standings = service.standingsRepository.get()
                                .loadStandingsForGroup(groupStandingsItem.groupId, competitionId)
                            standings?.let {
                                // The repository's badge URL format function is passed in so the
                                // standings model can build each team's badge URL.
                                IGroupStandingsDataModelImpl.fromGroupStandings(it, config, null, service.rsRepository::getTeamBadgeUrlFormat)
                            } ?: throw NullPointerException("GroupStandingsDataModel is null")
                        }.onErrorReturn { it }
                    } else {
                        // Every post not yet matched ends here. The reporter comment path itself
                        // falls back to the raw post when it cannot build a comment.
                        createReporterComment(service, matchDataModel, info, context, post, userTags, sponsor)
                    }
                }
            }
        }

        /**
         * Builds a reporter commentary card from the post's mixed content: text blocks, images,
         * and an article or video teaser. It emits the raw post when the tag checks fail, when the
         * post is empty or hidden, or when no item could be built.
         */
        private fun createReporterComment(
            service: EidosLiveblogService,
            matchDataModel: MatchWrapper?,
            info: LiveBlogInfo,
            context: Context,
            post: PostWrapper,
            userTags: List<String>,
            sponsor: Sponsor?,
        ): Single<Any?> {
            // The like state must be read before the post's content is mapped, because it seeds
            // the like/dislike info.
            val likeDislikeState = service.getLikeDislikeState(post.id)
            // The environment is needed to build the URL of a single image.
            val environment = service.environment
            val title = post.title
            val content = post.composedPostData
            // These tags are lowercased with Locale.ROOT, the same way as in createPostViewModel,
            // before they are matched against the user's tags.
            val lowercaseTags = post.tags.filterIsInstance<String>().map { it.lowercase(Locale.ROOT) }
            val matchesPostTags = TagContentFilter.matchesAnyTag(userTags, lowercaseTags)
            // This check runs the filter with no post tags at all. A comment is built only when it
            // and the post-tag check both pass.
            val matchesNoTags = TagContentFilter.matchesAnyTag(userTags, emptyList())
            // When either filter check fails, no comment is built and the raw post is returned at
            // the end.
            val reporterComment: ReporterCommentViewModelImpl? = if (matchesPostTags && matchesNoTags) {
                val editorialItem = post.editorialData
                // At most one teaser card is built, since the editorial item has a single type: an
                // article gets a mini article card.
                val articleCard = if (editorialItem?.type == EditorialItem.Type.ARTICLE) {
                    val teaser = ContentTeaser.from(editorialItem)
                    MiniCardArticleViewModelImpl(teaser, null, competitionId = matchDataModel?.match?.competitionId)
                } else null
                // A video editorial item gets a video card instead. Its asset is built from the
                // teaser's section, which is empty when the section is missing.
                val videoCard = if (editorialItem?.type == EditorialItem.Type.VIDEO) {
                    val teaser = ContentTeaser.from(editorialItem)
                    // A null section is passed as an empty string, so the asset can always be
                    // built.
                    val asset = teaser.toVideoAsset(teaser.section.orEmpty())
                    // The trailing arguments are passed exactly as shown to the video card.
                    CardVideoViewModelImpl(teaser, asset, emptyList(), null, null, false, 0)
                } else null
                // A post counts as empty only when it has no title, no infographic, no media and
                // no teaser card. Such posts, and hidden posts, get no comment.
                val isEmpty = title.isNullOrBlank() && post.infographicItem == null && post.mediaContent == null &&
                    articleCard == null && videoCard == null
                // Hidden posts and empty posts both skip comment building and fall back to the raw
                // post.
                if (!isEmpty && !post.isHidden) {
                    // The same like animation resource as for match events is loaded for the
                    // reporter comment.
                    val likeColor = (service.uiResources.getCompetitionResources(info.competitionId, null, null) as PollgamesUiResources).getLikeLottieRes()
                    // A missing heading becomes an empty string when the comment is built.
                    val heading = post.heading
                    // matchId stays null for a blog that is not tied to a match.
                    val matchId = matchDataModel?.match?.id
                    // The match's competition id is preferred, and the blog's own competition id
                    // is the fallback when there is no match.
                    val competitionId = matchDataModel?.match?.competitionId ?: info.competitionId
                    // A reporter header is built only when there is a match, because home and away
                    // reporters are tied to its teams.
                    val header = if (matchDataModel != null) {
                        // Reporter lookup order: neutral reporters, home reporters, away reporters, ambassadors
                        val reporterId = post.reporterId
                        // A neutral reporter leaves team null, so that header shows no team logo.
                        var reporter: LiveBlogReporter? = info.neutralReporters.firstOrNull { it.id == reporterId }
                        val model = matchDataModel.match
                        var team: TeamDataModel? = null
                        if (reporter == null) {
                            // A home reporter links the header to the home team's logo.
                            val homeReporter = info.homeReporters.firstOrNull { it.id == reporterId }
                            if (homeReporter != null) {
                                team = model.homeTeam
                                reporter = homeReporter
                            }
                        }
                        if (reporter == null) {
                            // An away reporter is looked up only when neither a neutral nor a home
                            // reporter matched.
                            val awayReporter = info.awayReporters.firstOrNull { it.id == reporterId }
                            if (awayReporter != null) {
                                team = model.awayTeam
                                reporter = awayReporter
                            }
                        }
                        var ambassador: AmbassadorInfo? = null
                        if (reporter == null) {
                            // Ambassadors are matched by name rather than id. The matching
                            // ambassador is turned into a reporter whose id and name are both that
                            // name.
                            ambassador = info.ambassadorsInfo?.firstOrNull { it?.name == reporterId }
                            if (ambassador != null) {
                                reporter = LiveBlogReporter(ambassador.name, ambassador.name, ambassador.info, null)
                            }
                        }
                        // When no reporter or ambassador matches, the header stays null and the
                        // comment is still built without it.
                        if (reporter != null) {
                            val teamLogoLoader = team?.let {
                                TeamLogoLoader.load(
                                    it,
                                    it.competitionId ?: UefaCoreConfiguration.get().competition.competitionId
                                )
                            }
                            // An ambassador's photo URL wins. Otherwise the image URL is built
                            // from the reporter id.
                            val imageUrl = ambassador?.photoUrl
                                ?: EidosReporterImageUrlBuilder(reporter.id).build()
                            // A reporter without a role shows the generic match reporter string.
                            val role = reporter.role ?: context.getString(R.string.liveblog_match_reporter)
                            // The last argument tells the header whether it belongs to an
                            // ambassador.
                            MatchReporterHeaderViewModelImpl(imageUrl, reporter.name.orEmpty(), role, teamLogoLoader, ambassador != null)
                        } else null
                    } else null
                    // The comment keeps the tags in their original case. Only the filter checks
                    // above used lowercased copies.
                    val tags = post.tags.filterIsInstance<String>()
                    val formattedDate = post.eventTime.formatPostTime(context)
                    val likeDislikeInfo = LikeDislikeInfo.create(
                        post.id, likeColor, post.reactionsLikes, info.reactionsStartDate, info.reactionsEndDate, likeDislikeState
                    )
                    // Images wait here until their run of images ends.
                    val pendingImages = ArrayList<InfographicContentItem>()
                    // A teaser card, if any, is always the first item, ahead of the post's
                    // content.
                    val items = ArrayList<Any>()
                    if (articleCard != null) {
                        items.add(articleCard)
                    } else if (videoCard != null) {
                        items.add(videoCard)
                    }
                    // Consecutive infographics are collected and emitted as one image or a gallery when the run ends
                    var index = 0
                    // Worked example: the content [text A, img1, img2, text B, img3] yields A, a
                    // gallery of img1 and img2, B, and then img3 as a single image. A text item
                    // goes into items straight away, while images are held back until a non-image
                    // follows or the list ends.
                    while (index < content.size) {
                        val item = content[index]
                        when (item) {
                            is String -> items.add(ReporterCommentViewModelImpl.buildMatchReporterCommentaryViewModel(item))
                            is InfographicContentItem -> pendingImages.add(item)
                            else -> Timber.d("Skipping ${item?.javaClass} as it is not supported by the composed post.")
                        }
                        // This is true for the last element when images are still pending, so a
                        // trailing run of images gets flushed.
                        val isLastWithImages = index == content.lastIndex && pendingImages.isNotEmpty()
                        index++
                        val nextIsNotImage = index < content.size && content[index] !is InfographicContentItem &&
                            pendingImages.isNotEmpty()
                        // Unless a run of images just ended, the pending images are kept and the
                        // loop moves on. Text items and skipped items always continue here,
                        // because nothing is pending when they arrive.
                        if (!isLastWithImages && !nextIsNotImage) {
                            continue
                        }
                        // One pending image is shown on its own. Two or more become a gallery that
                        // carries each image's id, URL and caption, plus the sponsor.
                        if (pendingImages.size == 1) {
                            // A single image is added only when its image data can be built. A
                            // null result adds nothing.
                            val imageData = pendingImages.first().toSingleMatchImageData(environment)
                            if (imageData != null) {
                                items.add(imageData)
                            }
                        } else {
                            // The gallery is created from the pending images in content order.
                            val galleryData = GalleryMatchImageData.create(
                                pendingImages.map { Triple(it.infographic?.id, it.imageUrl, it.caption) },
                                sponsor
                            )
                            if (galleryData != null) {
                                items.add(galleryData)
                            }
                        }
                        // The buffer is cleared after every flush, including when no image data
                        // could be built, so images never carry over into the next run.
                        pendingImages.clear()
                    }
                    // The title is used only in the emptiness check and is not put into items. A
                    // post with a title but only unsupported content items therefore gets no
                    // comment.
                    val comment = if (items.isNotEmpty()) {
                        ReporterCommentViewModelImpl(
                            heading ?: "", matchId, competitionId ?: "", header, tags, formattedDate, likeDislikeInfo, items
                        )
                    } else null
                    // A post that passed every check yet produced no items is logged as an error,
                    // and then the raw post is emitted.
                    if (comment == null) {
                        Timber.e("Failed to map item to ReporterCommentViewModelImpl: %s", post)
                    }
                    // This null or built comment is the result of the whole non-empty, visible
                    // branch.
                    comment
                } else null
            } else null
            // The result always succeeds. When no comment could be built, the raw post is emitted
            // instead.
            return if (reporterComment != null) Single.just<Any?>(reporterComment) else Single.just<Any?>(post)
        }
    }

    /**
     * The Eidos live blog [liveBlogId]; its id is the article id its posts load by. Null when it
     * can't be loaded. The page request takes no language, so [locale] is not sent.
     */
    suspend fun getLiveBlogInfo(liveBlogId: String, locale: Locale): LiveBlogModel? =
        eidosRepository.loadLiveBlogById(liveBlogId)?.data

    /**
     * The liked set is checked first, so a post id found in both stored sets reports LIKE.
     */
    fun getLikeDislikeState(postId: String): LikeDislikeButtonData.State {
        return when {
            eidosRepository.likeDislikeLocalDataSource.getLikedPostIds().contains(postId) -> LikeDislikeButtonData.State.LIKE
            eidosRepository.likeDislikeLocalDataSource.getDislikedPostIds().contains(postId) -> LikeDislikeButtonData.State.DISLIKE
            else -> LikeDislikeButtonData.State.NONE
        }
    }

    /**
     * Builds the lineup card config from remote settings and loads the lineup through the match
     * service. The result is cast to LineupViewModel, so an item of any other type fails the
     * Single.
     */
    fun loadLineup(context: Context, matchDataModel: MatchWrapper): Single<LineupViewModel> {
        // The competition id selects which remote settings entries are read.
        val competitionId = matchDataModel.match.competitionId
        // Coaches and the formation are always hidden here, and substitutes are always shown.
        val lineupConfigBuilder = LineupUIConfig.Builder(matchDataModel).apply {
            showCoaches = false
            showSubstitutes = true

            showCaptainBadge =
                rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)?.enabled == true
            showPlayerPhotos =
                rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)?.enabled == true
            showFormation = false
        }
        rsRepository.getContent(CoreContent.Type.LINEUPS_SHARE, competitionId)?.enabled

        // The config is built only after all the flags above are set.
        val lineupConfig = lineupConfigBuilder.build()
        // The two trailing nulls are passed to loadMatchLineup as given, and the lineup status
        // comes from the match wrapper.
        return matchService.loadMatchLineup(
            context,
            matchDataModel.match.id,
            matchDataModel.lineupStatus,
            lineupConfig,
            null,
            null
        ).cast(LineupViewModel::class.java)
    }
}

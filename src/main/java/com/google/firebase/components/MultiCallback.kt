/*
 * Implements several unrelated callback interfaces in one class. Each interface method switches on
 * the mode fixed at construction and casts target to the type that branch needs. Mode numbers are
 * read separately by each method, so the same mode selects unrelated branches in different
 * methods. Only the branch matching how the instance is registered ever runs sensibly, and a
 * target of any other type throws a ClassCastException on the cast. No state is shared between
 * calls beyond the two constructor values.
 */
package com.google.firebase.components

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.pushwoosh.DeepLinkActivity
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.repository.RegistrationPrefs
import com.pushwoosh.repository.m_2
import com.bradara.android.core.component.eidosliveblog.BaseEidosLiveBlogFragment
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.component.eidosliveblog.reporter.LikeDislikeTrackingHelper
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.component.ui.liveblog.contentcarousel.ContentCarouselView
import com.bradara.android.core.component.ui.liveblog.contentcarousel.innercard.ContentCarouselInnerCardViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.tmp.TmpHeadToHeadTeaserWrapper
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.club.ClubDetailFragment
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.features.datacard.components.HeadToHeadViewModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.gaminghub.uclfantasy.framework.ui.common.applyWindowInsets
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * Shared callback implementation; [mode] selects which of the unrelated bodies runs on [target].
 */
class MultiCallback(
    val target: Any,
    val mode: Int
) : ComponentFactory<Any>, Callback<Any, PushwooshException>, Consumer<Int>, Function<Throwable, Any>, BiFunction<Any, Any, Any>, OnApplyWindowInsetsListener {
    /**
     * As a component factory, modes 0 and 1 hand back the prebuilt target as the component itself,
     * whatever the container holds.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        when (mode) {
            0, 1 ->{
                return target
            }
            else ->{
                // Any mode other than 0 or 1 delegates creation to the registrar target, passing
                // the container along so the registrar can resolve what it needs.
                return CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, componentContainer)
            }
        }
    }

    /**
     * Forwards each Pushwoosh result unchanged to a static handler. The mode decides which handler
     * runs and which type the target must have: a Context for mode 0, m_2 for mode 1,
     * RegistrationPrefs otherwise.
     */
    override fun process(result: Result<Any, PushwooshException>) {
        when (mode) {
            0 ->{
                DeepLinkActivity.b(target as Context, result)
                return
            }
            1 ->{
                m_2.a(target as m_2, result)
                return
            }
            else ->{
                m_2.c(target as RegistrationPrefs, result)
                return
            }
        }
    }

    /**
     * Used as an error-recovery mapper. The throwable is never inspected, and a value built from
     * target is returned in its place.
     */
    override fun apply(throwable: Throwable): Any {
        when (mode) {
            0 ->{
                // Falls back to the matches loaded so far
                val loadExtraDataMatchesMap = target as Map<*, *>
                return loadExtraDataMatchesMap.values.toList()
            }
            else ->{
                // Returns the fixed MatchWrapper held as target, so every error maps to that same
                // object.
                return (target as MatchWrapper)
            }
        }
    }

    /**
     * Reports tracking for the adapter item at the given position. Mode 0 serves the live blog and
     * any other mode serves the content carousel.
     */
    override fun accept(position: Int) {
        when (mode) {
            0 ->{
                val fragment = target as BaseEidosLiveBlogFragment
                val items = fragment.adapter.items as List<*>
                // Positions at or past the end of the list are ignored. Context must still be
                // non-null, so no tracking runs once the fragment has lost its context.
                if (items.size > position && fragment.context != null) {
                    val wrapper = items[position] as PostWrapperViewModel
                    val sponsor = wrapper.sponsor
                    if (sponsor != null) {
                        val postId = wrapper.postId
                        // The when expression must cover every client type to produce a location.
                        // A new enum constant would stop this from compiling until it is given a
                        // location string.
                        val location = when (fragment.getLiveBlogClientType()) {
                            BaseEidosLiveBlogFragment.LiveBlogClientType.MATCH -> "liveblog_match"
                            BaseEidosLiveBlogFragment.LiveBlogClientType.DRAW -> "liveblog_draw"
                            BaseEidosLiveBlogFragment.LiveBlogClientType.SPECTATOR -> "liveblog_companion"
                        }
                        SponsorTrackingHelper.trackImpression(postId, sponsor.name, "editorial-post", location)
                    }

                    // Like/dislike tracking for posts that carry reactions
                    val item = wrapper.item
                    // Runs independently of the sponsor check above, so a sponsored post that
                    // carries reactions is tracked twice, once by each path.
                    if (item is MatchReporterCommentViewModel && item.likeDislike != null ||
                        item is MatchEventBoldViewModel && item.likeDislike != null
                    ) {
                        val context = fragment.requireContext()
                        val postId = wrapper.postId
                        val title = LikeDislikeTrackingHelper.getTrackingTitle(item)
                        if (title != null) {
                            if (item is MatchReporterCommentViewModel || item is MatchEventBoldViewModel) {
                                // Reads the competition id from whichever of the two post types
                                // the item is. It stays null if that type carries none.
                                val competitionId = (item as? MatchReporterCommentViewModel)?.competitionId
                                    ?: (item as? MatchEventBoldViewModel)?.competitionId
                                val builder = CardTrackingModel.Builder(postId)
                                builder.name = title
                                builder.type = "liveblog post"
                                builder.competitionId = competitionId
                                val trackingModel = builder.build()
                                if (trackingModel != null) {
                                    CardTracker.trackImpression(context, trackingModel)
                                }
                            }
                        }
                    }

                    // Card tracking needs the live blog's id. Without loaded live blog info, this
                    // whole block is skipped and only the video impression below can still fire.
                    val liveBlogId = fragment.liveBlogInfo?.id
                    if (liveBlogId != null) {
                        val environment = fragment.environment
                        val cardItem = wrapper.item
                        // Chooses at most one tracking model by item type. The first matching
                        // branch wins, and any type not listed yields null, so nothing is tracked
                        // for it.
                        val trackingModel: CardTrackingModel? = when (cardItem) {
                            is TmpHeadToHeadTeaserWrapper -> {
                                val teaser: HeadToHeadTeaser = cardItem
                                CardTrackingModelFactory.createHeadToHeadModel(
                                    liveBlogId,
                                    position,
                                    teaser.homeTeam.internationalName,
                                    teaser.awayTeam.internationalName
                                )
                            }
                            is HeadToHeadViewModel -> {
                                CardTrackingModelFactory.createHeadToHeadModel(
                                    liveBlogId,
                                    position,
                                    cardItem.homeTeamName,
                                    cardItem.awayTeamName
                                )
                            }
                            else -> {
                                // The competition is read once from the factory and shared by
                                // every builder-based branch below.
                                val competition = CardTrackingModelFactory.competition
                                if (cardItem is InjuriesHolder) {
                                    val homeTeamName = cardItem.homeTeam.internationalName
                                    val awayTeamName = cardItem.awayTeam.internationalName
                                    val builder = CardTrackingModel.Builder(liveBlogId)
                                    // The name joins a fixed prefix with the match name built from
                                    // the two international team names, using "-" as the
                                    // separator.
                                    builder.name = "Suspensions - " +
                                        TrackingNamingHelper.buildMatchName(homeTeamName, awayTeamName, "-")
                                    builder.type = "suspensions & injuries"
                                    builder.position = position
                                    builder.competitionId = competition.competitionId
                                    builder.build()
                                } else if (cardItem is MatchFormGuideModel) {
                                    CardTrackingModelFactory.createFormGuideModel(
                                        position,
                                        liveBlogId,
                                        cardItem.homeTeam.id,
                                        cardItem.awayTeam.id,
                                        null
                                    )
                                } else if (cardItem is LineupViewModel) {
                                    val homeTeamName = cardItem.homeTeam.name
                                    val awayTeamName = cardItem.awayTeam.name
                                    val builder = CardTrackingModel.Builder(liveBlogId)
                                    builder.name = TrackingNamingHelper.buildMatchName(homeTeamName, awayTeamName, "-")
                                    builder.type = "lineup card"
                                    builder.position = position
                                    builder.competitionId = competition.competitionId
                                    builder.build()
                                } else if (cardItem is MatchReporterCommentViewModel) {
                                    val article = cardItem.article
                                    val video = cardItem.video
                                    val isEmbeddedCard = cardItem.isEmbeddedCard
                                    val isGallery = cardItem.isGallery
                                    // For a reporter comment, the first match wins, in this order:
                                    // article, then video, then embedded card, then gallery. A
                                    // comment with both an article and a video is tracked only as
                                    // an article.
                                    if (article != null) {
                                        EidosCardsTracking.createArticleModel(
                                            position,
                                            competition.competitionId,
                                            article.title,
                                            article.id.toString(),
                                            null,
                                            article.category
                                        )
                                    } else if (video != null) {
                                        EidosCardsTracking.createVideoModel(
                                            video.title,
                                            video.id.toString(),
                                            !video.isLive,
                                            competition.competitionId,
                                            video.videoType,
                                            video.duration,
                                            position
                                        )
                                    } else if (isEmbeddedCard) {
                                        CardTrackingModelFactory.createEmbeddedCardModel(liveBlogId, position)
                                    } else if (isGallery) {
                                        val photos = cardItem.galleryData?.photos
                                        // Galleries are identified by their first photo's id plus
                                        // the photo count; a null or empty photo list gives no
                                        // model. For example, three photos give the first photo's
                                        // id with a count of 3.
                                        if (!photos.isNullOrEmpty()) {
                                            CardTrackingModelFactory.createGalleryModel(
                                                (photos[0] as GalleryPhotoItem).id,
                                                photos.size,
                                                position
                                            )
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else if (cardItem is MatchEventBoldViewModel) {
                                    // Image data depends on the fragment's environment. Only
                                    // gallery image data with at least one photo produces a model.
                                    val data = cardItem.getImageData(environment)
                                    if (data is GalleryMatchImageData) {
                                        val photos = data.photos
                                        if (!photos.isNullOrEmpty()) {
                                            CardTrackingModelFactory.createGalleryModel(
                                                (photos[0] as GalleryPhotoItem).id,
                                                photos.size,
                                                position
                                            )
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else if (cardItem is PollCardUiModel) {
                                    val id = cardItem.id
                                    val title = cardItem.title
                                    // Unlike the other builder branches, the poll model is keyed
                                    // by the poll's own id rather than the live blog id.
                                    val builder = CardTrackingModel.Builder(id)
                                    builder.name = "Poll - " + title
                                    builder.type = "poll card"
                                    builder.position = position
                                    builder.competitionId = competition.competitionId
                                    builder.build()
                                } else if (cardItem is IGroupStandingsDataModel) {
                                    CardTrackingModelFactory.createStandingsModel(cardItem.group, position)
                                } else if (cardItem is PlayerOfTheMatchHolder) {
                                    val playerName = cardItem.playerOfTheMatch.player.name
                                    val builder = CardTrackingModel.Builder(liveBlogId)
                                    builder.name = "Player of the match - " + playerName
                                    builder.type = "sponsored card"
                                    builder.position = position
                                    builder.competitionId = competition.competitionId
                                    builder.build()
                                } else {
                                    null
                                }
                            }
                        }
                        // Context is checked again because the model lookups above run after the
                        // first check.
                        if (trackingModel != null && fragment.context != null) {
                            CardTracker.trackItemView(fragment.trackingItemListName, trackingModel)
                            Timber.a("Tracking -> liveblog item id = %s", wrapper.postId)
                        }
                    }

                    // Video impression for reporter comments that embed a video
                    val comment = wrapper.item as? MatchReporterCommentViewModel
                    if (comment != null) {
                        val video = comment.video
                        // Live videos are skipped; only non-live videos get this impression. The
                        // check is separate from card tracking, so it also runs when live blog
                        // info is missing.
                        if (video != null && !video.isLive) {
                            GlobalTrackerHelper.Impression.trackVideo(video.title, video.id.toString(), video.videoType)
                        }
                    }
                }
                return
            }
            else ->{
                // Carousel branch: every item at a valid position must be a
                // ContentCarouselInnerCardViewModel, or the cast fails.
                val view = target as ContentCarouselView
                val adapter: AbsDelegationAdapter<*> = view.adapter
                val items = adapter.items as List<*>
                if (items.size > position) {
                    val trackingModel = (items[position] as ContentCarouselInnerCardViewModel).getTrackingModel(position)
                    // An impression is recorded only when the card supplies a model and the
                    // carousel has a view model.
                    if (trackingModel != null) {
                        val viewModel = view.viewModel
                        if (viewModel != null) {
                            viewModel.getData()
                            val context = view.context
                            CardTracker.trackImpression(context, trackingModel)
                        }
                    }
                }
                return
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 ->{
                val fragment = target as ClubDetailFragment
                // The top inset comes from the insets object and becomes the toolbar's top margin;
                // for example, a value of 24 gives a top margin of 24 px with the other margins at
                // 0.
                val topInset = windowInsetsCompat.e(7).b
                val toolbar = fragment.binding.toolbar
                val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
                params.setMargins(0, topInset, 0, 0)
                // The params are assigned back to the toolbar so that it lays out again with the
                // new margin.
                toolbar.layoutParams = params
                // The insets are returned unchanged, so this listener does not consume them.
                return windowInsetsCompat
            }
            // Delegates to the shared applyWindowInsets helper with the target as its callback,
            // and returns whatever that helper returns.
            1 ->{
                @Suppress("UNCHECKED_CAST")
                return applyWindowInsets(target as Function1<Any?, Unit>, view, windowInsetsCompat)
            }
            else ->{
                val fragment: BaseFragment = target as YourTeamsHubFragment
                val topInset = windowInsetsCompat.e(7).b
                val toolbar = fragment.toolbar
                // If the fragment has no toolbar, no margin is set, but the insets are still
                // returned as they came.
                if (toolbar != null) {
                    val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
                    params.setMargins(0, topInset, 0, 0)
                    toolbar.layoutParams = params
                }
                return windowInsetsCompat
            }
        }
    }

    /**
     * Combines two values by calling the target function. Its result must be a non-null List, or
     * the cast throws.
     */
    override fun apply(obj: Any, obj2: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val function = target as Function2<Any, Any, Any?>
        return function.invoke(obj, obj2) as List<*>
    }
}

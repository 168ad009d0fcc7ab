/*
 * Builds the analytics tracking models for the app's cards: feed cards, history cards, match-group
 * mini cards, liveblog posts and carousel items. Each factory method puts together a name,
 * category, optional variant, optional extra key/value pair and optional position index, and
 * passes them to CardTrackingModel.Builder. Every builder chain here also attaches the competition
 * that is current at call time. The dispatchers forFeedItem, forHistoryEditorsPick and
 * forLiveblogPostWrapper look at the teaser type and the runtime class of the data and delegate to
 * the specific methods, returning null when no branch matches. The object holds no state of its
 * own; the video methods share one helper that builds the locked/unlocked variant.
 */
package com.bradara.android.core.helper.tracking.card

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import com.bradara.android.core.api.eidos.model.LinkContenItemType
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.component.tracking.CardTrackingModelDefinition
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.formguide.MatchFormGuideViewModel
import com.bradara.android.core.component.ui.headtohead.HeadToHeadViewModel
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.component.ui.poll.PollCardViewModel
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.tracking.TrackingNamingHelper
import com.bradara.android.core.rest.model.AllMatchesTeaser
import com.bradara.android.core.rest.model.AudioStreamTeaser
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.FormGuideTeaser
import com.bradara.android.core.rest.model.HeadToHeadTeaser
import com.bradara.android.core.rest.model.InjuriesTeaser
import com.bradara.android.core.rest.model.TopPerformerTeaser
import com.bradara.android.core.rest.model.draw.DrawTeaser
import com.bradara.android.core.rest.model.feeditem.BaseTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.photo.PhotoGalleryTeaser
import com.bradara.android.core.ui.view.injuries.InjuriesHolder

@StabilityInferred(parameters = 0)
object CardTrackingModelFactory {

    /**
     * Read from the configuration on every access, not cached, so a model built after the current
     * competition changes picks up the new one.
     */
    private val competition: Competition
        get() = UefaCoreConfiguration.get().currentCompetition

    /**
     * Appends the lock state to the subtype, using an empty string for a null subtype. For
     * example, ("highlights", locked) gives "highlights - locked", and (null, unlocked) gives " -
     * unlocked" with a leading space.
     */
    private fun buildVideoVariant(isLocked: Boolean, subType: String?): String {
        val unlockedState = if (isLocked) " - locked" else " - unlocked"
        return "${subType.orEmpty()}${unlockedState}"
    }

    /**
     * The round id is both the model id and part of the name. For example, roundId "r1" with
     * roundName "Final" gives the name "All matches - r1 - Final".
     */
    @JvmStatic
    @JvmOverloads
    fun forAllMatchesCard(roundId: String, roundName: String, index: Int? = null): CardTrackingModel? {
        val name = "All matches - $roundId - $roundName"

        return CardTrackingModel.Builder(roundId)
            .name(name)
            .category("all matches")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The article title is used unchanged as the tracking name, with no prefix.
     */
    @JvmStatic
    @JvmOverloads
    fun forArticle(id: String, title: String, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(id)
            .name(title)
            .category("article card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Uses the "sponsored card" category, not "audio card". forFeedItem reaches this method for
     * ARTICLE items whose teaser is an AudioStreamTeaser.
     */
    @JvmStatic
    @JvmOverloads
    fun forAudioShowCard(id: String, name: String, index: Int? = null): CardTrackingModel? {
        val trackingName = "Live audio - $name"

        return CardTrackingModel.Builder(id)
            .name(trackingName)
            .category("sponsored card")
            .index(index)
            .competition(competition)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun forDraw(id: String, status: DrawTeaser.EventStatus, index: Int? = null): CardTrackingModel? {
        val trackingName = "draw - $id"
        // Maps the draw status to a pre/live/post variant. The when has no else branch, so it
        // compiles only while these three values cover every status.
        val state: String = when (status) {
            DrawTeaser.EventStatus.LIVE -> "live"
            DrawTeaser.EventStatus.FINISHED -> "post"
            DrawTeaser.EventStatus.UPCOMING -> "pre"
        }

        return CardTrackingModel.Builder(id)
            .name(trackingName)
            .category("draw card")
            .variant(state)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Maps one feed item to its card model. Both the declared item type and the runtime class of
     * its teaser must match a branch. The round is used only by the live audio and season stats
     * branches.
     */
    @JvmStatic
    fun forFeedItem(
        feedItemTeaser: FeedItemTeaser,
        round: RoundDataModel?,
        index: Int?,
    ): CardTrackingModel? {
        val type = feedItemTeaser.type
        val teaser: BaseTeaser = feedItemTeaser.teaser
        val subCards = feedItemTeaser.subCards

        // The branches are tested top to bottom and the first match wins; any combination not
        // listed returns null. Order matters for ARTICLE: an AudioStreamTeaser is routed to the
        // audio show card before the ContentTeaser branch is tried.
        return when {
            type == FeedItemTeaser.Type.VIDEO && teaser is ContentTeaser -> {
                val videoOpener = UefaCoreConfiguration.get().videosOpener
                // The lock state comes from the configured video opener, which is given the
                // subtype and publication date. A video it cannot open is tracked as locked.
                val unlocked = videoOpener.canOpenVideo(teaser.subType, teaser.publicationDate)
                forVideo(teaser.id, teaser.title, !unlocked, teaser.subType, index)
            }
            type == FeedItemTeaser.Type.DRAW_V2 && teaser is DrawWrapper -> {
                forDraw(teaser.id, teaser.eventStatus, index)
            }
            type == FeedItemTeaser.Type.ARTICLE && teaser is AudioStreamTeaser -> {
                forAudioShowCard(teaser.id, teaser.title, index)
            }
            type == FeedItemTeaser.Type.ARTICLE && teaser is ContentTeaser -> {
                forArticle(teaser.id, teaser.title, index)
            }
            type == FeedItemTeaser.Type.FORM_GUIDE && teaser is FormGuideTeaser -> {
                forMatchFormGuide(teaser.matchId, teaser.homeTeam.internationalName, teaser.awayTeam.internationalName, index)
            }
            type == FeedItemTeaser.Type.HEAD_TO_HEAD && teaser is HeadToHeadTeaser -> {
                forHeadToHead(teaser.matchId, teaser.homeTeam.internationalName, teaser.awayTeam.internationalName, index)
            }
            type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS && teaser is InjuriesTeaser -> {
                val home = teaser.homeTeam.internationalName
                val away = teaser.awayTeam.internationalName
                forInjuriesAndSuspensions(teaser.matchId, home, away, index)
            }
            type == FeedItemTeaser.Type.MATCH_V2 && teaser is MatchWrapper -> {
                // Only a non-null, empty subcard list produces a plain match card. A null list or
                // a list with entries produces a grouped card. For example, subCards = null goes
                // to forMatchCardGrouping.
                if (subCards?.isEmpty() == true) {
                    forMatch(teaser.id, teaser.homeTeam.internationalName, teaser.awayTeam.internationalName, index)
                } else {
                    forMatchCardGrouping(teaser.id, teaser.homeTeam.internationalName, teaser.awayTeam.internationalName, index)
                }
            }
            type == FeedItemTeaser.Type.ALL_MATCHES_V2 && teaser is AllMatchesTeaser -> {
                forAllMatchesCard(teaser.round.id, teaser.round.displayName, index)
            }
            // Live audio ignores the teaser and names the card from the passed round. With a null
            // round, none of the later branches match this type, so the result is null.
            type == FeedItemTeaser.Type.LIVE_AUDIO && round != null -> {
                forLiveAudio(round.id, round.displayName, index)
            }
            (type == FeedItemTeaser.Type.PLAYER_SEASON_STATS || type == FeedItemTeaser.Type.TEAM_SEASON_STATS)
                && teaser is TopPerformerTeaser && round != null -> {
                // A teaser without a tracking variant produces no model, so the stats card goes
                // untracked rather than tracked without a variant.
                teaser.trackingVariant?.let { trackingVariant ->
                    forSeasonStats(round.id, trackingVariant, index)
                }
            }
            // The sign-up card is built without the index or a variant, even though the caller
            // passed an index.
            type == FeedItemTeaser.Type.SIGNUP -> forSignUpCard()
            type == FeedItemTeaser.Type.GROUP_STANDINGS && teaser is GroupStandingsViewModel -> {
                forGroupStandings(teaser.roundId, index)
            }
            // Also ignores the index and the teaser; the model is entirely fixed.
            type == FeedItemTeaser.Type.BAROMETER_EVOLUTION -> {
                forBarometerEvolution()
            }
            else -> null
        }
    }

    /**
     * Prefixes the match name built by TrackingNamingHelper with "Head to head - ". The match id
     * becomes the model id, and the category is shared with the other grouped mini cards.
     */
    @JvmStatic
    @JvmOverloads
    fun forHeadToHead(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val matchName = TrackingNamingHelper.buildMatchName(
            homeTeamInternationalName,
            awayTeamInternationalName,
        )
        val name = "Head to head - $matchName"

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The name stays the constant "editors pick". The article title travels only in the additional
     * data, under the key "article_title".
     */
    @JvmStatic
    @JvmOverloads
    fun forHistoryArticleEditorsPick(teaser: ContentTeaser, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(teaser.id)
            .name("editors pick")
            .category("history")
            .variant("article")
            .additionalData(Pair("article_title", teaser.title))
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Dispatches a history editors pick by item type and teaser class. Types other than article,
     * photo gallery and video, or a mismatched teaser class, give null.
     */
    @JvmStatic
    @JvmOverloads
    fun forHistoryEditorsPick(item: FeedItemTeaser, index: Int? = null): CardTrackingModel? {
        val teaser = item.teaser

        return when {
            item.type == FeedItemTeaser.Type.ARTICLE && teaser is ContentTeaser -> {
                forHistoryArticleEditorsPick(teaser, index)
            }
            item.type == FeedItemTeaser.Type.PHOTO_GALLERY && teaser is PhotoGalleryTeaser -> {
                forHistoryPhotoGalleryEditorsPick(teaser, index)
            }
            item.type == FeedItemTeaser.Type.VIDEO && teaser is ContentTeaser -> {
                forHistoryVideoEditorsPick(teaser, index)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Takes any BaseTeaser. Anything that is not a PhotoGalleryTeaser returns null before a
     * builder is created; for a gallery, its title is sent as "photogallery_title".
     */
    @JvmStatic
    @JvmOverloads
    fun forHistoryPhotoGalleryEditorsPick(teaser: BaseTeaser, index: Int? = null): CardTrackingModel? {
        val photoGalleryTeaser = teaser.let { it as? PhotoGalleryTeaser }

        val id = photoGalleryTeaser?.id ?: return null

        val additionalData = if (photoGalleryTeaser != null) {
            Pair("photogallery_title", photoGalleryTeaser.title)
        } else {
            null
        }

        return CardTrackingModel.Builder(id)
            .name("editors pick")
            .category("history")
            .variant("photogallery")
            .additionalData(additionalData)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The plain popular-match card has no variant. The two methods below reuse the same name and
     * category, add a variant that tells which action was taken, and take no index.
     */
    @JvmStatic
    @JvmOverloads
    fun forHistoryPopularMatch(matchId: String, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(matchId)
            .name("popular match")
            .category("history")
            .competition(competition)
            .index(index)
            .build()
    }

    @JvmStatic
    fun forHistoryPopularMatchOpenDetail(matchId: String): CardTrackingModel? {
        return CardTrackingModel.Builder(matchId)
            .name("popular match")
            .category("history")
            .variant("match detail")
            .competition(competition)
            .build()
    }

    @JvmStatic
    fun forHistoryPopularMatchOpenHighlights(matchId: String): CardTrackingModel? {
        return CardTrackingModel.Builder(matchId)
            .name("popular match")
            .category("history")
            .variant("highlights")
            .competition(competition)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun forHistoryVideoEditorsPick(teaser: ContentTeaser, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(teaser.id)
            .name("editors pick")
            .category("history")
            .variant("video")
            .additionalData(Pair("video_title", teaser.title))
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The name uses the prefix "Suspensions - " even though the category covers both suspensions
     * and injuries.
     */
    @JvmStatic
    @JvmOverloads
    fun forInjuriesAndSuspensions(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val matchName = TrackingNamingHelper.buildMatchName(
            homeTeamInternationalName,
            awayTeamInternationalName,
        )
        val name = "Suspensions - $matchName"

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("suspensions & injuries")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Same name as forInjuriesAndSuspensions, but in the grouped mini card category, with a "home"
     * or "away" variant chosen by isHomeTeam. The index is required here.
     */
    @JvmStatic
    @JvmOverloads
    fun forInjuriesAndSuspensionsMiniCard(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        isHomeTeam: Boolean,
        index: Int,
    ): CardTrackingModel? {
        val matchName = TrackingNamingHelper.buildMatchName(
            homeTeamInternationalName,
            awayTeamInternationalName,
        )
        val name = "Suspensions - $matchName"
        val variant = if (isHomeTeam) "home" else "away"

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match grouped mini card")
            .variant(variant)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The name is just the match name from TrackingNamingHelper, with no prefix; the category
     * identifies the lineup card.
     */
    @JvmStatic
    @JvmOverloads
    fun forLineupCard(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val matchName = TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName)

        return CardTrackingModel.Builder(matchId)
            .name(matchName)
            .category("lineup card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The name template, with its placeholder tokens, is handed to buildNameWithRoundData together
     * with the round id and round name. The round id is also the model id.
     */
    @JvmStatic
    @JvmOverloads
    fun forLiveAudio(roundId: String, roundName: String, index: Int? = null): CardTrackingModel? {
        val name = TrackingNamingHelper.buildNameWithRoundData(
            "Live audio - PLACEHOLDER_ROUND_ID - PLACEHOLDER_ROUND_NAME",
            roundId,
            roundName,
        )

        return CardTrackingModel.Builder(roundId)
            .name(name)
            .category("audio card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Maps a liveblog post to a card model by the runtime class of its data. The caller's matchId
     * is used as the id for every match-based card, whatever the data holds. Unknown data classes
     * give null.
     */
    @JvmStatic
    fun forLiveblogPostWrapper(
        postWrapperModel: PostWrapperViewModel<*>,
        matchId: String,
        index: Int?,
    ): CardTrackingModel? {
        return when (val data = postWrapperModel.data) {
            // Tracking name: Head to head - [match name]
            is HeadToHeadTeaser -> forHeadToHead(
                matchId = matchId,
                homeTeamInternationalName = data.homeTeam.internationalName,
                awayTeamInternationalName = data.awayTeam.internationalName,
                index = index,
            )
            is HeadToHeadViewModel -> forHeadToHead(
                matchId = matchId,
                homeTeamInternationalName = data.homeTeamInternationalName,
                awayTeamInternationalName = data.awayTeamInternationalName,
                index = index,
            )

            // Tracking name: Suspensions - [match name]
            is InjuriesHolder -> forInjuriesAndSuspensions(
                matchId = matchId,
                homeTeamInternationalName = data.homeTeam.internationalName,
                awayTeamInternationalName = data.awayTeam.internationalName,
                index = index,
            )

            is MatchFormGuideViewModel -> forMatchFormGuide(
                matchId = matchId,
                homeTeamInternationalName = data.homeTeam().name(),
                awayTeamInternationalName = data.awayTeam().name(),
                index = index,
            )

            is LineupViewModel -> forLineupCard(
                matchId = matchId,
                homeTeamInternationalName = data.homeTeam?.name().orEmpty(),
                awayTeamInternationalName = data.awayTeam?.name().orEmpty(),
                index = index,
            )

            is MatchReporterCommentViewModel -> {
                // containsImage is taken from isPinned and galleryGridImages from isStarred; the
                // branches below test those flags under these local names.
                val article = data.article
                val video = data.video
                val containsImage = data.isPinned
                val galleryGridImages = data.isStarred

                // At most one card per post, checked in priority order: article first, then video,
                // then the image flag, then the gallery flag. A post with both an article and a
                // video is tracked only as an article.
                when {
                    article != null -> forArticle(
                        id = article.id,
                        title = article.styledTitle.toString(),
                        index = index,
                    )
                    video != null -> forVideo(
                        id = video.id,
                        title = video.title,
                        isLocked = !video.isUnlocked,
                        subType = video.subTypeAsString,
                        index = index,
                    )
                    containsImage -> forPostWithImage(
                        matchId = matchId,
                        index = index,
                    )
                    // The post's gallery counts. A missing or empty photo list yields null instead
                    // of a gallery card with size 0.
                    galleryGridImages -> data.gallery
                        ?.listPhotos
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { listImages ->
                            forPostWithGallery(
                                gallerySize = listImages.size,
                                firstPhotoId = listImages[0].photoId,
                                index = index,
                            )
                        }
                    else -> null
                }
            }

            is MatchEventBoldViewModel -> {
                // Only gallery images with at least one photo are tracked.
                val boldImage = data.getImageData(Environment.PROD)

                if (boldImage is GalleryMatchImageData) {
                    val listImages = boldImage.listPhotos
                    // A null photo list makes the comparison false, so both null and empty lists
                    // fall to the null result instead of reaching listImages[0].
                    if (listImages?.isNotEmpty() == true) {
                        forPostWithGallery(
                            gallerySize = listImages.size,
                            firstPhotoId = listImages[0].photoId,
                            index = index,
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // Tracking name: Poll - [poll question]
            is PollCardViewModel -> forPoll(
                id = data.pollId,
                title = data.title,
                index = index,
            )

            // Tracking name: Standings
            is GroupStandingsViewModel -> forGroupStandings(
                roundId = data.roundId,
                index = index,
            )

            else -> null
        }
    }

    /**
     * The plain match card name is only the match name, in the "match card" category. forFeedItem
     * picks this method only when the subcard list is empty.
     */
    @JvmStatic
    @JvmOverloads
    fun forMatch(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val name = TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName)

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Uses the four-argument buildMatchName, passing the prefix "Match - " and the separator " vs
     * ", for the grouped version of the match card.
     */
    @JvmStatic
    @JvmOverloads
    fun forMatchCardGrouping(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val name = TrackingNamingHelper.buildMatchName(
            "Match - ",
            homeTeamInternationalName,
            awayTeamInternationalName,
            " vs ",
        )
        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Overload that takes a non-null Int index and produces the grouped mini card with the prefix
     * "Form guide - ". Kotlin callers holding an Int? index, such as forFeedItem and
     * forLiveblogPostWrapper, cannot use this overload and resolve to the one below.
     */
    @JvmStatic
    @JvmOverloads
    fun forMatchFormGuide(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int,
    ): CardTrackingModel? {
        val name = TrackingNamingHelper.buildMatchName(
            "Form guide - ",
            homeTeamInternationalName,
            awayTeamInternationalName,
            " vs ",
        )
        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Overload with a nullable index and an optional variant, in the "form guide" category. The
     * name is the bare match name.
     */
    @JvmStatic
    @JvmOverloads
    fun forMatchFormGuide(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
        variant: String? = null,
    ): CardTrackingModel? {
        val name = TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName)

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("form guide")
            .variant(variant)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The index is required, and the name is the article title with "Article - " in front.
     */
    @JvmStatic
    @JvmOverloads
    fun forMatchGroupArticleMiniCard(id: String, title: String, index: Int): CardTrackingModel? {
        val name = "Article - $title"

        return CardTrackingModel.Builder(id)
            .name(name)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Built like forMatchCardGrouping, but with the prefix "Lineup - ".
     */
    @JvmStatic
    @JvmOverloads
    fun forMatchGroupLineupsMiniCard(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val matchName = TrackingNamingHelper.buildMatchName(
            "Lineup - ",
            homeTeamInternationalName,
            awayTeamInternationalName,
            " vs ",
        )

        return CardTrackingModel.Builder(matchId)
            .name(matchName)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Uses "-" as the separator, where the other grouped mini cards use " vs ".
     */
    @JvmStatic
    @JvmOverloads
    fun forMatchGroupStatisticsMiniCard(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        index: Int? = null,
    ): CardTrackingModel? {
        val matchName = TrackingNamingHelper.buildMatchName(
            "Stats - ",
            homeTeamInternationalName,
            awayTeamInternationalName,
            "-",
        )

        return CardTrackingModel.Builder(matchId)
            .name(matchName)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * hasSubcards sets three things together: the separator, the category and the variant. For
     * example, true gives " vs ", "match grouped mini card" and "highlights / match detail"; false
     * gives "-", "match card" and "match detail". No index is attached.
     */
    @JvmStatic
    fun forMatchOpenDetail(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
        hasSubcards: Boolean,
    ): CardTrackingModel? {
        val hyphen = if (hasSubcards) " vs " else "-"
        val name = TrackingNamingHelper.buildMatchName(
            homeTeamInternationalName,
            awayTeamInternationalName,
            hyphen,
        )

        val category = if (hasSubcards) "match grouped mini card" else "match card"

        val variant = if (hasSubcards) "highlights / match detail" else "match detail"

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category(category)
            .variant(variant)
            .competition(competition)
            .build()
    }

    /**
     * Always the ungrouped "match card" category with a "highlights" variant; there is no grouped
     * form and no index.
     */
    @JvmStatic
    fun forMatchOpenHighlights(
        matchId: String,
        homeTeamInternationalName: String,
        awayTeamInternationalName: String,
    ): CardTrackingModel? {
        val name = TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName)

        return CardTrackingModel.Builder(matchId)
            .name(name)
            .category("match card")
            .variant("highlights")
            .competition(competition)
            .build()
    }

    /**
     * The poll title follows the "Poll - " prefix; the poll id is the model id.
     */
    @JvmStatic
    @JvmOverloads
    fun forPoll(id: String, title: String, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(id)
            .name("Poll - $title")
            .category("poll card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Reached only from forLiveblogPostWrapper, which passes a non-empty photo list. Sizes 1 to 4
     * are spelled out and larger sizes are bucketed. For example, 3 photos give "3 images" and 7
     * give "4+ images". The id combines the first photo id and the size, so "p9" with 7 photos
     * gives "p9-7".
     */
    private fun forPostWithGallery(gallerySize: Int, firstPhotoId: String, index: Int? = null): CardTrackingModel? {
        val trackingName = "Photo gallery"
        val variant = if (gallerySize <= 4) "$gallerySize images" else "4+ images"

        return CardTrackingModel.Builder("$firstPhotoId-$gallerySize")
            .name(trackingName)
            .category("photo gallery card")
            .variant(variant)
            .index(index)
            .competition(competition)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun forPostWithImage(matchId: String, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(matchId)
            .name("Editorial - post with picture")
            .category("match feed entry")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The name and category are both "stats card"; only the variant, taken from the teaser, tells
     * the cards apart.
     */
    @JvmStatic
    @JvmOverloads
    fun forSeasonStats(roundId: String, variant: String, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(roundId)
            .name("stats card")
            .category("stats card")
            .variant(variant)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Built without an id. forFeedItem calls this with no variant, and
     * forCreateAccountOnSignUpCard and forLoginOnSignUpCard supply "create account" and "login".
     */
    private fun forSignUpCard(index: Int? = null, variant: String? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(null)
            .name("sign up card")
            .category("login")
            .index(index)
            .variant(variant)
            .competition(competition)
            .build()
    }

    /**
     * Works like forLiveAudio: a template with placeholder tokens is resolved by
     * buildNameWithRoundData, and the round id is the model id.
     */
    @JvmStatic
    @JvmOverloads
    fun forSkillsGroup(roundId: String, roundName: String, index: Int? = null): CardTrackingModel? {
        val name = TrackingNamingHelper.buildNameWithRoundData(
            "skill of the day - PLACEHOLDER_ROUND_ID - PLACEHOLDER_ROUND_NAME",
            roundId,
            roundName,
        )

        return CardTrackingModel.Builder(roundId)
            .name(name)
            .category("skills card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Always sends a lock-state variant. The subtype goes into the additional data only when it is
     * non-null.
     */
    @JvmStatic
    @JvmOverloads
    fun forVideo(
        id: String,
        title: String,
        isLocked: Boolean,
        subType: String?,
        index: Int? = null,
    ): CardTrackingModel? {
        // For example, subType "highlights" gives the pair ("video_type", "highlights"); a null
        // subtype gives no pair.
        val additionalData = subType?.let { Pair("video_type", it) }

        return CardTrackingModel.Builder(id)
            .name(title)
            .category("video card")
            .variant(buildVideoVariant(isLocked, subType))
            .additionalData(additionalData)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * Same data as forVideo, but named with "Video - " in front of the title and put in the
     * grouped mini card category.
     */
    @JvmStatic
    @JvmOverloads
    fun forVideoMiniCard(
        id: String,
        title: String,
        isLocked: Boolean,
        subType: String?,
        index: Int? = null,
    ): CardTrackingModel? {
        val name = "Video - $title"

        val additionalData = subType?.let { Pair("video_type", it) }

        return CardTrackingModel.Builder(id)
            .name(name)
            .category("match grouped mini card")
            .variant(buildVideoVariant(isLocked, subType))
            .additionalData(additionalData)
            .index(index)
            .competition(competition)
            .build()
    }

    fun forBarometerEvolution(): CardTrackingModel? {
        return CardTrackingModel.Builder(null)
            .name("Player ranking")
            .category("sponsored card")
            .competition(competition)
            .additionalData(
                Pair("list", "ranking-FPZ player grid"),
            )
            .build()
    }

    /**
     * Returns the wider CardTrackingModelDefinition type. For a link type other than article,
     * video or promo, the name is null.
     */
    fun forContentCarouselInnerCard(
        id: String?,
        title: String?,
        linkType: LinkContenItemType?,
        subType: String?,
        index: Int?,
    ): CardTrackingModelDefinition? {
        val name = when (linkType) {
            LinkContenItemType.ARTICLE -> "Article - $title"
            LinkContenItemType.VIDEO -> "Video - $title"
            LinkContenItemType.PROMO -> "Promo - $title"
            else -> null
        }
        // Carousel videos are always treated as unlocked. For example, subType null gives the
        // variant " - unlocked".
        val variant = if (linkType == LinkContenItemType.VIDEO) {
            buildVideoVariant(isLocked = false, subType = subType)
        } else {
            null
        }
        val additionalData = if (linkType == LinkContenItemType.VIDEO && subType != null) {
            Pair("video_type", subType)
        } else {
            null
        }

        // Only article and video links keep their id. A promo, or a null link type, builds with a
        // null id even when an id was passed.
        return CardTrackingModel.Builder(
            if ((linkType == LinkContenItemType.ARTICLE || linkType == LinkContenItemType.VIDEO) && id != null) {
                id
            } else {
                null
            },
        )
            .name(name)
            .category("match at a glance mini card")
            .variant(variant)
            .additionalData(additionalData)
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The sign-up card with the "create account" variant and no index.
     */
    fun forCreateAccountOnSignUpCard(): CardTrackingModel? = forSignUpCard(variant = "create account")

    /**
     * The round id may be null, in which case the model is built without an id. Both dispatchers
     * route GroupStandingsViewModel data here.
     */
    fun forGroupStandings(roundId: String?, index: Int? = null): CardTrackingModel? {
        return CardTrackingModel.Builder(roundId)
            .name("Standings")
            .category("standings")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The group name follows "Standings - ", placed in the grouped mini card category, with the
     * nullable round id as the model id.
     */
    fun forGroupStandingsMatchGroupMiniCard(roundId: String?, groupName: String, index: Int? = null): CardTrackingModel? {
        val name = "Standings - $groupName"

        return CardTrackingModel.Builder(roundId)
            .name(name)
            .category("match grouped mini card")
            .index(index)
            .competition(competition)
            .build()
    }

    /**
     * The sign-up card with the "login" variant and no index.
     */
    fun forLoginOnSignUpCard(): CardTrackingModel? = forSignUpCard(variant = "login")
}

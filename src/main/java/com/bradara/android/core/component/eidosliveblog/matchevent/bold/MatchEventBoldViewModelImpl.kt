/*
 * Builds the display model for one highlighted live-blog match event from two optional sources, a
 * PostFspEvent and a PostEvent. Each derived value reads the PostFspEvent first and uses the
 * PostEvent only when the first yields null. The icon, the localized title text and the goal,
 * phase and substitution flags are computed once at construction; the text is resolved through the
 * constructor's context, which is not kept afterwards. Getters then combine those flags with the
 * raw fields to build fresh title, comment, image and player-detail models on each access. FSP VAR
 * events are mapped through resolveVarResources, which picks a resource entry from the VAR status
 * and result.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails.MatchEventPlayerDetailsViewModelImpl
import com.bradara.android.core.component.extensions.toSingleMatchImageData
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.playerdetails.SubstitutionPosition
import com.bradara.android.core.component.ui.liveblog.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData
import com.bradara.android.core.api.eidos.model.liveblog.PostEvent
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent
import com.bradara.uel.R

/**
 * homeLineup and awayLineup are read only to hide a primary player id that appears among their
 * reserves. competitionId feeds description only, while the gallery and player models take the
 * competition id from match.
 */
open class MatchEventBoldViewModelImpl(
    context: Context,
    val match: MatchWrapper,
    val postEvent: PostEvent?,
    val postFspEvent: PostFspEvent?,
    val comment: String?,
    val contentItems: ArrayList<InfographicContentItem>?,
    val sponsor: Sponsor?,
    val playerShortName: String?,
    final override var likeDislikeInfo: LikeDislikeInfo?,
    val competitionId: String,
    val homeLineup: LineupTeamViewModel?,
    val awayLineup: LineupTeamViewModel?,
) : MatchEventBoldViewModel {

    /**
     * Opens the photo gallery at index with every photo converted to an opener item, keeping list
     * order. A null context makes the call do nothing, and the sponsor code is null when data is
     * null. The competition and match ids come from match.matchDataModel, not from the
     * competitionId constructor value.
     */
    final override fun configure(
        context: Context?,
        index: Int,
        listPhotos: List<GalleryPhotoItem>,
        data: GallerySponsorData?,
    ) {
        context?.let {
            UefaCoreConfiguration.current.openers.galleryOpener.openGalleryWithPhotos(
                competitionId = match.matchDataModel.competitionId,
                sponsorCode = data?.code,
                matchId = match.matchDataModel.id,
                photos = ArrayList(listPhotos.map {
                    OpenerGalleryPhotoItem(
                        photoId = it.photoId,
                        url = it.url,
                        text = it.text,
                    )
                }),
                selectedIndex = index,
            )
        }
    }

    /**
     * Returns null when there is no comment or when the FSP event is injury time. A missing FSP
     * event does not suppress the comment, because null differs from INJURY_TIME. Goal events get
     * an emphasized comment.
     */
    final override fun getCommentViewModel(theme: Theme): MatchEventBoldCommentViewModelImpl? {
        return comment?.takeIf {
            postFspEvent?.type != PostFspEvent.Type.INJURY_TIME
        }?.let {
            MatchEventBoldCommentViewModelImpl(
                text = comment,
                isEmphasized = isGoal,
            )
        }
    }

    /**
     * Null for a null or empty list. One item becomes a single image. Two or more become a gallery
     * built from (infographic id, image URL, caption) triples in list order, with the sponsor
     * attached. isExpanded is true in exactly the cases where this returns non-null.
     */
    final override fun getImageData(environment: Environment): BaseMatchImageData? =
        contentItems?.takeIf { it.isNotEmpty() }?.run {
            when {
                size > 1 -> {
                    GalleryMatchImageData.create(
                        list = map { Triple(it.infographic?.id, it.imageUrl, it.caption) },
                        sponsor = sponsor,
                    )
                }
                else -> {
                    first().toSingleMatchImageData(environment)
                }
            }
        }

    /**
     * A new title model is created on every read. The icon is shown only for goals, and the time
     * only for phase events such as kick-off, pauses or added time. eventText is passed as the
     * fallback text.
     */
    final override val titleViewModel: MatchEventBoldTitleViewModelImpl
        get() = MatchEventBoldTitleViewModelImpl(
            match = match,
            fallbackText = eventText,
            iconRes = eventIcon,
            postEvent = postEvent,
            fspEvent = postFspEvent,
            showIcon = isGoal,
            showTime = isPhaseEvent,
        )

    /**
     * True only for end-of-phase events from either source; getCommentViewModel can still return a
     * model when this is false.
     */
    final override val isCommentVisible: Boolean
        get() = postFspEvent?.type == PostFspEvent.Type.END_PHASE || postEvent?.type == PostEvent.Type.END_PHASE

    final override val isExpanded: Boolean
        get() = contentItems.isNullOrEmpty().not()

    final override val isHighlighted: Boolean
        get() = isGoal

    final override val description: String
        get() = competitionId

    final override val footerText: String?
        get() = playerShortName

    final override fun setSelectedIndex(index: Int) {
        // The gallery gets its photo index through configure; nothing here keeps it, and the
        // likes stay counts.
    }

    /**
     * Replaces only the current state on a copy of the info. When no info was given it stays null
     * and the call has no effect.
     */
    final override fun setLikeDislikeState(newState: LikeDislikeButtonData.State) {
        likeDislikeInfo = likeDislikeInfo?.copy(currentState = newState)
    }

    /**
     * Resolved once at construction, and the FSP type is mapped first. An FSP type outside the
     * listed ones, a VAR entry with no icon, or a missing FSP event falls through to the PostEvent
     * mapping, which yields null for an absent type. For example, an FSP PENALTY with subtype
     * SCORED gives the penalty-goal icon, and any other subtype gives the missed-penalty icon.
     */
    private val eventIcon = postFspEvent?.let {
        when (postFspEvent.type) {
            PostFspEvent.Type.YELLOW_CARD -> R.drawable.ic_event_yellow_card
            PostFspEvent.Type.RED_CARD -> R.drawable.ic_event_red_card
            PostFspEvent.Type.RED_YELLOW_CARD -> R.drawable.ic_event_yellow_to_red
            PostFspEvent.Type.PENALTY -> when (postFspEvent.subType) {
                PostFspEvent.SubType.SCORED -> R.drawable.ic_event_penalty_goal
                else -> R.drawable.ic_event_penalty_missed
            }
            PostFspEvent.Type.GOAL -> when (postFspEvent.subType) {
                PostFspEvent.SubType.PENALTY_SECOND_MARK,
                PostFspEvent.SubType.PENALTY,
                -> R.drawable.ic_event_penalty_goal
                PostFspEvent.SubType.OWN -> R.drawable.ic_event_own_goal
                else -> R.drawable.ic_event_goal
            }
            PostFspEvent.Type.SUBSTITUTION -> R.drawable.ic_event_substitution
            PostFspEvent.Type.START_PHASE -> {
                when (postFspEvent.phase) {
                    PostFspEvent.Phase.PENALTY -> R.drawable.ic_event_penalty_shootout
                    else -> R.drawable.ic_event_start_time
                }
            }
            // Ending the first half of extra time and ending the first half each have their own
            // icon; the ends of all other phases share one.
            PostFspEvent.Type.END_PHASE -> {
                when (postFspEvent.phase) {
                    PostFspEvent.Phase.EXTRA_TIME_FIRST_HALF -> R.drawable.ic_event_extra_time
                    PostFspEvent.Phase.FIRST_HALF -> R.drawable.ic_event_half_time
                    else -> R.drawable.ic_event_end_time_alternate
                }
            }
            PostFspEvent.Type.PAUSE -> R.drawable.ic_event_break
            PostFspEvent.Type.RESUME -> R.drawable.ic_event_whistle
            PostFspEvent.Type.EXTRA_TIME -> R.drawable.ic_event_extra_time
            PostFspEvent.Type.INJURY_TIME -> R.drawable.ic_event_additional_time
            // Reads iconRes from the entry chosen by status and result. A null there makes the
            // whole FSP branch null, so the PostEvent mapping is used instead.
            PostFspEvent.Type.VAR -> resolveVarResources(postFspEvent.varInfo, varResources).iconRes
            PostFspEvent.Type.VAR_CHECK -> R.drawable.ic_event_var_resolution
            else -> null
        }
    } ?: postEvent?.let {
        when (postEvent.type) {
            PostEvent.Type.YELLOW_CARD -> R.drawable.ic_event_yellow_card
            // A red card with subtype P is shown with the yellow-to-red icon.
            PostEvent.Type.RED_CARD -> when (postEvent.subType) {
                PostEvent.SubType.P -> R.drawable.ic_event_yellow_to_red
                else -> R.drawable.ic_event_red_card
            }
            PostEvent.Type.YELLOW_TO_RED -> R.drawable.ic_event_yellow_to_red
            // Subtype P selects the penalty-goal icon and OWN_GOAL the own-goal icon; any other
            // subtype, including null, gives the plain goal icon.
            PostEvent.Type.GOAL -> when (postEvent.subType) {
                PostEvent.SubType.P -> R.drawable.ic_event_penalty_goal
                PostEvent.SubType.OWN_GOAL -> R.drawable.ic_event_own_goal
                else -> R.drawable.ic_event_goal
            }
            PostEvent.Type.SUBSTITUTION -> R.drawable.ic_event_substitution
            PostEvent.Type.START_PHASE -> {
                when (postEvent.phase) {
                    PostEvent.Phase.PENALTY -> R.drawable.ic_event_penalty_shootout
                    else -> R.drawable.ic_event_start_time
                }
            }
            PostEvent.Type.END_PHASE -> {
                when (postEvent.phase) {
                    PostEvent.Phase.EXTRA_TIME_FIRST_HALF -> R.drawable.ic_event_extra_time
                    PostEvent.Phase.FIRST_HALF -> R.drawable.ic_event_half_time
                    else -> R.drawable.ic_event_end_time_alternate
                }
            }
            PostEvent.Type.EXTRA_TIME -> R.drawable.ic_event_extra_time
            PostEvent.Type.PAUSE_TIME -> R.drawable.ic_event_break
            PostEvent.Type.RESUME_TIME -> R.drawable.ic_event_whistle
            PostEvent.Type.EXTENSION_TIME -> R.drawable.ic_event_additional_time
            PostEvent.Type.VAR -> {
                when (postEvent.subType) {
                    PostEvent.SubType.VAR_PROGRESS -> R.drawable.ic_event_var
                    PostEvent.SubType.VAR_REVIEW -> R.drawable.ic_event_var_review
                    else -> R.drawable.ic_event_var_resolution
                }
            }
            PostEvent.Type.PENALTY_SESSION -> {
                when (postEvent.subType) {
                    PostEvent.SubType.SCORES_GOAL_IN_PENALTY_SESSION -> R.drawable.ic_event_penalty_goal
                    else -> R.drawable.ic_event_penalty_missed
                }
            }
            null -> null
        }
    }

    /**
     * Uses the same two-step fallback as eventIcon, but with string resources, resolved through
     * context at construction. Phase, pause, resume and added-time events have no text in either
     * mapping, so for them the result is null. A scored FSP penalty reads as a goal.
     */
    private val eventText = postFspEvent?.let {
        when (postFspEvent.type) {
            PostFspEvent.Type.YELLOW_CARD -> R.string.liveblog_yellow_card
            PostFspEvent.Type.RED_CARD -> R.string.liveblog_red_card
            // A red-after-yellow card shares the red card text; the icon still differs.
            PostFspEvent.Type.RED_YELLOW_CARD -> R.string.liveblog_red_card
            PostFspEvent.Type.PENALTY -> when (postFspEvent.subType) {
                PostFspEvent.SubType.SCORED -> R.string.liveblog_goal
                else -> R.string.liveblog_missed_penalty_goal
            }
            PostFspEvent.Type.GOAL -> when (postFspEvent.subType) {
                PostFspEvent.SubType.OWN -> R.string.liveblog_own_goal
                else -> R.string.liveblog_goal
            }
            PostFspEvent.Type.SUBSTITUTION -> R.string.liveblog_substitution
            PostFspEvent.Type.VAR -> resolveVarResources(postFspEvent.varInfo, varResources).titleRes
            PostFspEvent.Type.VAR_CHECK -> R.string.liveblog_var_resolution
            else -> null
        }
    }?.let { context.getString(it) } ?: postEvent?.let {
        when (postEvent.type) {
            PostEvent.Type.YELLOW_CARD -> R.string.liveblog_yellow_card
            PostEvent.Type.RED_CARD, PostEvent.Type.YELLOW_TO_RED -> R.string.liveblog_red_card
            PostEvent.Type.GOAL -> when (postEvent.subType) {
                PostEvent.SubType.OWN_GOAL -> R.string.liveblog_own_goal
                else -> R.string.liveblog_goal
            }
            PostEvent.Type.SUBSTITUTION -> R.string.liveblog_substitution
            PostEvent.Type.VAR -> {
                when (postEvent.subType) {
                    PostEvent.SubType.VAR_PROGRESS -> R.string.liveblog_var_progress
                    PostEvent.SubType.VAR_REVIEW -> R.string.liveblog_var_review
                    else -> R.string.liveblog_var_resolution
                }
            }
            PostEvent.Type.PENALTY_SESSION -> {
                when (postEvent.subType) {
                    PostEvent.SubType.SCORES_GOAL_IN_PENALTY_SESSION -> R.string.liveblog_goal
                    else -> R.string.liveblog_missed_penalty_goal
                }
            }
            else -> null
        }
    }?.let { context.getString(it) }

    /**
     * True for a goal from either source and for a scored PostEvent shootout kick, whatever that
     * event's type. It drives the icon, the highlight and the comment emphasis. An FSP PENALTY
     * with subtype SCORED is not counted here.
     */
    private val isGoal = postFspEvent?.type == PostFspEvent.Type.GOAL ||
            postEvent?.type == PostEvent.Type.GOAL ||
            postEvent?.subType == PostEvent.SubType.SCORES_GOAL_IN_PENALTY_SESSION

    /**
     * Matches the kick-off, end, extra-time, pause, resume and added-time types of either source;
     * it only decides whether the title shows the time.
     */
    private val isPhaseEvent = (
            postFspEvent?.type in listOf(
                PostFspEvent.Type.START_PHASE,
                PostFspEvent.Type.END_PHASE,
                PostFspEvent.Type.EXTRA_TIME,
                PostFspEvent.Type.PAUSE,
                PostFspEvent.Type.RESUME,
                PostFspEvent.Type.INJURY_TIME,
            )
            ) || (
            postEvent?.type in listOf(
                PostEvent.Type.START_PHASE,
                PostEvent.Type.END_PHASE,
                PostEvent.Type.EXTRA_TIME,
                PostEvent.Type.PAUSE_TIME,
                PostEvent.Type.RESUME_TIME,
                PostEvent.Type.EXTENSION_TIME,
            )
            )

    /**
     * Shared by both player-detail getters. It chooses the substitution positions and decides
     * whether a secondary player can exist.
     */
    private val isSubstitution = postFspEvent?.type == PostFspEvent.Type.SUBSTITUTION ||
            postEvent?.type == PostEvent.Type.SUBSTITUTION

    /**
     * The player's picture from the competition's player image format, filled with this match's
     * competition and season; null without a player id or a configured format.
     */
    private fun playerImageUrl(playerId: String?): String? {
        val matchDataModel = match.matchDataModel
        // Each placeholder is replaced wherever it appears. For example, the format
        // "{competitionId}-{season}-{playerId}" with competition "1", season 5 and player "42"
        // gives "1-5-42". The format comes from the goal-celebration content for the competition.
        return playerId?.let {
            UefaCoreConfiguration.current.rsRepository
                .getContentByType2(CoreContent.Type.GOAL_CELEBRATION, matchDataModel.competitionId)
                ?.playerImageUrlFormat?.replace("{competitionId}", matchDataModel.competitionId)
                ?.replace("{season}", matchDataModel.seasonYear.toString())
                ?.replace("{playerId}", it)
        }
    }

    final override val primaryPlayerDetails: MatchEventPlayerDetailsViewModelImpl?
        get() {
            // Team, name, short name and number each prefer the FSP value and fall back to the
            // PostEvent value independently, so one model can mix fields from both sources.
            val teamCode = postFspEvent?.teamCode ?: postEvent?.teamCode

            // The id is dropped when it appears in either team's list
            val filteredPlayerId = postFspEvent?.playerId
                ?.takeUnless {
                    homeLineup?.getReserves()?.any { player -> player.id == it } == true ||
                        awayLineup?.getReserves()?.any { player -> player.id == it } == true
                }

            val teamCardResource = when (isSubstitution) {
                true -> R.drawable.ic_substitution_out
                false -> null
            }

            val playerShortName = postFspEvent?.playerShortName ?: postEvent?.playerShortName
            val playerNumber = postFspEvent?.playerNumber ?: postEvent?.playerNumber
            val playerName = postFspEvent?.playerName ?: postEvent?.playerName

            // PRIMARY for substitutions, otherwise null.
            val position = SubstitutionPosition.PRIMARY.takeIf { isSubstitution }

            // Without a player name no primary details are produced, whatever the other fields
            // hold.
            return playerName?.let {
                val matchDataModel = match.matchDataModel
                MatchEventPlayerDetailsViewModelImpl(
                    playerId = filteredPlayerId,
                    imageUrl = playerImageUrl(filteredPlayerId),
                    playerName = playerName,
                    shortName = playerShortName,
                    shirtNumber = playerNumber,
                    isSubstitute = isSubstitution,
                    substitutionPosition = position,
                    matchId = matchDataModel.id,
                    competitionId = matchDataModel.competitionId,
                    positionName = null,
                    teamName = teamCode,
                )
            }
        }

    final override val secondaryPlayerDetails: MatchEventPlayerDetailsViewModelImpl?
        get() {
            // Every assist-or-replace field prefers the FSP event and falls back to the PostEvent
            // on its own, so the id and the name may come from different sources.
            val playerId = postFspEvent?.playerAssistOrReplaceId ?: postEvent?.playerAssistOrReplaceId
            val teamCode = postFspEvent?.playerAssistOrReplaceTeamCode
                ?: postEvent?.playerAssistOrReplaceTeamCode
            val playerShortName = postFspEvent?.playerAssistOrReplaceShortName
                ?: postEvent?.playerAssistOrReplaceShortName
            val playerNumber = postFspEvent?.playerAssistOrReplaceNumber
                ?: postEvent?.playerAssistOrReplaceNumber
            val playerName = postFspEvent?.playerAssistOrReplaceName
                ?: postEvent?.playerAssistOrReplaceName

            val teamCardResource: Int?
            val position: SubstitutionPosition?

            when (isSubstitution) {
                true -> {
                    teamCardResource = R.drawable.ic_substitution_in
                    position = SubstitutionPosition.SECONDARY
                }
                else -> {
                    teamCardResource = null
                    position = null
                }
            }

            return when {
                // Secondary details exist only for substitutions, and only when both the second
                // player's id and name are known. For any other event type this returns null even
                // when an assist-or-replace player is present.
                isSubstitution && playerId != null && playerName != null -> {
                    val matchDataModel = match.matchDataModel
                    MatchEventPlayerDetailsViewModelImpl(
                        playerId = playerId,
                        imageUrl = playerImageUrl(playerId),
                        playerName = playerName,
                        shortName = playerShortName,
                        shirtNumber = playerNumber,
                        isSubstitute = isSubstitution,
                        substitutionPosition = position,
                        matchId = matchDataModel.id,
                        competitionId = matchDataModel.competitionId,
                        positionName = null,
                        teamName = teamCode,
                    )
                }
                else -> null
            }
        }

    companion object {
        /**
         * Chooses the progress entry for a silent check with no result, the review entry for an
         * official review with no result, and the resolution entry for every other status or
         * result. A null varInfo, or a map without the chosen key, gives VarResourses(null, null),
         * whose null resources make eventIcon and eventText fall back to the PostEvent mapping.
         */
        fun resolveVarResources(varInfo: PostFspEvent.VarInfo?, map: Map<VarType, VarResourses>): VarResourses =
            varInfo?.let {
                val status = varInfo.status
                val result = varInfo.result
                when {
                    status == PostFspEvent.VarInfo.Status.SILENT_CHECK -> {
                        when {
                            result == PostFspEvent.VarInfo.Result.NONE -> {
                                map[VarType.PROGRESS]
                            }
                            else ->
                                map[VarType.RESOLUTION]
                        }
                    }
                    status == PostFspEvent.VarInfo.Status.OFFICIAL_REVIEW ->
                        when {
                            result == PostFspEvent.VarInfo.Result.NONE -> {
                                map[VarType.REVIEW]
                            }
                            else -> {
                                map[VarType.RESOLUTION]
                            }
                        }
                    else ->
                        map[VarType.RESOLUTION]
                }
            } ?: VarResourses(null, null)
    }
}

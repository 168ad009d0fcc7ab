/*
 * Turns a MatchWrapper into the display models for match cards: a MatchUnitUiModel for the
 * scoreboard, and a MatchItem that wraps it with the competition name, round data and theme.
 * matchWrapperToComposeMatchUnitData sends each MatchStatusModel to one private builder. Each
 * builder puts together a header label, footers, score data, penalties data, placement info and
 * general info from shared helpers such as buildTeamData, buildFooterData, buildMatchDate and
 * getRoundLabel. Text comes first from an optional ECLanguageService translation keyed by
 * competition, and otherwise from Android string resources read through the Context. RSRepository
 * supplies remote settings for suspensions, badge overrides, hidden group names and invitee
 * competitions, while the two shared date formats make buildMatchDate synchronized.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.text.TextUtils
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.BaseScoreData
import com.bradara.feature.match.ui.data.BroadcasterFooterData
import com.bradara.feature.match.ui.data.BroadcasterUiModel
import com.bradara.feature.match.ui.data.ContentStatus
import com.bradara.feature.match.ui.data.GeneralInfo
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LineupStatus
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.LivePenaltiesScoreData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchDate
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.MatchTeamData
import com.bradara.feature.match.ui.data.MatchUnitSizeLFooterData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.NewUpdatesIndicator
import com.bradara.feature.match.ui.data.NoFooterData
import com.bradara.feature.match.ui.data.NoPenaltiesScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.PlacementInformation
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesScoreData
import com.bradara.feature.match.ui.data.SeasonMatchHeaderData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.TextLinkFooterData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.PlayerEventDataModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.TeamScoreDataModelImpl
import com.bradara.feature.match.ui.data.legacy.toLegacyDataModel
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights.Status
import com.bradara.uel.R
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.text.SimpleDateFormat
import kotlin.math.max
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.navigation.toMatchDetailOpenerData

/**
 * Holds the dependencies that every builder shares; callers pass the match data in per call. Tap
 * callbacks built here capture clubDetailOpener and the match, and they run only when the user
 * taps.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchUnitCompositionMapper(
    val themeProvider: ThemeProvider,
    val rsRepository: RSRepository,
    val clubDetailOpener: ClubDetailOpener,
    val context: Context
) {
    /**
     * The locale is read once when the mapper is created, so a later language change is not
     * applied to these formats. SimpleDateFormat keeps internal state, so buildMatchDate (run from
     * several threads at once, as the home feed's cards) uses them one call at a time.
     */
    val timeFormat = SimpleDateFormat("HH:mm", LanguageHelper.getLocale())
    /**
     * Both patterns format the same matchDateTime: "HH:mm" gives a 24-hour time such as 19:45, and
     * "EEE d MMM" gives a short weekday, an unpadded day and a short month, such as Tue 5 Mar in
     * an English locale.
     */
    val dateFormat = SimpleDateFormat("EEE d MMM", LanguageHelper.getLocale())

    /**
     * Chooses the footer for a live card. A penalty shootout with both team scores present gets
     * per-kick penalty rows; any other case gets either a live footer with broadcasters or a
     * status footer. Inside with(matchWrapper), names such as homeTeamScore, penaltyList and
     * broadcasters are read from the wrapper, while match is the plain match model.
     */
    fun buildFooterData(
        matchWrapper: MatchWrapper,
        ecLangService: ECLanguageService?
    ): BaseMatchUnitFooterData = with(matchWrapper) {
        // Kept as a named value so that the team ids inside the penalty loop read from the match
        // model and not from the wrapper scope.
        val matchDataModel = match

        if (MatchStates.isInPenaltyShootOut(matchWrapper) && homeTeamScore != null && awayTeamScore != null) {
            val homeTeamPenalties = arrayListOf<PenaltiesFooterData.PenaltyType>()
            val awayTeamPenalties = arrayListOf<PenaltiesFooterData.PenaltyType>()
            // A null penaltyList adds no kicks, so both rows end up made of padding slots alone.
            // An event whose teamId matches neither team is dropped, because this when has no else
            // branch. If both ids were equal, the home branch would take every event, since it is
            // tested first.
            penaltyList?.forEach { playerEvent ->

                val penaltyType = when (playerEvent.subType) {
                    EventSubTypeModel.MISS -> PenaltiesFooterData.PenaltyType.MISSED
                    EventSubTypeModel.GOAL -> PenaltiesFooterData.PenaltyType.SCORED
                    else -> PenaltiesFooterData.PenaltyType.DEAFULT
                }

                when (playerEvent.teamId) {
                    matchDataModel.homeTeam.id -> homeTeamPenalties.add(penaltyType)
                    matchDataModel.awayTeam.id -> awayTeamPenalties.add(penaltyType)
                }
            }

            // Both rows show at least five kicks, padded with empty slots
            val penaltiesToFullSet = max(5, max(homeTeamPenalties.size, awayTeamPenalties.size))

            // Worked example: with 6 home kicks and 5 away kicks the full set is 6, so only the
            // away row gets one padding slot. With 3 and 2 kicks the minimum of 5 applies, so home
            // gets 2 slots and away gets 3.
            if (homeTeamPenalties.size < penaltiesToFullSet) {
                val missingPenalties = penaltiesToFullSet - homeTeamPenalties.size
                repeat(missingPenalties) {
                    homeTeamPenalties.add(PenaltiesFooterData.PenaltyType.DEAFULT)
                }
            }

            if (awayTeamPenalties.size < penaltiesToFullSet) {
                val missingPenalties = penaltiesToFullSet - awayTeamPenalties.size
                repeat(missingPenalties) {
                    awayTeamPenalties.add(PenaltiesFooterData.PenaltyType.DEAFULT)
                }
            }

            // The status text (minute, break or end-of-half label) comes from buildStatusText; the
            // penalty footer shows it next to the kick rows.
            val statusText = buildStatusText(this, ecLangService)
            // The note label is chosen per competition by MatchWrapperHelper, using the language
            // service and context for translation.
            val noteLabel = MatchWrapperHelper.getPenaltiesNoteLabel(matchDataModel.competitionId, ecLangService, context)
            var goalForFirstTeam = false
            // Only the first event in the list is checked, whichever team it belongs to. With an
            // empty or null list the flag stays false, and it is true only when that first event's
            // subtype is GOAL.
            if (MatchStates.isInPenaltyShootOut(matchWrapper) && !penaltyList.isNullOrEmpty()) {
                val firstPlayerEvents = penaltyList?.firstOrNull()
                goalForFirstTeam = firstPlayerEvents?.subType == EventSubTypeModel.GOAL
            }
            PenaltiesFooterData(
                homeTeamPenalties,
                awayTeamPenalties,
                statusText,
                noteLabel,
                goalForFirstTeam
            )
        } else {
            val statusText = buildStatusText(this, ecLangService)
            // When MatchStates.isLive does not hold, the footer still reports LIVE status with the computed
            // text, which may be empty.
            if (MatchStates.isLive(matchWrapper)) {
                // Each broadcaster keeps its name and URL, and its tap action is an empty lambda,
                // so the footer rows do nothing when tapped.
                val broadcasterUiModels = broadcasters.map { broadcaster ->
                    BroadcasterUiModel(
                        broadcaster.name,
                        broadcaster.url,
                        { }
                    )
                }
                // Read from the wrapper, this flag tells the footer whether to show that live blog
                // updates are visible.
                val liveBlogUpdateVisible = isLiveBlogUpdateVisible()

                LiveFooterData(
                    statusText,
                    liveBlogUpdateVisible,
                    broadcasterUiModels
                )
            } else {
                MatchStatusFooterData(
                    MatchStatusModel.LIVE,
                    ComposeStringBuilder(statusText)
                )
            }
        }
    }

    /**
     * Builds the short status line for a live card. It checks the cases in order: a half-time or
     * extra-time break first, then a formatted minute, then the end of the second half or of extra
     * time. If none holds it returns an empty string. Each text piece comes from an
     * ECLanguageService translation when one is available, and otherwise from a string resource
     * that ComposeStringBuilder resolves with the context.
     */
    fun buildStatusText(
        matchWrapper: MatchWrapper,
        ecLangService: ECLanguageService?
    ): String {
        val liveScore = matchWrapper.liveScore
        // The minute and the injury time come from the same source: both from liveScore when it is
        // present, and both from the match model otherwise, so the two values are never mixed
        // between sources.
        val matchTimeScore = if (liveScore != null) liveScore.minute else matchWrapper.match.minute
        val matchExtraTimeScore = if (liveScore != null) liveScore.injuryTime else matchWrapper.match.injuryTime

        // formatMinute may return null or an empty string; either result skips the minute branch
        // below and lets the end-of-half check or the empty result apply.
        val matchTime =
            MatchWrapperHelper.formatMinute(matchTimeScore, matchExtraTimeScore, true)
        val isExtraTime =
            MatchStates.isInExtraTime(matchWrapper)
        val matchDataModel = matchWrapper.match
        val statusTextKeyBuilder = ComposeStringBuilder()
        // Breaks are tested before the minute, so during a break the card shows the break label
        // even when a minute value is present.
        val isTimeInBreak = MatchPhaseModel.HALF_TIME_BREAK == matchWrapper.phase ||
                MatchPhaseModel.EXTRA_TIME_BREAK == matchWrapper.phase
        return when {
            isTimeInBreak -> {
                // During an extra-time break the text is the extra-time abbreviation, a space,
                // then the half-time label. Each part falls back to its own resource on its own,
                // so one part can be translated while the other comes from a resource.
                if (isExtraTime) {
                    val extraTimeAbbreviationMark =
                        ecLangService?.getTranslation(matchDataModel.competitionId, ECStrings.EXTRA_TIME_ABBREVIATION)
                    if (extraTimeAbbreviationMark != null) {
                        statusTextKeyBuilder.addString(extraTimeAbbreviationMark)
                    } else {
                        statusTextKeyBuilder.addResId(R.string.core_lib_extra_time_abbrevation)
                    }
                    statusTextKeyBuilder.addString(" ")
                    val halfTimeTranslation = ecLangService?.getTranslation(
                        matchDataModel.competitionId,
                        ECStrings.HALF_TIME
                    )
                    if (halfTimeTranslation != null) {
                        statusTextKeyBuilder.addString(halfTimeTranslation)
                    } else {
                        statusTextKeyBuilder.addResId(R.string.core_lib_all_matches_card_half_time)
                    }
                    // resolve joins the added plain strings and resource ids, in the order they
                    // were added, into a single String using the context.
                    statusTextKeyBuilder.resolve(context)
                } else {
                    val halfTimeTranslation = ecLangService?.getTranslation(
                        matchDataModel.competitionId,
                        ECStrings.HALF_TIME
                    )
                    if (halfTimeTranslation != null) {
                        statusTextKeyBuilder.addString(halfTimeTranslation)
                    } else {
                        statusTextKeyBuilder.addResId(R.string.core_lib_all_matches_card_half_time)
                    }
                    statusTextKeyBuilder.resolve(context)
                }
            }
            // Outside a break, a non-empty minute is shown as it is, or after the extra-time
            // abbreviation and a space when the match is in extra time.
            matchTime != null && !TextUtils.isEmpty(matchTime) -> {
                if (isExtraTime) {
                    val extraTimeAbbreviationMark = ecLangService?.getTranslation(
                        matchDataModel.competitionId,
                        ECStrings.EXTRA_TIME_ABBREVIATION
                    )
                    if (extraTimeAbbreviationMark != null) {
                        statusTextKeyBuilder.addString(extraTimeAbbreviationMark)
                    } else {
                        statusTextKeyBuilder.addResId(R.string.core_lib_extra_time_abbrevation)
                    }
                    statusTextKeyBuilder.addString(" ")
                    statusTextKeyBuilder.addString(matchTime)
                    statusTextKeyBuilder.resolve(context)
                } else {
                    statusTextKeyBuilder.addString(matchTime)
                    statusTextKeyBuilder.resolve(context)
                }
            }
            // Both end phases use the same resource, and only when there is no break and no usable
            // minute. Any other phase with no minute gives an empty string.
            matchWrapper.phase == MatchPhaseModel.END_EXTRA_TIME_SECOND_HALF ||
                    matchWrapper.phase == MatchPhaseModel.END_SECOND_HALF -> {
                statusTextKeyBuilder.addResId(
                    R.string.core_lib_all_matches_card_end_of_second_half_extra_time
                )
                statusTextKeyBuilder.resolve(context)
            }
            else -> ""
        }
    }

    /**
     * Builds both team entries for the card and checks for suspension info. The qualifying flag
     * needs a round in the QUALIFYING phase and two club teams: neither a national team nor a
     * placeholder, and each with a country code. A match without a round is never treated as
     * qualifying. The same flag is passed for both teams.
     */
    fun buildTeamData(match: MatchWrapper): MatchTeamData = with(match.match) {
        val round = round
        val isQualifying = round != null && CompetitionPhaseModel.QUALIFYING == round.phase &&
                !homeTeam.isNationalTeam && !homeTeam.isPlaceHolder && homeTeam.countryCode != null &&
                !awayTeam.isNationalTeam && !awayTeam.isPlaceHolder && awayTeam.countryCode != null
        val homeTeamData = toMatchUnitTeamData(homeTeam, true, match, isQualifying)
        val awayTeamData = toMatchUnitTeamData(awayTeam, false, match, isQualifying)
        // The TEAM_SUSPENSION remote content is looked up by competition. The flag is true when
        // the home or the away team id is listed, and false when no content exists.
        val teamSuspensionList =
            rsRepository.getContentByType2(CoreContent.Type.TEAM_SUSPENSION, competitionId)
        val hasSuspensionsInfo = teamSuspensionList?.let {
            homeTeam.id in teamSuspensionList.teamIds || awayTeam.id in teamSuspensionList.teamIds
        } ?: false

        MatchTeamData(
            homeTeamData,
            awayTeamData,
            hasSuspensionsInfo
        )
    }

    /**
     * Builds a full MatchItem, which carries the scoreboard model together with competition naming
     * and theming. An invitee competition is used when the remote settings for the match's
     * competition name an invited team that plays in this match. In that case its code is resolved
     * to a competition and that competition's invitee configuration is read. Otherwise the match's
     * own competition supplies the name and the theme.
     */
    fun buildMatchItem(
        matchWrapper: MatchWrapper,
        inviteeHighlightColor: Int,
        eventCompanionLangService: ECLanguageService? = null,
        cardType: CardType = CardType.M
    ): MatchItem = with(matchWrapper.match) {
        val teamId = homeTeam.id
        val opponentId = awayTeam.id
        val contentTeamSettings = rsRepository.getSettingsForId(competitionId).configuration.invitedIn
        // The invitedIn entry is kept only when its teamId equals the home or the away team id;
        // otherwise every later invitee lookup gets null.
        val invitedIn = contentTeamSettings?.takeIf {
            it.teamId == teamId || it.teamId == opponentId
        }
        val ownCompetitionSettings = invitedIn?.let {
            rsRepository.findCompetitionByCode(it.competitionCode)
        }
        val invitedInCompetition = ownCompetitionSettings?.let {
            rsRepository.getCompetitionSettings(it).configuration.invitee
        }
        val season = seasonYear.toString()
        val phaseModel = round
        // The invitee competition's name wins only when it is non-empty. Otherwise the name comes
        // from the match's competition, formatted with the season string and the round phase name,
        // and that phase name can be null.
        val competitionName = invitedInCompetition?.takeIf {
            !TextUtils.isEmpty(it.competitionNameForLang())
        }?.competitionNameForLang() ?: rsRepository.getCompetition(competitionId)
            .competitionNameForLang(
                season,
                phaseModel?.phase?.name
            )
        val competitionCode = competitionId
        val ownCompetitionId = ownCompetitionSettings?.competitionId
        // The theme follows the invitee's own competition id when there is one, so an invited
        // team's match uses that competition's theme and not the host competition's theme.
        val themeCompetitionId = ownCompetitionId ?: competitionCode
        val roundDataModel = round
        val info_id = id
        val info_kickOff = matchWrapper.matchDateTime
        val info_status = matchWrapper.status
        val info_note = matchWrapper.lineupStatus
        val info_group = group
        // Joins the round (phase) data, the leg and the matchday into one label with " - " as the
        // separator.
        val info_matchdayShortBracesLabelMatchUnit = ContextStringUtil.buildRoundLabel(
            phaseModel,
            matchWrapper.legModel,
            matchday,
            " - "
        )
        // The scoreboard uses the same language service and card type as this item, so its texts
        // and layout choices match the rest of the item.
        val scoreBoard =
            matchWrapperToComposeMatchUnitData(
                matchWrapper,
                eventCompanionLangService,
                cardType
            )

        // The phase name is matched to a theme phase by name; a missing round passes null to
        // fromName.
        val competitionPhase = ThemeCompetitionPhase.fromName(roundDataModel?.phase?.name)
        val theme = themeForCompetition(
            themeProvider,
            themeCompetitionId,
            season,
            competitionPhase
        )
        // The arguments are positional, so their order must follow the MatchItem constructor. The
        // group and the round are turned into their legacy models, and either can be null.
        MatchItem(
            info_id,
            info_status,
            info_note,
            competitionCode,
            ownCompetitionId,
            competitionName,
            info_group?.toLegacyDataModel(),
            roundDataModel?.toLegacyDataModel(),
            info_matchdayShortBracesLabelMatchUnit,
            info_kickOff,
            inviteeHighlightColor,
            scoreBoard,
            season,
            theme
        )
    }

    /**
     * When a kick-off time is known, it formats both the time and the date from matchDateTime; a
     * 20:00 kick-off gives a time of 20:00 and a date such as Wed 6 Mar in an English locale.
     * Without a kick-off time, the time slot holds a to-be-confirmed text and the date is null.
     * The lock is held on this mapper instance.
     */
    @Synchronized
    fun buildMatchDate(match: MatchWrapper, ecLangService: ECLanguageService?): MatchDate {
        val hasKickOff: Boolean = match.hasMatchTime()
        return if (hasKickOff) {
            val kickOffTime = timeFormat.format(match.matchDateTime)
            val timeMarkBuilder = ComposeStringBuilder(kickOffTime)
            val time = timeMarkBuilder.resolve(context)
            val kickOffDate = dateFormat.format(match.matchDateTime)
            val dateMarkBuilder = ComposeStringBuilder(kickOffDate)
            val date = dateMarkBuilder.resolve(context)
            MatchDate(time, date)
        } else {
            // The to-be-confirmed text is translated per competition when the language service
            // supplies it, and otherwise read from the string resource.
            val time = ecLangService?.getTranslation(
                match.match.competitionId,
                ECStrings.MATCH_TIME_TBC
            ) ?: context.getString(R.string.core_lib_match_time_to_be_confirmed)
            MatchDate(time, null)
        }
    }

    /**
     * Returns the header label for a round, or null. A group round gives the group's display name
     * unless the MATCHES_DRAWS settings hide group names. A final gives its name and a season, but
     * only when showSeason is true. A missing round and any other round mode give null. Callers
     * often add a fallback with ?:, which applies only on null. A group with no display name gives
     * an empty string, so it does not trigger that fallback.
     */
    fun getRoundLabel(match: MatchWrapper, showSeason: Boolean): String? {
        val configurationResponse = rsRepository.getContentByType2(
            CoreContent.Type.MATCHES_DRAWS,
            match.match.competitionId
        )
        // When no MATCHES_DRAWS configuration exists for the competition, group names are shown.
        val configutationHideGroupName = configurationResponse?.hideGroupName ?: false
        return with(match.match) {
            val phaseCode: String? = round?.let { round ->
                when {
                    (round.mode == RoundModeModel.GROUP) && !configutationHideGroupName -> {
                        val groupLabelMarkedBuilder = ComposeStringBuilder()
                        groupLabelMarkedBuilder.addString(group?.displayName.orEmpty())
                        groupLabelMarkedBuilder.resolve(context)
                    }
                    (round.mode == RoundModeModel.FINAL) && showSeason -> {
                        // Final: round name followed by the season, one year back after 2007
                        val previousSeason = if (seasonYear > 2007) {
                            seasonYear.minus(1)
                        } else {
                            seasonYear
                        }
                        val roundSeasonMarkedBuilder = ComposeStringBuilder()
                        roundSeasonMarkedBuilder.addString(round.name.orEmpty())
                        roundSeasonMarkedBuilder.addString(" ")
                        roundSeasonMarkedBuilder.addString(ContextStringUtil.formatSeason(previousSeason))
                        roundSeasonMarkedBuilder.resolve(context)
                    }
                    else -> null
                }
            }
            phaseCode
        }
    }

    /**
     * Maps the match status to a content status: UNKNOWN counts as upcoming, SUSPENDED and
     * POSTPONED count as live, and ABANDONED and CANCELED count as finished. The round label is
     * built with the season shown. A null lineup status is treated as TACTICAL_AVAILABLE. Both
     * when blocks list every enum value without else, so a new status value has to be mapped here
     * before this compiles.
     */
    fun buildPlacementInformation(match: MatchWrapper) = PlacementInformation(
        when (match.status) {
            MatchStatusModel.UNKNOWN,
            MatchStatusModel.UPCOMING -> ContentStatus.UPCOMING
            MatchStatusModel.LIVE,
            MatchStatusModel.SUSPENDED,
            MatchStatusModel.POSTPONED -> ContentStatus.LIVE
            MatchStatusModel.FINISHED,
            MatchStatusModel.ABANDONED,
            MatchStatusModel.CANCELED -> ContentStatus.FINISHED
        },
        getRoundLabel(match, showSeason = true),
        when (match.lineupStatus) {
            LineupStatusModel.NOT_AVAILABLE -> LineupStatus.NOT_AVAILABLE
            LineupStatusModel.AVAILABLE -> LineupStatus.AVAILABLE
            LineupStatusModel.TACTICAL_AVAILABLE,
            null -> LineupStatus.TACTICAL_AVAILABLE
        },
        match.matchDateTime
    )

    /**
     * Entry point for the scoreboard model. Each MatchStatusModel value goes to exactly one
     * builder, and UNKNOWN is handled like UPCOMING. Only the upcoming, finished and live builders
     * receive the card type. The other builders produce the same layout for every card size.
     */
    fun matchWrapperToComposeMatchUnitData(
        matchWrapper: MatchWrapper,
        liveStringTranslationService: ECLanguageService? = null,
        cardType: CardType = CardType.M
    ): MatchUnitUiModel {
        // One tap handler is built per call and shared by the builder, so every card opens match
        // details in the same way.
        val openMatch: (MatchWrapper) -> Unit = defaultMatchClickAction(
            liveStringTranslationService
        )
        return when (matchWrapper.status) {
            MatchStatusModel.UPCOMING,
            MatchStatusModel.UNKNOWN -> buildUpcomingMatchModel(
                matchWrapper,
                openMatch,
                liveStringTranslationService,
                cardType
            )
            MatchStatusModel.CANCELED,
            MatchStatusModel.POSTPONED -> buildMatchNotPlayedModel(
                matchWrapper,
                openMatch,
                liveStringTranslationService
            )
            MatchStatusModel.ABANDONED -> buildAbandonedModel(
                matchWrapper,
                openMatch,
                liveStringTranslationService
            )
            MatchStatusModel.FINISHED -> buildFinishedModel(
                matchWrapper,
                openMatch,
                liveStringTranslationService,
                cardType
            )
            MatchStatusModel.LIVE -> buildLiveModel(
                matchWrapper,
                openMatch,
                liveStringTranslationService,
                cardType
            )
            MatchStatusModel.SUSPENDED -> buildSuspendedModel(
                matchWrapper,
                openMatch,
                liveStringTranslationService
            )
        }
    }

    /**
     * The returned lambda fetches the match detail opener from the core configuration only when it
     * runs. It then opens the tapped wrapper's detail data, built with the argument false.
     */
    private fun defaultMatchClickAction(
        liveStringTranslationService: ECLanguageService?
    ): (MatchWrapper) -> Unit = {
        UefaCoreConfiguration.get().openers.matchDetailOpener.open(it.toMatchDetailOpenerData(false))
    }

    /**
     * Builds the card for a LIVE match. The header holds an aggregate or round label and the
     * stadium. The footer comes from buildFooterData, and the score uses defaults when scores are
     * missing. Penalty goal counts are added during a shootout. The L-size footer pairs a footer
     * with the broadcaster list.
     */
    private fun buildLiveModel(
        liveMatch: MatchWrapper,
        clickActionMap: (MatchWrapper) -> Unit,
        liveStringTranslationService: ECLanguageService?,
        matchUnitCardType: CardType
    ): MatchUnitUiModel = with(liveMatch.match) {
        val homeTeamData = buildTeamData(liveMatch)
        // The header text depends on the state: in a shootout, the short aggregate with penalties;
        // outside a shootout and not in a final, the short aggregate; in a final outside a
        // shootout, null, which becomes an empty header. An empty aggregate string is replaced by
        // the round label, or by an empty string when there is none.
        val headerLabel = when {
            MatchStates.isInPenaltyShootOut(liveMatch) -> MatchWrapperHelper.getAggregateText(
                liveMatch,
                MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_PENALTIES,
                liveStringTranslationService,
                context
            )
            !MatchStates.isFinal(liveMatch) -> MatchWrapperHelper.getAggregateText(
                liveMatch,
                MatchWrapper.AggregateType.AGGREGATE_SHORT,
                liveStringTranslationService,
                context
            )
            else -> null
        }?.let { aggegrate_value ->
            if (aggegrate_value.isEmpty()) {
                getRoundLabel(match = liveMatch, showSeason = true) ?: ""
            } else aggegrate_value
        }
        val liveMatchHeaderData = SeasonMatchHeaderData(
            headerLabel ?: "",
            stadium?.displayName,
            stadium?.cityDisplayName
        )
        // This footer is built once here for the card, and it is built again separately for the
        // L-size footer below.
        val footer = buildFooterData(liveMatch, liveStringTranslationService)
        // A missing score counts as 0, so a live match with no score data shows 0–0. The score
        // objects must be TeamScoreDataModelImpl for the cast to succeed.
        val homeTeamScore = liveMatch.homeTeamScore?.let { (it as TeamScoreDataModelImpl).score } ?: 0
        val awayTeamScore = liveMatch.awayTeamScore?.let { (it as TeamScoreDataModelImpl).score } ?: 0
        // Each flag is true when any event in the wrapper's redCardList carries that team's id; an
        // empty list gives false for both teams.
        val homeTeamHasYellowCard =
            containsPlayerId(homeTeam.id, liveMatch.redCardList)
        val awayTeamHasYellowCard =
            containsPlayerId(awayTeam.id, liveMatch.redCardList)
        // When MatchStates.isInPenaltyShootOut holds, only S_PLUS cards get live score data, with the update flag forced
        // false. M and L cards get result score data. Otherwise live data always carries the live
        // blog flag.
        val scoreBoardData: BaseScoreData = if (MatchStates.isInPenaltyShootOut(liveMatch)) {
            when (matchUnitCardType) {
                CardType.S_PLUS -> {
                    LiveMatchScoreData(
                        buildMatchDate(liveMatch, liveStringTranslationService),
                        homeTeamScore,
                        awayTeamScore,
                        homeTeamHasYellowCard,
                        awayTeamHasYellowCard,
                        false,
                        MatchStates.isInPenaltyShootOut(liveMatch)
                    )
                }
                CardType.M, CardType.L -> {
                    ResultMatchScoreData(
                        buildMatchDate(liveMatch, liveStringTranslationService),
                        homeTeamScore,
                        awayTeamScore,
                        homeTeamHasYellowCard,
                        awayTeamHasYellowCard
                    )
                }
            }
        } else {
            LiveMatchScoreData(
                buildMatchDate(liveMatch, liveStringTranslationService),
                homeTeamScore,
                awayTeamScore,
                homeTeamHasYellowCard,
                awayTeamHasYellowCard,
                liveMatch.isLiveBlogUpdateVisible(),
                MatchStates.isInPenaltyShootOut(liveMatch)
            )
        }
        // During a shootout with kicks recorded, each team's GOAL events are counted. For example,
        // home GOAL, away MISS and home GOAL give 2–0. Outside a shootout, or with no kicks, the
        // value is null.
        val penaltiesScoreData: LivePenaltiesScoreData? =
            if (MatchStates.isInPenaltyShootOut(liveMatch) && !liveMatch.penaltyList.isNullOrEmpty()) {
                val homeTeamGoals = liveMatch.penaltyList?.count {
                    it.teamId == homeTeam.id && it.subType == EventSubTypeModel.GOAL
                } ?: 0
                val awayTeamGoals = liveMatch.penaltyList?.count {
                    it.teamId == awayTeam.id && it.subType == EventSubTypeModel.GOAL
                } ?: 0
                LivePenaltiesScoreData(
                    homeTeamGoals, awayTeamGoals
                )
            } else {
                null
            }
        // Placement info uses the shared status mapping, so a live match is always placed as LIVE
        // content.
        val placementInfo = buildPlacementInformation(liveMatch)
        // Both flags come from MatchStates checks on this wrapper.
        val generalInfo = GeneralInfo(
            competitionId,
            seasonYear,
            ThemeCompetitionPhase.fromName(round?.phase?.name),
            MatchStates.isUpcoming(liveMatch),
            MatchStates.isFinished(liveMatch)
        )
        // The L-size card gets its own footer from a second buildFooterData call, together with a
        // broadcaster footer whose rows have empty tap actions.
        val footerSizeL = MatchUnitSizeLFooterData(
            buildFooterData(liveMatch, liveStringTranslationService),
            BroadcasterFooterData(
                liveMatch.broadcasters.map { broadcaster ->
                    BroadcasterUiModel(
                        broadcaster.name,
                        broadcaster.url,
                        { }
                    )
                }
            )
        )
        // The tap lambda captures this wrapper, so a tap opens the match the card was built from.
        MatchUnitUiModel(
            id,
            homeTeamData,
            { clickActionMap(liveMatch) },
            liveMatchHeaderData,
            footer,
            scoreBoardData,
            penaltiesScoreData,
            placementInfo,
            generalInfo,
            footerSizeL
        )
    }

    /**
     * Builds the card for a SUSPENDED match. The header comes from the shootout aggregate or the
     * round label. The footer is a suspended status message, and the score is shown only when both
     * team scores exist. The L-size footer repeats the status message and leaves the second slot
     * empty.
     */
    private fun buildSuspendedModel(
        suspendedMatch: MatchWrapper,
        clickActionMap: (MatchWrapper) -> Unit,
        liveStringTranslationService: ECLanguageService?
    ): MatchUnitUiModel = with(suspendedMatch.match) {
        // If MatchStates.isInPenaltyShootOut does not hold, the round label is preferred over the aggregate label; an
        // aggregate label is used only when getRoundLabel returns null.
        val label = if (MatchStates.isInPenaltyShootOut(suspendedMatch)) {
            MatchWrapperHelper.getAggregateText(
                suspendedMatch,
                MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_PENALTIES,
                liveStringTranslationService,
                context
            )
        } else {
            getRoundLabel(match = suspendedMatch, showSeason = true)
                ?: MatchWrapperHelper.getAggregateText(
                    suspendedMatch,
                    MatchWrapper.AggregateType.AGGREGATE_SHORT,
                    liveStringTranslationService,
                    context
                )
        }
        val seasonInfo = SeasonMatchHeaderData(
            label,
            stadium?.displayName,
            stadium?.cityDisplayName
        )
        // The suspended message is translated per competition when possible, and otherwise comes
        // from the string resource resolved later by ComposeStringBuilder.
        val statusMessage = liveStringTranslationService
            ?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_SUSPENDED)
            ?.let { ComposeStringBuilder(it) }
            ?: ComposeStringBuilder(R.string.core_lib_match_card_state_message_suspended)
        val liveMatchHeaderData = MatchStatusFooterData(MatchStatusModel.SUSPENDED, statusMessage)
        val homeScore = suspendedMatch.homeTeamScore
        val awayScore = suspendedMatch.awayTeamScore
        // Scores appear only when both sides have a score. If either is missing, only the date is
        // shown, with no score data. The score objects must be TeamScoreDataModelImpl.
        val scoreBoardData: GenericMatchUnitScoreData = if (homeScore != null && awayScore != null) {
            val cardEvents = suspendedMatch.redCardList
            val homeTeamHasYellowCard =
                containsPlayerId(homeTeam.id, cardEvents)
            val awayTeamHasYellowCard =
                containsPlayerId(awayTeam.id, cardEvents)
            SuspendedMatchScoreData(
                buildMatchDate(suspendedMatch, liveStringTranslationService),
                (homeScore as TeamScoreDataModelImpl).score,
                (awayScore as TeamScoreDataModelImpl).score,
                homeTeamHasYellowCard,
                awayTeamHasYellowCard
            )
        } else NoScoreMatchScoreData(buildMatchDate(suspendedMatch, liveStringTranslationService))
        // No penalty score data is shown for a suspended match, even one suspended during a
        // shootout.
        MatchUnitUiModel(
            id,
            buildTeamData(suspendedMatch),
            { clickActionMap(suspendedMatch) },
            seasonInfo,
            liveMatchHeaderData,
            scoreBoardData,
            NoPenaltiesScoreData,
            buildPlacementInformation(suspendedMatch),
            GeneralInfo(
                competitionId,
                seasonYear,
                ThemeCompetitionPhase.fromName(round?.phase?.name),
                MatchStates.isUpcoming(suspendedMatch),
                MatchStates.isFinished(suspendedMatch)
            ),
            MatchUnitSizeLFooterData(liveMatchHeaderData, NoFooterData)
        )
    }

    /**
     * Builds the card for an ABANDONED match, with a round label that shows no season, an
     * abandoned status footer, and the result score when both team scores exist.
     */
    private fun buildAbandonedModel(
        abandonedMatch: MatchWrapper,
        clickActionMap: (MatchWrapper) -> Unit,
        liveStringTranslationService: ECLanguageService?
    ): MatchUnitUiModel = with(abandonedMatch.match) {
        val date = buildMatchDate(abandonedMatch, liveStringTranslationService)
        // Without a round label, the header becomes " - " followed by the winner reason text. When
        // there is no reason text it is just " - ".
        val label = getRoundLabel(match = abandonedMatch, showSeason = false)
            ?: (" - " + (abandonedMatch.winnerReasonDisplayText ?: ""))
        val seasonInfo = SeasonMatchHeaderData(
            label,
            stadium?.displayName,
            stadium?.cityDisplayName
        )
        // The abandoned message is translated per competition when possible, and otherwise uses
        // the string resource.
        val statusMessage = liveStringTranslationService
            ?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_ABANDONED)
            ?.let { ComposeStringBuilder(it) }
            ?: ComposeStringBuilder(R.string.core_lib_match_card_state_message_abandoned)
        val statusFooterData = MatchStatusFooterData(MatchStatusModel.ABANDONED, statusMessage)
        val homeScore = abandonedMatch.homeTeamScore
        val awayScore = abandonedMatch.awayTeamScore
        // Uses the same result score data as a finished match when both scores exist; otherwise
        // the card shows only the date.
        val scoreBoardData: GenericMatchUnitScoreData = if (homeScore != null && awayScore != null) {
            val cardEvents = abandonedMatch.redCardList
            val homeTeamHasYellowCard =
                containsPlayerId(homeTeam.id, cardEvents)
            val awayTeamHasYellowCard =
                containsPlayerId(awayTeam.id, cardEvents)
            ResultMatchScoreData(
                date,
                (homeScore as TeamScoreDataModelImpl).score,
                (awayScore as TeamScoreDataModelImpl).score,
                homeTeamHasYellowCard,
                awayTeamHasYellowCard
            )
        } else NoScoreMatchScoreData(date)
        // The L-size footer repeats the status footer, and its second slot is empty.
        MatchUnitUiModel(
            id,
            buildTeamData(abandonedMatch),
            { clickActionMap(abandonedMatch) },
            seasonInfo,
            statusFooterData,
            scoreBoardData,
            NoPenaltiesScoreData,
            buildPlacementInformation(abandonedMatch),
            GeneralInfo(
                competitionId,
                seasonYear,
                ThemeCompetitionPhase.fromName(round?.phase?.name),
                MatchStates.isUpcoming(abandonedMatch),
                MatchStates.isFinished(abandonedMatch)
            ),
            MatchUnitSizeLFooterData(statusFooterData, NoFooterData)
        )
    }

    /**
     * Builds the card for CANCELED and POSTPONED matches. It never shows a score, only the date or
     * a TBC text, with a status message in the footer.
     */
    private fun buildMatchNotPlayedModel(
        notPlayedMatch: MatchWrapper,
        defaultMatchClickAction: (MatchWrapper) -> Unit,
        ecLanguageService: ECLanguageService?
    ): MatchUnitUiModel = with(notPlayedMatch.match) {
        // Despite its name, this value holds the header label: the round label, or else the
        // first-leg short aggregate.
        val date = getRoundLabel(match = notPlayedMatch, showSeason = true)
            ?: MatchWrapperHelper.getAggregateText(
                notPlayedMatch,
                MatchWrapper.AggregateType.FIRST_LEG_SHORT,
                ecLanguageService,
                context
            )
        // Only a postponed match shows that label; a canceled match gets an empty header text.
        val seasonText = if (notPlayedMatch.status == MatchStatusModel.POSTPONED) date else ""
        val seasonInfo = SeasonMatchHeaderData(
            seasonText,
            stadium?.displayName,
            stadium?.cityDisplayName
        )
        // The dispatch sends only POSTPONED and CANCELED here, so from these paths the message is
        // set and the NoFooterData branch below is not reached.
        val statusMessage: String? = when (notPlayedMatch.status) {
            MatchStatusModel.POSTPONED ->
                ecLanguageService?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_POSTPONED)
                    ?: context.getString(R.string.core_lib_match_card_state_message_postponed)
            MatchStatusModel.CANCELED ->
                ecLanguageService?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_CANCELLED)
                    ?: context.getString(R.string.core_lib_match_card_state_message_cancelled)
            else -> null
        }
        val liveMatchHeaderData: BaseMatchUnitFooterData = if (statusMessage == null) {
            NoFooterData
        } else {
            MatchStatusFooterData(notPlayedMatch.status, ComposeStringBuilder(statusMessage))
        }
        // Not-played matches show no score at all; the score area carries only the date from
        // buildMatchDate.
        val scoreBoardData = NoScoreMatchScoreData(buildMatchDate(notPlayedMatch, ecLanguageService))
        MatchUnitUiModel(
            id,
            buildTeamData(notPlayedMatch),
            { defaultMatchClickAction(notPlayedMatch) },
            seasonInfo,
            liveMatchHeaderData,
            scoreBoardData,
            NoPenaltiesScoreData,
            buildPlacementInformation(notPlayedMatch),
            GeneralInfo(
                competitionId,
                seasonYear,
                ThemeCompetitionPhase.fromName(round?.phase?.name),
                MatchStates.isUpcoming(notPlayedMatch),
                MatchStates.isFinished(notPlayedMatch)
            ),
            MatchUnitSizeLFooterData(liveMatchHeaderData, NoFooterData)
        )
    }

    /**
     * Builds the card for a FINISHED match. It combines an aggregate or round label, a bottom
     * footer chosen by penalties, highlights and live blog state, and the result score. It also
     * adds penalty scores when both exist, and a second L-size footer for update counts or
     * highlights.
     */
    private fun buildFinishedModel(
        finishedMatch: MatchWrapper,
        openMatch: (MatchWrapper) -> Unit,
        liveStringTranslationService: ECLanguageService?,
        matchUnitCardType: CardType
    ): MatchUnitUiModel = with(finishedMatch.match) {
        val onWatchMediaButtonClick: (MatchWrapper) -> Unit = { }
        // The aggregate text includes the reason, so finals and matches decided by other means can
        // show how they were settled.
        val topHeaderLabelAggregate = MatchWrapperHelper.getAggregateText(
            finishedMatch,
            MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON,
            liveStringTranslationService,
            context
        )
        // A final always uses the aggregate text; other rounds prefer the round label and fall
        // back to the aggregate.
        val label = when {
            MatchStates.isFinal(finishedMatch) -> topHeaderLabelAggregate
            else -> getRoundLabel(finishedMatch, showSeason = true) ?: topHeaderLabelAggregate
        }
        val seasonInfo = SeasonMatchHeaderData(
            label,
            stadium?.displayName,
            stadium?.cityDisplayName
        )
        // Penalty scores are read only from TeamScoreDataModelImpl, and a missing team score gives
        // null.
        val homePenalties = finishedMatch.homeTeamScore?.let { (it as TeamScoreDataModelImpl).penaltyScore }
        val awayPenalties = finishedMatch.awayTeamScore?.let { (it as TeamScoreDataModelImpl).penaltyScore }
        val mediaAccessRights = finishedMatch.mediaAccessRights
        // Order of precedence: on M cards, a penalty result footer when both penalty scores exist.
        // Then, when highlights are AVAILABLE, a watch footer on non-L cards or a full-time status
        // on L cards. Then a live updates footer when a match reporter is active. Otherwise a
        // full-time status.
        val bottomFooterData: BaseMatchUnitFooterData =
            if (homePenalties != null && awayPenalties != null && matchUnitCardType == CardType.M) {
                ResultPenaltiesFooterData(
                    homePenalties,
                    awayPenalties
                )
            } else {
                when {
                    mediaAccessRights != null && mediaAccessRights.status == Status.AVAILABLE -> {
                        if (matchUnitCardType != CardType.L) {
                            WatchHighlightsFooterData(
                                mediaAccessRights.hlsStreamUrl,
                                mediaAccessRights.mediaAssetId,
                                finishedMatch.highlightsVideo?.imageUrl,
                                { onWatchMediaButtonClick(finishedMatch) },
                                liveStringTranslationService?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_FULL_TIME)
                                    ?: context.getString(R.string.core_lib_title_full_time)
                            )
                        } else {
                            MatchStatusFooterData(
                                MatchStatusModel.FINISHED,
                                liveStringTranslationService
                                    ?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_FULL_TIME)
                                    ?.let { ComposeStringBuilder(it) }
                                    ?: ComposeStringBuilder(R.string.core_lib_title_full_time)
                            )
                        }
                    }
                    finishedMatch.liveBlogInfo?.isMatchReporterActive == true ->
                        LiveUpdatesFooterData(
                            buildMatchDate(finishedMatch, liveStringTranslationService)
                        )
                    else -> {
                        MatchStatusFooterData(
                            MatchStatusModel.FINISHED,
                            liveStringTranslationService
                                ?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_FULL_TIME)
                                ?.let { ComposeStringBuilder(it) }
                                ?: ComposeStringBuilder(R.string.core_lib_title_full_time)
                        )
                    }
                }
            }
        // Scores are shown when both sides have a score; otherwise the card shows the date and no
        // score.
        val homeScore = finishedMatch.homeTeamScore
        val awayScore = finishedMatch.awayTeamScore
        val scoreBoardData: GenericMatchUnitScoreData =
            if (homeScore != null && awayScore != null) {
                val cardEvents = finishedMatch.redCardList
                val homeTeamHasYellowCard =
                    containsPlayerId(homeTeam.id, cardEvents)
                val awayTeamHasYellowCard =
                    containsPlayerId(awayTeam.id, cardEvents)
                ResultMatchScoreData(
                    buildMatchDate(finishedMatch, liveStringTranslationService),
                    (homeScore as TeamScoreDataModelImpl).score,
                    (awayScore as TeamScoreDataModelImpl).score,
                    homeTeamHasYellowCard,
                    awayTeamHasYellowCard
                )
            } else NoScoreMatchScoreData(buildMatchDate(finishedMatch, liveStringTranslationService))
        // The penalty score row depends only on both penalty scores being present, not on the card
        // type.
        val penaltiesScoreData = if (homePenalties != null && awayPenalties != null) {
            ResultPenaltiesScoreData(
                homePenalties,
                awayPenalties
            )
        } else null
        // The second footer first shows a count of new updates when there are more than zero. For
        // example, 3 selects the plural string for 3 and fills it with 3. Otherwise it shows
        // highlights when available, or nothing.
        val newUpdatesCount = finishedMatch.liveBlogPostCount
        val secondFooterData: BaseMatchUnitFooterData = when {
            newUpdatesCount != null && newUpdatesCount > 0 ->
                NewUpdatesIndicator(
                    context.resources.getQuantityString(
                        R.plurals.match_unit_new_updates_counter,
                        newUpdatesCount,
                        newUpdatesCount
                    )
                )
            mediaAccessRights != null && mediaAccessRights.status == Status.AVAILABLE -> {
                WatchHighlightsFooterData(
                    mediaAccessRights.hlsStreamUrl,
                    mediaAccessRights.mediaAssetId,
                    finishedMatch.highlightsVideo?.imageUrl,
                    { onWatchMediaButtonClick(finishedMatch) },
                    liveStringTranslationService?.getTranslation(competitionId, ECStrings.MATCH_CARD_STATE_FULL_TIME)
                        ?: context.getString(R.string.core_lib_title_full_time)
                )
            }
            else -> NoFooterData
        }

        // The L-size footer pairs the chosen bottom footer with the second footer, so an L card
        // can show a full-time status and highlights at the same time.
        MatchUnitUiModel(
            id,
            buildTeamData(finishedMatch),
            { openMatch(finishedMatch) },
            seasonInfo,
            bottomFooterData,
            scoreBoardData,
            penaltiesScoreData,
            buildPlacementInformation(finishedMatch),
            GeneralInfo(
                competitionId,
                seasonYear,
                ThemeCompetitionPhase.fromName(round?.phase?.name),
                MatchStates.isUpcoming(finishedMatch),
                MatchStates.isFinished(finishedMatch)
            ),
            MatchUnitSizeLFooterData(bottomFooterData, secondFooterData)
        )
    }

    /**
     * Builds the card for UPCOMING and UNKNOWN matches. It holds an optional header label, a
     * footer chosen by lineups, live blog and card size, a score area showing only the kick-off
     * date, and a broadcaster list for L cards.
     */
    private fun buildUpcomingMatchModel(
        upcomingMatch: MatchWrapper,
        clickActionMap: (MatchWrapper) -> Unit,
        liveStringTranslationService: ECLanguageService?,
        matchUnitCardType: CardType
    ): MatchUnitUiModel = with(upcomingMatch.match) {
        // When MatchStates.isFinal holds there is no round label, so the header data below is null rather than
        // an empty header.
        val roundLabel: String? = if (!MatchStates.isFinal(upcomingMatch)) {
            getRoundLabel(match = upcomingMatch, showSeason = true)
                ?: MatchWrapperHelper.getAggregateText(
                    upcomingMatch,
                    MatchWrapper.AggregateType.FIRST_LEG_SHORT,
                    liveStringTranslationService,
                    context
                )
        } else {
            null
        }
        // A null round label gives a null header, and the stadium is not shown either.
        val date1 = roundLabel?.let { roundLabel ->
            SeasonMatchHeaderData(
                roundLabel,
                stadium?.displayName,
                stadium?.cityDisplayName
            )
        }
        // Broadcasters are mapped once with empty tap actions. The same list goes to the lineups
        // footer, the upcoming footer and the L-size broadcaster footer.
        val broadcastersData = upcomingMatch.broadcasters.map { broadcaster ->
            BroadcasterUiModel(
                broadcaster.name,
                broadcaster.url,
                { }
            )
        }
        // Branch order sets precedence: MatchStates.areLineupsOut, then a live blog, then MatchStates.isUpcoming by card size, and
        // otherwise a details link. An upcoming match with a live blog never reaches the card-size
        // footers.
        val footerInfo: BaseMatchUnitFooterData = when {
            MatchStates.areLineupsOut(upcomingMatch) -> LineupsFooterData(
                buildMatchDate(upcomingMatch, liveStringTranslationService),
                broadcastersData
            )
            upcomingMatch.liveBlogInfo?.isMatchReporterActive == true ->
                LiveUpdatesFooterData(
                    buildMatchDate(upcomingMatch, liveStringTranslationService)
                )
            // S_PLUS and M cards get the kick-off date, a view-details text and broadcasters, and
            // tapping opens the match.
            MatchStates.isUpcoming(upcomingMatch) -> when (matchUnitCardType) {
                CardType.S_PLUS, CardType.M -> UpcomingFooterData(
                    buildMatchDate(upcomingMatch, liveStringTranslationService),
                    liveStringTranslationService
                        ?.getTranslation(
                            competitionId,
                            ECStrings.VIEW_DETAILS
                        ) ?: context.getString(R.string.core_lib_all_matches_card_details),
                    broadcastersData,
                    { clickActionMap(upcomingMatch) }
                )
                // On L cards a count of 0 or null gives NoFooterData; a positive count gives the
                // plural new-updates text filled with that count.
                CardType.L -> upcomingMatch.liveBlogPostCount
                    ?.takeIf { it > 0 }
                    ?.let {
                        NewUpdatesIndicator(
                            context.resources.getQuantityString(
                                R.plurals.match_unit_new_updates_counter, it, it
                            )
                        )
                    } ?: NoFooterData
            }
            else -> TextLinkFooterData(
                liveStringTranslationService
                    ?.getTranslation(
                        competitionId,
                        ECStrings.VIEW_DETAILS
                    )?.let { ComposeStringBuilder(it) }
                    ?: ComposeStringBuilder(R.string.core_lib_all_matches_card_details),
                { clickActionMap(upcomingMatch) }
            )
        }

        // The theme phase comes from the round's phase name, and a match without a round gives
        // null.
        val competitionPhase = ThemeCompetitionPhase.fromName(round?.phase?.name)
        // Score data for an upcoming match carries only the date, and no penalties are shown.
        MatchUnitUiModel(
            id,
            buildTeamData(upcomingMatch),
            { clickActionMap(upcomingMatch) },
            date1,
            footerInfo,
            UpcomingMatchScoreData(buildMatchDate(upcomingMatch, liveStringTranslationService)),
            NoPenaltiesScoreData,
            buildPlacementInformation(upcomingMatch),
            GeneralInfo(
                competitionId,
                seasonYear,
                competitionPhase,
                MatchStates.isUpcoming(upcomingMatch),
                MatchStates.isFinished(upcomingMatch)
            ),
            MatchUnitSizeLFooterData(
                footerInfo,
                BroadcasterFooterData(broadcastersData)
            )
        )
    }

    /**
     * Builds one team's card entry. A placeholder team returns UnknownTeamData at once, with only
     * its display name and side. Any other team gets logo data, a country code in qualifying
     * rounds, and a tap action that opens the club details.
     */
    fun toMatchUnitTeamData(
        teamDataModel: TeamDataModel,
        home: Boolean,
        matchWrapper: MatchWrapper,
        qualifyingPhase: Boolean
    ): BaseMatchUnitTeamData {
        // The early return makes sure placeholders never reach the logo lookup or the club opener.
        teamDataModel.takeIf { it.isPlaceHolder }?.let {
            return UnknownTeamData(it.displayName, home)
        }
        // The country code is checked against the round phase on its own, apart from
        // qualifyingPhase, so it is set for every qualifying match even when the qualifying flag
        // is false.
        val nationalCode = if (matchWrapper.match.round?.phase == CompetitionPhaseModel.QUALIFYING) {
            teamDataModel.countryCode
        } else null
        val matchDataModel = matchWrapper.match
        val teamDataCompetitionCode = matchDataModel.competitionId
        // The season year becomes a string key for the remote badge lookup.
        val teamSeasonId = matchDataModel.seasonYear.toString()
        // The override URL comes from remote settings keyed by competition, season and the phase of
        // the match's round. It is handed to the logo builder with the club's own logo URLs.
        val logoOverrideUrl =
            rsRepository.getTeamBadgeUrl(teamDataCompetitionCode, teamSeasonId, matchDataModel.round?.phase?.name)
        // The logo builder gets the big, medium and default logo URLs, the country code and the
        // optional override, and combines them into one logo model.
        val logoData = ClubLogoDataBuilder.buildDataModel(
            teamDataModel.bigLogoUrl,
            teamDataModel.mediumLogoUrl,
            teamDataModel.logoUrl,
            teamDataModel.countryCode,
            logoOverrideUrl
        )
        // Only non-placeholder teams reach this point. They are built here with their display
        // name and logo data.
        return MatchUnitTeamData(
            teamDataModel.displayName,
            teamDataModel.internationalName,
            logoData,
            nationalCode,
            home,
            qualifyingPhase,
            {
                // Team id and competition are read when the team is tapped, from the captured model
                // and wrapper.
                clubDetailOpener.open(
                    teamDataModel.id,
                    matchWrapper.match.competitionId
                )
            }
        )
    }

    /**
     * Kept in the companion object so the check can be called without a mapper instance.
     */
    companion object {
        /**
         * Returns true when any event carries the given team id, and false for an empty list.
         * Every event must be a PlayerEventDataModelImpl, or the cast fails.
         */
        fun containsPlayerId(
            teamId: String,
            playerEvents: List<PlayerEventDataModel>
        ): Boolean = playerEvents.any { playerEvent ->
            (playerEvent as PlayerEventDataModelImpl).teamId == teamId
        }
    }
}

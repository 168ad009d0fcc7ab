/*
 * Turns one round's matches into the data for an all-matches card. The matches are first grouped
 * into day items in date order. Init then builds uiModel from them, with a round label, one page
 * per day and the index of the page to open on. Model later converts uiModel into the core card's
 * data, pairing its pages with days by position. Create fetches the mapper and settings helper
 * through a Hilt entry point.
 */
package com.bradara.android.core.ui.allmatches

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.matches.AllMatchesDataModel
import com.bradara.android.core.component.ui.compose.matches.AllMatchesCardComparator as CoreAllMatchesCardComparator
import com.bradara.android.core.component.ui.compose.matches.AllMatchesPage as CoreAllMatchesPage
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.util.NavHelper
import com.bradara.feature.common.datamodels.competition.phaseTitle
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardComparator
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage
import com.bradara.uel.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Date
import kotlin.math.abs

class BaseAllMatchesWrapper(
    private val matchMapper: MatchUnitCompositionMapper,
    private val settingsHelper: SettingsHelperV2,
    private val roundTitle: String,
    val matches: List<MatchWrapper>,
    private val context: Context,
) {

    /**
     * Matches with the same start-of-day value share a day and keep their input order inside it.
     * Each day's startTime and endTime therefore come from its first and last match as supplied.
     */
    val days: List<AllMatchesDayItem> = matches.groupBy { DateTimeHelper.startOfDayMillis(it.matchDateTime) }
            .mapNotNull { (date, matchesForDay) ->
                if(matchesForDay.isNotEmpty()) AllMatchesDayItem(Date(date), matchesForDay) else null
            }.sortedBy { it.date }

    val uiModel: AllMatchesCardUiModel

    init {
        // When all matches share one matchday name, null included, the full label is built from
        // the first match. Mixed matchdays fall back to the last match's round name, followed by "
        // - " and its leg name. An empty list takes this fallback and yields an empty label.
        val roundLabel = if (matches.map { it.match.matchday?.displayName }
                .distinct().size == 1
        )
            with(matches.first().match) {
                ContextStringUtil.buildRoundLabel(round, legNumber, matchday, " - ")
            } else
            with(matches.lastOrNull()) {
                (this?.match?.round?.displayName ?: "") + (this?.match?.legNumber?.let { " - ${it.name}" } ?: "")
            }
        // Pages follow days one to one. Each is labelled today, yesterday, tomorrow or a dayFormat
        // date, and its matches are mapped as S_PLUS units and sorted.
        val pages = days.map { day ->
            AllMatchesPage(
                date = when {
                    DateTimeHelper.isToday(day.date) -> ComposeStringBuilder(R.string.core_lib_match_card_today)
                    DateTimeHelper.isYesterday(day.date) -> ComposeStringBuilder(R.string.core_lib_article_time_yesterday)
                    DateTimeHelper.isTomorrow(day.date) -> ComposeStringBuilder(R.string.core_lib_match_card_tomorrow)
                    else -> ComposeStringBuilder(AllMatchesDayItem.dayFormat.format(day.date))
                },
                matches = day.matches.map { matchMapper.matchWrapperToComposeMatchUnitData(it, cardType = CardType.S_PLUS) }.sortedWith(
                    AllMatchesCardComparator.getMatchesComparedBy(),
                )
            )
        }
        val now = Date()
        val today = DateTimeHelper.startOfDayMillis(now)
        // Pick the day closest to today, moving to a neighbouring day once now is nearer to it than to this day's matches.
        val todayIndex = days.minByOrNull {
            abs(it.date.time - today)
        }.let {
            val ind = days.indexOf(it)
            when {
                // With no days there is no nearest day, so the first page is chosen.
                it == null -> 0
                // A day with a live match is kept whatever the time.
                ind < days.size && days[ind].matches.any { it.isLive() } -> ind
                // After this day's end, the midpoint between its end and the next day's start
                // decides. For example, an end at 22:00 and a next start 20 hours later give a
                // 10-hour threshold: 9 hours past the end keeps this day, and 11 hours moves to
                // the next.
                days.lastIndex != ind && now.after(it.endTime) -> if (now.time - it.endTime.time < (days[ind + 1].startTime.time - it.endTime.time) / 2) ind else ind + 1
                // The first day has no previous day to compare with, so it is kept even before its
                // start.
                ind == 0 -> ind
                // Before this day's start, the same midpoint test runs against the previous day's
                // end. Being nearer that end selects the previous day.
                now.before(it.startTime) -> if (now.time - days[ind - 1].endTime.time < (it.startTime.time - days[ind - 1].endTime.time) / 2) ind - 1 else ind
                else -> ind
            }
        }
        // Competition, season, phase and round all come from the last match. DrawTitle takes the
        // draws content whose competition id matches that match.
        uiModel = AllMatchesCardUiModel(
            roundTitle = roundLabel,
            pages = pages,
            todayIndex = todayIndex,
            navigateToDrawButtonClick = { NavHelper.mainNav?.navigate(CoreContent.Type.MATCHES_DRAWS) },
            drawTitle = SettingsHelper.getContentsOfType(CoreContent.Type.MATCHES_DRAWS, null)
                .firstOrNull { it.competitionId == matches.lastOrNull()?.match?.competitionId }
                ?.phaseTitle(competitionPhase = matches.lastOrNull()?.match?.round?.phase?.name),
            competitionId = matches.lastOrNull()?.match?.competitionId,
            seasonId = matches.lastOrNull()?.match?.seasonYear.toString(),
            competitionPhaseTheme = ThemeCompetitionPhase.fromName(matches.lastOrNull()?.match?.round?.phase?.name),
            roundId = matches.lastOrNull()?.match?.round?.id,
            roundName = matches.lastOrNull()?.match?.round?.displayName,
        )
    }

    /**
     * The same card in the form of the core all-matches card (AllMatchesCardVIewV2): one page per
     * day with its resolved date and the day's match units keyed by match id, live first.
     */
    val model: AllMatchesDataModel by lazy {
        // This is built on first access. The page index doubles as the index into days, which
        // holds because pages were mapped from days in order.
        AllMatchesDataModel(
            title = uiModel.roundTitle,
            pages = uiModel.pages.mapIndexed { index, page ->
                CoreAllMatchesPage(
                    dateString = page.date.resolve(context),
                    matches = days[index].matches.map {
                        // Each match is converted with its page index, paired with its id and
                        // sorted. The pairs are then collected into a map that keeps the sorted
                        // order, where a repeated id keeps only its last value.
                        it.id to MatchWrapperHelper.convertMatchWrapperToMatchItem(context, it, index, settingsHelper).matchUnitData
                    }.sortedWith(CoreAllMatchesCardComparator.matchesComparedBy).toMap()
                )
            },
            pageIndex = uiModel.todayIndex,
            openMatchesScreen = { NavHelper.mainNav?.navigate(CoreContent.Type.MATCHES_DRAWS) },
            competitionLabel = uiModel.competitionId?.let { UefaCoreConfiguration.getCompetition(it).competitionNameForLang() },
            competitionId = uiModel.competitionId.orEmpty(),
        )
    }

    /**
     * Gives the related article of each match found in articleMap, which is keyed by match id.
     */
    fun setRelatedArticleMap(articleMap: Map<String, ContentTeaser>) {
        // Matches whose id is missing from the map keep their current article. The MatchWrapper
        // objects themselves are changed, so anyone holding them sees the new article.
        matches.forEach { match -> articleMap[match.id]?.let { match.relatedArticle = it } }
    }

    /**
     * Covers the constructor inputs but the context; days, uiModel and model are derived.
     */
    override fun hashCode(): Int {
        var result = matches.hashCode()
        result = 31 * result + roundTitle.hashCode()
        result = 31 * result + settingsHelper.hashCode()
        result = 31 * result + matchMapper.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseAllMatchesWrapper) return false

        if (matches != other.matches) return false
        if (roundTitle != other.roundTitle) return false
        if (settingsHelper != other.settingsHelper) return false
        if (matchMapper != other.matchMapper) return false

        return true
    }

    override fun toString(): String {
        return "BaseAllMatchesWrapper(matches=$matches, roundTitle=$roundTitle, settingsHelper=$settingsHelper, matchMapper=$matchMapper)"
    }

    /**
     * The app's mapper and settings helper, for teasers that Hilt does not build.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WrapperEntryPoint {
        fun matchUnitCompositionMapper(): MatchUnitCompositionMapper
        fun settingsHelperV2(): SettingsHelperV2
    }

    companion object {
        @JvmStatic
        fun create(context: Context, matches: List<MatchWrapper>, roundTitle: String): BaseAllMatchesWrapper {
            // This resolves from the application's singleton component, so create works where the
            // caller has no injection. The given context itself is kept for resolving strings in
            // model.
            val entryPoint = EntryPointAccessors.fromApplication(context, WrapperEntryPoint::class.java)
            return BaseAllMatchesWrapper(entryPoint.matchUnitCompositionMapper(), entryPoint.settingsHelperV2(), roundTitle, matches, context)
        }
    }
}

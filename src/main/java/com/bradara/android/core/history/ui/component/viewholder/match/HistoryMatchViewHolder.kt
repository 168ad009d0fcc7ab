/*
 * Binds one historical match card: it styles the card from a theme, then fills in its title,
 * reason of win, team logos and names, score, penalties and a bottom row that shows either
 * attendance and stadium or a highlights link. Instances come only from create, which inflates the
 * layout binding. bind reads the match, title type and style from HistoryMatchViewModel and runs a
 * fixed series of private display steps, each writing only its own views. isPopularMatch is fixed
 * at creation, and both click handlers read it to decide whether to send a card-tracking event.
 */
package com.bradara.android.core.history.ui.component.viewholder.match

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.graphics.toArgb
import butterknife.BindColor
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.helper.ViewHelper
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.history.R
import com.bradara.android.core.history.databinding.HistoryMatchBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.view.match.MatchView
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Private constructor, so the companion's create is the only way to build a holder with its
 * inflated binding.
 */
class HistoryMatchViewHolder private constructor(
    private val binding: HistoryMatchBinding,
    private val isPopularMatch: Boolean
) : BaseViewHolder(binding.root) {

    @BindColor(R.color.highlightsColor)
    @JvmField
    var highlightsColor = 0

    /**
     * Puts the camera icon at the start of the highlights label, tinted with SRC_ATOP so the
     * icon's shape stays and its pixels take the highlightsColor value current at this point; if
     * the drawable can't be loaded, null is passed and no icon is shown.
     */
    init {
        val highlightsDrawable =
            AppCompatResources.getDrawable(itemView.context, R.drawable.ic_highlights_camera)
        highlightsDrawable?.setColorFilter(highlightsColor, PorterDuff.Mode.SRC_ATOP)
        binding.historyMatchHighlights.setCompoundDrawablesWithIntrinsicBounds(
            highlightsDrawable, null, null, null
        )
    }

    /**
     * Picks which text the top title shows; EMPTY hides the title view entirely rather than
     * leaving it blank.
     */
    enum class TopTitleDisplayType {
        SEASON, ROUND_LEG, SEASON_ROUND_LEG, EMPTY
    }

    /**
     * Picks which bottom row bind fills: the attendance and stadium lines, or the highlights link.
     */
    enum class BottomDisplayType {
        ATTENDEES_AND_STADIUM, HIGHLIGHTS
    }

    /**
     * Each step sets its own views' visibility and text from the current match, so rebinding a
     * recycled holder replaces the previous match's content; the click listener is attached last,
     * after all the content is in place.
     */
    fun bind(viewModel: HistoryMatchViewModel, bottomDisplayType: BottomDisplayType, theme: Theme) {
        val matchTeaser = viewModel.matchTeaser
        val topTitleDisplayType = viewModel.topTitleDisplyaType
        val style = viewModel.style()

        applyStyle(style, theme)

        dispayTitle(matchTeaser, topTitleDisplayType)

        displayReasonOfWin(matchTeaser)
        displayTeams(matchTeaser)
        displayScore(matchTeaser)

        displayPenalties(matchTeaser)

        displayBottomSection(matchTeaser, bottomDisplayType)

        setViewClickListener(matchTeaser)
    }

    /**
     * Builds a new rounded background on every bind, with the theme's xs2 spacing as corner radius
     * (dp converted to px) and its elevation01 colour; the side margins use the m spacing and are
     * only applied when the parent gives margin layout params.
     */
    private fun applyStyle(style: HistoryMatchViewStyle, theme: Theme) {
        val drawable = GradientDrawable()
        drawable.cornerRadius = ViewHelper.dpToPx(theme.sizes.spacing.xs2.value.toInt()).toFloat()
        drawable.color = ColorStateList.valueOf(theme.colors.elevation.elevation01.toArgb())
        itemView.background = drawable

        val margin = UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt()
        val lp = itemView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.leftMargin = margin
            lp.rightMargin = margin
        }
        if (style.displayInnerBorder()) {
            binding.historyMatchInnerBorder.outline.visibility = View.VISIBLE
        } else {
            binding.historyMatchInnerBorder.outline.visibility = View.GONE
        }
    }

    /**
     * For SEASON the season years are put into the localized season template; SEASON_ROUND_LEG and
     * ROUND_LEG build their text from the round, leg and matchday, with ROUND_LEG joining the
     * parts with ", ". EMPTY leaves title null, and the view is then hidden rather than shown
     * empty.
     */
    private fun dispayTitle(
        matchTeaser: MatchWrapper,
        topTitleDisplayType: TopTitleDisplayType
    ) {
        var title: String? = null

        when (topTitleDisplayType) {
            TopTitleDisplayType.SEASON -> {
                val years = ContextStringUtil.seasonYearsTitle(matchTeaser)
                title = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.core_History_Match_Card_Season_title),
                    years
                )
            }

            TopTitleDisplayType.SEASON_ROUND_LEG -> title =
                ContextStringUtil.getSeasonRoundAndLegTitle(
                    matchTeaser.matchDateTime,
                    matchTeaser.seasonYear,
                    matchTeaser.round,
                    matchTeaser.legModel,
                    matchTeaser.matchDay
                )

            TopTitleDisplayType.ROUND_LEG -> title = ContextStringUtil.buildMatchdayLegString(
                matchTeaser.round,
                matchTeaser.legModel,
                matchTeaser.matchDay,
                ", "
            )
            else -> {} // Do nothing
        }
        if (TopTitleDisplayType.EMPTY == topTitleDisplayType) {
            binding.historyMatchTitle.visibility = View.GONE
        } else {
            binding.historyMatchTitle.visibility = View.VISIBLE
            binding.historyMatchTitle.text = title
        }
    }

    /**
     * attendees and attendance read the same property, so a null attendance hides both lines, even
     * if a stadium is known.
     */
    private fun displayAttendeesAndStadium(matchWrapper: MatchWrapper) {
        val attendees = matchWrapper.matchAttendance
        val stadium = matchWrapper.stadium
        var stadiumAndAttendees: String
        var stadiumAndCity: String
        // The stadium line needs both attendance and stadium; it reads "stadium, city" from their
        // display names.
        if (attendees != null && stadium != null) {
            stadiumAndCity = String.format(
                Locale.getDefault(), "%s, %s", stadium.displayName, stadium.cityDisplayName
            )
            binding.historyMatchAttendanceStadium.visibility = View.VISIBLE
            binding.historyMatchAttendanceStadium.text = stadiumAndCity
        } else {
            binding.historyMatchAttendanceStadium.visibility = View.GONE
        }

        val attendance = matchWrapper.matchAttendance
        if (attendance != null) {
            // The %,d format groups digits by the default locale, so 45000 becomes "45,000" in
            // English before it goes into the attendees template.
            val formatedAttendance =
                String.format(Locale.getDefault(), "%,d", attendance)
            stadiumAndAttendees =
                String.format(
                    context.getString(R.string.core_History_Match_Card_Attendees),
                    formatedAttendance
                )
            binding.historyMatchAttendees.visibility = View.VISIBLE
            binding.historyMatchAttendees.text = stadiumAndAttendees
        }

        if (attendees == null) {
            binding.historyMatchAttendanceStadium.visibility = View.GONE
            binding.historyMatchAttendees.visibility = View.GONE
        }
    }

    private fun displayBottomSection(
        matchWrapper: MatchWrapper, bottomDisplayType: BottomDisplayType
    ) {
        // Only the chosen row is touched; the other row's views keep whatever visibility they
        // already have.
        when (bottomDisplayType) {
            BottomDisplayType.ATTENDEES_AND_STADIUM -> displayAttendeesAndStadium(
                matchWrapper
            )

            BottomDisplayType.HIGHLIGHTS -> displayHighlights(
                matchWrapper
            )

            else -> displayHighlights(matchWrapper)
        }
    }

    /**
     * The link is shown only when a main highlights video exists, and the main and additional
     * videos are then passed together to the configured videos opener.
     */
    private fun displayHighlights(matchWrapper: MatchWrapper) {
        if (matchWrapper.highlightsVideo != null) {
            binding.historyMatchHighlights.visibility = View.VISIBLE
            binding.historyMatchHighlights.setOnClickListener { v ->
                val model = CardTrackingModelFactory.forHistoryPopularMatchOpenHighlights(matchWrapper.id)
                // A tracking event is sent only for popular-match cards and only when the factory
                // returns a model; the video opens in either case.
                if (model != null && isPopularMatch) {
                    CardTracker.trackCardClick(context, model)
                }
                UefaCoreConfiguration.get().videosOpener
                    .openVideoOrHighlights(
                        context,
                        matchWrapper.highlightsVideo,
                        matchWrapper.additionalHighlightsVideos
                    )
            }
        } else {
            binding.historyMatchHighlights.visibility = View.GONE
        }
    }

    /**
     * Penalties are shown only when both teams have a penalty score; for example, 4 and 3 are
     * passed as the strings "4" and "3". If either team's score or penalty score is missing, the
     * view is hidden.
     */
    private fun displayPenalties(matchWrapper: MatchWrapper) {
        val homeTeamScore = matchWrapper.homeTeamScore
        val awayTeamScore = matchWrapper.awayTeamScore
        if (awayTeamScore == null ||
            awayTeamScore.penaltyScore == null ||
            homeTeamScore == null ||
            homeTeamScore.penaltyScore == null
        ) {
            binding.historyMatchPenalties.visibility = View.GONE
        } else {
            val hSc = homeTeamScore.penaltyScore
            val aSc = awayTeamScore.penaltyScore
            binding.historyMatchPenalties.visibility = View.VISIBLE
            MatchView.displayPenaltyResult(
                binding.historyMatchPenalties, hSc.toString(), aSc.toString()
            )
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space when there is no aggregate or reason text,
     * so the rest of the layout stays in the same place.
     */
    private fun displayReasonOfWin(matchWrapper: MatchWrapper) {
        val reasonOfWinString = MatchWrapperHelper
            .buildAggregateString(
                itemView.context, matchWrapper,
                MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON
            )
        if (!TextUtils.isEmpty(reasonOfWinString)) {
            binding.historyMatchReasonOfWin.visibility = View.VISIBLE
            binding.historyMatchReasonOfWin.text = reasonOfWinString
        } else {
            binding.historyMatchReasonOfWin.visibility = View.INVISIBLE
        }
    }

    /**
     * The score text is built by MatchWrapperHelper from both teams' scores, and it is set on
     * every bind, not only when a score is present.
     */
    private fun displayScore(matchWrapper: MatchWrapper) {
        val scoreString =
            MatchWrapperHelper.buildScoreString(
                matchWrapper.homeTeamScore, matchWrapper.awayTeamScore
            )
        binding.historyMatchScore.text = scoreString
    }

    private fun displayTeams(matchWrapper: MatchWrapper) {
        val hT = matchWrapper.homeTeam
        val aT = matchWrapper.awayTeam
        // The home team's competition id is used to load both logos; each logo uses the medium
        // size and falls back to the club placeholder while it loads.
        val cId = hT.competitionId

        TeamLogoLoader.load(hT, cId)
            .withSize(TeamLogoLoader.Size.MEDIUM)
            .placeholder(com.bradara.android.core.R.drawable.placeholder_club)
            .into(binding.historyMatchHomeTeamLogo)

        TeamLogoLoader.load(aT, cId)
            .withSize(TeamLogoLoader.Size.MEDIUM)
            .placeholder(com.bradara.android.core.R.drawable.placeholder_club)
            .into(binding.historyMatchAwayTeamLogo)

        binding.historyMatchHomeTeamName.text = hT.displayName
        binding.historyMatchAwayTeamName.text = aT.displayName
    }

    /**
     * The listener only sends the popular-match tracking event; it is handed to the configured
     * match detail opener together with the card view and the match, and that opener decides how
     * the detail is opened.
     */
    private fun setViewClickListener(match: MatchWrapper) {
        val onClickListener = View.OnClickListener { view ->
            val model = CardTrackingModelFactory.forHistoryPopularMatchOpenDetail(match.id)
            if (model != null && isPopularMatch) {
                CardTracker.trackCardClick(context, model)
            }
        }

        UefaCoreConfiguration.get().matchDetailOpener
            .handleMatchDetailOpening(
                itemView, match, onClickListener, true
            )
    }

    companion object {
        /**
         * Inflates with the parent so the root gets the right layout params, but with attachToRoot
         * false, so inflation does not add the view to the parent.
         */
        @JvmStatic
        fun create(parent: ViewGroup, isPopularMatch: Boolean): HistoryMatchViewHolder {
            val binding =
                HistoryMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryMatchViewHolder(binding, isPopularMatch)
        }
    }
}

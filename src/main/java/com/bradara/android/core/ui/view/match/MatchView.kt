/*
 * Renders a match summary card from a MatchWrapper and, when a toolbar header is attached, mirrors
 * the score, penalties and team logos into it. displayMatchWrapper is the only entry point that
 * draws anything. It resets every child view, applies the card theme and background, and loads
 * logos and names. It then branches on match status into the finished, upcoming or live renderers,
 * and each of those writes scores through setUpMatchCard and setScoreStyle. Live rendering runs a
 * goal-celebration timeline whose state lives on the wrapper (goalDisplayState, goalSystemTime,
 * lastShownGoalEvent). It also starts a three-second CountDownTimer that asks the polling service
 * to re-notify, so the card is drawn again. setIsInsideDetailView and setToolbarHeaderView only
 * affect renders that happen after they are called.
 */
package com.bradara.android.core.ui.view.match

import com.bradara.android.core.helper.ContextHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.bradara.android.core.R
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.events.MatchEventsHelper
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.ScorerString
import com.bradara.android.core.rest.model.team.TeamType
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.MatchCardConfiguration
import com.bradara.android.core.ui.club.ClubDetailOpener
import com.bradara.android.core.service.MatchPollingService
import java.util.Calendar
import kotlin.math.max

/**
 * Custom view designed for showing the quick summary information about
 * the specific match. It can show different states of match based on
 * the match status. This view uses MatchWrapper for drawing the view.
 */
class MatchView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Bindings
     */
    @BindView(R.id.match_view_scorers_middle)
    lateinit var aggregateLayout: LinearLayout

    @BindView(R.id.match_view_aggregate_text)
    lateinit var aggregateTxt: TextView

    /**
     * Filled by ButterKnife.bind in init. It stays 0 until then and is later used as the plain
     * score text color for finished and penalty states.
     */
    @JvmField
    @BindColor(R.color.neutrals_mono_00)
    var colorMono00 = 0

    /**
     * Text color used on the live score backgrounds and restored on the toolbar penalties view in
     * resetViews.
     */
    @JvmField
    @BindColor(R.color.neutrals_neutral_dark)
    var colorNeutralDark = 0

    @BindView(R.id.match_view_custom_background)
    lateinit var customBackground: ImageView

    @BindView(R.id.match_view_custom_header)
    lateinit var customHeader: ViewGroup

    @BindView(R.id.match_view_custom_title_text)
    lateinit var customTitleText: TextView

    @BindView(R.id.match_view_finals_title_image)
    lateinit var finalsTitleImage: ImageView

    @BindView(R.id.match_highlights_share)
    lateinit var matchHighlightShareView: MatchViewHighlightSharePart

    @BindView(R.id.match_view_penalty_part)
    lateinit var matchViewPenaltyPart: MatchViewPenaltyPart

    @BindView(R.id.match_view_top_part)
    lateinit var matchViewTop: MatchViewTopPart

    /**
     * Counts down and after three seconds calls a wrapper refresh. This leads to a forced screen update.
     */
    private var refreshTimer: CountDownTimer? = null

    /**
     * Default toolbar score color that resetViews restores and the upcoming state reuses for the
     * divider text.
     */
    @JvmField
    @BindColor(R.color.matches_score_goal)
    var scoreGoalTextColor = 0

    @BindView(R.id.match_view_away_scorer)
    lateinit var scorerAway: LinearLayout

    @BindView(R.id.match_view_home_scorer)
    lateinit var scorerHome: LinearLayout

    @BindView(R.id.match_view_scorers)
    lateinit var scorerLayout: LinearLayout
    /**
     * The four toolbar references are null until setToolbarHeaderView finds them. Every toolbar
     * write is guarded by toolbarIsSet, which is set to true only when all four were found.
     */
    private var toolbarAwayTeamLogo: ImageView? = null
    private var toolbarHomeTeamLogo: ImageView? = null
    private var toolbarIsSet = false
    private var toolbarPenaltiesView: TextView? = null
    private var toolbarScoreView: TextView? = null

    /**
     * Decides whether team click listeners are attached, whether the background is transparent,
     * whether the unavailable-highlights text can appear and whether the finals logo is shown. It
     * must be set before displayMatchWrapper to take effect.
     */
    private var isInsideDetailView = false
    /**
     * Replaced on every displayMatchWrapper call, so this season default only matters if a
     * renderer runs before the first call.
     */
    private var matchCardConfiguration = MatchCardConfiguration.createSeasonConfig()
    init {
        // The layout is inflated before binding so that every @BindView id exists when ButterKnife
        // looks it up. Touching a lateinit field before this point would throw.
        inflate(context, R.layout.match_view, this)
        ButterKnife.bind(this)
    }


    /**
     * Verifies if the MatchWrapper has a not null MediaAccessRights and is available in the current region. If it IS, then a button is added
     * if the highlights are available. If it is NOT and the view is not inside the detail view, then text depending on the availability time is shown.
     *
     * @param matchWrapper
     */
    private fun addHighlightsButton(matchWrapper: MatchWrapper) {
        // If none is available, never show anything
        if (matchWrapper.highlightsVideo == null) {
            // With no highlights video the share part keeps the GONE state that resetViews gave
            // it.
            return
        }
        // Three outcomes. Available rights show the button and hide the unavailable text. Missing
        // or unavailable rights outside the detail view show the text, carrying availableAt when
        // rights exist. Inside the detail view nothing changes.
        val mediaAccessRights = matchWrapper.mediaAccessRights
        // If MediaAccessRights is null or not available, the button is not shown
        if (mediaAccessRights != null && mediaAccessRights.isAvailable) {
            matchHighlightShareView.setupHighlightsButton(matchWrapper, isInsideDetailView)
            matchHighlightShareView.visibility = VISIBLE
            matchHighlightShareView.setupUnavailableHightlightsText(false, null)
        } else if (!isInsideDetailView) {
            matchHighlightShareView.visibility = VISIBLE
            if (mediaAccessRights != null) {
                matchHighlightShareView.setupUnavailableHightlightsText(true, mediaAccessRights.availableAt)
            } else {
                matchHighlightShareView.setupUnavailableHightlightsText(true, null)
            }
        }
    }

    /**
     * If the goal scorer string is a home goal, then the view is added to the home scorer dynamically. If the
     * goal scorer is an away goal, the view is added to the away goal scorer. Before setting the text the
     * minute linebreak is handled.
     *
     * @param scorerString
     */
    @SuppressLint("RtlHardcoded")
    private fun addScorer(inflater: LayoutInflater, scorerString: ScorerString) {
        // A scorer that is neither home nor away is not inflated or added.
        val scorerView: TextView
        if (scorerString.isHome) {
            // Inflated with attachToRoot false so that gravity is set before addView. Home entries
            // are right-aligned and away entries left-aligned.
            scorerView = inflater.inflate(R.layout.match_view_scorer_item, scorerHome, false) as TextView
            scorerView.gravity = Gravity.RIGHT
            scorerHome.addView(scorerView)
        } else if (scorerString.isAway) {
            scorerView = inflater.inflate(R.layout.match_view_scorer_item, scorerAway, false) as TextView
            scorerView.gravity = Gravity.LEFT
            scorerAway.addView(scorerView)
        } else {
            return
        }
        // The minute line break is applied before the text is set, so the view already has its
        // layout rules when the string lands.
        ScorerString.handleMinuteLinebreak(scorerView, scorerString)
        scorerView.text = scorerString.displayString
    }

    /**
     * Also handles abandoned, suspended, postponed and cancelled matches, because
     * displayMatchWrapper routes those statuses here.
     */
    private fun displayFinishedStatus(matchWrapper: MatchWrapper) {
        matchViewTop.showMatchViewScore(matchWrapper, matchCardConfiguration.showFullTimeText)
        val homeTeamScore = matchWrapper.homeTeamScore
        val awayTeamScore = matchWrapper.awayTeamScore
        if (homeTeamScore != null && awayTeamScore != null) {
            // A group header text takes priority. The aggregate string, with its reason, is built
            // only when there is no header.
            var totalScore = MatchWrapperHelper.getMatchGroupHeaderText(matchWrapper)
            if (totalScore == null) {
                totalScore = MatchWrapperHelper.buildAggregateString(context, matchWrapper, MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON)
            }
            setUpMatchCard(homeTeamScore.score.toString() + "", awayTeamScore.score.toString() + "", "-", totalScore)
            if (matchWrapper.hasPenaltyScore()) {
                displayPenaltyResult(matchWrapper)
                // if toolbar is set, the penalties result is also displayed on the toolbar
                if (toolbarIsSet) {
                    val homePenaltyScore: String
                    val awayPenaltyScore: String
                    // The scores are read again with !! because the wrapper properties cannot be
                    // smart-cast after the outer null check. If either score is missing, the
                    // toolbar penalties view is hidden.
                    if (matchWrapper.homeTeamScore != null && matchWrapper.awayTeamScore != null) {
                        homePenaltyScore = matchWrapper.homeTeamScore!!.penaltyScore.toString() + ""
                        awayPenaltyScore = matchWrapper.awayTeamScore!!.penaltyScore.toString() + ""
                        toolbarPenaltiesView?.let {
                            it.text = MatchViewUtils.getDisplayPenaltiesTextShort(context, homePenaltyScore, awayPenaltyScore, false)
                            it.setBackgroundResource(android.R.color.transparent)
                            it.visibility = VISIBLE
                            // The short penalty text is drawn on a transparent background in a
                            // fixed color, unlike the live shootout badge set in
                            // displayPenaltyStatus.
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.neutrals_mono_00_80))
                        }
                    } else {
                        toolbarPenaltiesView?.let {
                            it.visibility = GONE
                        }
                    }
                }
            }
        } else {
            // reset scores if there are no scores
            setUpMatchCard("", "", "", "")
        }


        // In finished matches, scorers are listed only when the configuration allows it. The live
        // path lists them unconditionally.
        if (matchCardConfiguration.showGoalScorers) {
            displayScorers(matchWrapper)
        }
        matchViewTop.displayRedCards(matchWrapper)
        if (matchCardConfiguration.showHighlightsCTAWhenAvailable) {
            addHighlightsButton(matchWrapper)

        }
        // Called last so the finished style overrides any live background left on the score view.
        setScoreStyle(android.R.color.transparent, colorMono00)
    }

    /**
     * Live reporting is shown only for upcoming or finished matches that have a reporter. Every
     * other status hides it.
     */
    private fun displayLiveReportingIfNeeded(matchWrapper: MatchWrapper) {
        if (MatchStatusModel.UPCOMING == matchWrapper.status || MatchStatusModel.FINISHED == matchWrapper.status) {
            if (matchWrapper.isReporterAvailable) {
                matchViewTop.showLiveReporting()
            } else {
                matchViewTop.hideLiveReporting()
            }
        } else {
            matchViewTop.hideLiveReporting()
        }
    }

    private fun displayLiveStatus(matchWrapper: MatchWrapper) {
        matchViewTop.showMatchViewScore(matchWrapper, matchCardConfiguration.showFullTimeText)
        // During a shootout the score keeps the plain transparent style, and the penalty grid
        // takes over from goal celebration.
        if (matchWrapper.isInPenaltyPhase()) {
            setScoreStyle(android.R.color.transparent, colorMono00)
            displayPenaltyStatus(matchWrapper)
        } else {
            if (matchWrapper.isSuspended()) {
                setScoreStyle(R.drawable.bg_live_score_suspended, colorNeutralDark)
            } else {
                setScoreStyle(R.drawable.bg_live_score, colorNeutralDark)
            }
            val scoreList = matchWrapper.scorerList
            val latestGoal = MatchEventsHelper.getLatestGoal(scoreList)
            // A latest goal whose unique id differs from the last shown one schedules a refresh,
            // which redraws the card. This happens even when the goal is outside the display
            // range.
            if (!matchWrapper.isSuspended() && latestGoal != null && latestGoal.getUniqueId() != matchWrapper.lastShownGoalEvent?.getUniqueId()) {
                forceWrapperRefresh(matchWrapper)
                // Only a goal within the display range of the current minute starts a celebration.
                // The goal is then recorded as shown, so later renders do not start the
                // celebration again.
                val isGoalInRange = (MatchEventsHelper.isMinuteWithinGoalDisplayRange(latestGoal, matchWrapper.currentMinute))
                if ((latestGoal != matchWrapper.lastShownGoalEvent) && isGoalInRange) {
                    // The scoring team is matched by id. If the id matches neither team, the state
                    // stays unchanged but the goal is still stored as shown.
                    if (matchWrapper.homeTeam.id == latestGoal.teamId) {
                        matchWrapper.goalDisplayState = MatchWrapper.GoalDisplayState.GOAL_HOME
                    } else if (matchWrapper.awayTeam.id == latestGoal.teamId) {
                        matchWrapper.goalDisplayState = MatchWrapper.GoalDisplayState.GOAL_AWAY
                    }
                    matchWrapper.setLastShownGoalEvent(latestGoal)
                    matchWrapper.goalSystemTime = Calendar.getInstance().timeInMillis
                }
            }
            setCurrentLiveMinute(matchWrapper.minuteDisplayString, matchWrapper.isInExtraTime())
            // Celebration timeline measured from goalSystemTime. Rendering 2 s after a goal keeps
            // GOAL_HOME. Rendering 5 s after it (past 3000 ms) upgrades the state to
            // GOAL_HOME_LONG. Rendering 34 s after it (past 33000 ms) clears both the state and
            // the timestamp.
            if (matchWrapper.goalSystemTime != null) {
                if (matchWrapper.goalSystemTime!! + THIRTY_THREE_SECONDS < Calendar.getInstance().timeInMillis) {
                    matchWrapper.goalDisplayState = null
                    matchWrapper.setGoalSystemTime(null)
                } else if (matchWrapper.goalSystemTime!! + THREE_SECONDS < Calendar.getInstance().timeInMillis) {
                    if (matchWrapper.goalDisplayState == MatchWrapper.GoalDisplayState.GOAL_HOME) {
                        matchWrapper.goalDisplayState = MatchWrapper.GoalDisplayState.GOAL_HOME_LONG
                    } else if (matchWrapper.goalDisplayState == MatchWrapper.GoalDisplayState.GOAL_AWAY) {
                        matchWrapper.goalDisplayState = MatchWrapper.GoalDisplayState.GOAL_AWAY_LONG
                    }
                }
            }
            // The normal score is shown unless the state is exactly GOAL_HOME or GOAL_AWAY, so the
            // LONG states already fall back to the regular numbers.
            if (matchWrapper.goalDisplayState == null || matchWrapper.goalDisplayState != MatchWrapper.GoalDisplayState.GOAL_HOME && matchWrapper.goalDisplayState != MatchWrapper.GoalDisplayState.GOAL_AWAY) {
                // No goal is being shown, so set the default match score
                matchViewTop.setTeamNameLogoAlpha(TeamType.HOME, 1f)
                matchViewTop.setTeamNameLogoAlpha(TeamType.AWAY, 1f)
                // A missing team score is shown as 0, so a live card always shows numbers such as
                // "0 - 0".
                val homeTeamScore = matchWrapper.homeTeamScore?.score ?: 0
                val awayTeamScore = matchWrapper.awayTeamScore?.score ?: 0
                val homeLabel = "$homeTeamScore"
                val awayLabel = "$awayTeamScore"
                var totalScore = MatchWrapperHelper.getMatchGroupHeaderText(matchWrapper)
                if (totalScore == null) {
                    totalScore = MatchWrapperHelper.buildAggregateString(context, matchWrapper)
                }
                setUpMatchCard(homeLabel, awayLabel, "-", totalScore)
            } else {
                var totalScore = MatchWrapperHelper.getMatchGroupHeaderText(matchWrapper)
                if (totalScore == null) {
                    totalScore = if (matchWrapper.isInPenaltyPhase()) {
                        MatchWrapperHelper.buildAggregateString(context, matchWrapper, MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_PENALTIES)
                    } else {
                        MatchWrapperHelper.buildAggregateString(context, matchWrapper)
                    }
                }
                // During the short celebration the numbers are blanked and the goal string takes
                // the divider slot.
                setUpMatchCard("", "", context.getString(R.string.core_lib_match_card_live_goal), totalScore)
                // The conceding side is dimmed to ALPHA_VALUE (0.5). The else branch covers
                // GOAL_AWAY, so the home side is dimmed there.
                if (matchWrapper.goalDisplayState == MatchWrapper.GoalDisplayState.GOAL_HOME) {
                    matchViewTop.setTeamNameLogoAlpha(TeamType.AWAY, ALPHA_VALUE)
                    if (toolbarIsSet && toolbarAwayTeamLogo != null) {
                        toolbarAwayTeamLogo?.alpha = ALPHA_VALUE
                    }
                } else {
                    matchViewTop.setTeamNameLogoAlpha(TeamType.HOME, ALPHA_VALUE)
                    if (toolbarIsSet && toolbarHomeTeamLogo != null) {
                        toolbarHomeTeamLogo?.alpha = ALPHA_VALUE
                    }
                }
                val goalTextColor = ContextCompat.getColor(context, R.color.brand_primary)
                setScoreStyle(R.drawable.bg_live_score_goal, goalTextColor)
            }
            // Live scorers are listed whether or not the configuration asks for them, but not
            // during a penalty shootout.
            displayScorers(matchWrapper)
        }
        matchViewTop.displayRedCards(matchWrapper)

        // Broadcasters are set up whenever the configuration allows, which can show the share part
        // after displayMatchWrapper has hidden it for the detail view.
        if (matchCardConfiguration.showBroadcasters) {
            matchHighlightShareView.visibility = VISIBLE
            matchHighlightShareView.setupBroadcastersView(matchWrapper.broadcasters)
        }
    }

    private fun displayPenaltiesLiveResult(penaltyResult: String) {
        matchViewPenaltyPart.displayPenaltiesLiveResult(penaltyResult)
    }

    private fun displayPenaltyLive() {
        matchViewPenaltyPart.visibility = VISIBLE
    }

    /**
     * Hides the live shootout tally and lets the top part show the final penalty result.
     */
    private fun displayPenaltyResult(matchWrapper: MatchWrapper) {
        matchViewPenaltyPart.hidePenaltiesLiveResult()
        matchViewPenaltyPart.hidePenaltiesLiveResult()
        matchViewTop.displayPenaltyResult(matchWrapper)
    }

    /**
     * Builds one outcome array per team. Example: home shots GOAL, MISS, GOAL and away shots GOAL,
     * GOAL. penaltiesToDraw is max(5, 3) = 5, so home is [1,2,1,0,0] and away is [1,1,0,0,0], and
     * the live result reads "2 - 2".
     */
    private fun displayPenaltyStatus(matchWrapper: MatchWrapper) {
        displayPenaltyLive()
        val penaltiesToDraw = getAdjustedPenaltyCount(matchWrapper)
        val homePenalties = IntArray(penaltiesToDraw)
        val awayPenalties = IntArray(penaltiesToDraw)
        val homeTeamScore = matchWrapper.homeTeamScore
        val awayTeamScore = matchWrapper.awayTeamScore
        var homeIndex = 0
        var awayIndex = 0
        var homeScored = 0
        var awayScored = 0
        if (matchWrapper.penaltyList != null) {
            for (penaltyModel in matchWrapper.penaltyList!!) {
                // Events without a team id are skipped, so they take no slot and count toward no
                // score.
                if (!TextUtils.isEmpty(penaltyModel.teamId)) {
                    if (penaltyModel.teamId == matchWrapper.homeTeam.id) {
                        if (penaltyModel.subType == EventSubTypeModel.GOAL) {
                            homePenalties[homeIndex] = PENALTY_SCORED
                            homeScored++
                        } else if (penaltyModel.subType == EventSubTypeModel.MISS) {
                            homePenalties[homeIndex] = PENALTY_MISSED
                        } else {
                            // A sub type other than goal or miss fills its slot with
                            // PENALTY_DEFAULT but still advances the index.
                            homePenalties[homeIndex] = PENALTY_DEFAULT
                        }
                        homeIndex++
                    } else if (penaltyModel.teamId == matchWrapper.awayTeam.id) {
                        if (penaltyModel.subType == EventSubTypeModel.GOAL) {
                            awayPenalties[awayIndex] = PENALTY_SCORED
                            awayScored++
                        } else if (penaltyModel.subType == EventSubTypeModel.MISS) {
                            awayPenalties[awayIndex] = PENALTY_MISSED
                        } else {
                            awayPenalties[awayIndex] = PENALTY_DEFAULT
                        }
                        awayIndex++
                    }
                }
            }
            // The toolbar gets the running shootout tally on the live badge background.
            if (toolbarIsSet) {
                val displayedString = MatchViewUtils.getDisplayPenaltiesTextShort(context, homeScored.toString() + "", awayScored.toString() + "", true)
                toolbarPenaltiesView?.let {
                    it.text = displayedString
                    it.setBackgroundResource(R.drawable.rounded_corner_background_live)
                    it.visibility = VISIBLE
                }
            }
        }
        // Shown even when penaltyList is null, which gives "0 - 0".
        displayPenaltiesLiveResult(TextUtils.concat(homeScored.toString() + "", " - ", awayScored.toString() + "").toString())
        setUpPenaltiesCard(homePenalties, TeamType.HOME)
        setUpPenaltiesCard(awayPenalties, TeamType.AWAY)
        if (homeTeamScore != null && awayTeamScore != null) {
            matchViewTop.displayMatchState(matchWrapper)
            var totalScore = MatchWrapperHelper.getMatchGroupHeaderText(matchWrapper)
            if (totalScore == null) {
                totalScore = MatchWrapperHelper.buildAggregateString(context, matchWrapper)
            }
            // The regular match score stays visible below the shootout grid while both scores
            // exist.
            setUpMatchCard(homeTeamScore.score.toString() + "", awayTeamScore.score.toString() + "", "-", totalScore)
        }
        // No minute string is passed during the shootout. Only the extra-time flag is forwarded.
        setCurrentLiveMinute(null, matchWrapper.isInExtraTime())
    }

    /**
     * Checks the scorer output lists and verifies if there are scorers available. If this is the case,
     * the main scorer view container is unhidden. After that a view is added for every scorer of
     * both teams.
     *
     * @param matchWrapper
     */
    private fun displayScorers(matchWrapper: MatchWrapper) {
        // An empty list leaves scorerLayout in the GONE state set by resetViews.
        val combinedScorerList = matchWrapper.getCombinedScorerList(context)
        if (combinedScorerList.isNotEmpty()) {
            scorerLayout.visibility = VISIBLE
            for (scorerString in combinedScorerList) {
                val inflater = LayoutInflater.from(context)
                addScorer(inflater, scorerString)
            }
        }
    }

    private fun displayUpcomingStatus(matchWrapper: MatchWrapper, theme: Theme) {
        if (matchWrapper.isCancelled() || matchWrapper.isPostponed()) {
            matchViewTop.displayNoMatchTimeAvailable()
        } else {
            matchViewTop.displayMatchTime(matchWrapper, isInsideDetailView, theme)
            matchViewTop.setLineupAvailableVisibility(matchWrapper)
        }
        // A group header again takes priority over the long first-leg aggregate text.
        var total = MatchWrapperHelper.getMatchGroupHeaderText(matchWrapper)
        if (total == null) {
            total = MatchWrapperHelper.buildAggregateString(context, matchWrapper, MatchWrapper.AggregateType.FIRST_LEG_LONG)
        }
        // An upcoming card shows no numbers and no divider.
        setUpMatchCard("", "", "", total)
        if (toolbarIsSet) {
            toolbarScoreView?.let {
                // The toolbar shows a line-divider string at the upcoming text size instead of a
                // score.
                it.text = it.resources.getString(R.string.core_line_divider)
                it.setTextColor(scoreGoalTextColor)
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimension(R.dimen.toolbar_match_header_text_size_upcoming))
            }
        }
        if (matchCardConfiguration.showBroadcasters) {
            matchHighlightShareView.visibility = VISIBLE
            matchHighlightShareView.setupBroadcastersView(matchWrapper.broadcasters)
        }
    }

    /**
     * The previous timer is cancelled first, so at most one refresh is pending per view. After
     * 3000 ms, onFinish calls updateMatchNotifyAll through the base activity's polling service. If
     * there is no base activity or service, the safe calls do nothing. The 1000 ms ticks do
     * nothing.
     */
    private fun forceWrapperRefresh(matchWrapper: MatchWrapper) {
        stopForcingWrapperRefresh()
        refreshTimer = object : CountDownTimer(THREE_SECONDS, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                ContextHelper.getBaseActivity(context)?.matchPollingService?.updateMatchNotifyAll(matchWrapper)
            }
        }.apply {
            this.start()
        }
    }

    /**
     * Grid width for the shootout. Any penalty whose team id is not the home id counts as away.
     * The floor is MIN_PENALTY_COUNT. Example: 7 home and 6 away penalties in sudden death give
     * max(5, 7) = 7 columns.
     */
    private fun getAdjustedPenaltyCount(matchWrapper: MatchWrapper): Int {
        var homeCount = 0
        var awayCount = 0
        if (matchWrapper.penaltyList != null) {
            for (penaltyModel in matchWrapper.penaltyList!!) {
                if (matchWrapper.homeTeam.id == penaltyModel.teamId) {
                    homeCount++
                } else {
                    awayCount++
                }
            }
        }
        return max(MIN_PENALTY_COUNT, max(homeCount, awayCount))
    }

    /**
     * Every render starts from this baseline, so no state from a previous wrapper or status
     * survives a call to displayMatchWrapper.
     */
    private fun resetViews() {
        matchViewTop.resetViews()
        aggregateLayout.visibility = GONE
        matchHighlightShareView.resetViews()
        matchHighlightShareView.visibility = GONE
        matchHighlightShareView.setupUnavailableHightlightsText(false, null)

        if (toolbarIsSet) {
            if (toolbarHomeTeamLogo != null) {
                toolbarHomeTeamLogo?.alpha = 1f
            }
            if (toolbarAwayTeamLogo != null) {
                toolbarAwayTeamLogo?.alpha = 1f
            }
            // The toolbar score and penalties views get back their default size, color and
            // background before the status renderers restyle them.
            toolbarScoreView?.text = null
            toolbarScoreView?.setBackgroundResource(android.R.color.transparent)
            toolbarScoreView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.toolbar_match_header_text_size_default))
            toolbarScoreView?.setTextColor(scoreGoalTextColor)
            toolbarPenaltiesView?.text = null
            toolbarPenaltiesView?.setBackgroundResource(R.drawable.rounded_corner_background_live)
            toolbarPenaltiesView?.setTextColor(colorNeutralDark)
        }

        // Undoes the lowercase, smaller history title style that setCardTheme may apply.
        customTitleText.isAllCaps = true
        customTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.match_view_custom_title_default_font_size))

        scorerLayout.visibility = View.GONE
        // Removing the earlier scorer views stops them from being duplicated on the next render.
        scorerAway.removeAllViews()
        scorerHome.removeAllViews()
        matchViewPenaltyPart.resetViews()
        matchViewPenaltyPart.visibility = View.GONE
    }

    /**
     * Rounded background whose corner radius is the theme's xs2 spacing converted to px.
     */
    private fun setBackground(theme: Theme) {
        val dynamicDrawable = GradientDrawable().apply {
            this.cornerRadius = UiHelper.dpToPx(theme.sizes.spacing.xs2.value)
        }
        if (isInsideDetailView) {
            // This resource is replaced at once by the transparent rounded drawable assigned
            // below.
            setBackgroundResource(android.R.color.transparent)
            dynamicDrawable.color = ColorStateList.valueOf(resources.getColor(android.R.color.transparent))
            background = dynamicDrawable
        } else {
            dynamicDrawable.color = ColorStateList.valueOf(theme.colors.elevation.elevation01.toArgb())
            background = dynamicDrawable
        }
    }

    private fun setCardTheme(
        matchWrapper: MatchWrapper,
        theme: MatchViewTheme?,
        isHistoryMatch: Boolean,
        competitionTheme: CompetitionTheme,
    ) {
        // -1 marks a theme with no background image. A null theme also counts as no image.
        val isTitleImageDrawable = theme != null && theme.backgroundImage != -1
        if (isTitleImageDrawable && !isInsideDetailView) {
            customBackground.visibility = VISIBLE
            if (theme != null) {
                customBackground.setImageResource(theme.backgroundImage)
            }
        } else {
            customBackground.visibility = GONE
        }
        // When theme is null, it is null here and the comparison is false, so a missing theme
        // never hides the title image.
        val hideTitleImage = theme?.titleImage.let {
            it == -1
        }
        // The finals logo is shown only on the detail screen, for a final that is not a history
        // match, and only when the competition provides a logo.
        if (matchWrapper.isFinal() && !isHistoryMatch && isInsideDetailView && competitionTheme.resources.matchDetailFinalLogo() != null) {
            competitionTheme.resources.matchDetailFinalLogo()?.let { finalLogoResource -> finalsTitleImage.setBackgroundResource(finalLogoResource) }
            finalsTitleImage.visibility = VISIBLE
        } else {
            finalsTitleImage.visibility = GONE
        }

        // A history card without a title image gets a season title: only the season years for a
        // final, otherwise season, round and leg.
        if (isHistoryMatch && hideTitleImage) {
            var text: String
            if (matchWrapper.isFinal()) {
                val seasonYears = ContextStringUtil.getSeasonStart(matchWrapper.matchDateTime, matchWrapper.seasonYear)
                text = ContextStringUtil.seasonYearsTitle(seasonYears)
            } else {
                // for any other round, compose season and leg number
                text = ContextStringUtil.getSeasonRoundAndLegTitle(matchWrapper.matchDateTime, matchWrapper.seasonYear, matchWrapper.round, matchWrapper.legModel, matchWrapper.matchDay)
            }
            customTitleText.text = text
            customTitleText.isAllCaps = false
            customTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.match_view_custom_title_history_font_size))
        } else if (theme?.getTitleText(context, matchWrapper) != null) {
            customTitleText.isAllCaps = true
            customTitleText.text = theme.getTitleText(context, matchWrapper)
        } else {
            customTitleText.text = ""
        }
        // The header shows only when the title image is hidden and there is either a background
        // image or a history title.
        customHeader.visibility = if (hideTitleImage && (isTitleImageDrawable || isHistoryMatch)) VISIBLE else GONE

        // The highlights button and the broadcaster link share the competition's high-contrast
        // interaction color.
        val matchViewBubbleColor = competitionTheme.theme.colors.brand.interactionHighContrast.toArgb()
        matchHighlightShareView.updateHighlightsButtonColor(matchViewBubbleColor)
        matchHighlightShareView.updateBroadcasterLinkColor(matchViewBubbleColor)
    }

    private fun setCurrentLiveMinute(currentLiveMinute: String?, isExtraTime: Boolean) {
        matchViewTop.setCurrentLiveMinute(currentLiveMinute, isExtraTime)
    }

    /**
     * The same background and text color are mirrored on the toolbar score so the two stay
     * visually in sync.
     */
    private fun setScoreStyle(@DrawableRes backgroundDrawableId: Int, @ColorInt scoreTextColor: Int) {
        matchViewTop.setScoreStyle(backgroundDrawableId, scoreTextColor)
        if (toolbarIsSet) {
            toolbarScoreView?.setBackgroundResource(backgroundDrawableId)
            toolbarScoreView?.setTextColor(scoreTextColor)
        }
    }

    /**
     * For example, the labels "2", "1" and "-" give the toolbar text "2 - 1". Empty labels leave
     * only separator spaces.
     */
    private fun setUpMatchCard(homeLabel: CharSequence, awayLabel: CharSequence, divider: CharSequence, totalScore: String?) {
        matchViewTop.setMatchScore(homeLabel, awayLabel, divider)
        if (toolbarIsSet) {
            val newToolbarScore = TextUtils.concat(homeLabel, " ", divider, " ", awayLabel)
            toolbarScoreView?.text = newToolbarScore
        }
        // A null or empty total hides the aggregate row, so callers pass "" to clear it.
        if (!TextUtils.isEmpty(totalScore)) {
            aggregateLayout.visibility = VISIBLE
            aggregateTxt.text = totalScore
        } else {
            aggregateLayout.visibility = GONE
        }
    }

    private fun setUpPenaltiesCard(penalties: IntArray, type: TeamType) {
        matchViewPenaltyPart.setUpPenaltiesCard(penalties, type)
    }

    /**
     * Cancelling keeps the reference, and calling this again on a cancelled or finished timer has
     * no further effect.
     */
    private fun stopForcingWrapperRefresh() {
        refreshTimer?.cancel()
    }

    /**
     * The displayMatchWrapper() method draws views depending on the given match wrapper. The view
     * shows different things depending on the current status of the match.
     *
     * @param wrapper
     * @param theme if exact theming of view needed then this parameter must be set
     */
    fun displayMatchWrapper(wrapper: MatchWrapper, theme: MatchViewTheme?, matchCardConfiguration: MatchCardConfiguration, competitionTheme: CompetitionTheme) {
        val composeTheme = competitionTheme.theme
        // Stored before the status renderers run, because they read scorer, highlight, broadcaster
        // and full-time flags from it.
        this.matchCardConfiguration = matchCardConfiguration
        resetViews()
        setCardTheme(wrapper, theme, matchCardConfiguration.isHistoricalMatch, competitionTheme)
        // Drops any refresh scheduled by the previous render. The live branch below may schedule a
        // new one.
        stopForcingWrapperRefresh()
        setBackground(composeTheme)
        matchViewTop.cardSize = matchCardConfiguration.matchCardSize
        // Both branches load the card logos and names. Only the non-fixture branch loads the
        // toolbar logos.
        if (wrapper.isFixture()) {
            matchViewTop.loadTeamLogos(wrapper)
            matchViewTop.setTeamNamesAndCountryCode(wrapper)
        } else {
            matchViewTop.loadTeamLogos(wrapper)
            if (toolbarIsSet) {
                TeamLogoLoader.load(wrapper.homeTeam, wrapper.competitionId)
                    .withSize(TeamLogoLoader.Size.MEDIUM)
                    .placeholder(R.drawable.placeholder_club).into(toolbarHomeTeamLogo)
                TeamLogoLoader.load(wrapper.awayTeam, wrapper.competitionId)
                    .withSize(TeamLogoLoader.Size.MEDIUM)
                    .placeholder(R.drawable.placeholder_club).into(toolbarAwayTeamLogo)
            }
            matchViewTop.setTeamNamesAndCountryCode(wrapper)
        }
        if (isInsideDetailView) {
            matchViewTop.setTeamClickListener(wrapper, composeTheme)
            if (toolbarIsSet) {
                ClubDetailOpener.setUpClickListener(context, toolbarHomeTeamLogo, wrapper.homeTeam, wrapper.competitionId, composeTheme)
                ClubDetailOpener.setUpClickListener(context, toolbarAwayTeamLogo, wrapper.awayTeam, wrapper.competitionId, composeTheme)
            }
            // In the detail view, the share part starts visible only for upcoming or live matches
            // that have broadcasters.
            val showBroadcaster = when (wrapper.status) {
                MatchStatusModel.UPCOMING, MatchStatusModel.LIVE -> wrapper.broadcasters.isNotEmpty()
                else -> false
            }

            matchHighlightShareView.setVisibility(if (showBroadcaster) View.VISIBLE else View.GONE)
        } else {
            // Outside the detail view, no click listeners are attached and the logo backgrounds
            // are removed.
            matchViewTop.removeTeamLogoBackgrounds()
        }
        displayLiveReportingIfNeeded(wrapper)
        // The order of these checks matters. Suspended, postponed and cancelled are tested before
        // the upcoming and live checks, so they always render as finished.
        if (wrapper.isFinished() || wrapper.isAbandoned() || wrapper.isSuspended() || wrapper.isPostponed() || wrapper.isCancelled()) {
            displayFinishedStatus(wrapper)
        } else if (wrapper.isUpcoming() || wrapper.isUnknown()) {
            displayUpcomingStatus(wrapper, competitionTheme.theme)
        } else if (wrapper.isLive()) {
            displayLiveStatus(wrapper)
        }
        // Runs after the status renderer so the match state label reflects the final layout.
        matchViewTop.displayMatchState(wrapper)
    }

    fun setIsInsideDetailView(isInsideDetailView: Boolean) {
        this.isInsideDetailView = isInsideDetailView
    }

    /**
     * Starts the top part's timer. stopTimer is its counterpart and should pair with it.
     */
    fun startTimer() {
        matchViewTop.startTimer()
    }

    fun stopTimer() {
        matchViewTop.stopTimer()
    }

    /**
     * Sets the toolbar header whose team logos, score and penalties mirror the match card.
     * Passing null detaches the toolbar header.
     *
     * @param toolbarHeaderView header containing the home and away team logos, the score and the penalties views
     */
    fun setToolbarHeaderView(toolbarHeaderView: ViewGroup?) {
        // A header missing any of the four ids leaves toolbarIsSet unchanged, while the references
        // found are still stored.
        if (toolbarHeaderView != null) {
            toolbarHomeTeamLogo = toolbarHeaderView.findViewById(R.id.toolbar_match_header_home_team_logo)
            toolbarAwayTeamLogo = toolbarHeaderView.findViewById(R.id.toolbar_match_header_away_team_logo)
            toolbarScoreView = toolbarHeaderView.findViewById(R.id.toolbar_match_header_score)
            toolbarPenaltiesView = toolbarHeaderView.findViewById(R.id.toolbar_match_header_penalties)
            val penaltiesView = toolbarPenaltiesView
            if (toolbarHomeTeamLogo != null && toolbarAwayTeamLogo != null && toolbarScoreView != null && penaltiesView != null) {
                toolbarIsSet = true
            }
        } else {
            // Clearing the flag first means no toolbar write is attempted once the header is
            // detached.
            toolbarIsSet = false
            toolbarHomeTeamLogo = null
            toolbarAwayTeamLogo = null
            toolbarScoreView = null
            toolbarPenaltiesView = null
        }
    }

    companion object {
        private const val ALPHA_VALUE = 0.5f
        const val MIN_PENALTY_COUNT = 5
        /**
         * Slot codes stored in the penalty arrays: 0 means a shot that is not yet resolved or has
         * an unknown sub type, 1 means scored and 2 means missed.
         */
        const val PENALTY_DEFAULT = 0
        const val PENALTY_MISSED = 2
        const val PENALTY_SCORED = 1
        /**
         * 3000 × 11 = 33000 ms, the total length of a goal celebration before the card returns to
         * the normal score.
         */
        private const val THIRTY_THREE_SECONDS = (3000 * 11).toLong()
        private const val THREE_SECONDS: Long = 3000
        /**
         * If the text view is null, nothing happens. When the view is non-null, both scores must
         * be non-null, because !! throws a NullPointerException otherwise.
         */
        @JvmStatic
        fun displayPenaltyResult(penaltyTextView: TextView?, homeTeamPenaltyScore: String?, awayTeamPenaltyScore: String?) {
            penaltyTextView?.let {
                it.text = MatchViewUtils.getDisplayPenaltiesText(it.context, homeTeamPenaltyScore!!, awayTeamPenaltyScore!!)
                it.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * A ConstraintLayout that draws the top of a match card: team logos, names and country codes,
 * kick-off date and time or live minute, score, state label, red cards, a live-reporting indicator
 * and a lineup shortcut. It inflates its child views once through CardMatchTopLayoutBinding, and
 * callers fill them by passing a MatchWrapper to the display and set methods. Score and penalty
 * rendering go to matchScoreLayout, and the countdown goes to matchCardCounter. Most display
 * methods only switch parts on and displayRedCards appends views, so when the view is reused for
 * another match, callers should call resetViews before filling it again. startTimer and stopTimer
 * resume and cancel the countdown from outside.
 */
package com.bradara.android.core.ui.view.match

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.databinding.CardMatchTopLayoutBinding
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.rest.model.team.TeamType
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.MatchCardSize
import com.bradara.android.core.ui.club.ClubDetailOpener
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment
import com.bradara.android.core.util.Animator

/**
 * Encapsulates the part of view that is used by match card and detail view.
 */
class MatchViewTopPart : ConstraintLayout {

    /**
     * Inflated with this view as parent, so the layout's children are attached directly to this
     * ConstraintLayout. Property initializers run after the super call and before each secondary
     * constructor body, so updateViews in the constructors already sees the binding.
     */
    private val binding = CardMatchTopLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only assignments after construction go through this setter, which resizes the logos and
     * passes the size to the score layout. The initial DEFAULT value does not run it, and the
     * constructors call updateViews themselves.
     */
    var cardSize: MatchCardSize = MatchCardSize.DEFAULT
        set(value) {
            field = value
            updateViews()
            invalidate()
        }

    /**
     * getDimension returns pixels, which is why these are later used as autosize bounds and with
     * COMPLEX_UNIT_PX in resetViews.
     */
    private val teamNameTextSizeSmall = resources.getDimension(R.dimen.card_match_team_name_small_size)
    private val teamNameTextSizeExtraSmall = resources.getDimension(R.dimen.card_match_team_name_extra_small_size)
    private val teamCountryTextSize = resources.getDimension(R.dimen.card_match_team_country_size)

    /**
     * In layout preview the brand card background is painted so the card is visible; at runtime
     * the background is left as it is.
     */
    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.brand_card_background))
        }
        updateViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.brand_card_background))
        }
        updateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.brand_card_background))
        }
        updateViews()
    }

    /**
     * Appends a new horizontal row at the end of the club's red-card container and returns it so
     * cards can be added to it. The gravity is fixed when the row is created.
     */
    private fun addNewRedCardsSubLayout(
        redCardsClubLayout: LinearLayout,
        gravity: Int = Gravity.START
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.HORIZONTAL

        linearLayout.gravity = gravity
        redCardsClubLayout.addView(linearLayout)
        return linearLayout
    }

    /**
     * Passing the container as parent lets the inflater build LinearLayout.LayoutParams from the
     * XML attributes. attachToRoot false leaves the attachment to the explicit addView call.
     */
    private fun addRedCardForClub(inflater: LayoutInflater, redCardsClubLayout: LinearLayout) {
        val redCardImage =
            inflater.inflate(R.layout.match_red_card, redCardsClubLayout, false)
        val layoutParams = redCardImage.layoutParams as LinearLayout.LayoutParams
        redCardImage.layoutParams = layoutParams
        redCardsClubLayout.addView(redCardImage)
    }

    /**
     * Packs red cards into rows of at most two and returns the row that should take the next card.
     * Example with three cards: the first call finds no rows and creates one, the second reuses
     * that row (one child), and the third sees two children and starts a second row. The alignment
     * only matters when a row is created: a single card is centred, and more cards start at the
     * left.
     */
    private fun getOrCreateRedCardsLayout(
        redCardsClubLayout: LinearLayout,
        singleRedCard: Boolean
    ): LinearLayout {
        val alignment =
            if (singleRedCard) Gravity.CENTER_HORIZONTAL else Gravity.START

        val childCount = redCardsClubLayout.childCount
        var laySub =
            if (childCount == 0) {
                // create parent
                addNewRedCardsSubLayout(redCardsClubLayout, alignment)
            } else {
                // get current parent
                val lay = redCardsClubLayout.getChildAt(childCount - 1) as LinearLayout
                // create new parent if all kids are in place
                if (lay.childCount == 2) addNewRedCardsSubLayout(redCardsClubLayout, alignment) else lay
            }
        return laySub
    }

    /**
     * Counts space-separated words. A one-word name is kept to one line, while a name with more
     * words may wrap without limit. For example, "Juventus" gives 1 part and maxLines 1, while
     * "Real Madrid" gives 2 parts and Int.MAX_VALUE. An empty text also splits into one part, so
     * it gets maxLines 1.
     */
    private fun updateTextSplitMaxLines(textView: TextView) {
        val text = textView.text.toString()
        val newLine = " "
        val lineBreaks = text.split(newLine).size
        val maxLines = if (lineBreaks==1) 1 else Int.MAX_VALUE
        textView.maxLines = maxLines
        textView.invalidate()
    }

    /**
     * MEDIUM cards use the small logo dimension, and every other size uses the default one. Width
     * and height are both set, so the logos stay square.
     */
    private fun updateViews() {
        with(binding) {
            matchScoreLayout.cardSize = cardSize
            val sizeForLogos: Int
            when (cardSize) {
                MatchCardSize.MEDIUM -> {
                    sizeForLogos = resources.getDimensionPixelSize(R.dimen.card_match_team_logo_small_size)
                }
                MatchCardSize.DEFAULT -> {
                    sizeForLogos = resources.getDimensionPixelSize(R.dimen.card_match_team_logo_size)
                }
                else ->
                    sizeForLogos = resources.getDimensionPixelSize(R.dimen.card_match_team_logo_size)
            }
            homeTeamLogo.layoutParams.width = sizeForLogos
            homeTeamLogo.layoutParams.height = sizeForLogos
            awayTeamLogo.layoutParams.width = sizeForLogos
            awayTeamLogo.layoutParams.height = sizeForLogos
        }
    }

    /**
     * Maps the match status to the label above the score. UNKNOWN and UPCOMING hide the label, and
     * statuses handled by the else branch leave it as it is.
     */
    fun displayMatchState(match: MatchWrapper) {
        with(binding) {
            when (match.status) {
                MatchStatusModel.UNKNOWN, MatchStatusModel.UPCOMING -> {
                    matchState.visibility = View.GONE
                }
                MatchStatusModel.LIVE -> {
                    when {
                        // The order matters. Penalties are checked first. Extra-time half-time
                        // comes before plain half-time, because a plain half-time check would also
                        // match that case. Any other live phase hides the label.
                        match.isInPenaltyPhase() -> {
                            displayMatchStateText(R.string.core_lib_match_card_current_state_penalty)
                        }
                        match.isInExtraTime() && match.isInHalfTimeBreak() -> {
                            // Builds the extra-time abbreviation, a space, then the half-time
                            // text.
                            displayMatchStateText(
                                context.getString(R.string.core_lib_extra_time_abbrevation) + " " + context.getString(
                                    R.string.core_lib_all_matches_card_half_time
                                )
                            )
                        }
                        match.isInHalfTimeBreak() -> {
                            displayMatchStateText(R.string.core_lib_all_matches_card_half_time)
                        }
                        else -> {
                            matchState.visibility = View.GONE
                        }
                    }
                }
                MatchStatusModel.FINISHED -> {
                    displayMatchStateText(R.string.core_lib_match_card_current_state_result)
                }
                MatchStatusModel.ABANDONED -> {
                    displayMatchStateText(R.string.core_lib_match_card_state_message_abandoned)
                }
                MatchStatusModel.SUSPENDED -> {
                    displayMatchStateText(R.string.core_lib_match_card_state_message_suspended)
                }
                MatchStatusModel.POSTPONED -> {
                    displayMatchStateText(R.string.core_lib_match_card_state_message_postponed)
                }
                MatchStatusModel.CANCELED -> {
                    displayMatchStateText(R.string.core_lib_match_card_state_message_cancelled)
                }
                else -> {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * Both overloads make the label visible before setting the text, so a label hidden earlier
     * reappears.
     */
    fun displayMatchStateText(@StringRes textId: Int) {
        binding.matchState.visibility = View.VISIBLE
        binding.matchState.setText(textId)
    }

    fun displayMatchStateText(text: String) {
        binding.matchState.visibility = View.VISIBLE
        binding.matchState.text = text
    }

    /**
     * Shows the date, the divider tinted with the theme's brand tertiary01 colour, and the time.
     * DateTimeHelper then fills them and decides their final state from hasMatchTime and
     * isFixture. The countdown is requested only inside the detail view for an upcoming match, and
     * its kick-off subtitle is set before the helper runs.
     */
    fun displayMatchTime(
        wrapper: MatchWrapper,
        isInsideDetailView: Boolean,
        theme: Theme
    ) {
        with(binding) {
            matchTime.visibility = View.VISIBLE
            matchDateTimeDivider.setBackgroundColor(theme.colors.brand.tertiary01.toArgb())
            matchDateTimeDivider.visibility = View.VISIBLE
            matchDate.visibility = View.VISIBLE

            val startTime = wrapper.matchDateTime

            val showCounter = isInsideDetailView && wrapper.isUpcoming()
            if (showCounter && context != null) {
                val formattedKickOffTimeString = DateTimeHelper.getMatchKickOffTime(context, startTime)
                matchCardCounter.setSubTitle(formattedKickOffTimeString)
            }
            DateTimeHelper.displayDateAndTime(
                context,
                startTime,
                wrapper.hasMatchTime(),
                matchDate,
                matchTime,
                matchCardCounter,
                showCounter,
                matchDateTimeDivider,
                wrapper.isFixture(),
                theme
            )
        }
    }

    /**
     * Only switches the indicator on; resetViews is what hides it again.
     */
    fun displayNoMatchTimeAvailable() {
        binding.matchDateNotAvailableIndicator.visibility = View.VISIBLE
    }

    fun displayPenaltyResult(wrapper: MatchWrapper) {
        binding.matchScoreLayout.displayPenaltyResult(wrapper)
    }

    /**
     * Counts red cards for each team by teamId, caps each count at MAX_CARDS and adds one icon per
     * card in rows of two. Example: five home cards show four icons in two left-aligned rows, and
     * a single away card shows one centred icon. Cards whose teamId matches neither team are not
     * shown. Icons are appended, so the containers must be cleared through resetViews before the
     * next call.
     */
    fun displayRedCards(wrapper: MatchWrapper) {
        with(binding) {
            val redCardList = wrapper.redCardList
            if (redCardList.isNotEmpty()) {
                val inflater = LayoutInflater.from(context)

                val notInvitedHomeTeamRedCards = redCardList.count {
                    it.teamId == wrapper.homeTeam.id
                }

                if (notInvitedHomeTeamRedCards > 0) {
                    // cardsToShow.last equals the capped count, so the check below is true only
                    // when exactly one card is shown.
                    val cardsToShow = (1..notInvitedHomeTeamRedCards.coerceAtMost(MAX_CARDS))
                    cardsToShow.forEach {
                        val layout = getOrCreateRedCardsLayout(
                            matchHomeRedCardsLayout,
                            cardsToShow.last == 1
                        )
                        addRedCardForClub(inflater, layout)
                    }
                }

                val notInvitedAwayTeamRedCards = redCardList.count {
                    it.teamId == wrapper.awayTeam.id
                }

                if (notInvitedAwayTeamRedCards > 0) {
                    val cardsToShow = (1..notInvitedAwayTeamRedCards.coerceAtMost(MAX_CARDS))
                    cardsToShow.forEach {
                        val layout = getOrCreateRedCardsLayout(
                            matchAwayRedCardsLayout,
                            cardsToShow.last == 1
                        )
                        addRedCardForClub(inflater, layout)
                    }
                }
            }
        }
    }

    /**
     * Stops the blinking started by showLiveReporting before hiding the block.
     */
    fun hideLiveReporting() {
        with(binding) {
            reporterLiveIndicator.clearAnimation()
            liveReporting.visibility = View.GONE
        }
    }

    /**
     * Logos are requested in MEDIUM size for the match's competition, with the club placeholder
     * shown until each one loads.
     */
    fun loadTeamLogos(wrapper: MatchWrapper) {
        with(binding) {
            TeamLogoLoader.load(wrapper.homeTeam, wrapper.competitionId)
                .withSize(TeamLogoLoader.Size.MEDIUM)
                .placeholder(R.drawable.placeholder_club)
                .into(homeTeamLogo)
            TeamLogoLoader.load(wrapper.awayTeam, wrapper.competitionId)
                .withSize(TeamLogoLoader.Size.MEDIUM)
                .placeholder(R.drawable.placeholder_club)
                .into(awayTeamLogo)
        }
    }

    /**
     * Resource id 0 clears any background drawable set on the logo views.
     */
    fun removeTeamLogoBackgrounds() {
        with (binding) {
            awayTeamLogo.setBackgroundResource(0)
            homeTeamLogo.setBackgroundResource(0)
        }
    }

    /**
     * Puts the view back in its empty state for reuse. It clears texts and autosize bounds, hides
     * optional parts, removes red-card rows, restores full alpha, cancels the countdown and drops
     * the lineup click listener. matchState and liveReporting keep their current visibility here;
     * displayMatchState, showMatchViewScore and hideLiveReporting are what set them.
     */
    fun resetViews() {
        with(binding) {
            homeTeamName.text = ""
            // With the text now empty, this sets maxLines back to 1.
            updateTextSplitMaxLines(homeTeamName)
            homeTeamName.setAutosizeMinMaxValues(teamNameTextSizeExtraSmall, teamNameTextSizeSmall)
            awayTeamName.text = ""
            updateTextSplitMaxLines(awayTeamName)
            awayTeamName.setAutosizeMinMaxValues(teamNameTextSizeExtraSmall, teamNameTextSizeSmall)
            homeTeamCountryCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, teamCountryTextSize)
            awayTeamCountryCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, teamCountryTextSize)
            matchDate.visibility = View.GONE
            matchDateTimeDivider.visibility = View.GONE
            matchTime.visibility = View.GONE
            matchDateNotAvailableIndicator.visibility = View.GONE
            matchLiveCurrentMinute.visibility = View.GONE
            matchScoreLayout.visibility = View.GONE
            homeTeamCountryCode.visibility = View.GONE
            awayTeamCountryCode.visibility = View.GONE
            matchHomeRedCardsLayout.removeAllViews()
            matchAwayRedCardsLayout.removeAllViews()
            matchDate.text = null
            matchTime.text = null
            homeTeamCountryCode.text = null
            awayTeamCountryCode.text = null

            awayTeamName.alpha = 1f
            awayTeamLogo.alpha = 1f
            awayTeamCountryCode.alpha = 1f
            homeTeamName.alpha = 1f
            homeTeamLogo.alpha = 1f
            homeTeamCountryCode.alpha = 1f

            // Clears the score layout's own contents; only its visibility was changed above.
            matchScoreLayout.resetViews()
            matchCardCounter.visibility = View.GONE
            // Cancelling here keeps a countdown from an earlier match from running while the view
            // shows a different one.
            matchCardCounter.cancelCountDown()

            lineupAvailable.visibility = View.GONE
            lineupAvailable.setOnClickListener(null)
        }

    }

    /**
     * A null or empty minute hides the field. In extra time a prefix is added; for example, "105'"
     * becomes the extra-time abbreviation followed by ": 105'".
     */
    fun setCurrentLiveMinute(minuteDisplayString: String?, isInExtraTime: Boolean) {
        with(binding) {
            if (TextUtils.isEmpty(minuteDisplayString)) {
                matchLiveCurrentMinute.visibility = View.GONE
            } else {
                matchLiveCurrentMinute.visibility = View.VISIBLE
                if (isInExtraTime) {
                    matchLiveCurrentMinute.text =
                        resources.getString(R.string.core_lib_extra_time_abbrevation) + ": " + minuteDisplayString
                } else {
                    matchLiveCurrentMinute.text = minuteDisplayString
                }
            }
        }
    }

    /**
     * When a lineup exists, the shortcut is shown and the configured match-detail opener wires it
     * to the LINEUPS tab of the match detail. Otherwise it is hidden; resetViews also removes its
     * listener.
     */
    fun setLineupAvailableVisibility(wrapper: MatchWrapper) {
        with(binding) {
            if (wrapper.isLineupAvailable()) {
                lineupAvailable.visibility = View.VISIBLE
                UefaCoreConfiguration.get().matchDetailOpener.handleMatchDetailOpening(
                    lineupAvailable,
                    wrapper,
                    CoreMatchDetailFragment.Tab.LINEUPS,
                    true
                )
            } else {
                lineupAvailable.visibility = View.GONE
            }
        }
    }

    fun setMatchScore(
        homeScore: CharSequence?,
        awayScore: CharSequence?,
        divider: CharSequence?
    ) {
        binding.matchScoreLayout.setMatchScore(homeScore, awayScore, divider)
    }

    fun setScoreStyle(@DrawableRes backgroundDrawableRes: Int, @ColorInt textColor: Int) {
        binding.matchScoreLayout.setScoreStyle(backgroundDrawableRes, textColor)
    }

    fun setTeamClickListener(wrapper: MatchWrapper, uiTheme: Theme) {
        with (binding) {
            // Uses the competition returned by getCompetitionForInvitedIn when there is one, and
            // otherwise the match's own competitionId. The club detail then opens in that
            // competition.
            val masterCompetitionId = MatchWrapperHelper.getCompetitionForInvitedIn(context, wrapper)?.competitionId
                ?: wrapper.competitionId
            // Placeholder teams get no club-detail listener; one left from a previous match is dropped.
            if (!wrapper.homeTeam.isPlaceHolder) {
                ClubDetailOpener.setUpClickListener(context, homeTeamLogo, wrapper.homeTeam, masterCompetitionId, uiTheme)
                ClubDetailOpener.setUpClickListener(context, homeTeamName, wrapper.homeTeam, masterCompetitionId, uiTheme)
            } else {
                homeTeamLogo.setOnClickListener(null)
                homeTeamName.setOnClickListener(null)
            }
            if (!wrapper.awayTeam.isPlaceHolder) {
                ClubDetailOpener.setUpClickListener(context, awayTeamLogo, wrapper.awayTeam, masterCompetitionId, uiTheme)
                ClubDetailOpener.setUpClickListener(context, awayTeamName, wrapper.awayTeam, masterCompetitionId, uiTheme)
            } else {
                awayTeamLogo.setOnClickListener(null)
                awayTeamName.setOnClickListener(null)
            }
        }
    }

    /**
     * TeamType.AWAY dims the away name, logo and country code, and any other type, home included,
     * changes the home side. resetViews restores alpha 1 on both sides.
     */
    fun setTeamNameLogoAlpha(teamType: TeamType, alpha: Float) {
        with(binding) {
            when (teamType) {
                TeamType.AWAY -> {
                    binding.awayTeamName.alpha = alpha
                    binding.awayTeamLogo.alpha = alpha
                    binding.awayTeamCountryCode.alpha = alpha
                }
                else -> {
                    binding.homeTeamName.alpha = alpha
                    binding.homeTeamLogo.alpha = alpha
                    binding.homeTeamCountryCode.alpha = alpha
                }
            }
        }
    }

    /**
     * The autosize bounds are set before the text, and the line limit is recalculated after it, so
     * the limit matches the new name's word count.
     */
    fun setTeamNamesAndCountryCode(wrapper: MatchWrapper) {
        with(binding) {
            val homeTeam = wrapper.homeTeam
            val awayTeam = wrapper.awayTeam

            homeTeamName.setAutosizeMinMaxValues(teamNameTextSizeExtraSmall, teamNameTextSizeSmall)
            homeTeamName.text = homeTeam.displayName
            updateTextSplitMaxLines(homeTeamName)

            awayTeamName.setAutosizeMinMaxValues(teamNameTextSizeExtraSmall, teamNameTextSizeSmall)
            awayTeamName.text = awayTeam.displayName

            updateTextSplitMaxLines(awayTeamName)

            if (wrapper.shouldDisplayCountryCode()) {
                homeTeamCountryCode.visibility = View.VISIBLE
                awayTeamCountryCode.visibility = View.VISIBLE
                // Country codes are wrapped in parentheses; for example, ESP is shown as "(ESP)".
                homeTeamCountryCode.text = "(" + homeTeam.countryCode + ")"
                awayTeamCountryCode.text = "(" + awayTeam.countryCode + ")"
            } else {
                homeTeamCountryCode.visibility = View.GONE
                awayTeamCountryCode.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the live-reporting block and starts the indicator blinking; hideLiveReporting clears
     * that animation.
     */
    fun showLiveReporting() {
        with(binding) {
            liveReporting.visibility = View.VISIBLE
            Animator.blinkView(reporterLiveIndicator)
        }
    }

    /**
     * Shows the score and then overwrites the state label: the full-time text appears only for a
     * finished match when asked for, and the label is hidden otherwise. Called after
     * displayMatchState, it replaces a half-time or penalty label.
     */
    fun showMatchViewScore(matchWrapper: MatchWrapper, showFullTimeText: Boolean) {
        binding.matchScoreLayout.visibility = View.VISIBLE
        if (matchWrapper.isFinished() && showFullTimeText) {
            displayMatchStateText(R.string.core_lib_match_card_current_state_result)
        } else {
            binding.matchState.visibility = View.GONE
        }
    }

    /**
     * Resumes the countdown only when displayMatchTime and DateTimeHelper left the counter
     * visible. stopTimer cancels it regardless of visibility.
     */
    fun startTimer() {
        if (binding.matchCardCounter.visibility == View.VISIBLE) {
            binding.matchCardCounter.restoreCountdown()
        }
    }

    fun stopTimer() {
        binding.matchCardCounter.cancelCountDown()
    }

    /**
     * MAX_CARDS caps the red-card icons per team; with two icons per row, that is at most two
     * rows.
     */
    companion object {
        const val MAX_CARDS = 4
    }
}

/*
 * Lets a user pick one of the loaded matches and a display state from two spinners, then reloads
 * that match and rewrites its data so a match card shows the chosen state. Loading runs from
 * loadData: fetch seasons, choose a season year, fetch up to MATCHES_TO_LOAD matches, then wire
 * the UI. Each selection runs updateMatchView, which reloads the match and applies the state
 * through LiveScoreDataStateModifier or reflection before rendering. Buttons then add goals,
 * penalties, red cards, themes and broadcasters to the current match. The shared fields are
 * selectedMatch, competitionTheme, theme, currentState and cardViewHolder, and most render paths
 * force-unwrap them, so onViewCreated and a match selection must come first.
 */
package com.bradara.ucl.ui.simulator.matchview

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.BindViews
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.eidos.model.liveblog.BaseReporter
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.rest.service.Order
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchDataModelImpl
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.component.data.TeamDataModelImpl
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel
import com.bradara.android.core.component.data.season.SeasonDataModel
import com.bradara.android.core.component.data.season.SeasonStatusModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo
import com.bradara.android.core.rest.liveblog.model.LiveBlogReporter
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.card.MatchCardSize
import com.bradara.android.core.ui.card.MatchCardViewHolder
import com.bradara.android.core.ui.view.match.MatchView
import com.bradara.android.core.ui.view.match.MatchViewTheme
import com.bradara.ucl.R
import com.bradara.ucl.ui.view.match.UclMatchViewTheme
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Field
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(BaseRefreshableListFragment::class)
@SuppressLint("LogNotTimber")
@FragmentWithArgs
class MatchViewStatesFragment : Hilt_MatchViewStatesFragment() {
    companion object {
        /**
         * Days added to the current time to get the kick-off date in the Fixture state.
         */
        private val DAYS_TO_ADD = 30
        /**
         * Hours added to the current time to get the kick-off in the plain Upcoming and
         * UpcomingWithLineups states.
         */
        private val HOURS_TO_ADD = 48
        /**
         * Upper bound on how many matches the match query returns, and so on how many entries the
         * matches spinner lists.
         */
        private val MATCHES_TO_LOAD = 50
        /**
         * Season year used when the season list is empty, fails to load, or has no usable entry
         * after the active one.
         */
        private val DEFAULT_SEASON = "current"

        /**
         * Builds the LiveBlogInfo used by the UpcomingWithLiveUpdates state, with one reporter
         * object passed for all three reporter arguments. The overridden getters take priority
         * over the constructor arguments, so the reporter's role reads "Admin". Both create calls
         * return nullable values and are force-unwrapped, so a null from either factory throws
         * here.
         */
        private fun createLiveblogLiveUpdates(): LiveBlogInfo {
            val relevantReporter: LiveBlogReporter =
                LiveBlogReporter.create(object : BaseReporter("1", "test", "test") {
                    override val id: String get() {
                        return "1"
                    }

                    override val name: String get() {
                        return "test"
                    }

                    override val role: String get() {
                        return "Admin"
                    }

                })!!

            return LiveBlogInfo.create(
                "1",
                relevantReporter,
                relevantReporter,
                relevantReporter,
                null,
                "1",
                true,
                null
            )!!
        }

        /**
         * Returns a new list of six broadcasters on every call, so each wrapper that receives it
         * gets its own list.
         */
        private fun getFakeBroadcasters(): MutableList<MatchBroadcasterDataModel> {
            val broadcaster1 = MatchBroadcasterDataModel("Cosmote", "https://www.bradara.com")
            val broadcaster2 = MatchBroadcasterDataModel("Telekom", "https://www.telekom.com")
            val broadcaster3 = MatchBroadcasterDataModel("CNN", "https://www.cnn.com")
            val broadcaster4 = MatchBroadcasterDataModel("CNBC", "https://www.cnbc.com")
            val broadcaster5 = MatchBroadcasterDataModel("Channel1", "https://www.cnbc.com")
            val broadcaster6 = MatchBroadcasterDataModel("Channel2", "https://www.cnbc.com")

            val broadcasters = mutableListOf<MatchBroadcasterDataModel>()
            broadcasters.add(broadcaster1)
            broadcasters.add(broadcaster2)
            broadcasters.add(broadcaster3)
            broadcasters.add(broadcaster4)
            broadcasters.add(broadcaster5)
            broadcasters.add(broadcaster6)

            return broadcasters
        }

        /**
         * Sets a field by reflection and logs any failure instead of throwing, so the state setup
         * that calls it carries on with the field left as it was. The field is looked up on the
         * given class, not on the instance's runtime class, and getDeclaredField searches only
         * that class, not its superclasses. A missing field, a wrong value type or a null instance
         * for an instance field ends up in the catch.
         */
        private fun setPrivateField(instance: Any?, clazz: Class<*>, fieldName: String, newValue: Any?) {
            try {
                val field = clazz.getDeclaredField(fieldName)
                field.isAccessible = true
                field.set(instance, newValue)
            } catch (e: Exception) {
                Log.e(MatchViewStatesFragment::class.java.name, e.stackTraceToString())
            }
        }
    }

    /**
     * The state selector maps a spinner position straight to values()[position], so the spinner's
     * items must follow this declaration order; reordering or inserting constants changes which
     * state each item triggers.
     */
    enum class MatchViewState {
        Fixture,
        Upcoming,
        UpcomingWithCounter,
        UpcomingWithLineups,
        UpcomingWithLiveUpdates,
        Finished,
        Live,
        LiveHalfTime,
        LiveExtraTimeHalfTime,
        Suspended,
        Abandoned,
        Cancelled,
        Postponed
    }

    @BindView(R.id.match_view_state_selector)
    lateinit var matchViewStateSelector: AppCompatSpinner

    @BindView(R.id.matches_selector)
    lateinit var matchesSelector: AppCompatSpinner

    @BindView(R.id.card_match)
    lateinit var matchCardView: CardView

    @BindView(R.id.matchView)
    lateinit var matchView: MatchView

    @BindViews(
        R.id.btn_add_home_goal,
        R.id.btn_add_away_goal,
        R.id.btn_add_home_miss,
        R.id.btn_add_away_miss,
        R.id.btn_reset_penalty,
        R.id.btn_add_red_card_home,
        R.id.btn_add_red_card_away
    )
    /**
     * JvmSuppressWildcards makes the field's JVM type List<Button> rather than a wildcard list,
     * which Butter Knife needs for BindViews injection.
     */
    lateinit var penaltyButtons: List<@JvmSuppressWildcards Button>

    @BindView(R.id.penalty_simulator_container)
    lateinit var penaltySimulatorContainer: LinearLayout

    @BindViews(R.id.btn_simulate_goal_home, R.id.btn_simulate_goal_away)
    lateinit var simulateGoalButtons: List<@JvmSuppressWildcards Button>

    @BindView(R.id.btn_no_theme)
    lateinit var noThemeButton: Button

    @BindView(R.id.btn_hospitality_theme)
    lateinit var hospitalityThemeButton: Button

    @BindView(R.id.btn_final_theme)
    lateinit var finalThemeButton: Button

    @BindView(R.id.add_broadcasters)
    lateinit var broadcastersSwitch: SwitchCompat

    /**
     * Set once in loadData before initUI runs; the matches spinner reads it by position, so its
     * order must match the spinner titles.
     */
    private var allMatches: List<MatchWrapper>? = null
    /**
     * Replaced on every reload and on every wrapper reset, so keep no long-lived copies of the old
     * reference.
     */
    private var selectedMatch: MatchWrapper? = null
    private var cardViewHolder: MatchCardViewHolder? = null
    /**
     * Null means no theme; a button without a MatchViewTheme tag sets it back to null.
     */
    private var theme: MatchViewTheme? = null
    private var competitionTheme: CompetitionTheme? = null
    /**
     * Null until the state spinner first fires; while null, updateMatchView falls to its else
     * branch and shows the loaded match unchanged.
     */
    private var currentState: MatchViewState? = null

    @Inject lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>
    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

    private val matchViewStateSelectorItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Hides the penalty controls on every state change; only the Live branch in
                // updateMatchView shows them again.
                penaltySimulatorContainer.setVisibility(View.GONE)
                currentState = MatchViewState.values()[position]
                updateMatchView(selectedMatch)
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    private val matchesSpinnerItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This listener is attached only in initMatchesSelector, which runs after
                // allMatches is assigned, so the force-unwrap holds in that order.
                selectedMatch = allMatches!![position]
                if (broadcastersSwitch.isChecked) {
                    selectedMatch?.broadcasters = getFakeBroadcasters()
                } else {
                    selectedMatch?.broadcasters = emptyList()
                }

                // Recomputed before rendering because every displayMatchWrapper call force-unwraps
                // competitionTheme.
                competitionTheme = competitionThemeFactory.create(selectedMatch!!.competitionId)
                updateMatchView(selectedMatch)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    /**
     * Every penalty-panel button, including the red-card and reset buttons, first sets the match
     * phase to PENALTY and then applies its own event. The card is rendered by the event method,
     * not by fakePenaltyPhase.
     */
    private val penaltyButtonOnClickListener = View.OnClickListener { view ->
        fakePenaltyPhase()
        when (view.id) {
            R.id.btn_add_home_goal -> addPenaltyEvent(selectedMatch!!.homeTeam, EventSubTypeModel.GOAL)
            R.id.btn_add_away_goal -> addPenaltyEvent(selectedMatch!!.awayTeam, EventSubTypeModel.GOAL)
            R.id.btn_add_home_miss -> addPenaltyEvent(selectedMatch!!.homeTeam, EventSubTypeModel.MISS)
            R.id.btn_add_away_miss -> addPenaltyEvent(selectedMatch!!.awayTeam, EventSubTypeModel.MISS)
            R.id.btn_add_red_card_home -> addRedCardEvent(selectedMatch!!.homeTeam)
            R.id.btn_add_red_card_away -> addRedCardEvent(selectedMatch!!.awayTeam)
            R.id.btn_reset_penalty -> resetLiveEvents()
        }
    }

    /**
     * Goal buttons add a goal for the chosen team without changing the match phase, unlike the
     * penalty panel.
     */
    private val simulateGoalButtonOnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btn_simulate_goal_home -> addGoalEvent(selectedMatch!!.homeTeam)
            R.id.btn_simulate_goal_away -> addGoalEvent(selectedMatch!!.awayTeam)
        }
    }

    /**
     * The theme comes from the clicked button's tag; as? turns a missing or non-theme tag into
     * null, so that button renders without a theme. Only the hospitality button gets a tag in
     * initThemeButtons.
     */
    private val themeChangeListener = View.OnClickListener { view ->
        theme = view.tag as? MatchViewTheme
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    /**
     * Attaches the broadcaster list to the current wrapper and redraws the card at once; later
     * reloads keep this because they read broadcastersSwitch again.
     */
    private fun addBroadcasters() {
        selectedMatch?.broadcasters = getFakeBroadcasters()
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    /**
     * Each live event follows the same steps: LiveScoreDataStateModifier builds modifications
     * keyed by team id, the wrapper applies them with updateWith, and the card is redrawn with the
     * current themes.
     */
    private fun addGoalEvent(team: TeamDataModel) {
        val modifications = LiveScoreDataStateModifier.addGoal(team.id)
        selectedMatch!!.updateWith(modifications)
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    private fun addPenaltyEvent(team: TeamDataModel, eventSubType: EventSubTypeModel) {
        val modifications = LiveScoreDataStateModifier.addPenalty(team.id, eventSubType)
        selectedMatch!!.updateWith(modifications)
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    private fun addRedCardEvent(team: TeamDataModel) {
        val modifications = LiveScoreDataStateModifier.addRedCard(team.id)
        selectedMatch!!.updateWith(modifications)
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    /**
     * Applies the EXTRA_TIME_BREAK phase through updateAllWith and renders at once;
     * updateMatchView renders again after its state branch, so the card is drawn twice for this
     * state.
     */
    private fun fakeLiveExtraTimeHalfTimeStatus() {
        if (selectedMatch != null) {
            val modifications = LiveScoreDataStateModifier.updateStatus(MatchStatusModel.LIVE, true)
            val modifications2 = LiveScoreDataStateModifier.updatePhase(MatchPhaseModel.EXTRA_TIME_BREAK, true)

            selectedMatch!!.updateAllWith(modifications2)
            cardViewHolder!!.displayMatchWrapper(
                wrapper = selectedMatch!!,
                theme = theme,
                competitionTheme = competitionTheme!!,
                matchCardSize = MatchCardSize.DEFAULT
            )
        }
    }

    /**
     * Same steps as the extra-time version, with HALF_TIME_BREAK as the phase.
     */
    private fun fakeLiveHalfTimeStatus() {
        if (selectedMatch != null) {
            val modifications = LiveScoreDataStateModifier.updateStatus(MatchStatusModel.LIVE, true)
            val modifications2 = LiveScoreDataStateModifier.updatePhase(MatchPhaseModel.HALF_TIME_BREAK, true)

            selectedMatch!!.updateAllWith(modifications2)
            cardViewHolder!!.displayMatchWrapper(
                wrapper = selectedMatch!!,
                theme = theme,
                competitionTheme = competitionTheme!!,
                matchCardSize = MatchCardSize.DEFAULT
            )
        }
    }

    /**
     * Sets the status to LIVE through updateAllWith and renders; the Live branch also shows the
     * penalty simulator for this state.
     */
    private fun fakeLiveStatus() {
        if (selectedMatch != null) {
            val modifications = LiveScoreDataStateModifier.updateStatus(MatchStatusModel.LIVE, true)

            selectedMatch!!.updateAllWith(modifications)
            cardViewHolder!!.displayMatchWrapper(
                wrapper = selectedMatch!!,
                theme = theme,
                competitionTheme = competitionTheme!!,
                matchCardSize = MatchCardSize.DEFAULT
            )
        }
    }

    /**
     * Changes the phase only and does not render; the click listener relies on the event method
     * that follows to redraw the card.
     */
    private fun fakePenaltyPhase() {
        if (selectedMatch != null) {
            val modifications = LiveScoreDataStateModifier.updatePhase(MatchPhaseModel.PENALTY, false)
            selectedMatch!!.updateWith(modifications)
        }
    }

    /**
     * Rewrites the selected match's data model as an upcoming match. It resets the modifier, sets
     * status UPCOMING, sets both teams' placeholder flag, then writes kick-off fields by
     * reflection. The writes change the object the wrapper holds, so the wrapper shows them
     * without updateWith. Worked example at 10:00 today: Fixture sets kickOffDate to 30 days ahead
     * and clears kickOffDateTime and relatedMatch; Upcoming sets both to 10:00 two days ahead;
     * UpcomingWithCounter sets both to 12:00 today and starts the timer on matchView. Nothing
     * happens when the data model can't be read.
     */
    private fun fakeUpcomingStatus(isFixture: Boolean, hasCounter: Boolean) {
        val matchDataModel = getMatchData()
        if (matchDataModel != null) {
            LiveScoreDataStateModifier.reset()
            updateMatchStatus(MatchStatusModel.UPCOMING)
            // Built for every upcoming variant, but applied only in the fixture branch below.
            val modifications =
                LiveScoreDataStateModifier.updateLineupStatus(LineupStatusModel.NOT_AVAILABLE, false)
            val cal = Calendar.getInstance()
            cal.setTime(Date())

            if (isFixture) {
                // Fixtures mark both teams as placeholders; the other branch clears the flag, so
                // switching from Fixture to another state restores real teams.
                setPrivateField(matchDataModel.homeTeam, TeamDataModelImpl::class.java, "isPlaceholder", true)
                setPrivateField(matchDataModel.awayTeam, TeamDataModelImpl::class.java, "isPlaceholder", true)
            } else {
                setPrivateField(matchDataModel.homeTeam, TeamDataModelImpl::class.java, "isPlaceholder", false)
                setPrivateField(matchDataModel.awayTeam, TeamDataModelImpl::class.java, "isPlaceholder", false)
            }

            if (isFixture) {
                selectedMatch!!.updateWith(modifications)
                setPrivateField(matchDataModel, MatchDataModelImpl::class.java, "relatedMatch", null)

                cal.add(Calendar.DAY_OF_YEAR, DAYS_TO_ADD)
                setPrivateField(matchDataModel, MatchDataModelImpl::class.java, "kickOffDateTime", null)
                setPrivateField(matchDataModel, MatchDataModelImpl::class.java, "kickOffDate", cal.time)
            } else {
                if (hasCounter) {
                    cal.add(Calendar.HOUR, 2)
                    // The counter variant works on the separate matchView widget, not the card,
                    // putting it in detail mode before starting its timer.
                    matchView.setIsInsideDetailView(true)
                    matchView.startTimer()
                } else {
                    cal.add(Calendar.HOUR, HOURS_TO_ADD)
                }
                setPrivateField(matchDataModel, MatchDataModelImpl::class.java, "kickOffDateTime", cal.time)
                setPrivateField(matchDataModel, MatchDataModelImpl::class.java, "kickOffDate", cal.time)
            }
        }
    }

    /**
     * Sets up an upcoming match with a 48-hour kick-off, then resets the modifier again so only
     * the TACTICAL_AVAILABLE lineup change is applied on top. The reflected kick-off fields are
     * kept because they live in the data model, not in the modifier.
     */
    private fun fakeUpcomingWithLineupsStatus() {
        fakeUpcomingStatus(isFixture = false, hasCounter = false)
        if (selectedMatch != null) {
            LiveScoreDataStateModifier.reset()
            val modifications =
                LiveScoreDataStateModifier.updateLineupStatus(
                    LineupStatusModel.TACTICAL_AVAILABLE,
                    true
                )
            selectedMatch!!.updateWith(modifications)
        }
    }

    /**
     * Force-unwraps selectedMatch, which holds only when updateMatchView's subscriber has just
     * assigned it.
     */
    private fun fakeUpcomingWithLiveUpdates() {
        fakeUpcomingStatus(isFixture = false, hasCounter = false)
        selectedMatch!!.setLiveBlogInfo(createLiveblogLiveUpdates())
    }

    /**
     * Reads the wrapper's private matchDataModel field by reflection so the state setup can change
     * fields that the wrapper exposes no setter for. Returns null when nothing is selected, the
     * field is missing or null, or its value is not a MatchDataModelImpl; exceptions are logged.
     */
    private fun getMatchData(): MatchDataModelImpl? {
        val matchDataModel: MatchDataModelImpl?
        if (selectedMatch != null) {
            try {
                val eventToDelete: Field = MatchWrapper::class.java.getDeclaredField("matchDataModel")
                eventToDelete.setAccessible(true)

                matchDataModel = eventToDelete.get(selectedMatch) as MatchDataModelImpl?
                if (matchDataModel != null) {
                    return matchDataModel
                }
            } catch (e: Exception) {
                Log.e(Companion.javaClass.name, e.stackTraceToString())
            }
        }
        return null
    }

    /**
     * Produces one title per match in list order, so spinner position N maps back to
     * allMatches[N]. Fixtures read "Fixture - " plus their date; other matches read "Home - Away"
     * from the teams' display names. Throws if the list is null.
     */
    private fun getMatchTitles(allMatches: List<MatchWrapper>?): List<String> {
        val matchesTitles: MutableList<String> = ArrayList()

        for (matchWrapper in allMatches!!) {
            val title: String
            if (matchWrapper.isFixture()) {
                title = String.format(
                    LanguageHelper.locale,
                    "Fixture - %s",
                    matchWrapper.matchDateTime
                )
            } else {
                title = String.format(
                    LanguageHelper.locale,
                    "%s - %s",
                    matchWrapper.homeTeam.displayName,
                    matchWrapper.awayTeam.displayName
                )
            }

            matchesTitles.add(title)
        }
        return matchesTitles
    }

    /**
     * Scans for the first ACTIVE season and returns the season year of the entry right after it.
     * With [A(active), B, C], position becomes 1 when index 0 matches, the loop stops, and B's
     * year is returned. If the active season is last, currentPosition equals size and
     * DEFAULT_SEASON is returned; with no active season it stays -1 and DEFAULT_SEASON is returned
     * too.
     */
    private fun getPreviousSeason(allSeasons: List<SeasonDataModel>): String {
        var previousSeason = DEFAULT_SEASON
        if (!allSeasons.isEmpty()) {
            var aChecked = false
            val propertiesSize = allSeasons.size
            var currentPosition: Int = -1
            var position = 0
            do {
                position++
                if (allSeasons[position -1].status === SeasonStatusModel.ACTIVE) {
                    aChecked = true
                    currentPosition = position
                }
            } while (!aChecked && position <= propertiesSize - 1)
            if (currentPosition >= 0 && currentPosition < allSeasons.size) {
                previousSeason = allSeasons[currentPosition].seasonYear
            }
        }
        return previousSeason
    }

    private fun initMatchViewStateSelector() {
        matchViewStateSelector.setVisibility(View.VISIBLE)
        // The state list items are not set here, so they must already exist on the spinner and
        // follow MatchViewState order.
        matchViewStateSelector.setOnItemSelectedListener(matchViewStateSelectorItemSelectedListener)
    }

    private fun initMatchesSelector() {
        matchesSelector.setVisibility(View.VISIBLE)
        // The listener is attached before the adapter, so the spinner's first automatic selection
        // after the adapter is set loads the first match.
        matchesSelector.setOnItemSelectedListener(matchesSpinnerItemSelectedListener)

        val matchesTitles = getMatchTitles(allMatches)
        // When the fragment is detached, no adapter is set and the spinner stays empty.
        if (context != null) {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                matchesTitles
            )
            matchesSelector.setAdapter(adapter)
        }
    }

    private fun initPenaltyButtons() {
        for (button in penaltyButtons) {
            button.setOnClickListener(penaltyButtonOnClickListener)
        }
    }

    private fun initSimulateGoalButton() {
        for (button in simulateGoalButtons) {
            button.setOnClickListener(simulateGoalButtonOnClickListener)
        }
    }

    private fun initThemeButtons() {
        noThemeButton.setOnClickListener(themeChangeListener)
        hospitalityThemeButton.setOnClickListener(themeChangeListener)
        hospitalityThemeButton.setTag(UclMatchViewTheme.HOSPITALITY)
        finalThemeButton.setOnClickListener(themeChangeListener)

        // Toggling redraws the current card right away; both spinner listeners and updateMatchView
        // also read isChecked, so the choice carries over to later selections.
        broadcastersSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addBroadcasters()
            } else {
                removeBroadcasters()
            }
        }
    }

    /**
     * Runs only after allMatches is set, because the matches selector builds its titles from it
     * and its listener indexes into it.
     */
    private fun initUI() {
        onLoadingCompleted()
        initMatchViewStateSelector()
        initMatchesSelector()
        initPenaltyButtons()
        initSimulateGoalButton()
        initThemeButtons()
    }

    private fun removeBroadcasters() {
        selectedMatch?.broadcasters = emptyList()
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    /**
     * Applies a LIVE status modification to the current match. Because the penalty listener calls
     * fakePenaltyPhase first, the PENALTY phase is applied just before it.
     */
    private fun resetLiveEvents() {
        val modifications = LiveScoreDataStateModifier.updateStatus(MatchStatusModel.LIVE, true)
        selectedMatch!!.updateWith(modifications)
        cardViewHolder!!.displayMatchWrapper(
            wrapper = selectedMatch!!,
            theme = theme,
            competitionTheme = competitionTheme!!,
            matchCardSize = MatchCardSize.DEFAULT
        )
    }

    /**
     * Replaces selectedMatch with a new wrapper around the same data model taken by reflection,
     * and recomputes the competition theme for it. Leaves both unchanged when the data model can't
     * be read.
     */
    private fun resetMatchWrapper() {
        val matchDataModel = getMatchData()
        if (matchDataModel != null) {
            selectedMatch = MatchWrapper.create(context, matchDataModel)
            competitionTheme = competitionThemeFactory.create(selectedMatch!!.competitionId)
        }
    }

    /**
     * isUpcomingExpected is true only for CANCELED, UPCOMING and UNKNOWN; FINISHED, SUSPENDED,
     * ABANDONED and POSTPONED pass false. No-op when nothing is selected.
     */
    private fun updateMatchStatus(matchStatus: MatchStatusModel) {
        val isUpcomingExpected =
                MatchStatusModel.CANCELED === matchStatus ||
                MatchStatusModel.UPCOMING === matchStatus ||
                MatchStatusModel.UNKNOWN === matchStatus

        if (selectedMatch != null) {
            val modifications =
                LiveScoreDataStateModifier.updateStatus(matchStatus, isUpcomingExpected)
            selectedMatch!!.updateWith(modifications)
        }
    }

    @SuppressLint("CheckResult")
    private fun updateMatchView(matchTeaser: MatchWrapper?) {
        if (selectedMatch != null) {
            // Runs before the reload, but matchTeaser still points at the old wrapper, whose id is
            // the one requested.
            resetMatchWrapper()
        }
        if (context != null) {
            val matchSubscription = MatchService.loadMatch(
                requireContext(),
                matchTeaser!!.id
            ).subscribe { match: MatchWrapper?, throwable: Throwable? ->
                if (!isAdded) {
                    return@subscribe
                }
                if (match != null && throwable == null) {
                    // Re-initialises the modifier only when the loaded match differs from the one
                    // it holds, so team-keyed events use the new match's team ids after a switch.
                    if (match.id != LiveScoreDataStateModifier.matchId) {
                        LiveScoreDataStateModifier.init(match.id, match.homeTeam.id, match.awayTeam.id)
                    }
                    selectedMatch = match
                    competitionTheme = competitionThemeFactory.create(selectedMatch!!.competitionId)
                    when (currentState) {
                        MatchViewState.Fixture -> fakeUpcomingStatus(isFixture = true, hasCounter = false)
                        MatchViewState.Upcoming -> fakeUpcomingStatus(isFixture = false, hasCounter = false)
                        MatchViewState.UpcomingWithCounter -> fakeUpcomingStatus(
                            isFixture = false,
                            hasCounter = true
                        )
                        MatchViewState.UpcomingWithLineups -> fakeUpcomingWithLineupsStatus()
                        MatchViewState.UpcomingWithLiveUpdates -> fakeUpcomingWithLiveUpdates()
                        MatchViewState.Finished -> updateMatchStatus(MatchStatusModel.FINISHED)
                        MatchViewState.Live -> {
                            penaltySimulatorContainer.visibility = View.VISIBLE
                            fakeLiveStatus()
                        }
                        MatchViewState.LiveHalfTime -> fakeLiveHalfTimeStatus()
                        MatchViewState.LiveExtraTimeHalfTime -> fakeLiveExtraTimeHalfTimeStatus()
                        MatchViewState.Suspended -> updateMatchStatus(MatchStatusModel.SUSPENDED)
                        MatchViewState.Abandoned -> updateMatchStatus(MatchStatusModel.ABANDONED)
                        MatchViewState.Cancelled -> updateMatchStatus(MatchStatusModel.CANCELED)
                        MatchViewState.Postponed -> updateMatchStatus(MatchStatusModel.POSTPONED)
                        else -> {}
                    }
                    if (broadcastersSwitch.isChecked) {
                        selectedMatch?.broadcasters = getFakeBroadcasters()
                    } else {
                        selectedMatch?.broadcasters = emptyList()
                    }
                }
                cardViewHolder!!.displayMatchWrapper(
                    wrapper = selectedMatch!!,
                    theme = theme,
                    competitionTheme = competitionTheme!!,
                    matchCardSize = MatchCardSize.DEFAULT
                )
            }
            // Tracked in compositeDisposable together with the season and match loads.
            compositeDisposable.add(matchSubscription)
        }
    }

    /**
     * Loads the seasons of the configured competition, picks a season year with getPreviousSeason,
     * then loads up to MATCHES_TO_LOAD matches for that year in descending order.
     * onErrorReturnItem covers only the season step: a season failure falls back to
     * DEFAULT_SEASON, while a match-load failure reaches the error consumer and calls
     * onLoadingFailed.
     */
    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        @SuppressLint("CheckResult")
        if (context != null) {
            val seasonSubscription = SeasonProvider.loadSeasonsList(
                requireContext(),
                UefaCoreConfiguration.get().currentCompetition.competitionId
            )
                .map { allSeasons -> this.getPreviousSeason(allSeasons) }
                .onErrorReturnItem(DEFAULT_SEASON)
                .flatMap { seasonYear ->
                    val query = MatchQuery.Builder()
                        .competitionIds(arrayOf(UefaCoreConfiguration.get().currentCompetition.competitionId))
                        .order(Order.DESC)
                        .limit(MATCHES_TO_LOAD)
                        .seasonYear(seasonYear)
                        .build()
                    MatchService.loadMatches(requireContext(), true, query)
                }
                .subscribe({ allMatches: List<MatchWrapper?>? ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    // The cast treats every entry as non-null; the spinner titles and the
                    // selection listener dereference each entry.
                    this.allMatches = allMatches as List<MatchWrapper>
                    initUI()
                }, { throwable: Throwable? ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    onLoadingFailed()
                })
            compositeDisposable.add(seasonSubscription)
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_match_view_states, container,
            false
        )
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // Takes the background from the resources of the currently active UI theme.
        view.setBackgroundResource((uiResource.forCurrentTheme() as CoreUiResources).homefeedFragmentBackgroundId())
        // Must run before any render, since every displayMatchWrapper call goes through
        // cardViewHolder!!.
        cardViewHolder = MatchCardViewHolder.createForCardView(matchCardView)
        loadInitialData()
    }
}

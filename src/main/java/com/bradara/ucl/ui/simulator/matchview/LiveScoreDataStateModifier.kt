/*
 * Holds one mutable, process-wide simulated match and turns it into LiveScoreDataModel snapshots.
 * init stores the match and team ids and resets the state; it must run before any add call, or
 * those calls throw. Each update or add method changes the shared phase, status, minute or event
 * lists, then returns a fresh model from buildLiveScoreModel. Events are only removed by reset or
 * by passing cleanupEvents as true.
 */
package com.bradara.ucl.ui.simulator.matchview

import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import com.bradara.android.core.component.data.TeamScoreDataModelImpl
import com.bradara.android.core.rest.model.player.GenericPlayer
import com.bradara.android.core.rest.model.player.PlayerTeaser

import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * Mock that builds LiveScoreDataModel instances for preview.
 *
 * First of all it requires an init:
 *      LiveScoreDataStateModifier.init(
 *          "mock_match_id",
 *          "home_time_id",
 *          "away_team_id"
 *       )
 **/
object LiveScoreDataStateModifier {

    /**
     * Used as the starting minute after reset and as the fallback wherever minute has been cleared
     * to null.
     */
    private const val defaultMinute = 4

    /**
     * The getter is exposed as static to Java callers, while the private setter means only init
     * can change the id.
     */
    @get:JvmStatic
    var matchId: String? = null
        private set

    /**
     * These ids are compared with each event's teamId when counting scores. Events stored under
     * any other id still appear in the event lists but count for neither side.
     */
    private var homeTeamId: String? = null
    private var awayTeamId: String? = null

    private val defaultPhase = MatchPhaseModel.FIRST_HALF
    private val defaultStatus = MatchStatusModel.UPCOMING
    private val defaultLineupStatus = LineupStatusModel.NOT_AVAILABLE

    private var status: MatchStatusModel = defaultStatus
    private var lineupStatus: LineupStatusModel = defaultLineupStatus
    private var phase: MatchPhaseModel = defaultPhase
    /**
     * A new random value is assigned on every reset.
     */
    private var hash: String = randomId()

    /**
     * A null minute means no clock. Break phases and suspension set it to null, and it stays null
     * until one of the add methods restores it.
     */
    private var minute: Int? = defaultMinute
    /**
     * Events are kept in insertion order. buildLiveScoreModel copies them with toList, so a model
     * that was already returned does not change when later calls add events.
     */
    private var scorerPlayerEventsList: MutableList<PlayerEventDataModelImpl> = mutableListOf()
    private var penaltyPlayerEventsList: MutableList<PlayerEventDataModelImpl> = mutableListOf()
    private val redCardPlayerEventsList: MutableList<PlayerEventDataModelImpl> = mutableListOf()

    /**
     * All three ids must be non-blank; a blank id fails just as a null one does. Only the add
     * methods call this, while the update methods rely on the matchId check in
     * buildLiveScoreModel.
     */
    private fun validateInit() {
        if(matchId.isNullOrBlank() || homeTeamId.isNullOrBlank() || awayTeamId.isNullOrBlank()) {
            throw NullPointerException("You need to initialize Mock before any action")
        }
    }

    /**
     * To init this mock remember to call [init] function with correct info.
     * */
    @JvmStatic
    fun init(matchId: String, homeTeamId: String, awayTeamId: String) {
        this.matchId = matchId
        this.homeTeamId = homeTeamId
        this.awayTeamId = awayTeamId

        // Resetting here discards any events and phase left over from a previously initialized
        // match.
        reset()
    }

    private fun randomId() = UUID.randomUUID().toString()

    @JvmStatic
    fun reset() {
        // The team and match ids are not touched, so the mock stays initialized after a reset.
        phase = defaultPhase
        status = defaultStatus
        lineupStatus = defaultLineupStatus
        hash = randomId()
        minute = defaultMinute
        clearEvents()
    }

    @JvmStatic
    fun updateLineupStatus(lineupStatus: LineupStatusModel, cleanupEvents: Boolean): LiveScoreDataModel {
        this.lineupStatus = lineupStatus
        if(cleanupEvents) {
            clearEvents()
        }
        // Events are kept unless cleanupEvents is true, so a lineup change can be previewed with
        // the current score.
        return buildLiveScoreModel()
    }

    @JvmStatic
    fun updatePhase(phase: MatchPhaseModel, cleanupEvents: Boolean): LiveScoreDataModel {
        this.phase = phase
        if(cleanupEvents) {
            clearEvents()
        }

        // Phases with no running clock clear the minute. Every other phase keeps the current
        // minute as it is, including a null left by an earlier break.
        when (phase) {
            MatchPhaseModel.HALF_TIME_BREAK,
            MatchPhaseModel.END_SECOND_HALF,
            MatchPhaseModel.EXTRA_TIME_BREAK,
            MatchPhaseModel.PENALTY,
            MatchPhaseModel.PAUSE,
            MatchPhaseModel.FULL_TIME ->
                minute = null
            else -> {
                //NOP
            }
        }
        return buildLiveScoreModel()
    }

    @JvmStatic
    fun updateStatus(status: MatchStatusModel, cleanupEvents: Boolean): LiveScoreDataModel {
        this.status = status
        if(cleanupEvents) {
            clearEvents()
        }

        // Only SUSPENDED clears the minute; every other status leaves it unchanged.
        if (status == MatchStatusModel.SUSPENDED) {
            minute = null
        }

        return buildLiveScoreModel()
    }

    @JvmStatic
    fun addGoal(scoreTeamId: String): LiveScoreDataModel {
        validateInit()
        // Each goal advances the clock by one. Starting from the default of 4, the first goal
        // lands on minute 5 and the next on 6. If a break has cleared the minute, the next goal
        // lands on 4 + 1 = 5 again.
        minute = (minute ?: defaultMinute) + 1
        // Each player teaser gets a new random id, so no two events share a player id even though
        // the names are the same.
        scorerPlayerEventsList.add(
            PlayerEventDataModelImpl(
                scoreTeamId,
                EventSubTypeModel.GOAL,
                null,
                minute,
                0,
                PlayerTeaser.fromGenericPlayer( object : GenericPlayer {
                    override fun getId(): String {
                        return randomId()
                    }
                    override fun getImageUrl(): String {
                        return ""
                    }
                    override fun getInternationalName(): String {
                        return "Ronaldo"
                    }
                    override fun getName(): String {
                        return "Ronaldo"
                    }
                })
            )
        )
        // Adding a goal always switches the phase back to FIRST_HALF, overriding any break or
        // penalty phase set earlier.
        phase = MatchPhaseModel.FIRST_HALF
        return buildLiveScoreModel()
    }

    @JvmStatic
    fun addPenalty(scoreTeamId: String, eventSubType: EventSubTypeModel): LiveScoreDataModel {
        validateInit()

        // Unlike addGoal, this does not advance the minute, so successive penalties share the same
        // minute.
        if(minute == null) {
            minute = defaultMinute
        }
        penaltyPlayerEventsList.add(
            PlayerEventDataModelImpl(
                scoreTeamId,
                eventSubType,
                null,
                minute,
                0,
                PlayerTeaser.fromGenericPlayer( object : GenericPlayer {
                    override fun getId(): String {
                        return randomId()
                    }
                    override fun getImageUrl(): String {
                        return ""
                    }
                    override fun getInternationalName(): String {
                        return "Ronaldo"
                    }
                    override fun getName(): String {
                        return "Ronaldo"
                    }
                })
            )
        )
        // The phase is set directly rather than through updatePhase, so the minute is kept here,
        // whereas updatePhase(PENALTY) would clear it.
        phase = MatchPhaseModel.PENALTY
        return buildLiveScoreModel()
    }

    @JvmStatic
    fun addRedCard(teamId: String): LiveScoreDataModel {
        validateInit()

        if(minute == null) {
            minute = defaultMinute
        }
        // A red card has a null event subtype; it is told apart from other events only by being in
        // this list.
        redCardPlayerEventsList.add(
            PlayerEventDataModelImpl(
                teamId,
                null,
                null,
                minute,
                0,
                PlayerTeaser.fromGenericPlayer( object : GenericPlayer {
                    override fun getId(): String {
                        return randomId()
                    }
                    override fun getImageUrl(): String {
                        return ""
                    }
                    override fun getInternationalName(): String {
                        return "Ronaldo"
                    }
                    override fun getName(): String {
                        return "Ronaldo"
                    }
                })
            )
        )
        // FULL_TIME is set directly here, so the minute is kept, whereas updatePhase(FULL_TIME)
        // would set it to null.
        phase = MatchPhaseModel.FULL_TIME
        return buildLiveScoreModel()
    }

    private fun buildLiveScoreModel(): LiveScoreDataModel {

        // Only matchId is checked. If the team ids are null, no event matches either side and both
        // counts come out as 0.
        if(matchId.isNullOrBlank()) {
            throw NullPointerException("You need to initialize Mock before any action")
        }

        // Example: goals added for home, home and away give a home count of 2 and an away count of
        // 1. Penalties are counted the same way from their own list.
        val numberOfHomeScores = scorerPlayerEventsList.filter{
            it.teamId == homeTeamId
        }.size

        val numberOfAwayScores = scorerPlayerEventsList.filter {
            it.teamId == awayTeamId
        }.size

        val numberOfHomePenalties = penaltyPlayerEventsList.filter {
            it.teamId == homeTeamId
        }.size

        val numberOfAwayPenalties = penaltyPlayerEventsList.filter {
            it.teamId == awayTeamId
        }.size

        // Every snapshot gets a new random second argument, and each team's goal count is passed
        // in both the first and third positions of TeamScoreDataModelImpl.
        return LiveScoreDataModel(
            matchId!!,
            randomId(),
            null,
            100,
            lineupStatus,
            minute,
            null,
            phase,
            status,
            TeamScoreDataModelImpl(
                numberOfHomeScores,
                numberOfHomePenalties,
                numberOfHomeScores
            ),
            TeamScoreDataModelImpl(
                numberOfAwayScores,
                numberOfAwayPenalties,
                numberOfAwayScores
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            redCardPlayerEventsList.toList(),
            scorerPlayerEventsList.toList(),
            penaltyPlayerEventsList.toList(),
            // The simulator records no missed penalties.
            emptyList()
        )
    }

    private fun clearEvents() {
        scorerPlayerEventsList.clear()
        penaltyPlayerEventsList.clear()
        redCardPlayerEventsList.clear()
    }
}

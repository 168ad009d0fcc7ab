/*
 * Converts Match to and from JSON in one pass. Construction fetches an adapter for each distinct
 * field type, and fromJson reads keys in any order into local variables, building the Match after
 * the closing brace. toJson writes every field back under its JSON name. The position of each name
 * in options, the when branch numbers and the local variables must move together. Five values are
 * required (id, seasonYear, competition, kickOffTime, status); the other twenty-one stay null when
 * absent or null.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.android.core.api.match.model.Condition
import com.bradara.android.core.api.match.model.KickOffTime
import com.bradara.android.core.api.match.model.Leg
import com.bradara.android.core.api.match.model.MatchDay
import com.bradara.android.core.api.match.model.Minute
import com.bradara.android.core.api.match.model.Stadium
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.Round
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes [Match] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {
    /**
     * Twenty-six names indexed 0 to 25. Index 8 is "matchAttendance", which fills the attendance
     * property, so a key named "attendance" counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fullTimeAt", "seasonYear", "awayTeam", "homeTeam", "competition", "kickOffTime", "status", "matchAttendance", "lineupStatus", "minute", "phase", "condition", "leg", "matchday", "playerEvents", "relatedMatches", "referees", "round", "score", "type", "winner", "group", "stadium", "playerOfTheMatch", "streamUrls")

    /**
     * Used only for id. Every lookup below runs at construction, so a Moshi lacking an adapter for
     * any field type, Date included, fails when this adapter is built rather than on the first
     * read.
     */
    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val adapterDateNullable: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "fullTimeAt")

    /**
     * Built for the primitive int type, whose Moshi adapter is not null-safe, so a JSON null for
     * seasonYear fails inside fromJson before the elvis check is reached.
     */
    private val adapterInt: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "seasonYear")

    /**
     * Shared by awayTeam and homeTeam; the "awayTeam" name only labels lookup errors.
     */
    private val adapterTeamNullable: JsonAdapter<Team?> =
        moshi.adapter(Team::class.java, emptySet(), "awayTeam")

    private val adapterCompetition: JsonAdapter<MatchCompetitionData> =
        moshi.adapter(MatchCompetitionData::class.java, emptySet(), "competition")

    private val adapterKickOffTime: JsonAdapter<KickOffTime> =
        moshi.adapter(KickOffTime::class.java, emptySet(), "kickOffTime")

    private val adapterMatchStatus: JsonAdapter<MatchStatus> =
        moshi.adapter(MatchStatus::class.java, emptySet(), "status")

    /**
     * The boxed Integer type gives a null-tolerant adapter, so a null or absent matchAttendance
     * leaves attendance null.
     */
    private val adapterIntNullable: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "attendance")

    private val adapterLineupStatusNullable: JsonAdapter<Match.LineupStatus?> =
        moshi.adapter(Match.LineupStatus::class.java, emptySet(), "lineupStatus")

    private val adapterMinuteNullable: JsonAdapter<Minute?> =
        moshi.adapter(Minute::class.java, emptySet(), "minute")

    /**
     * This is the top-level match Phase, not Group.Phase, which belongs to the nested group
     * object.
     */
    private val adapterPhaseNullable: JsonAdapter<Phase?> =
        moshi.adapter(Phase::class.java, emptySet(), "phase")

    private val adapterConditionNullable: JsonAdapter<Condition?> =
        moshi.adapter(Condition::class.java, emptySet(), "condition")

    private val adapterLegNullable: JsonAdapter<Leg?> =
        moshi.adapter(Leg::class.java, emptySet(), "leg")

    private val adapterMatchDayNullable: JsonAdapter<MatchDay?> =
        moshi.adapter(MatchDay::class.java, emptySet(), "matchday")

    private val adapterPlayerEventsWrapperNullable: JsonAdapter<PlayerEventsWrapper?> =
        moshi.adapter(PlayerEventsWrapper::class.java, emptySet(), "playerEvents")

    /**
     * Built from raw Java types, so Kotlin element nullability is not part of the lookup; the list
     * adapter reads the JSON array element by element through the RelatedMatch adapter.
     */
    private val adapterListRelatedMatchNullable: JsonAdapter<List<RelatedMatch>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RelatedMatch::class.java), emptySet(), "relatedMatches")

    /**
     * To Moshi this is the same List<Referee> type; the declared Referee? only lets the Kotlin
     * side hold null entries, and nothing here checks them.
     */
    private val adapterListRefereeNullableNullable: JsonAdapter<List<Referee?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Referee::class.java), emptySet(), "referees")

    private val adapterRoundNullable: JsonAdapter<Round?> =
        moshi.adapter(Round::class.java, emptySet(), "round")

    private val adapterScoreWrapperNullable: JsonAdapter<ScoreWrapper?> =
        moshi.adapter(ScoreWrapper::class.java, emptySet(), "score")

    private val adapterMatchTypeNullable: JsonAdapter<MatchType?> =
        moshi.adapter(MatchType::class.java, emptySet(), "type")

    private val adapterWinnerWrapperNullable: JsonAdapter<WinnerWrapper?> =
        moshi.adapter(WinnerWrapper::class.java, emptySet(), "winner")

    private val adapterGroupNullable: JsonAdapter<Group?> =
        moshi.adapter(Group::class.java, emptySet(), "group")

    private val adapterStadiumNullable: JsonAdapter<Stadium?> =
        moshi.adapter(Stadium::class.java, emptySet(), "stadium")

    private val adapterPlayerOfTheMatchNullable: JsonAdapter<PlayerOfTheMatch?> =
        moshi.adapter(PlayerOfTheMatch::class.java, emptySet(), "playerOfTheMatch")

    /**
     * Reads a JSON object into a map keyed by its names, e.g. {"en":"a","fr":"b"} gives two
     * entries; Moshi's map adapter rejects a repeated key within that object.
     */
    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "streamUrls")

    override fun toString(): String = "GeneratedJsonAdapter(Match)"

    /**
     * Example: a body with id, seasonYear 2024, competition, kickOffTime and status "LIVE" and
     * nothing else returns a Match whose other twenty-one fields are null.
     */
    override fun fromJson(reader: JsonReader): Match {
        var id: String? = null
        var fullTimeAt: Date? = null
        var seasonYear: Int? = null
        var awayTeam: Team? = null
        var homeTeam: Team? = null
        var competition: MatchCompetitionData? = null
        var kickOffTime: KickOffTime? = null
        var status: MatchStatus? = null
        var attendance: Int? = null
        var lineupStatus: Match.LineupStatus? = null
        var minute: Minute? = null
        var phase: Phase? = null
        var condition: Condition? = null
        var leg: Leg? = null
        var matchday: MatchDay? = null
        var playerEvents: PlayerEventsWrapper? = null
        var relatedMatches: List<RelatedMatch>? = null
        var referees: List<Referee?>? = null
        var round: Round? = null
        var score: ScoreWrapper? = null
        var type: MatchType? = null
        var winner: WinnerWrapper? = null
        var group: Group? = null
        var stadium: Stadium? = null
        var playerOfTheMatch: PlayerOfTheMatch? = null
        var streamUrls: Map<String, String>? = null
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a later
        // null for a required key throws even if an earlier value was read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required: a JSON null fails here at once with the reader path, while an absent
                // key is caught only after the loop.
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> fullTimeAt = adapterDateNullable.fromJson(reader)
                2 -> seasonYear = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear", "seasonYear", reader)
                3 -> awayTeam = adapterTeamNullable.fromJson(reader)
                4 -> homeTeam = adapterTeamNullable.fromJson(reader)
                // competition and kickOffTime follow the same rule as id: a null throws here, and
                // absence throws after the loop.
                5 -> competition = adapterCompetition.fromJson(reader) ?: throw Util.unexpectedNull("competition", "competition", reader)
                6 -> kickOffTime = adapterKickOffTime.fromJson(reader) ?: throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)
                // With Moshi's built-in enum adapter, a status string that is not a MatchStatus
                // constant name fails the whole read.
                7 -> status = adapterMatchStatus.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // Optional branches assign whatever the adapter returns, null included, and never
                // throw for a null value.
                8 -> attendance = adapterIntNullable.fromJson(reader)
                9 -> lineupStatus = adapterLineupStatusNullable.fromJson(reader)
                10 -> minute = adapterMinuteNullable.fromJson(reader)
                11 -> phase = adapterPhaseNullable.fromJson(reader)
                12 -> condition = adapterConditionNullable.fromJson(reader)
                13 -> leg = adapterLegNullable.fromJson(reader)
                14 -> matchday = adapterMatchDayNullable.fromJson(reader)
                15 -> playerEvents = adapterPlayerEventsWrapperNullable.fromJson(reader)
                16 -> relatedMatches = adapterListRelatedMatchNullable.fromJson(reader)
                17 -> referees = adapterListRefereeNullableNullable.fromJson(reader)
                18 -> round = adapterRoundNullable.fromJson(reader)
                19 -> score = adapterScoreWrapperNullable.fromJson(reader)
                20 -> type = adapterMatchTypeNullable.fromJson(reader)
                21 -> winner = adapterWinnerWrapperNullable.fromJson(reader)
                22 -> group = adapterGroupNullable.fromJson(reader)
                23 -> stadium = adapterStadiumNullable.fromJson(reader)
                24 -> playerOfTheMatch = adapterPlayerOfTheMatchNullable.fromJson(reader)
                25 -> streamUrls = adapterMapStringStringNullable.fromJson(reader)
                -1 -> {
                    // selectName returned -1 and left the name unread, so the name and then its
                    // value are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means every key has been seen before the required-value checks
        // run.
        reader.endObject()
        // Absence of each required value is reported here with its Kotlin and JSON names; optional
        // values pass through unchanged.
        return Match(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fullTimeAt = fullTimeAt,
            seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
            awayTeam = awayTeam,
            homeTeam = homeTeam,
            competition = competition ?: throw Util.missingProperty("competition", "competition", reader),
            kickOffTime = kickOffTime ?: throw Util.missingProperty("kickOffTime", "kickOffTime", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            attendance = attendance,
            lineupStatus = lineupStatus,
            minute = minute,
            phase = phase,
            condition = condition,
            leg = leg,
            matchday = matchday,
            playerEvents = playerEvents,
            relatedMatches = relatedMatches,
            referees = referees,
            round = round,
            score = score,
            type = type,
            winner = winner,
            group = group,
            stadium = stadium,
            playerOfTheMatch = playerOfTheMatch,
            streamUrls = streamUrls,
        )
    }

    /**
     * Writes all twenty-six names in the order of options. Optional nulls go through nullValue,
     * which also drops the name unless the writer has serializeNulls on, so fromJson reads those
     * fields back as null.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("fullTimeAt")
        adapterDateNullable.toJson(writer, value_.fullTimeAt)
        writer.name("seasonYear")
        adapterInt.toJson(writer, value_.seasonYear)
        writer.name("awayTeam")
        adapterTeamNullable.toJson(writer, value_.awayTeam)
        writer.name("homeTeam")
        adapterTeamNullable.toJson(writer, value_.homeTeam)
        writer.name("competition")
        adapterCompetition.toJson(writer, value_.competition)
        writer.name("kickOffTime")
        adapterKickOffTime.toJson(writer, value_.kickOffTime)
        writer.name("status")
        adapterMatchStatus.toJson(writer, value_.status)
        // attendance goes out under "matchAttendance", matching the read side.
        writer.name("matchAttendance")
        adapterIntNullable.toJson(writer, value_.attendance)
        writer.name("lineupStatus")
        adapterLineupStatusNullable.toJson(writer, value_.lineupStatus)
        writer.name("minute")
        adapterMinuteNullable.toJson(writer, value_.minute)
        writer.name("phase")
        adapterPhaseNullable.toJson(writer, value_.phase)
        writer.name("condition")
        adapterConditionNullable.toJson(writer, value_.condition)
        writer.name("leg")
        adapterLegNullable.toJson(writer, value_.leg)
        writer.name("matchday")
        adapterMatchDayNullable.toJson(writer, value_.matchday)
        writer.name("playerEvents")
        adapterPlayerEventsWrapperNullable.toJson(writer, value_.playerEvents)
        writer.name("relatedMatches")
        adapterListRelatedMatchNullable.toJson(writer, value_.relatedMatches)
        writer.name("referees")
        adapterListRefereeNullableNullable.toJson(writer, value_.referees)
        writer.name("round")
        adapterRoundNullable.toJson(writer, value_.round)
        writer.name("score")
        adapterScoreWrapperNullable.toJson(writer, value_.score)
        writer.name("type")
        adapterMatchTypeNullable.toJson(writer, value_.type)
        writer.name("winner")
        adapterWinnerWrapperNullable.toJson(writer, value_.winner)
        writer.name("group")
        adapterGroupNullable.toJson(writer, value_.group)
        writer.name("stadium")
        adapterStadiumNullable.toJson(writer, value_.stadium)
        writer.name("playerOfTheMatch")
        adapterPlayerOfTheMatchNullable.toJson(writer, value_.playerOfTheMatch)
        writer.name("streamUrls")
        adapterMapStringStringNullable.toJson(writer, value_.streamUrls)
        writer.endObject()
    }
}

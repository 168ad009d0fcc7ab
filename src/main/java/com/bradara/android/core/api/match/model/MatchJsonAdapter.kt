/*
 * Converts Match objects to and from JSON with Moshi. One JsonReader.Options table of 26 names
 * picks a branch in fromJson by index, and each branch hands the value to a delegate adapter
 * fetched from the Moshi instance at construction. fromJson gathers values into local nullables,
 * skipping unknown names, and only then builds the Match, throwing when id, seasonYear,
 * competition, kickOffTime or status is absent or null. toJson writes all 26 names in the same
 * order through the same delegates, and nullableTeamAdapter serves both awayTeam and homeTeam.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.match.api.model.PlayerOfTheMatch
import java.util.Date

/**
 * Every delegate is resolved eagerly in the property initializers, so a type Moshi cannot adapt
 * fails when this adapter is constructed, not on first read.
 */
@Suppress("unused")
class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {
  /**
   * The position of each name is the index that selectName returns, and the branches in fromJson
   * depend on it: inserting a name anywhere but the end shifts every later index, so the when
   * branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "fullTimeAt", "seasonYear", "awayTeam", "homeTeam", "competition", "kickOffTime", "status",
      "matchAttendance", "lineupStatus", "minute", "phase", "condition", "leg", "matchday",
      "playerEvents", "relatedMatches", "referees", "round", "score", "type", "winner", "group",
      "stadium", "playerOfTheMatch", "streamUrls")

  /**
   * The third argument only labels errors if Moshi cannot find an adapter, so naming the first
   * field that uses the delegate changes nothing at runtime.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "fullTimeAt")

  /**
   * This uses the primitive int type, whose Moshi adapter rejects a JSON null by itself, while
   * nullableIntAdapter below uses the boxed type so that null reads as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seasonYear")

  /**
   * The same instance decodes and encodes both awayTeam and homeTeam, so changing it affects both
   * sides.
   */
  private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(),
      "awayTeam")

  /**
   * Declared non-null, but a null can still come back from the delegate, so fromJson enforces
   * presence itself.
   */
  private val competitionAdapter: JsonAdapter<Competition> =
      moshi.adapter(Competition::class.java, emptySet(), "competition")

  private val kickOffTimeAdapter: JsonAdapter<KickOffTime> =
      moshi.adapter(KickOffTime::class.java, emptySet(), "kickOffTime")

  private val matchStatusAdapter: JsonAdapter<MatchStatus> =
      moshi.adapter(MatchStatus::class.java, emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "matchAttendance")

  private val nullableLineupStatusAdapter: JsonAdapter<Match.LineupStatus?> =
      moshi.adapter(Match.LineupStatus::class.java, emptySet<Annotation>(), "lineupStatus")

  private val nullableMinuteAdapter: JsonAdapter<Minute?> =
      moshi.adapter(Minute::class.java, emptySet(), "minute")

  private val nullablePhaseAdapter: JsonAdapter<Phase?> = moshi.adapter(Phase::class.java,
      emptySet(), "phase")

  private val nullableConditionAdapter: JsonAdapter<Condition?> =
      moshi.adapter(Condition::class.java, emptySet(), "condition")

  private val nullableLegAdapter: JsonAdapter<Leg?> = moshi.adapter(Leg::class.java, emptySet(),
      "leg")

  private val nullableMatchDayAdapter: JsonAdapter<MatchDay?> =
      moshi.adapter(MatchDay::class.java, emptySet(), "matchday")

  private val nullablePlayerEventsWrapperAdapter: JsonAdapter<PlayerEventsWrapper?> =
      moshi.adapter(PlayerEventsWrapper::class.java, emptySet(), "playerEvents")

  /**
   * Types.newParameterizedType builds the full List<RelatedMatch> type so Moshi resolves an
   * element adapter instead of treating entries as untyped values.
   */
  private val nullableListOfRelatedMatchAdapter: JsonAdapter<List<RelatedMatch>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedMatch::class.java),
          emptySet(), "relatedMatches")

  private val nullableListOfRefereeAdapter: JsonAdapter<List<Referee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Referee::class.java), emptySet(),
          "referees")

  private val nullableRoundAdapter: JsonAdapter<Round?> = moshi.adapter(Round::class.java,
      emptySet(), "round")

  private val nullableScoreWrapperAdapter: JsonAdapter<ScoreWrapper?> =
      moshi.adapter(ScoreWrapper::class.java, emptySet(), "score")

  private val nullableMatchTypeAdapter: JsonAdapter<MatchType?> =
      moshi.adapter(MatchType::class.java, emptySet(), "type")

  private val nullableWinnerWrapperAdapter: JsonAdapter<WinnerWrapper?> =
      moshi.adapter(WinnerWrapper::class.java, emptySet(), "winner")

  private val nullableGroupAdapter: JsonAdapter<Group?> = moshi.adapter(Group::class.java,
      emptySet(), "group")

  private val nullableStadiumAdapter: JsonAdapter<Stadium?> = moshi.adapter(Stadium::class.java,
      emptySet(), "stadium")

  private val nullablePlayerOfTheMatchAdapter: JsonAdapter<PlayerOfTheMatch?> =
      moshi.adapter(PlayerOfTheMatch::class.java, emptySet(), "playerOfTheMatch")

  /**
   * Both keys and values must be JSON strings, and the whole map may be null.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "streamUrls")

  /**
   * The result is only descriptive text, "GeneratedJsonAdapter(Match)", and 31 is just the initial
   * buffer capacity.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Match").append(')')
  }

  /**
   * Each local starts as null, so after the loop null means either absent or explicitly null; JSON
   * key order does not matter, and a repeated key overwrites the earlier value, so
   * {"id":"a","id":"b"} yields id "b".
   */
  override fun fromJson(reader: JsonReader): Match {
    var id: String? = null
    var fullTimeAt: Date? = null
    var seasonYear: Int? = null
    var awayTeam: Team? = null
    var homeTeam: Team? = null
    var competition: Competition? = null
    var kickOffTime: KickOffTime? = null
    var status: MatchStatus? = null
    var matchAttendance: Int? = null
    var lineupStatus: Match.LineupStatus? = null
    var minute: Minute? = null
    var phase: Phase? = null
    var condition: Condition? = null
    var leg: Leg? = null
    var matchday: MatchDay? = null
    var playerEvents: PlayerEventsWrapper? = null
    var relatedMatches: List<RelatedMatch>? = null
    var referees: List<Referee>? = null
    var round: Round? = null
    var score: ScoreWrapper? = null
    var type: MatchType? = null
    var winner: WinnerWrapper? = null
    var group: Group? = null
    var stadium: Stadium? = null
    var playerOfTheMatch: PlayerOfTheMatch? = null
    var streamUrls: Map<String, String>? = null
    // Throws if the next token is not an object, so a top-level array or string fails before any
    // field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name in options, or -1 when the name is not listed.
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unmatched name is not consumed by selectName, so the name must be skipped before
          // its value, or skipValue would fall on the name.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit "id": null fails here with unexpectedNull, while a missing id key only fails
        // later with missingProperty.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // Optional fields keep null on an explicit null, which is indistinguishable from the key
        // being absent.
        1 -> fullTimeAt = this.nullableDateAdapter.fromJson(reader)
        // For {"seasonYear": 2024} this stores 2024; a non-numeric value makes the delegate throw
        // instead.
        2 -> seasonYear = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear",
            "seasonYear", reader)
        3 -> awayTeam = this.nullableTeamAdapter.fromJson(reader)
        4 -> homeTeam = this.nullableTeamAdapter.fromJson(reader)
        5 -> competition = this.competitionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("competition", "competition", reader)
        6 -> kickOffTime = this.kickOffTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)
        7 -> status = this.matchStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> matchAttendance = this.nullableIntAdapter.fromJson(reader)
        9 -> lineupStatus = this.nullableLineupStatusAdapter.fromJson(reader)
        10 -> minute = this.nullableMinuteAdapter.fromJson(reader)
        11 -> phase = this.nullablePhaseAdapter.fromJson(reader)
        12 -> condition = this.nullableConditionAdapter.fromJson(reader)
        13 -> leg = this.nullableLegAdapter.fromJson(reader)
        14 -> matchday = this.nullableMatchDayAdapter.fromJson(reader)
        15 -> playerEvents = this.nullablePlayerEventsWrapperAdapter.fromJson(reader)
        16 -> relatedMatches = this.nullableListOfRelatedMatchAdapter.fromJson(reader)
        17 -> referees = this.nullableListOfRefereeAdapter.fromJson(reader)
        18 -> round = this.nullableRoundAdapter.fromJson(reader)
        19 -> score = this.nullableScoreWrapperAdapter.fromJson(reader)
        20 -> type = this.nullableMatchTypeAdapter.fromJson(reader)
        21 -> winner = this.nullableWinnerWrapperAdapter.fromJson(reader)
        22 -> group = this.nullableGroupAdapter.fromJson(reader)
        23 -> stadium = this.nullableStadiumAdapter.fromJson(reader)
        24 -> playerOfTheMatch = this.nullablePlayerOfTheMatchAdapter.fromJson(reader)
        25 -> streamUrls = this.nullableMapOfStringStringAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for any caller that
    // continues reading.
    reader.endObject()
    // Required values are checked in argument order, so for {"id":"x","seasonYear":1} the first
    // failure reported is the missing competition, even though kickOffTime and status are also
    // absent.
    return Match(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullTimeAt = fullTimeAt,
        seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear","seasonYear", reader),
        awayTeam = awayTeam,
        homeTeam = homeTeam,
        competition = competition ?: throw Util.missingProperty("competition","competition", reader),
        kickOffTime = kickOffTime ?: throw Util.missingProperty("kickOffTime","kickOffTime", reader),
        status = status ?: throw Util.missingProperty("status","status", reader),
        matchAttendance = matchAttendance,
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
        streamUrls = streamUrls
    )
  }

  /**
   * Only a non-null Match can be written, and a null top-level value throws unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Match?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, though fromJson does not depend on that
    // order when reading the output back.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("fullTimeAt")
    // Nullable properties are passed to their delegates even when null, leaving it to the delegate
    // and writer whether null is emitted.
    this.nullableDateAdapter.toJson(writer, value_.fullTimeAt)
    writer.name("seasonYear")
    this.intAdapter.toJson(writer, value_.seasonYear)
    writer.name("awayTeam")
    this.nullableTeamAdapter.toJson(writer, value_.awayTeam)
    writer.name("homeTeam")
    this.nullableTeamAdapter.toJson(writer, value_.homeTeam)
    writer.name("competition")
    this.competitionAdapter.toJson(writer, value_.competition)
    writer.name("kickOffTime")
    this.kickOffTimeAdapter.toJson(writer, value_.kickOffTime)
    writer.name("status")
    this.matchStatusAdapter.toJson(writer, value_.status)
    writer.name("matchAttendance")
    this.nullableIntAdapter.toJson(writer, value_.matchAttendance)
    writer.name("lineupStatus")
    this.nullableLineupStatusAdapter.toJson(writer, value_.lineupStatus)
    writer.name("minute")
    this.nullableMinuteAdapter.toJson(writer, value_.minute)
    writer.name("phase")
    this.nullablePhaseAdapter.toJson(writer, value_.phase)
    writer.name("condition")
    this.nullableConditionAdapter.toJson(writer, value_.condition)
    writer.name("leg")
    this.nullableLegAdapter.toJson(writer, value_.leg)
    writer.name("matchday")
    this.nullableMatchDayAdapter.toJson(writer, value_.matchday)
    writer.name("playerEvents")
    this.nullablePlayerEventsWrapperAdapter.toJson(writer, value_.playerEvents)
    writer.name("relatedMatches")
    this.nullableListOfRelatedMatchAdapter.toJson(writer, value_.relatedMatches)
    writer.name("referees")
    this.nullableListOfRefereeAdapter.toJson(writer, value_.referees)
    writer.name("round")
    this.nullableRoundAdapter.toJson(writer, value_.round)
    writer.name("score")
    this.nullableScoreWrapperAdapter.toJson(writer, value_.score)
    writer.name("type")
    this.nullableMatchTypeAdapter.toJson(writer, value_.type)
    writer.name("winner")
    this.nullableWinnerWrapperAdapter.toJson(writer, value_.winner)
    writer.name("group")
    this.nullableGroupAdapter.toJson(writer, value_.group)
    writer.name("stadium")
    this.nullableStadiumAdapter.toJson(writer, value_.stadium)
    writer.name("playerOfTheMatch")
    this.nullablePlayerOfTheMatchAdapter.toJson(writer, value_.playerOfTheMatch)
    writer.name("streamUrls")
    this.nullableMapOfStringStringAdapter.toJson(writer, value_.streamUrls)
    // Closes the object after all 26 name and value pairs, so every property appears whether or
    // not it is set.
    writer.endObject()
  }
}

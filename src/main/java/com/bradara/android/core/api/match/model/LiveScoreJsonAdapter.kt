/*
 * Reads and writes a LiveScore as a JSON object with eleven keys. Each key has its own delegate
 * adapter, taken from the supplied Moshi when this adapter is built. fromJson gathers values into
 * local variables while it walks the object, and it builds the LiveScore only after the closing
 * brace. toJson writes every property in declaration order. For hash, id and status, a JSON null
 * or an absent key throws, while the other eight fields accept null and stay null when absent.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import java.util.Objects

class LiveScoreJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScore>() {

    /**
     * A key's position in this list is the number that selectName returns, so it must stay in step
     * with the branches in fromJson; "status" is index 8, for example.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hash", "id", "fullTimeAt", "lineupStatus", "minute", "playerEvents",
        "phase", "score", "status", "winner", "matchAttendance"
    )

    /**
     * Both hash and id use this adapter, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hash"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "fullTimeAt"
    )

    private val nullableLineupStatusAdapter: JsonAdapter<Match.LineupStatus?> = moshi.adapter(
        Match.LineupStatus::class.java,
        emptySet(),
        "lineupStatus"
    )

    private val nullableMinuteAdapter: JsonAdapter<Minute?> = moshi.adapter(
        Minute::class.java,
        emptySet(),
        "minute"
    )

    private val nullablePlayerEventsWrapperAdapter: JsonAdapter<PlayerEventsWrapper?> =
        moshi.adapter(
            PlayerEventsWrapper::class.java,
            emptySet(),
            "playerEvents"
        )

    private val nullablePhaseAdapter: JsonAdapter<Phase?> = moshi.adapter(
        Phase::class.java,
        emptySet(),
        "phase"
    )

    private val nullableScoreWrapperAdapter: JsonAdapter<ScoreWrapper?> = moshi.adapter(
        ScoreWrapper::class.java,
        emptySet(),
        "score"
    )

    private val matchStatusAdapter: JsonAdapter<MatchStatus> = moshi.adapter(
        MatchStatus::class.java,
        emptySet(),
        "status"
    )

    private val nullableWinnerWrapperAdapter: JsonAdapter<WinnerWrapper?> = moshi.adapter(
        WinnerWrapper::class.java,
        emptySet(),
        "winner"
    )

    /**
     * The boxed Integer type lets attendance be null instead of a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "matchAttendance"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LiveScore)"

    override fun fromJson(reader: JsonReader): LiveScore {
        // Every local starts as null, so a key that never appears stays null, and a repeated key
        // overwrites the earlier value.
        var hash: String? = null
        var id: String? = null
        var fullTimeAt: Date? = null
        var lineupStatus: Match.LineupStatus? = null
        var minute: Minute? = null
        var playerEvents: PlayerEventsWrapper? = null
        var phase: Phase? = null
        var score: ScoreWrapper? = null
        var status: MatchStatus? = null
        var winner: WinnerWrapper? = null
        var matchAttendance: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hash = stringAdapter.fromJson(reader)
                    if (hash == null) {
                        throw Util.unexpectedNull("hash", "hash", reader)
                    }
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                // Optional fields take whatever the delegate returns, including null, without any
                // check.
                2 -> fullTimeAt = nullableDateAdapter.fromJson(reader)
                3 -> lineupStatus = nullableLineupStatusAdapter.fromJson(reader)
                4 -> minute = nullableMinuteAdapter.fromJson(reader)
                5 -> playerEvents = nullablePlayerEventsWrapperAdapter.fromJson(reader)
                6 -> phase = nullablePhaseAdapter.fromJson(reader)
                7 -> score = nullableScoreWrapperAdapter.fromJson(reader)
                8 -> {
                    status = matchStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                9 -> winner = nullableWinnerWrapperAdapter.fromJson(reader)
                10 -> matchAttendance = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here, once the whole object has been read. For example,
        // {"hash":"a","id":"1"} gets past both string checks but fails on status with a
        // missing-property error.
        return LiveScore(
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            fullTimeAt = fullTimeAt,
            lineupStatus = lineupStatus,
            minute = minute,
            playerEvents = playerEvents,
            phase = phase,
            score = score,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            winner = winner,
            matchAttendance = matchAttendance
        )
    }

    override fun toJson(writer: JsonWriter, _value: LiveScore?) {
        // A null LiveScore is rejected before anything is written, so the writer is left
        // untouched.
        Objects.requireNonNull(_value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, _value!!.hash)
        writer.name("id")
        stringAdapter.toJson(writer, _value.id)
        writer.name("fullTimeAt")
        // Null values for optional fields are still passed to their delegates, and the writer's
        // null-serialization setting decides whether the key appears in the output.
        nullableDateAdapter.toJson(writer, _value.fullTimeAt)
        writer.name("lineupStatus")
        nullableLineupStatusAdapter.toJson(writer, _value.lineupStatus)
        writer.name("minute")
        nullableMinuteAdapter.toJson(writer, _value.minute)
        writer.name("playerEvents")
        nullablePlayerEventsWrapperAdapter.toJson(writer, _value.playerEvents)
        writer.name("phase")
        nullablePhaseAdapter.toJson(writer, _value.phase)
        writer.name("score")
        nullableScoreWrapperAdapter.toJson(writer, _value.score)
        writer.name("status")
        matchStatusAdapter.toJson(writer, _value.status)
        writer.name("winner")
        nullableWinnerWrapperAdapter.toJson(writer, _value.winner)
        writer.name("matchAttendance")
        nullableIntAdapter.toJson(writer, _value.matchAttendance)
        writer.endObject()
    }
}

/*
 * Converts RelatedMatch objects to and from JSON objects with Moshi, handing each property to an
 * adapter taken from the supplied Moshi instance at construction. Reading gathers the eight known
 * keys into local variables in whatever order they arrive and skips unknown keys. It builds the
 * object only after the closing brace, so that required fields can be checked. awayTeam, homeTeam,
 * id, kickOffTime and type are required; score, winner and status may be absent or null. Writing
 * emits the keys in a fixed order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class RelatedMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedMatch>() {
    /**
     * selectName returns the index of a key in this list, so the when branches in fromJson depend
     * on this exact order; -1 means the key is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("awayTeam", "homeTeam", "id",
            "kickOffTime", "score", "type", "winner", "status")

    /**
     * One Team adapter serves both awayTeam and homeTeam; the last argument is the property name
     * passed to Moshi with the lookup.
     */
    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(),
            "awayTeam")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val kickOffTimeAdapter: JsonAdapter<KickOffTime> =
            moshi.adapter(KickOffTime::class.java, emptySet(), "kickOffTime")

    /**
     * Typed as nullable, so a JSON null for score is kept as null instead of being rejected.
     */
    private val nullableScoreWrapperAdapter: JsonAdapter<ScoreWrapper?> =
            moshi.adapter(ScoreWrapper::class.java, emptySet(), "score")

    private val matchTypeAdapter: JsonAdapter<MatchType> =
            moshi.adapter(MatchType::class.java, emptySet(), "type")

    private val nullableWinnerWrapperAdapter: JsonAdapter<WinnerWrapper?> =
            moshi.adapter(WinnerWrapper::class.java, emptySet(), "winner")

    private val nullableMatchStatusAdapter: JsonAdapter<MatchStatus?> =
            moshi.adapter(MatchStatus::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(RelatedMatch)"

    override fun fromJson(reader: JsonReader): RelatedMatch {
        // Each local stays null until its key is read, so after the loop a null required value
        // means the key never appeared.
        var awayTeam: Team? = null
        var homeTeam: Team? = null
        var id: String? = null
        var kickOffTime: KickOffTime? = null
        var score: ScoreWrapper? = null
        var type: MatchType? = null
        var winner: WinnerWrapper? = null
        var status: MatchStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required field fails at once through unexpectedNull, naming
                // the field, instead of being treated as missing.
                0 -> awayTeam = this.teamAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                1 -> homeTeam = this.teamAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                2 -> id = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                3 -> kickOffTime = this.kickOffTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)
                4 -> score = this.nullableScoreWrapperAdapter.fromJson(reader)
                5 -> type = this.matchTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                6 -> winner = this.nullableWinnerWrapperAdapter.fromJson(reader)
                7 -> status = this.nullableMatchStatusAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // ends up at the next key; an extra object-valued key is passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required value that is still null here was never in the JSON, so missingProperty is
        // thrown; for example, an object without "id" fails here even if every other field parsed.
        return RelatedMatch(
                awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader),
                homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                kickOffTime = kickOffTime ?: throw Util.missingProperty("kickOffTime", "kickOffTime", reader),
                score = score,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                winner = winner,
                status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelatedMatch?) {
        // Rejecting a null root value here means the !! below cannot fail.
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("awayTeam")
        this.teamAdapter.toJson(writer, value_!!.awayTeam)
        writer.name("homeTeam")
        this.teamAdapter.toJson(writer, value_.homeTeam)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("kickOffTime")
        this.kickOffTimeAdapter.toJson(writer, value_.kickOffTime)
        writer.name("score")
        // Score, winner and status may be null; their nullable adapters decide how the null value
        // is written.
        this.nullableScoreWrapperAdapter.toJson(writer, value_.score)
        writer.name("type")
        this.matchTypeAdapter.toJson(writer, value_.type)
        writer.name("winner")
        this.nullableWinnerWrapperAdapter.toJson(writer, value_.winner)
        writer.name("status")
        this.nullableMatchStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

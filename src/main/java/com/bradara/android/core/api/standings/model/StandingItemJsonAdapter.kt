/*
 * Maps JSON objects to StandingItem and back. fromJson walks the object's keys, matches each
 * against options, and routes the value to one of three delegate adapters. Only "team" is
 * required, while the ten counters and two flags accept null or absence. The model is built after
 * endObject, so a missing "team" is detected only once the whole object has been read. toJson
 * writes all twelve keys in declaration order.
 */
package com.bradara.android.core.api.standings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Team

internal class StandingItemJsonAdapter(moshi: Moshi) : JsonAdapter<StandingItem>() {

    /**
     * Each name's position here is its case label in fromJson, so inserting or reordering a name
     * requires renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "team",
        "rank",
        "played",
        "won",
        "drawn",
        "lost",
        "goalsFor",
        "goalsAgainst",
        "goalDifference",
        "points",
        "isLive",
        "qualified"
    )

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, setOf(), "team")

    /**
     * One adapter serves all ten Int fields. Asking for the boxed Integer type yields Moshi's
     * null-tolerant integer adapter, so a JSON null reads as null, while a non-integral number
     * such as 1.5 fails.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    /**
     * Likewise shared by isLive and qualified, where a JSON null becomes null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

    override fun toString(): String {
        return "GeneratedJsonAdapter(StandingItem)"
    }

    override fun fromJson(reader: JsonReader): StandingItem {
        var team: Team? = null
        var rank: Int? = null
        var played: Int? = null
        var won: Int? = null
        var drawn: Int? = null
        var lost: Int? = null
        var goalsFor: Int? = null
        var goalsAgainst: Int? = null
        var goalDifference: Int? = null
        var points: Int? = null
        var isLive: Boolean? = null
        var qualified: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Team is the only field that rejects an explicit null, throwing immediately with
                // the reader's path.
                0 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                // An absent counter and a null counter both end up null. A later duplicate key
                // replaces the earlier value.
                1 -> rank = nullableIntAdapter.fromJson(reader)
                2 -> played = nullableIntAdapter.fromJson(reader)
                3 -> won = nullableIntAdapter.fromJson(reader)
                4 -> drawn = nullableIntAdapter.fromJson(reader)
                5 -> lost = nullableIntAdapter.fromJson(reader)
                6 -> goalsFor = nullableIntAdapter.fromJson(reader)
                7 -> goalsAgainst = nullableIntAdapter.fromJson(reader)
                8 -> goalDifference = nullableIntAdapter.fromJson(reader)
                9 -> points = nullableIntAdapter.fromJson(reader)
                10 -> isLive = nullableBooleanAdapter.fromJson(reader)
                11 -> qualified = nullableBooleanAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // For example, {"rank": 1} without "team" passes through the loop without error, then
        // throws missingProperty here.
        return StandingItem(
            team = team ?: throw Util.missingProperty("team", "team", reader),
            rank = rank,
            played = played,
            won = won,
            drawn = drawn,
            lost = lost,
            goalsFor = goalsFor,
            goalsAgainst = goalsAgainst,
            goalDifference = goalDifference,
            points = points,
            isLive = isLive,
            qualified = qualified
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether those name/null pairs appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("played")
        nullableIntAdapter.toJson(writer, value_.played)
        writer.name("won")
        nullableIntAdapter.toJson(writer, value_.won)
        writer.name("drawn")
        nullableIntAdapter.toJson(writer, value_.drawn)
        writer.name("lost")
        nullableIntAdapter.toJson(writer, value_.lost)
        writer.name("goalsFor")
        nullableIntAdapter.toJson(writer, value_.goalsFor)
        writer.name("goalsAgainst")
        nullableIntAdapter.toJson(writer, value_.goalsAgainst)
        writer.name("goalDifference")
        nullableIntAdapter.toJson(writer, value_.goalDifference)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("isLive")
        nullableBooleanAdapter.toJson(writer, value_.isLive)
        writer.name("qualified")
        nullableBooleanAdapter.toJson(writer, value_.qualified)
        writer.endObject()
    }
}

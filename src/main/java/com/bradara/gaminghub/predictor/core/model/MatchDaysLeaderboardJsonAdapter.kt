/*
 * Converts MatchDaysLeaderboard to and from a JSON object with the keys id, is_md_live and points.
 * fromJson gathers the keys into local slots and builds the object after the JSON object closes.
 * id and is_md_live are required and must be non-null, while points may be null or absent. toJson
 * writes the three keys in that fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDaysLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDaysLeaderboard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "is_md_live", "points")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLive")

    /**
     * Uses the boxed Integer type, so a JSON null comes back as null; this is why points has no
     * unexpectedNull check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "points")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchDaysLeaderboard)"
    }

    override fun fromJson(reader: JsonReader): MatchDaysLeaderboard {
        reader.beginObject()
        var id: Int? = null
        var isLive: Boolean? = null
        var points: Int? = null
        while (reader.hasNext()) {
            // The index from selectName follows the order of options, so 0 is id, 1 is is_md_live
            // and 2 is points.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "is_md_live", reader)
                // There is no null or missing check here: a JSON null and an absent points key
                // both leave points as null.
                2 -> points = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MatchDaysLeaderboard(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isLive = isLive ?: throw Util.missingProperty("isLive", "is_md_live", reader),
                points = points
        )
    }


    override fun toJson(writer: JsonWriter, leaderboard: MatchDaysLeaderboard?) {
        if (leaderboard == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, leaderboard.id)
        writer.name("is_md_live")
        booleanAdapter.toJson(writer, leaderboard.isLive)
        // When points is null, Moshi's JsonWriter writes points as null only if serializeNulls is
        // enabled; otherwise it drops the key.
        writer.name("points")
        nullableIntAdapter.toJson(writer, leaderboard.points)
        writer.endObject()
    }
}

/*
 * Converts ScoresLeaderboard to and from a JSON object with three integer keys, all of them
 * required. fromJson walks the object's keys and matches each against a fixed options table by
 * index. It reads every value through one shared Int adapter and fails on an explicit null or on a
 * key that never appears. Keys it does not know are skipped, and toJson writes all three keys in a
 * fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ScoresLeaderboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoresLeaderboard>() {

    /**
     * The order of these names sets the indices 0, 1 and 2 used by the when branches in fromJson,
     * so reordering them here means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "position", "users_overall")

    /**
     * All three fields are non-null Int, so this one adapter serves points, position and
     * usersOverall alike.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "points")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ScoresLeaderboard)") }

    override fun fromJson(reader: JsonReader): ScoresLeaderboard {
        var points: Int? = null
        var position: Int? = null
        var usersOverall: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for any other key;
            // if a key repeats, the last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    points = intAdapter.fromJson(reader)
                    // A present but null value fails here, e.g. {"points": null} throws before the
                    // rest of the object is read.
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                }
                1 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                2 -> {
                    usersOverall = intAdapter.fromJson(reader)
                    if (usersOverall == null) {
                        throw Util.unexpectedNull("usersOverall", "users_overall", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the elvis throws missingProperty
        // naming both the Kotlin property and the JSON key.
        return ScoresLeaderboard(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            usersOverall = usersOverall ?: throw Util.missingProperty(
                "usersOverall",
                "users_overall",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScoresLeaderboard?) {
        // The adapter does not accept a null object; callers wanting that must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("users_overall")
        intAdapter.toJson(writer, value_.usersOverall)
        writer.endObject()
    }
}

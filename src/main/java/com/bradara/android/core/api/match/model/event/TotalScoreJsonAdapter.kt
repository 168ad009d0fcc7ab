/*
 * Converts TotalScore to and from a JSON object with the required integer keys away and home. One
 * int adapter serves both keys. fromJson accepts any key order and ignores extra keys, and toJson
 * always writes away before home.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TotalScoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TotalScore>() {
    /**
     * Index 0 is away and index 1 is home, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("away", "home")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "away")

    override fun toString(): String = "GeneratedJsonAdapter(TotalScore)"

    override fun fromJson(reader: JsonReader): TotalScore {
        var away: Int? = null
        var home: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    away =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("away", "away", reader)

                1 ->
                    home =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("home", "home", reader)
            }
        }
        reader.endObject()

        // Example: {"home": 2, "away": 1} gives TotalScore(away = 1, home = 2). Leaving out home
        // throws a missing-property error, and "home": null already fails while reading.
        return TotalScore(
            away = away ?: throw Util.missingProperty("away", "away", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TotalScore?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("away")
        intAdapter.toJson(writer, value_.away)
        writer.name("home")
        intAdapter.toJson(writer, value_.home)
        writer.endObject()
    }
}

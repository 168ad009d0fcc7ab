/*
 * Converts ScoreWrapper.Score to and from a JSON object holding integer home and away values,
 * reading both through the Int adapter from Moshi. When reading, both keys are required and may
 * not be null, unknown keys are skipped, and key order does not matter. Writing always emits home,
 * then away.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoreWrapper_ScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoreWrapper.Score>() {

    /**
     * The index order matches the when cases: home is 0, away is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "home",
        "away"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "home")

    override fun toString(): String = "GeneratedJsonAdapter(ScoreWrapper.Score)"

    override fun fromJson(reader: JsonReader): ScoreWrapper.Score {
        reader.beginObject()
        // Null means the key was not seen; for example, {"home":2} leaves away null, so the return
        // throws missingProperty.
        var home: Int? = null
        var away: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for home throws at once, not later as a missing property.
                    home = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("home", "home", reader)
                }

                1 -> {
                    away = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("away", "away", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScoreWrapper.Score(
            home = home ?: throw Util.missingProperty("home", "home", reader),
            away = away ?: throw Util.missingProperty("away", "away", reader)
        )
    }

    /**
     * A null Score throws here, so a nullable field needs a null-tolerant wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ScoreWrapper.Score?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home")
        intAdapter.toJson(writer, value_.home)
        writer.name("away")
        intAdapter.toJson(writer, value_.away)
        writer.endObject()
    }
}

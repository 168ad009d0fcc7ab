/*
 * Converts ScoreWrapper to and from a JSON object with the keys aggregate, penalty, regular and
 * total, passing each Score value to adapters obtained from the supplied Moshi. Reading accepts
 * the keys in any order, skips unknown keys, and rejects a null or absent regular or total, while
 * aggregate and penalty may be null or missing. Writing emits all four keys in a fixed order,
 * including null ones.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoreWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScoreWrapper>() {

    /**
     * selectName returns a name's index in this list, so each index here is the matching case
     * number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aggregate",
        "penalty",
        "regular",
        "total"
    )

    /**
     * Typed as nullable because aggregate and penalty may be null; the last argument names the
     * property in error messages.
     */
    private val nullableScoreAdapter: JsonAdapter<ScoreWrapper.Score?> =
        moshi.adapter(ScoreWrapper.Score::class.java, emptySet(), "aggregate")

    private val scoreAdapter: JsonAdapter<ScoreWrapper.Score> =
        moshi.adapter(ScoreWrapper.Score::class.java, emptySet(), "regular")

    override fun toString(): String = "GeneratedJsonAdapter(ScoreWrapper)"

    override fun fromJson(reader: JsonReader): ScoreWrapper {
        reader.beginObject()
        var aggregate: ScoreWrapper.Score? = null
        var penalty: ScoreWrapper.Score? = null
        var regular: ScoreWrapper.Score? = null
        var total: ScoreWrapper.Score? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aggregate = nullableScoreAdapter.fromJson(reader)
                }

                1 -> {
                    penalty = nullableScoreAdapter.fromJson(reader)
                }

                2 -> {
                    regular = scoreAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("regular", "regular", reader)
                }

                3 -> {
                    total = scoreAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                }

                -1 -> {
                    // selectName returns -1 for an unknown key, so the name and its whole value,
                    // nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only aggregate and penalty may stay null; for example, {"total":{"home":1,"away":0}} has
        // no regular and throws here.
        return ScoreWrapper(
            aggregate = aggregate,
            penalty = penalty,
            regular = regular
                ?: throw Util.missingProperty("regular", "regular", reader),
            total = total
                ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    /**
     * A null ScoreWrapper throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ScoreWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregate")
        nullableScoreAdapter.toJson(writer, value_.aggregate)
        writer.name("penalty")
        nullableScoreAdapter.toJson(writer, value_.penalty)
        writer.name("regular")
        scoreAdapter.toJson(writer, value_.regular)
        writer.name("total")
        scoreAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}

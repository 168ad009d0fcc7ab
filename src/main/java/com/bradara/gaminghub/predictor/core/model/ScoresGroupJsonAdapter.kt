/*
 * Reads and writes ScoresGroup as a JSON object holding a date string and a points array. The
 * String and List<ScoresItem> delegate adapters are fetched from Moshi once, in the constructor.
 * The list adapter decodes each element through whatever adapter Moshi holds for ScoresItem.
 * fromJson fills two locals while scanning keys and then requires both, and toJson writes date,
 * then points.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScoresGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ScoresGroup>() {

    /**
     * selectName returns 0 for date and 1 for points, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfScoresItemAdapter: JsonAdapter<List<ScoresItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScoresItem::class.java),
        emptySet(),
        "points"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScoresGroup)"
    }

    override fun fromJson(reader: JsonReader): ScoresGroup {
        reader.beginObject()

        var date: String? = null
        var points: List<ScoresItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader)
                    // Only null is rejected here; the content of the date string is not checked or
                    // parsed.
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                1 -> {
                    points = listOfScoresItemAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Runs after endObject; a missing date or points key throws missingProperty, naming both
        // the property and the JSON key.
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }

        if (points == null) {
            throw Util.missingProperty("points", "points", reader)
        }

        return ScoresGroup(date, points)
    }

    /**
     * Rejects a null value; the keys written here use the same names that fromJson matches, so its
     * output reads back through this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ScoresGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("points")
        listOfScoresItemAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}

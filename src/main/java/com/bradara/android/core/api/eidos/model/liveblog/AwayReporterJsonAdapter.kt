/*
 * Converts AwayReporter to and from a JSON object keyed lbAwayReporterId, lbAwayReporterName and
 * lbAwayReporterRole. fromJson stores each value in its own nullable local while walking the keys
 * and skips unknown ones. Only after endObject does it build the reporter, so each of the three
 * keys must appear with a non-null string. toJson writes the three keys in that same order, and
 * one string adapter serves all of them.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to provide serialization/deserialization logic for the model class [AwayReporter].
 * */
class AwayReporterJsonAdapter(moshi: Moshi) : JsonAdapter<AwayReporter>() {

    /**
     * Positions 0, 1 and 2 are the branch numbers used in fromJson, so reordering these names
     * without changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lbAwayReporterId",
        "lbAwayReporterName",
        "lbAwayReporterRole",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AwayReporter {
        // Each result stays null until its key is read; if a key repeats, the last value is kept.
        var idResult: String? = null
        var nameResult: String? = null
        var roleResult: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws here, and the error names both id and lbAwayReporterId.
                0 -> idResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "lbAwayReporterId",
                    reader,
                )
                1 -> nameResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "lbAwayReporterName",
                    reader,
                )
                2 -> roleResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "role",
                    "lbAwayReporterRole",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so an object that lacks both name and role reports
        // only the missing name.
        return AwayReporter(
            id = idResult ?: throw Util.missingProperty(
                "id",
                "lbAwayReporterId",
                reader,
            ),
            name = nameResult ?: throw Util.missingProperty(
                "name",
                "lbAwayReporterName",
                reader,
            ),
            role = roleResult ?: throw Util.missingProperty(
                "role",
                "lbAwayReporterRole",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AwayReporter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lbAwayReporterId")
        stringAdapter.toJson(writer, value_.id)

        writer.name("lbAwayReporterName")
        stringAdapter.toJson(writer, value_.name)

        writer.name("lbAwayReporterRole")
        stringAdapter.toJson(writer, value_.role)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AwayReporter)"
}

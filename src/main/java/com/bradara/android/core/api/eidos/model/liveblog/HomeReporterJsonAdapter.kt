/*
 * Converts between a JSON object keyed lbHomeReporterId, lbHomeReporterName and lbHomeReporterRole
 * and a HomeReporter with id, name and role. fromJson walks the object's keys, matches each
 * against options by index, reads every value through one shared String adapter and skips unknown
 * keys. toJson writes the three keys back in a fixed order. All three fields are required and must
 * be non-null strings in both directions.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeReporterJsonAdapter(moshi: Moshi) : JsonAdapter<HomeReporter>() {
    /**
     * The key order sets the indices selectName returns: 0 for id, 1 for name and 2 for role.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lbHomeReporterId", "lbHomeReporterName", "lbHomeReporterRole")

    /**
     * One String adapter serves all three fields; "id" is only the property name passed to moshi.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(HomeReporter)"

    override fun fromJson(reader: JsonReader): HomeReporter {
        reader.beginObject()
        var id: String? = null
        var reporterName: String? = null
        var reporterRole: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws at once, naming both the Kotlin property and
                    // the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "lbHomeReporterId", reader)
                    }
                }

                1 -> {
                    reporterName = stringAdapter.fromJson(reader)
                    if (reporterName == null) {
                        throw Util.unexpectedNull("name", "lbHomeReporterName", reader)
                    }
                }

                2 -> {
                    reporterRole = stringAdapter.fromJson(reader)
                    if (reporterRole == null) {
                        throw Util.unexpectedNull("role", "lbHomeReporterRole", reader)
                    }
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so missingProperty throws here; for
        // example {"lbHomeReporterId":"7","lbHomeReporterName":"A"} fails on role.
        return HomeReporter(
            id = id ?: throw Util.missingProperty("id", "lbHomeReporterId", reader),
            name = reporterName ?: throw Util.missingProperty("name", "lbHomeReporterName", reader),
            role = reporterRole ?: throw Util.missingProperty(
                "role",
                "lbHomeReporterRole",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeReporter?) {
        // A null value is rejected rather than written; callers that need nulls must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order the input had.
        writer.name("lbHomeReporterId")
        stringAdapter.toJson(writer, value.id)
        writer.name("lbHomeReporterName")
        stringAdapter.toJson(writer, value.name)
        writer.name("lbHomeReporterRole")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }
}

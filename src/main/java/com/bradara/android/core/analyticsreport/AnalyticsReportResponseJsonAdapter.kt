/*
 * Moshi adapter that maps AnalyticsReportResponse to and from a JSON object with one string field,
 * message.
 */
package com.bradara.android.core.analyticsreport

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Keep
class AnalyticsReportResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsReportResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): AnalyticsReportResponse {
        reader.beginObject()

        var message: String? = null

        while (reader.hasNext()) {
            // selectName gives 0 for message and -1 for any other key, so
            // {"message":"ok","code":1} reads "ok" and skips code.
            when (reader.selectName(options)) {
                0 -> {
                    // If message appears twice, the later value wins.
                    message = stringAdapter.fromJson(reader)
                    // An explicit null fails here; an absent key fails after the loop as a missing
                    // property.
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnalyticsReportResponse(
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsReportResponse?) {
        // A null value is refused, since a non-null response is needed to write the object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AnalyticsReportResponse)"
    }
}

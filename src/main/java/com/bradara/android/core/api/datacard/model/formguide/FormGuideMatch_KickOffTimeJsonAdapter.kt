/*
 * Reads and writes a KickOffTime as a one-key JSON object, {"date": ...}, and passes the value to
 * whichever Date adapter the given Moshi instance returns. Keys other than date are skipped, and a
 * null or missing date is an error.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class FormGuideMatch_KickOffTimeJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatch.KickOffTime>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("date")

    /**
     * The text format of the date is set by the Date adapter that Moshi provides, not by this
     * class.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatch.KickOffTime)"

    override fun fromJson(reader: JsonReader): FormGuideMatch.KickOffTime {
        var date: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"date": null} throws unexpectedNull at this point, while {} gets through the
                // loop and fails later in missingProperty.
                0 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader lined up for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormGuideMatch.KickOffTime(
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FormGuideMatch.KickOffTime?) {
        // A null KickOffTime is rejected; callers that need nulls must use nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}

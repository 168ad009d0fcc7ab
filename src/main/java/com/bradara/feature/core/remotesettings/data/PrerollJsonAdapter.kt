/*
 * Reads and writes a Preroll as a JSON object with one required string, applicationId. fromJson
 * walks the object once, keeps the last applicationId it sees and skips every other key; toJson
 * writes that single field back.
 */
package com.bradara.feature.core.remotesettings.data

import com.bradara.feature.common.datamodels.general.Validatable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON form of Preroll, in the shape of the generated adapters.
 */
class PrerollJsonAdapter(moshi: Moshi) : JsonAdapter<Preroll>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId")

    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    override fun toString(): String = "GeneratedJsonAdapter(Preroll)"

    override fun fromJson(reader: JsonReader): Preroll {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for applicationId and -1 for any other name; that name and its
            // value are both skipped, so unknown fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here at the key, while a missing key fails only after the
                // object is closed. For {"applicationId":null} the read throws here; for {} it
                // throws below as a missing property.
                0 -> applicationId = applicationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
            }
        }
        reader.endObject()
        return Preroll(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Preroll?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        applicationIdAdapter.toJson(writer, value_.applicationId)
        writer.endObject()
    }
}

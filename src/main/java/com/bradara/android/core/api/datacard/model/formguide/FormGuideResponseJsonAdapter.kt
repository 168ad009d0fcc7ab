/*
 * Converts FormGuideResponse to and from a JSON object whose only key, "data", holds a list of
 * TeamFormGuide; the list itself is read and written by an adapter Moshi supplies for that list
 * type. Reading ignores other keys and throws if "data" is absent or null, while writing requires
 * a non-null value.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormGuideResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormGuideResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
        )

    private val listOfTeamFormGuideAdapter: JsonAdapter<List<TeamFormGuide>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamFormGuide::class.java),
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideResponse)"

    override fun fromJson(reader: JsonReader): FormGuideResponse {
        reader.beginObject()

        var data: List<TeamFormGuide>? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, which is
            // skipped with its value so extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    data =
                        listOfTeamFormGuideAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing "data" key can only be detected here, once the whole object has been read.
        return FormGuideResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FormGuideResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")
        listOfTeamFormGuideAdapter.toJson(writer, value_.data)

        writer.endObject()
    }
}

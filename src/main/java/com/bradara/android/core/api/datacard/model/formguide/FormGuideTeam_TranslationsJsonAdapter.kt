/*
 * Reads and writes FormGuideTeam.Translations as a JSON object whose "displayName" key holds a
 * string-to-string map, handing the map to an adapter Moshi supplies. Other keys are skipped, and
 * a missing or null displayName makes fromJson throw.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormGuideTeam_TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormGuideTeam.Translations>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displayName",
        )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "displayName",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideTeam.Translations)"

    override fun fromJson(reader: JsonReader): FormGuideTeam.Translations {
        reader.beginObject()

        var displayName: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty JSON object is accepted and gives an empty map, since only null
                    // makes this branch fail.
                    displayName =
                        mapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displayName",
                                "displayName",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"displayName":{"en":"Ajax"},"x":1} yields Translations with displayName
        // {en=Ajax}, and "x" is skipped.
        return FormGuideTeam.Translations(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FormGuideTeam.Translations?,
    ) {
        // A null value throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("displayName")
        mapOfStringStringAdapter.toJson(writer, value_.displayName)

        writer.endObject()
    }
}

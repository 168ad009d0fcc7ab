/*
 * Converts PlaceholderTeamDataModel to and from a JSON object with three nullable string fields.
 * fromJson walks the object, matches each name by its index in options, and hands every value to
 * the shared stringAdapter. It skips unknown keys and builds the model even when keys are absent.
 * toJson writes the same three names in a fixed order.
 */
package com.bradara.feature.match.ui.data.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaceholderTeamDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderTeamDataModel>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson; reordering these names
     * would swap fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "placeholderDisplayTeamName",
        "placeholderSeasonYear",
        "placeholderPhase"
    )

    /**
     * One String adapter is reused for all three fields, since each field is a nullable string.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "placeholderDisplayTeamName")

    override fun fromJson(reader: JsonReader): PlaceholderTeamDataModel? {
        var placeholderdisplayteamname: String? = null
        var placeholderseasonyear: String? = null
        var placeholderphase: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not listed in options.
            when (reader.selectName(options)) {
                0 -> placeholderdisplayteamname = stringAdapter.fromJson(reader)
                1 -> placeholderseasonyear = stringAdapter.fromJson(reader)
                2 -> placeholderphase = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next loop pass
                    // would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its variable null; for example, an object with only
        // "placeholderPhase" yields a null name and season year.
        return PlaceholderTeamDataModel(
            placeholderdisplayteamname,
            placeholderseasonyear,
            placeholderphase
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceholderTeamDataModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("placeholderDisplayTeamName")
        stringAdapter.toJson(writer, value_.rawDisplayName)

        writer.name("placeholderSeasonYear")
        // seasonYear and phase come through the public getters because the backing constructor
        // values are private.
        stringAdapter.toJson(writer, value_.seasonYear)

        writer.name("placeholderPhase")
        stringAdapter.toJson(writer, value_.phase)

        writer.endObject()
    }

    /**
     * 46 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PlaceholderTeamDataModel")
        append(')')
    }
}

/*
 * Converts AmbassadorPhotoContentItem to and from a JSON object with one key, "figure", and hands
 * the list itself to a Moshi adapter for List<Figure>. Reading stores the field in a nullable
 * local and skips unknown keys. The item is built only after the closing brace, so a missing or
 * null figure throws instead of giving a partial object. Writing rejects a null item and emits the
 * single key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AmbassadorPhotoContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<AmbassadorPhotoContentItem>() {

    /**
     * selectName returns 0 for "figure" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("figure")

    private val listOfFigureAdapter: JsonAdapter<List<Figure>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Figure::class.java), setOf(), "figure"
        )

    override fun toString(): String = "GeneratedJsonAdapter(AmbassadorPhotoContentItem)"

    override fun fromJson(reader: JsonReader): AmbassadorPhotoContentItem {
        var figure: List<Figure>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> figure = listOfFigureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "figure", "figure", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so an object with no "figure" key fails here. If the
        // key appears twice, the last value wins.
        return AmbassadorPhotoContentItem(
            figure = figure ?: throw Util.missingProperty(
                "figure", "figure", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AmbassadorPhotoContentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("figure")
        listOfFigureAdapter.toJson(writer, value.figure)
        writer.endObject()
    }

}

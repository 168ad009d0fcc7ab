/*
 * Converts a PhotoContentItem to and from a JSON object holding one "figure" array, with each
 * element handled by the Figure adapter that Moshi supplies. Reading skips unknown keys and fails
 * if "figure" is null or absent. Writing emits only that key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhotoContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("figure")

    private val listOfFigureAdapter: JsonAdapter<List<Figure>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Figure::class.java), emptySet(),
            "figure")

    override fun toString(): String = "GeneratedJsonAdapter(PhotoContentItem)"

    override fun fromJson(reader: JsonReader): PhotoContentItem {
        var figure: List<Figure>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its value are both consumed so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If "figure" appears twice, the later value replaces the earlier one.
                0 -> figure = listOfFigureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("figure", "figure", reader)
            }
        }
        reader.endObject()
        return PhotoContentItem(
            figure = figure ?: throw Util.missingProperty("figure", "figure", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoContentItem?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("figure")
        listOfFigureAdapter.toJson(writer, value_.figure)
        writer.endObject()
    }
}

/*
 * Converts between a JSON object and a Figure, mapping the JSON names figcredits, figcaption and
 * img onto credits, caption and images, while person and description keep their names. fromJson
 * walks the object once and matches each key by its index in a fixed options table. It hands each
 * value to one of two child adapters taken from the supplied Moshi at construction. The img list
 * is the only required value, and unknown keys are skipped. toJson writes all five keys in a fixed
 * order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FigureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Figure>() {
    /**
     * The index of each name drives the when branches in fromJson: figcredits is 0, figcaption 1,
     * img 2, person 3 and description 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("figcredits", "figcaption", "img", "person", "description")
    /**
     * This one String adapter is shared by all four optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "credits")
    private val listOfImageAdapter: JsonAdapter<List<Image>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(Figure)"

    override fun fromJson(reader: JsonReader): Figure {
        var credits: String? = null
        var caption: String? = null
        var images: List<Image>? = null
        var person: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credits = nullableStringAdapter.fromJson(reader)
                1 -> caption = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for img fails here at once, without waiting for the end of
                // the object.
                2 -> images = listOfImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "img", reader)
                3 -> person = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If img never appeared, images is still null, so construction fails with a
        // missing-property error that names both the property and its JSON key.
        return Figure(
                credits = credits,
                caption = caption,
                images = images ?: throw Util.missingProperty("images", "img", reader),
                person = person,
                description = description
                )
    }

    override fun toJson(writer: JsonWriter, value_: Figure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("figcredits")
        nullableStringAdapter.toJson(writer, value_.credits)
        writer.name("figcaption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("img")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.name("person")
        nullableStringAdapter.toJson(writer, value_.person)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

/*
 * Converts an EidosImage, with a required size and src, to and from JSON. fromJson skips unknown
 * keys and throws unexpectedNull when either value is an explicit JSON null, or missingProperty
 * when either key is absent. Because neither property has a default, it always calls the
 * constructor directly, with no mask or cached reflective constructor.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EidosImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EidosImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("size", "src")

    private val sizeAdapter: JsonAdapter<EidosImage.Size> = moshi.adapter<EidosImage.Size>(EidosImage.Size::class.java,
        emptySet(), "size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "src")

    override fun fromJson(reader: JsonReader): EidosImage {
        var size: EidosImage.Size? = null
        var src: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> size = this.sizeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
                1 -> src = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
            }
        }
        reader.endObject()
        // size is checked before src, so when both keys are missing the error names size.
        return EidosImage(size ?: throw Util.missingProperty("size", "size", reader), src ?:
        throw Util.missingProperty("src", "src", reader))
    }

    override fun toJson(writer: JsonWriter, value_: EidosImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        this.sizeAdapter.toJson(writer, value_.size)
        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }

    /**
     * The capacity 32 is the length of "GeneratedJsonAdapter(" (21), "EidosImage" (10) and ")"
     * (1).
     */
    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("EidosImage").append(')')
    }
}

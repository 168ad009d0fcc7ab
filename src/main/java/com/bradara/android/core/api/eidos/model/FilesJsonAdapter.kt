/*
 * Reads and writes Files<T> as a JSON object whose only known key, "content.json", holds a
 * ContentDotJson<T>. The caller supplies the concrete type argument for T. The constructor checks
 * that exactly one type was given, then builds the parameterized ContentDotJson type from it to
 * get the child adapter from Moshi. Reading skips unknown keys and requires content.json to be
 * present and non-null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class FilesJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Files<T>>() {
    init {
        // For example, a Files<String> lookup passes the single type String. Passing zero or two
        // types throws IllegalArgumentException before any adapter lookup happens.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("content.json")
    private val contentDotJsonOfTNullableAnyAdapter: JsonAdapter<ContentDotJson<T>> =
            moshi.adapter(Types.newParameterizedType(ContentDotJson::class.java, types[0]),
            emptySet(), "contentDotJson")

    override fun toString(): String = "GeneratedJsonAdapter(Files)"

    override fun fromJson(reader: JsonReader): Files<T> {
        var contentDotJson: ContentDotJson<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, while a key that is missing altogether is caught
                // only after the loop ends.
                0 -> contentDotJson = contentDotJsonOfTNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentDotJson", "content.json", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Files(
                contentDotJson = contentDotJson
                        ?: throw Util.missingProperty("contentDotJson", "content.json", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: Files<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The content.json key is always written, and a null Files throws instead of producing
        // JSON null.
        writer.beginObject()
        writer.name("content.json")
        contentDotJsonOfTNullableAnyAdapter.toJson(writer, value_.contentDotJson)
        writer.endObject()
    }
}

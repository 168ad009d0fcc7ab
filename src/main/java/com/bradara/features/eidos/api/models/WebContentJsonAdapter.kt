package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Reads and writes WebContent<T> for a generic T. Its one required key, "content", holds a
 * ContentWithoutDotJson<T>. The constructor gets the concrete Type for T and builds the nested
 * adapter from it, so each T needs its own instance of this adapter. fromJson throws at once on a
 * JSON null for content, and after the object closes if the key never appeared. toJson refuses a
 * null WebContent.
 */
class WebContentJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<WebContent<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<ContentWithoutDotJson<T>>

    init {
        // Exactly one Type must be passed, one per type parameter; passing two types fails with a
        // message reporting 2.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }

        // For types[0] = Foo, this yields the adapter for ContentWithoutDotJson<Foo>.
        contentAdapter = moshi.adapter(
            Types.newParameterizedType(ContentWithoutDotJson::class.java, types[0]),
            emptySet(),
            "content",
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebContent)"

    override fun fromJson(reader: JsonReader): WebContent<T> {
        var content: ContentWithoutDotJson<T>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key was absent, content is still null here and missingProperty is thrown.
        return WebContent(
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebContent<T>?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.endObject()
    }
}

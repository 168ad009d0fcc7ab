package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * This class has a set of methods which can parse `ContentWithoutDotJson<T>` from incoming JSON string and
 * generate JSON string from `ContentWithoutDotJson<T>` object (adhering to certain rules).
 * A JSON adapter for [ContentWithoutDotJson] with type parameter [T] using a JSON adapter for [DataInfo] of [T].
 */
internal class ContentWithoutDotJsonJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ContentWithoutDotJson<T>>() {

    /**
     * Exactly one type argument is required because types[0] is T, used below to build the
     * DataInfo<T> adapter.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The option object for the JSON string either provided or generated from argument object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The adapter object for getting the JSON adapter for object of type `DataInfo<T>` and provides methods to parse
     * the incoming JSON string in order to generate object of type `DataInfo<T>`.
     */
    private val dataAdapter: JsonAdapter<DataInfo<T>> =
        moshi.adapter(Types.newParameterizedType(DataInfo::class.java, types[0]), emptySet(), "data")

    /**
     * Function to generate `ContentWithoutDotJson<T>` object from incoming JSON string
     * @param reader the reader object to read JSON string
     *
     * @return generated `ContentWithoutDotJson<T>` object
     */
    override fun fromJson(reader: JsonReader): ContentWithoutDotJson<T> {
        var data: DataInfo<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "data" throws here instead of being stored, so the check after
                // the loop only fires when the key is absent. A repeated key keeps the last value.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would read that value
                    // as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data can only be null here if "data" never appeared, because a null value was already
        // rejected above.
        return ContentWithoutDotJson(
            data = data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentWithoutDotJson<T>?) {
        if (value == null) {
            // Null is refused; callers that need to write null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the appended text, so the builder never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ContentWithoutDotJson)")
    }
}

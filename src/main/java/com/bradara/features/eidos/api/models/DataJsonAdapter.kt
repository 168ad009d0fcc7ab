package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * This class has a set of methods which can parse `Data<T>` from incoming JSON string and
 * generate JSON string from `Data<T>` object (adhering to certain rules).
 * A JSON adapter for [Data] with type parameter [T] using a JSON adapter for [T].
 */
internal class DataJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Data<T>>() {

    /**
     * types[0] is T and is used to look up documentAdapter, so any other count fails construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The option object for the JSON string either provided or generated from argument object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("document")

    /**
     * The adapter object for getting the JSON adapter for object of type [T] and provides methods to parse the incoming
     * JSON string in order to generate object of type [T].
     */
    private val documentAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "document")

    /**
     * Function to generate `Data<T>` object from incoming JSON string
     * @param reader the reader object to read JSON string
     *
     * @return generated `Data<T>` object
     */
    override fun fromJson(reader: JsonReader): Data<T> {
        var document: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and an absent key throws after endObject. A repeated
                // key keeps the last value.
                0 -> document = documentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "document",
                    "document",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would land on a value
                    // instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // document is null here only when the key never appeared.
        return Data(
            document = document ?: throw Util.missingProperty(
                "document",
                "document",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Data<T>?) {
        if (value == null) {
            // Null is refused; wrap this adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.endObject()
    }

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(Data)".
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Data)") }
}

package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * This class has a set of methods which can parse `DataInfo<T>` from incoming JSON string and
 * generate JSON string from `DataInfo<T>` object (adhering to certain rules).
 * A JSON adapter for [DataInfo] with type parameter [T] using a JSON adapter for [T].
 */
internal class DataInfoJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<DataInfo<T>>() {

    /**
     * types[0] is T and is used to look up zonesAdapter, so any other count fails construction.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The option object for the JSON string either provided or generated from argument object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zones")

    /**
     * The adapter object for getting the JSON adapter for object of type [T] and provides methods to parse the incoming
     * JSON string in order to generate object of type [T].
     */
    private val zonesAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "zones")

    /**
     * Function to generate `DataInfo<T>` object from incoming JSON string
     * @param reader the reader object to read JSON string
     *
     * @return generated `DataInfo<T>` object
     */
    override fun fromJson(reader: JsonReader): DataInfo<T> {
        var zones: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and an absent key throws after endObject. A repeated
                // key keeps the last value.
                0 -> zones = zonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zones",
                    "zones",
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
        // zones is null here only when the key never appeared.
        return DataInfo(
            zones = zones ?: throw Util.missingProperty(
                "zones",
                "zones",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DataInfo<T>?) {
        if (value == null) {
            // Null is refused; wrap this adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        zonesAdapter.toJson(writer, value.zones)
        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(DataInfo)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(DataInfo)")
    }
}

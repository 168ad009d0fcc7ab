/*
 * Converts Meta to and from a JSON object with the single key "pagination", handing the nested
 * value to whatever adapter Moshi provides for Pagination. Reading skips unknown keys and fails
 * when pagination is null or absent. Writing rejects a null Meta.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for Meta.
 */
public class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    /**
     * The only option has index 0, so selectName yields either 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")

    /**
     * The lookup happens at construction, so Moshi must be able to supply a Pagination adapter
     * when this adapter is built.
     */
    private val paginationAdapter: JsonAdapter<Pagination> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * The capacity 26 is the length of "GeneratedJsonAdapter(Meta)": 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Meta")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Meta {
        reader.beginObject()
        var pagination: Pagination? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                }
            }
        }
        reader.endObject()
        // For input like {} or an object with only unknown keys, the loop ends with pagination
        // still null, and this line throws missingProperty.
        return Meta(pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}

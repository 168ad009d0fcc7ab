/*
 * Converts a round result, an object with an optional groups list, to and from the model. The list
 * goes through a list adapter that Moshi builds from the group type. Each element is handled by
 * whatever adapter Moshi has for that type.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Result>() {

    private val options = JsonReader.Options.of("groups")
    /**
     * The adapter type is nullable, so groups gets no null check on read.
     */
    private val nullableListOfGroupAdapter: JsonAdapter<List<DrawAPIModel.Round.Result.Group>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawAPIModel.Round.Result.Group::class.java), emptySet(), "groups")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Result)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result {
        var groups: List<DrawAPIModel.Round.Result.Group>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Any key other than groups is skipped with its value.
                    reader.skipValue()
                }
                // groups stays null for a JSON null or a missing key. {} gives a result with null
                // groups and no error.
                0 -> groups = nullableListOfGroupAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DrawAPIModel.Round.Result(
            groups = groups
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        // A null groups writes null, which the writer omits unless serializeNulls is on.
        nullableListOfGroupAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}

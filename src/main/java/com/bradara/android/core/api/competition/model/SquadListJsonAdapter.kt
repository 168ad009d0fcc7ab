/*
 * Converts SquadList to and from a JSON object, passing each field's value to the adapter Moshi
 * supplies for SquadList.Type or SquadList.Status. fromJson reads the names in one pass, keeps the
 * last value seen for a repeated key and skips unknown keys. The checks for absent keys run only
 * after the object is closed. toJson writes type, then status.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SquadList. Both type and status are required.
 */
class SquadListJsonAdapter(moshi: Moshi) : JsonAdapter<SquadList>() {

    /**
     * selectName returns a name's index in this table, 0 for type and 1 for status, or -1 for any
     * other name. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "status")

    private val typeAdapter: JsonAdapter<SquadList.Type> =
        moshi.adapter(SquadList.Type::class.java, emptySet(), "type")

    private val statusAdapter: JsonAdapter<SquadList.Status> =
        moshi.adapter(SquadList.Status::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(SquadList)"

    override fun fromJson(reader: JsonReader): SquadList {
        var type: SquadList.Type? = null
        var status: SquadList.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only status and an extra key sets status, skips the extra
        // key, and then throws missingProperty for type here.
        return SquadList(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SquadList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

/*
 * Converts SquadList to and from a JSON object with the keys "type" and "status", passing each
 * value to the adapter Moshi supplies for its type. Reading accepts keys in any order, stores each
 * one in a local, and only builds the object after the closing brace. Writing emits both keys in a
 * fixed order.
 */
package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SquadListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SquadList>() {
    /**
     * The position of each key fixes the index that selectName returns in fromJson: 0 for "type"
     * and 1 for "status". Reordering this list without changing the branches would swap the
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "status")

    private val typeAdapter: JsonAdapter<SquadList.Type> =
        moshi.adapter(
            SquadList.Type::class.java,
            emptySet(),
            "type",
        )

    private val statusAdapter: JsonAdapter<SquadList.Status> =
        moshi.adapter(
            SquadList.Status::class.java,
            emptySet(),
            "status",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SquadList)"

    override fun fromJson(reader: JsonReader): SquadList {
        var type: SquadList.Type? = null
        var status: SquadList.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key matched neither option, so the name and its
                    // whole value, nested structures included, are skipped and unknown fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull rather than counting as
                // absent. A repeated key overwrites the earlier value.
                0 ->
                    type =
                        typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )

                1 ->
                    status =
                        statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which turns into a missingProperty
        // error. For example, an object holding only "type" fails here on "status".
        return SquadList(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SquadList?,
    ) {
        // Null values are rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}

/*
 * Reads a channel in two checks: inside the key loop, a key present with JSON null throws, and
 * after the loop, a key that never appeared throws, so both app_id and state must arrive as
 * non-null values. Writing emits both keys in options order.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [NotificationChannel] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class NotificationChannelJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChannel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_id", "state")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Looked up as the primitive boolean type because state has no null case.
     */
    private val adapterBoolean: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "state")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationChannel)"

    override fun fromJson(reader: JsonReader): NotificationChannel {
        var appId: String? = null
        var state: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"app_id":null,"state":true} the read stops here at app_id; a value of the
                // wrong JSON type fails inside the adapter itself.
                0 -> appId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                1 -> state = adapterBoolean.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys such as an extra "label" are skipped along with their values,
                    // so extra fields don't break the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"app_id":"x"} the loop ends without state, so missingProperty throws, naming state
        // and its JSON key.
        return NotificationChannel(
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // app_id is written first, then state, matching the order in options.
        writer.beginObject()
        writer.name("app_id")
        adapterString.toJson(writer, value_.appId)
        writer.name("state")
        adapterBoolean.toJson(writer, value_.state)
        writer.endObject()
    }
}

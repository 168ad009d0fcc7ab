/*
 * Connects Moshi's streaming reader and writer to org.json objects through the two annotated
 * methods, which Moshi uses once this object is added as an adapter.
 */
package com.bradara.gaminghub.core.library.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

/** Lets the hub's answers carry free-form JSON objects as org.json's [JSONObject]. */
object JSONObjectAdapter {
    /**
     * Only a JSON object comes back as a Map, so an array, string or JSON null fails the cast and
     * yields null.
     */
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? =
        (reader.readJsonValue() as? Map<*, *>)?.let { JSONObject(it) }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // The buffer holds the object's JSON text, which is written as raw JSON rather than as
            // a quoted string.
            writer.value(Buffer().writeUtf8(value.toString()))
        }
    }
}

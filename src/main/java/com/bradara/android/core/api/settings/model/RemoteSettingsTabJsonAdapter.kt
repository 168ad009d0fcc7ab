/*
 * Reads and writes RemoteSettingsTab as a JSON object with the keys enabled and type, passing each
 * value to an adapter taken from the Moshi instance at construction. fromJson collects both fields
 * while scanning the object and builds the tab only after the whole object is consumed, so a
 * missing key fails at the end rather than when it is first noticed.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteSettingsTabJsonAdapter(
    moshi: Moshi
): JsonAdapter<RemoteSettingsTab>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enabled")
    private val typeAdapter: JsonAdapter<CoreContent.Type> =
        moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")
    override fun fromJson(reader: JsonReader): RemoteSettingsTab {
        var enabled: Boolean? = null
        var type: CoreContent.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options: 0 for enabled, 1 for type, and -1 for any
            // other key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)

                1 ->
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                else -> {
                    // Unknown keys and their values are discarded, so extra fields in the object
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed through unexpectedNull, so a null local here means
        // the key was absent, which missingProperty reports.
        return RemoteSettingsTab(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: RemoteSettingsTab?) {

        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
    override fun toString(): String = buildString(43) {

        append("GeneratedJsonAdapter(").append("RemoteSettingsTab").append(')')

    }
}

/*
 * Reads and writes RemoteSettingsSection as a JSON object with a required boolean "enabled" and a
 * required "type", which Moshi's adapter for CoreContent.Type parses. fromJson collects both
 * values in any order and skips unknown keys. It then checks that each value was present before
 * building the section. toJson always writes both keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteSettingsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSettingsSection>() {

    /**
     * Index 0 maps to enabled and index 1 maps to type in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "type")
    private val booleanAdapter: JsonAdapter<Boolean>
    private val typeAdapter: JsonAdapter<CoreContent.Type>

    init {
        // The primitive boolean type is requested because the property is a non-null Boolean.
        this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
        this.typeAdapter = moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")
    }

    override fun toString(): String {
        // 43 is the exact length: a 21-character prefix, a 21-character type name and the closing
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RemoteSettingsSection")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RemoteSettingsSection {
        var enabled: Boolean? = null
        var type: CoreContent.Type? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // A JSON null here fails at once with unexpectedNull, rather than waiting for
                    // the missing-property check after the loop.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A null left after the loop means the key never appeared. For example, {"enabled": true}
        // alone passes this check but throws missingProperty for type.
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        }
        val enabledValue = enabled
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }

        return RemoteSettingsSection(enabledValue, type)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteSettingsSection?) {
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
}

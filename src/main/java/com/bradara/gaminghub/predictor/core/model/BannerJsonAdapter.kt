/*
 * Reads and writes a Banner as a JSON object with the keys name, type and position. fromJson
 * stores each key it finds in a nullable local and skips unknown keys, so the keys may come in any
 * order, and it builds the Banner only after the object closes. toJson writes the three keys in
 * that fixed order. The name object goes through Moshi's LanguageStruct adapter, and both strings
 * go through one shared String adapter.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * "name", "type" and "position" are all required.
 */
class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    /**
     * The index of each name is what selectName returns and what the when in fromJson matches on:
     * 0 is name, 1 is type and 2 is position. Reordering the names means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "position")

    private val languageStructAdapter: JsonAdapter<LanguageStruct> =
        moshi.adapter(LanguageStruct::class.java, emptySet(), "name")

    /**
     * This one adapter serves both type and position; the "type" label only names the field in
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(Banner)"

    override fun fromJson(reader: JsonReader): Banner {
        var name: LanguageStruct? = null
        var type: String? = null
        var position: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = languageStructAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. An absent key throws missingProperty here, once
        // the whole object has been read, while an explicit null has already thrown unexpectedNull
        // inside the loop.
        return Banner(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        languageStructAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}

package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {

    /**
     * Indexes 0, 1 and 2 pick the branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "position")

    private val languageStructAdapter: JsonAdapter<LanguageStruct> =
        moshi.adapter(LanguageStruct::class.java, emptySet(), "name")

    /**
     * One String adapter reads and writes both type and position.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()

        var name: LanguageStruct? = null
        var type: String? = null
        var position: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and have both name and value skipped, so extra server fields
            // never fail parsing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once. An absent key is caught only after
                    // endObject.
                    name =
                        languageStructAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    position = stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Reaching here with null means the key never appeared, which is reported as missing
        // rather than as a null value.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (position == null) {
            throw Util.missingProperty("position", "position", reader)
        }

        return Banner(
            name = name,
            type = type,
            position = position
        )
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        // Null is rejected, so nullable fields must use nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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

    override fun toString(): String = "GeneratedJsonAdapter(Banner)"
}

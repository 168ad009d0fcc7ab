/*
 * Turns an avatar JSON object into Avatar and back. The id must be present and non-null, while the
 * url may be absent or null. Members may arrive in any order and unknown ones are skipped, so
 * extra server fields don't break the read.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Avatar] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<Avatar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val adapterInt: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(Avatar)"

    override fun fromJson(reader: JsonReader): Avatar {
        var id: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null url and an absent url both leave url null.
                1 -> url = adapterStringNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Avatar(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterInt.toJson(writer, value_.id)
        writer.name("url")
        adapterStringNullable.toJson(writer, value_.url)
        writer.endObject()
    }
}

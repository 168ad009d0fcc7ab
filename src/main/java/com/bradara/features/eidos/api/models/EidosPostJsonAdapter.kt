/*
 * Reads an EidosPost in one pass, keeping each recognized value in a local. Flags record whether
 * "headline" and "date" appeared at all. The post is then constructed from the required "Id"
 * alone, and the two optional values are assigned afterwards. Writing names all three keys in a
 * fixed order; whether a null headline or date appears in the output depends on the writer's
 * serializeNulls setting.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes [EidosPost] under its JSON names: "Id" is required; the [BasePost] values
 * (headline, date) are set only when present.
 */
class EidosPostJsonAdapter(moshi: Moshi) : JsonAdapter<EidosPost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "headline", "date")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resourceId")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "headline")

    private val adapterDateNullable: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(EidosPost)"

    override fun fromJson(reader: JsonReader): EidosPost {
        var resourceId: String? = null
        var headline: String? = null
        // The flag separates two cases. A key absent from the JSON leaves the new post's own
        // headline untouched, while an explicit null overwrites it with null.
        var headlineSet = false
        var date: Date? = null
        var dateSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "Id" fills resourceId, and a null value throws here, naming both
                // the property and the key.
                0 -> resourceId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("resourceId", "Id", reader)
                1 -> {
                    headline = adapterStringNullable.fromJson(reader)
                    headlineSet = true
                }
                2 -> {
                    date = adapterDateNullable.fromJson(reader)
                    dateSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only resourceId goes through the constructor. headline and date are properties set after
        // construction, so they are assigned below rather than passed in.
        val result = EidosPost(
            resourceId = resourceId ?: throw Util.missingProperty("resourceId", "Id", reader),
        )
        // For {"Id":"a1","headline":null}, the headline is set to null, while date keeps whatever
        // value the new post starts with.
        if (headlineSet) result.headline = headline
        if (dateSet) result.date = date
        return result
    }

    override fun toJson(writer: JsonWriter, value_: EidosPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        adapterString.toJson(writer, value_.resourceId)
        writer.name("headline")
        adapterStringNullable.toJson(writer, value_.headline)
        writer.name("date")
        adapterDateNullable.toJson(writer, value_.date)
        writer.endObject()
    }
}

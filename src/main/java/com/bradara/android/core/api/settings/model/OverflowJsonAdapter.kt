/*
 * Converts Overflow to and from a JSON object holding an integer maxItems and a title map keyed by
 * Language. fromJson reads keys in any order, skips unrecognized keys with their values, and
 * requires both fields. A JSON null throws as soon as it is read, while a missing key throws once
 * the object is closed. toJson always writes maxItems first and then title, and rejects a null
 * Overflow.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.helpmodels.Language

@Suppress("unused")
class OverflowJsonAdapter(moshi: Moshi) : JsonAdapter<Overflow>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "maxItems",
            "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "maxItems")

    /**
     * The map is non-nullable here, so a JSON null title makes fromJson throw rather than store
     * null.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> = moshi.adapter<Map<Language, String>>(Types.newParameterizedType(MutableMap::class.java, Language::class.java, String::class.java), emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(Overflow)"

    override fun fromJson(reader: JsonReader): Overflow {
        var maxItems: Int? = null
        var title: Map<Language, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> maxItems = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxItems", "maxItems", reader)
                1 -> title = this.mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                else -> {
                    // Unknown keys are skipped together with their value so the reader lands on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks happen only here, after the object is fully consumed.
        return Overflow(
                maxItems = maxItems ?: throw Util.missingProperty("maxItems", "maxItems", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Overflow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxItems")
        this.intAdapter.toJson(writer, value_.maxItems)
        writer.name("title")
        this.mapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}

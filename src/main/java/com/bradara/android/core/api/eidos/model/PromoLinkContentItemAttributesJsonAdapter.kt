/*
 * Converts PromoLinkContentItemAttributes to and from a JSON object with one required string key,
 * href. Reading walks the object's keys, keeps the href value and skips any other key, then builds
 * the object after the whole object is consumed. Writing emits only href.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoLinkContentItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PromoLinkContentItemAttributes>() {
    /**
     * selectName returns 0 for href and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "href"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PromoLinkContentItemAttributes)"

    override fun fromJson(reader: JsonReader): PromoLinkContentItemAttributes {
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for href throws instead of being stored, and a repeated href key
                // overwrites the earlier value.
                0 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "href", "href", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If href never appeared, construction throws a missing-property error.
        return PromoLinkContentItemAttributes(
            href = href ?: throw Util.missingProperty("href", "href", reader)
        )
    }

    /**
     * Null values are rejected, so callers needing null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PromoLinkContentItemAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }
}

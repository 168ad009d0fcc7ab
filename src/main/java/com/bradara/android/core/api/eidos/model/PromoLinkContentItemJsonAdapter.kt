/*
 * Converts PromoLinkContentItem to and from a JSON object whose one required key, _attributes,
 * holds a nested object. The nested object is parsed by the adapter Moshi returns for
 * PromoLinkContentItemAttributes, so that adapter's href rules apply inside it. Unknown keys at
 * this level are skipped, and writing emits only _attributes.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoLinkContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<PromoLinkContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_attributes")
    /**
     * The last argument names the property attributes, which differs from the JSON key
     * _attributes.
     */
    private val promoLinkContentItemAttributesAdapter: JsonAdapter<PromoLinkContentItemAttributes> =
        moshi.adapter(
            PromoLinkContentItemAttributes::class.java, emptySet(),
            "attributes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PromoLinkContentItem)"

    override fun fromJson(reader: JsonReader): PromoLinkContentItem {
        var attributes: PromoLinkContentItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null _attributes value throws, with errors reporting both the property name
                // attributes and the JSON key _attributes.
                0 -> attributes =
                    promoLinkContentItemAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attributes", "_attributes", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing _attributes key throws rather than yielding an item without attributes.
        return PromoLinkContentItem(
            attributes = attributes ?: throw Util.missingProperty(
                "attributes", "_attributes", reader
            )
        )
    }

    /**
     * Null values are rejected, so callers needing null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PromoLinkContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_attributes")
        promoLinkContentItemAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}

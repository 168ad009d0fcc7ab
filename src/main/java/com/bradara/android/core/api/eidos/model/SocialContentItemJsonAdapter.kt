/*
 * Converts SocialContentItem to and from a JSON object with a single "_attributes" key. The value
 * of that key is read and written by the SocialContentItemAttributes adapter taken from Moshi.
 * Other keys are skipped when reading. A missing or null "_attributes" throws, so every parsed
 * item carries attributes.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialContentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("_attributes")

    /**
     * The nested object goes through this adapter, so its checks for a required id and postUrl
     * also make the outer parse fail.
     */
    private val socialContentItemAttributesAdapter: JsonAdapter<SocialContentItemAttributes> =
        moshi.adapter(
            SocialContentItemAttributes::class.java,
            emptySet(),
            "attributes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SocialContentItem)"

    override fun fromJson(reader: JsonReader): SocialContentItem {
        var attributes: SocialContentItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"_attributes": null} this throws unexpectedNull. For {} the loop ends with
                // attributes still null, and the return below throws missingProperty.
                0 -> attributes = socialContentItemAttributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "attributes",
                        "_attributes",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialContentItem(
            attributes = attributes
                ?: throw Util.missingProperty("attributes", "_attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialContentItem?) {
        // A null item is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_attributes")
        socialContentItemAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}

/*
 * Reads and writes Attributes.Sponsor as a JSON object with one required "sponsorCode" string
 * field. The string value itself is handled by an adapter obtained from Moshi. fromJson matches
 * field names against a prebuilt options table and skips unknown fields. It fails when the field
 * is null or absent, and toJson refuses a null sponsor.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Attributes_SponsorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Attributes.Sponsor>() {
    /**
     * The position in this table is the index that selectName returns, so index 0 is the
     * "sponsorCode" branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sponsorCode",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sponsorCode")

    override fun fromJson(reader: JsonReader): Attributes.Sponsor? {
        var sponsorCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options yields -1, so a key such as "extra" is skipped with its
            // whole value instead of failing the read.
            when (reader.selectName(options)) {
                0 ->
                    sponsorCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sponsorCode",
                                "sponsorCode",
                                reader,
                            )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For an input of {}, the loop ends with sponsorCode still null, so this throws a
        // missing-property error rather than building a sponsor.
        return Attributes.Sponsor(
            sponsorCode = sponsorCode ?: throw Util.missingProperty("sponsorCode", "sponsorCode", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Attributes.Sponsor?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sponsorCode")
        stringAdapter.toJson(writer, value.sponsorCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Attributes.Sponsor)"
}

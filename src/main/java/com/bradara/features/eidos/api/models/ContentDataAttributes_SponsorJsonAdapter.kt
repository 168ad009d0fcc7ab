package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes [ContentDataAttributes.Sponsor] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class ContentDataAttributes_SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<ContentDataAttributes.Sponsor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsorCode")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sponsorCode")

    override fun toString(): String = "GeneratedJsonAdapter(ContentDataAttributes.Sponsor)"

    override fun fromJson(reader: JsonReader): ContentDataAttributes.Sponsor {
        var sponsorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sponsorCode = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("sponsorCode", "sponsorCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentDataAttributes.Sponsor(
            sponsorCode = sponsorCode ?: throw Util.missingProperty("sponsorCode", "sponsorCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentDataAttributes.Sponsor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsorCode")
        adapterString.toJson(writer, value_.sponsorCode)
        writer.endObject()
    }
}

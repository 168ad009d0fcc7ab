/*
 * Reads and writes AttributeFootball.AttributeVenue as a one-key object {"id": ...}, the same
 * shape as the stadium form. id is the only field kept, unknown keys are skipped, and a read fails
 * if id is absent or null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttributeFootball_AttributeVenueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeFootball.AttributeVenue>() {
    /**
     * selectName gives 0 for id and -1 for every other key, which the when in fromJson skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * A JSON null still comes back as null from this adapter, so fromJson needs its own null
     * check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    override fun toString(): String = "GeneratedJsonAdapter(AttributeFootball.AttributeVenue)"

    /**
     * The id is required: an explicit null throws unexpectedNull, an absent key missingProperty.
     */
    override fun fromJson(reader: JsonReader): AttributeFootball.AttributeVenue {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // For {"id":"v1"} this builds AttributeVenue("v1"). For {} the loop never sets id and
        // missingProperty is thrown.
        return AttributeFootball.AttributeVenue(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AttributeFootball.AttributeVenue?) {
        // Writing a null venue throws instead of producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

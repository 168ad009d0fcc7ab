/*
 * Reads and writes SpectatorAttributeLocation as a JSON object with Moshi. It matches keys against
 * a fixed option list and hands each number to one shared Double adapter. fromJson walks the
 * object's keys, skips unknown ones and rejects explicit nulls. It fails if either coordinate is
 * absent. toJson writes both keys in a fixed order and refuses a null value.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpectatorAttributeLocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SpectatorAttributeLocation>() {

    /**
     * The order of these names sets the selectName results: 0 is latitude and 1 is longitude.
     */
    private val options = JsonReader.Options.of(
            "latitude",
            "longitude")

    /**
     * One adapter serves both fields; the "latitude" name only labels the lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SpectatorAttributeLocation"})"
    }

    override fun fromJson(reader: JsonReader): SpectatorAttributeLocation {
        // These locals stay null until their key is read, so a null after the loop means the key
        // was missing.
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"latitude":1.5} fails here with a missing-property error for longitude.
        return SpectatorAttributeLocation(
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SpectatorAttributeLocation?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}

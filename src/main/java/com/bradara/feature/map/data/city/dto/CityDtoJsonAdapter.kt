/*
 * Moshi adapter that reads and writes CityDto as a JSON object. Reading matches each key against a
 * prebuilt options table and passes every value to one shared String adapter. The DTO is built
 * only after the object closes, so a missing or null value fails as a JSON error. Writing emits
 * the five keys in a fixed order.
 */
package com.bradara.feature.map.data.city.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityDto>() {
    /**
     * The order must match the when branches in fromJson: selectName returns 0 for name through 4
     * for swLng, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "neLat", "neLng", "swLat", "swLng")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): CityDto {
        var name: String? = null
        var neLat: String? = null
        var neLng: String? = null
        var swLat: String? = null
        var swLng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null throws at once through unexpectedNull instead of
                // staying unset.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> neLat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neLat", "neLat", reader)
                2 -> neLng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neLng", "neLng", reader)
                3 -> swLat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swLat", "swLat", reader)
                4 -> swLng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swLng", "swLng", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, so construction throws missingProperty naming that
        // field.
        return CityDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            neLat = neLat ?: throw Util.missingProperty("neLat", "neLat", reader),
            neLng = neLng ?: throw Util.missingProperty("neLng", "neLng", reader),
            swLat = swLat ?: throw Util.missingProperty("swLat", "swLat", reader),
            swLng = swLng ?: throw Util.missingProperty("swLng", "swLng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("neLat")
        stringAdapter.toJson(writer, value_.neLat)
        writer.name("neLng")
        stringAdapter.toJson(writer, value_.neLng)
        writer.name("swLat")
        stringAdapter.toJson(writer, value_.swLat)
        writer.name("swLng")
        stringAdapter.toJson(writer, value_.swLng)
        writer.endObject()
    }

    /**
     * The capacity of 29 equals the text's length: 21 characters for the prefix and opening
     * parenthesis, 7 for CityDto, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("CityDto").append(')')
    }
}

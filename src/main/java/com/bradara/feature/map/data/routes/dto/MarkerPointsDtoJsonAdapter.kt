/*
 * Reads and writes MarkerPointsDto as a JSON object. fromJson stores each known name in a local by
 * its index in options and skips unknown names. The DTO is built only after the object ends, so
 * lat and lng must be present and non-null, while type and angle may be null or absent.
 */
package com.bradara.feature.map.data.routes.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkerPointsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarkerPointsDto>() {
    /**
     * The order must match the indices 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("lat", "lng", "type", "angle")
    /**
     * One adapter serves both lat and lng, and the string adapter below serves both type and
     * angle.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MarkerPointsDto)"
    }

    override fun toJson(writer: JsonWriter, value: MarkerPointsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("angle")
        nullableStringAdapter.toJson(writer, value.angle)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MarkerPointsDto? {
        var lat: Double? = null
        var lng: Double? = null
        var type: String? = null
        var angle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for lat or lng throws at once; a later duplicate name
                // overwrites the earlier value.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> angle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Example: {"lat":45.1,"lng":13.6,"zoom":2} skips zoom and gives
                    // MarkerPointsDto(45.1, 13.6, null, null).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only here, after the whole object is read, so a missing lng throws
        // even when every other field was valid.
        return MarkerPointsDto(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            type = type,
            angle = angle
        )
    }
}

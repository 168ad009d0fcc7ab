/*
 * Reads and writes a JSON object with "lat" and "lng" as RoutePointsDto, sharing one Double
 * adapter for both keys. fromJson collects the two values as nullable locals and builds the object
 * only after the closing brace is consumed, so key order in the input does not matter.
 */
package com.bradara.feature.map.data.routes.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoutePointsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoutePointsDto>() {
    private val options = JsonReader.Options.of("lat", "lng")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoutePointsDto)"
    }

    override fun toJson(writer: JsonWriter, value: RoutePointsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RoutePointsDto? {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either coordinate throws immediately instead of being treated as
                // missing.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> {
                    // Other keys are skipped with their values, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A coordinate absent from the object throws here, and if both are absent, lat is the one
        // reported.
        return RoutePointsDto(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }
}

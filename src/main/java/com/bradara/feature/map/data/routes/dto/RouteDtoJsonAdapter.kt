/*
 * Converts route JSON objects to RouteDto and back with Moshi, reading each field through a
 * sub-adapter built once in the constructor. fromJson matches keys against a fixed option table
 * and keeps each value in a local. It then checks that the six required fields were present before
 * building the object. The two label fields are optional: a bitmask records which of them were
 * read, and it decides between the plain constructor and the defaults-aware constructor found by
 * reflection and cached. toJson writes all eight keys in one fixed order.
 */
package com.bradara.feature.map.data.routes.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class RouteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RouteDto>() {
    /**
     * The order of this list fixes the indices that selectName returns below, so index 0 is "name"
     * and index 7 is "stroke_color". Reordering it without also changing the when branches would
     * put values in the wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "name",
            "route_points",
            "marker_points",
            "polyline",
            "label_point",
            "label_text",
            "fill_color",
            "stroke_color",
        )
    /**
     * Shared by name, polyline, fill_color and stroke_color, which are all plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val routePointsAdapter =
        moshi.adapter<List<RoutePointsDto>>(
            Types.newParameterizedType(
                List::class.java,
                RoutePointsDto::class.java,
            ),
            emptySet(),
            "route_points",
        )
    private val markerPointsAdapter =
        moshi.adapter<List<MarkerPointsDto>>(
            Types.newParameterizedType(
                List::class.java,
                MarkerPointsDto::class.java,
            ),
            emptySet(),
            "marker_points",
        )
    private val labelPointAdapter: JsonAdapter<RoutePointsDto> =
        moshi.adapter(RoutePointsDto::class.java, emptySet(), "label_point")
    private val labelTextAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label_text")
    /**
     * Holds Kotlin's synthetic constructor that fills in default arguments. It is looked up on
     * first need and kept, so later parses skip the reflection lookup, and it is volatile so a
     * value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<RouteDto>? = null

    override fun fromJson(reader: JsonReader): RouteDto {
        var name: String? = null
        var routePoints: List<RoutePointsDto>? = null
        var markerPoints: List<MarkerPointsDto>? = null
        var polyline: String? = null
        var labelPoint: RoutePointsDto? = null
        var labelText: String? = null
        var fillColor: String? = null
        var strokeColor: String? = null
        // Bits of optional parameters that were read are cleared; the rest use their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field throws at once and names the field, while
                    // an absent field is caught later by missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    routePoints = routePointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "route_points",
                        "route_points",
                        reader
                    )
                }

                2 -> {
                    markerPoints = markerPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "marker_points",
                        "marker_points",
                        reader
                    )
                }

                3 -> {
                    polyline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "polyline",
                        "polyline",
                        reader
                    )
                }

                4 -> {
                    // There is no null check here, so an explicit JSON null is kept as null. The
                    // bit is still cleared, so the constructor default does not replace it.
                    labelPoint = labelPointAdapter.fromJson(reader)
                    // Clears bit 4, which is labelPoint's position among the constructor
                    // parameters; bit 5 below does the same for labelText.
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    labelText = labelTextAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    fillColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fill_color",
                        "fill_color",
                        reader
                    )
                }

                7 -> {
                    strokeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stroke_color",
                        "stroke_color",
                        reader
                    )
                }
            }
        }

        reader.endObject()
        // Each required value that never appeared throws here, after the whole object has been
        // consumed, and the first missing field in this order is the one reported.
        val n_rate =
            name ?: throw Util.missingProperty("name", "name", reader)
        val n_routePoints =
            routePoints
                ?: throw Util.missingProperty("route_points", "route_points", reader)
        val n_markerPoints =
            markerPoints
                ?: throw Util.missingProperty("marker_points", "marker_points", reader)
        val n_polyline =
            polyline ?: throw Util.missingProperty("polyline", "polyline", reader)
        val n_fillColor = fillColor
            ?: throw Util.missingProperty("fill_color", "fill_color", reader)
        val n_stroke = strokeColor
            ?: throw Util.missingProperty("stroke_color", "stroke_color", reader)

        // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both labels were read, so every
        // argument is known and the normal constructor runs. For example, if only label_point is
        // read the mask is 0xffffffef, which fails this test, and the else branch passes bit 5
        // still set so labelText gets its default.
        return if (mask == 0xffffffcf.toInt()) {
            RouteDto(
                n_rate,
                n_routePoints,
                n_markerPoints,
                n_polyline,
                labelPoint,
                labelText,
                n_fillColor,
                n_stroke,
            )
        } else {
            val localConstructorRef = constructorRef
            val constructorRef = localConstructorRef ?: RouteDto::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                RoutePointsDto::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing mask tells the synthetic constructor which parameters to default, and
            // the final null fills the marker parameter that only sets its signature apart.
            constructorRef.newInstance(
                n_rate,
                n_routePoints,
                n_markerPoints,
                n_polyline,
                labelPoint,
                labelText,
                n_fillColor,
                n_stroke,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RouteDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the options-table order, whatever order they were read in.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("route_points")
        routePointsAdapter.toJson(writer, value.routePoints)

        writer.name("marker_points")
        markerPointsAdapter.toJson(writer, value.markerPoints)

        writer.name("polyline")
        stringAdapter.toJson(writer, value.polyline)

        writer.name("label_point")
        labelPointAdapter.toJson(writer, value.labelPoint)

        writer.name("label_text")
        labelTextAdapter.toJson(writer, value.labelText)

        writer.name("fill_color")
        stringAdapter.toJson(writer, value.fillColor)

        writer.name("stroke_color")
        stringAdapter.toJson(writer, value.strokeColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouteDto)"
    }
}

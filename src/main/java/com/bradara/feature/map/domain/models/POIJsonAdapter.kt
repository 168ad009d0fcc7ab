/*
 * Reads and writes POI objects as JSON objects with Moshi, mapping each of the 24 JSON names to
 * the POI property of the same name. fromJson collects values into local nullable variables while
 * walking the object, then builds the POI once the object ends, failing for any required property
 * that never appeared. toJson writes every property under its name in one fixed order. The four
 * member adapters are obtained once from the Moshi instance in the constructor and reused for
 * every read and write.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class POIJsonAdapter(moshi: Moshi) : JsonAdapter<POI>() {
    /**
     * The position of each name in this list is the number selectName returns, so the when
     * branches in fromJson must keep the same order. Inserting a name in the middle would shift
     * every later branch; for example, lat is 13 and lng is 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "id_tournament_city", "name", "city", "city_entry_id", "place_id", "googleType", "category", "phone", "website", "openingTimes", "label", "customText", "lat", "lng", "image", "imageName", "recommendedTransportMode", "address", "moreInfoLink", "moreInfoText", "id_poi", "language", "hasFanAccess")
    /**
     * One adapter per value type serves all properties of that type; the trailing name is that of
     * the first such property and does not restrict the adapter to it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This uses the same String type as stringAdapter but is typed as nullable, so for phone,
     * website and the other optional strings a null it returns is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasFanAccess")

    /**
     * toString only names the adapter for logs and debugging and plays no part in reading or
     * writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(POI)"

    override fun fromJson(reader: JsonReader): POI {
        // Every property starts as null so that, after the loop, null means the name never
        // appeared or, for optional strings, appeared as null.
        var id: Int? = null
        var id_tournament_city: Int? = null
        var name: String? = null
        var city: String? = null
        var city_entry_id: String? = null
        var place_id: String? = null
        var googleType: String? = null
        var category: String? = null
        var phone: String? = null
        var website: String? = null
        var openingTimes: String? = null
        var label: String? = null
        var customText: String? = null
        var lat: String? = null
        var lng: String? = null
        var image: String? = null
        var imageName: String? = null
        var recommendedTransportMode: String? = null
        var address: String? = null
        var moreInfoLink: String? = null
        var moreInfoText: String? = null
        var id_poi: Int? = null
        var language: String? = null
        var hasFanAccess: Boolean? = null
        reader.beginObject()
        // Names may come in any order, and a name seen twice is read twice, with the later value
        // replacing the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required name present with a JSON null fails right here through
                // unexpectedNull, while a required name that is absent fails only after the loop
                // through missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> id_tournament_city = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_tournament_city", "id_tournament_city", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                4 -> city_entry_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city_entry_id", "city_entry_id", reader)
                5 -> place_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id", "place_id", reader)
                6 -> googleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googleType", "googleType", reader)
                7 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                // Optional strings are stored as read, so a JSON null and an absent name both
                // leave the property null.
                8 -> phone = nullableStringAdapter.fromJson(reader)
                9 -> website = nullableStringAdapter.fromJson(reader)
                10 -> openingTimes = nullableStringAdapter.fromJson(reader)
                11 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                12 -> customText = nullableStringAdapter.fromJson(reader)
                13 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                14 -> lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                15 -> image = nullableStringAdapter.fromJson(reader)
                16 -> imageName = nullableStringAdapter.fromJson(reader)
                17 -> recommendedTransportMode = nullableStringAdapter.fromJson(reader)
                18 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                19 -> moreInfoLink = nullableStringAdapter.fromJson(reader)
                20 -> moreInfoText = nullableStringAdapter.fromJson(reader)
                21 -> id_poi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id_poi", "id_poi", reader)
                22 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                23 -> hasFanAccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasFanAccess", "hasFanAccess", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next name, so
                    // extra fields are ignored rather than breaking the read.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the POI is built; missingProperty uses the reader to
        // report the path of the failure.
        reader.endObject()
        // Required properties are checked in constructor order, so when both name and lat are
        // absent, the error reports name.
        return POI(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            id_tournament_city = id_tournament_city ?: throw Util.missingProperty("id_tournament_city", "id_tournament_city", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            city_entry_id = city_entry_id ?: throw Util.missingProperty("city_entry_id", "city_entry_id", reader),
            place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
            googleType = googleType ?: throw Util.missingProperty("googleType", "googleType", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            phone = phone,
            website = website,
            openingTimes = openingTimes,
            label = label ?: throw Util.missingProperty("label", "label", reader),
            customText = customText,
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            image = image,
            imageName = imageName,
            recommendedTransportMode = recommendedTransportMode,
            address = address ?: throw Util.missingProperty("address", "address", reader),
            moreInfoLink = moreInfoLink,
            moreInfoText = moreInfoText,
            id_poi = id_poi ?: throw Util.missingProperty("id_poi", "id_poi", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            hasFanAccess = hasFanAccess ?: throw Util.missingProperty("hasFanAccess", "hasFanAccess", reader)
        )
    }

    /**
     * value_ must not be null, and the thrown message points the caller to nullSafe(), which wraps
     * this adapter so that null is written without reaching this method.
     */
    override fun toJson(writer: JsonWriter, value_: POI?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 24 names are written, optional ones included, in the same order as the options list,
        // and the nullable values are handed unchanged to nullableStringAdapter.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("id_tournament_city")
        intAdapter.toJson(writer, value_.id_tournament_city)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("city_entry_id")
        stringAdapter.toJson(writer, value_.city_entry_id)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.place_id)
        writer.name("googleType")
        stringAdapter.toJson(writer, value_.googleType)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("openingTimes")
        nullableStringAdapter.toJson(writer, value_.openingTimes)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("customText")
        nullableStringAdapter.toJson(writer, value_.customText)
        writer.name("lat")
        stringAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value_.lng)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("imageName")
        nullableStringAdapter.toJson(writer, value_.imageName)
        writer.name("recommendedTransportMode")
        nullableStringAdapter.toJson(writer, value_.recommendedTransportMode)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("moreInfoLink")
        nullableStringAdapter.toJson(writer, value_.moreInfoLink)
        writer.name("moreInfoText")
        nullableStringAdapter.toJson(writer, value_.moreInfoText)
        writer.name("id_poi")
        intAdapter.toJson(writer, value_.id_poi)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("hasFanAccess")
        booleanAdapter.toJson(writer, value_.hasFanAccess)
        writer.endObject()
    }
}

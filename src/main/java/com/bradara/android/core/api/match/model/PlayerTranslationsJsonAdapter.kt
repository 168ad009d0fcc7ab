/*
 * Converts PlayerTranslations to and from a JSON object for Moshi. fromJson walks the object's
 * keys, matches each against the options table by index, and hands each value to one of two map
 * adapters built once at construction. One adapter serves required fields, which fromJson checks
 * for null itself; the other serves optional fields, whose nulls are kept. Values are held in
 * locals until endObject, and only then are missing required fields rejected and the data class
 * built. toJson writes the six keys in a fixed order and rejects a null top-level value.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerTranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerTranslations>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * shortName through 5 for countryName, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortName",
        "name", "firstName", "lastName", "fieldPosition", "countryName")

    /**
     * Shared by shortName, name and lastName; it can still return null for a JSON null, so
     * fromJson checks each result.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "shortName")

    /**
     * Same map type, used for firstName, fieldPosition and countryName, whose null results are
     * stored as they are.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "firstName")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlayerTranslations").append(')')
    }

    /**
     * Every field starts as null so that a key absent from the JSON can be detected after the
     * loop; if a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlayerTranslations = reader.run {
        var shortName: Map<String, String>? = null
        var name: Map<String, String>? = null
        var firstName: Map<String, String>? = null
        var lastName: Map<String, String>? = null
        var fieldPosition: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    shortName = mapOfStringStringAdapter.fromJson(this)
                    // An explicit JSON null for a required field fails right here with
                    // unexpectedNull, naming the field and the reader's path, instead of later as
                    // a missing property.
                    if (shortName == null) {
                        throw Util.unexpectedNull("shortName", "shortName", this)
                    }
                }
                1 -> {
                    name = mapOfStringStringAdapter.fromJson(this)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", this)
                    }
                }
                2 -> firstName = nullableMapOfStringStringAdapter.fromJson(this)
                3 -> {
                    lastName = mapOfStringStringAdapter.fromJson(this)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", this)
                    }
                }
                4 -> fieldPosition = nullableMapOfStringStringAdapter.fromJson(this)
                5 -> countryName = nullableMapOfStringStringAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Together with skipName, this drops the unknown key and its whole value,
                    // nested objects included, so the loop resumes at the next key.
                    skipValue()
                }
            }
        }
        endObject()
        // A required field still null here never appeared in the JSON; for example, an object
        // holding only name and lastName throws missingProperty for shortName. Optional fields
        // pass through as null.
        PlayerTranslations(
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", this),
            name = name ?: throw Util.missingProperty("name", "name", this),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", this),
            fieldPosition = fieldPosition,
            countryName = countryName
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerTranslations?) {
        // Only the optional fields may be null; the object itself must be present.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Keys are written in declaration order, whatever order they were read in.
            beginObject()
            name("shortName")
            mapOfStringStringAdapter.toJson(this, value_.shortName)
            name("name")
            mapOfStringStringAdapter.toJson(this, value_.name)
            name("firstName")
            nullableMapOfStringStringAdapter.toJson(this, value_.firstName)
            name("lastName")
            mapOfStringStringAdapter.toJson(this, value_.lastName)
            name("fieldPosition")
            nullableMapOfStringStringAdapter.toJson(this, value_.fieldPosition)
            name("countryName")
            nullableMapOfStringStringAdapter.toJson(this, value_.countryName)
            endObject()
        }
    }
}

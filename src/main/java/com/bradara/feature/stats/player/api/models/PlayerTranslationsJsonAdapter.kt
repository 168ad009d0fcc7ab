/*
 * Reads and writes PlayerTranslations, an object of six keys that each hold a string-to-string
 * map. shortName, name and lastName must be present and non-null, while firstName, fieldPosition
 * and countryName may be missing or null. fromJson gathers each map into a local while scanning
 * keys and builds the object after the closing brace; toJson writes all six keys in the order of
 * options.
 */
package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of PlayerTranslations, in the shape of the generated adapters.
 */
class PlayerTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerTranslations>() {
    /**
     * The index of each name here is the branch number fromJson matches on, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortName", "name", "firstName", "lastName", "fieldPosition", "countryName")

    /**
     * All six delegates share the same Map<String, String> type; required and optional fields
     * differ only in how fromJson treats a null result.
     */
    private val shortNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "shortName")

    private val nameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    private val firstNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "firstName")

    private val lastNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "lastName")

    private val fieldPositionAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "fieldPosition")

    private val countryNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "countryName")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerTranslations)"

    override fun fromJson(reader: JsonReader): PlayerTranslations {
        // For an object holding only shortName, name and lastName, the three optional maps stay
        // null and parsing succeeds; without lastName, missingProperty is thrown after endObject.
        var shortName: Map<String, String>? = null
        var name: Map<String, String>? = null
        var firstName: Map<String, String>? = null
        var lastName: Map<String, String>? = null
        var fieldPosition: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with whatever value they hold.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required map throws right here rather than after the
                // scan.
                0 -> shortName = shortNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // firstName, fieldPosition and countryName keep a JSON null as null.
                2 -> firstName = firstNameAdapter.fromJson(reader)
                3 -> lastName = lastNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                4 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                5 -> countryName = countryNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PlayerTranslations(
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            fieldPosition = fieldPosition,
            countryName = countryName
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerTranslations?) {
        if (value_ == null) {
            // Null is rejected; a nullable PlayerTranslations has to be written through a wrapped
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order options lists them, nulls included, subject to the
        // writer's serializeNulls setting.
        writer.name("shortName")
        shortNameAdapter.toJson(writer, value_.shortName)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("firstName")
        firstNameAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        lastNameAdapter.toJson(writer, value_.lastName)
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.name("countryName")
        countryNameAdapter.toJson(writer, value_.countryName)
        writer.endObject()
    }
}

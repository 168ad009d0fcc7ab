/*
 * Reads and writes TeamTranslations, an object of two optional string-to-string maps. Neither key
 * is required: an absent key and an explicit null both leave the field null, so {} parses to a
 * value with both maps null. toJson writes shortName and then name through the same delegates.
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
 * The JSON form of TeamTranslations, in the shape of the generated adapters.
 */
class TeamTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTranslations>() {
    /**
     * Index 0 is shortName and index 1 is name; fromJson's branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortName", "name")

    private val shortNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "shortName")

    private val nameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(TeamTranslations)"

    override fun fromJson(reader: JsonReader): TeamTranslations {
        var shortName: Map<String, String>? = null
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields in the response
                    // are ignored.
                    reader.skipValue()
                }
                // No null check: a JSON null or a missing key both give a null map.
                0 -> shortName = shortNameAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With no required keys, this construction can't throw missingProperty.
        return TeamTranslations(
            shortName = shortName,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamTranslations?) {
        if (value_ == null) {
            // Null is refused; a nullable TeamTranslations has to be written through a wrapped
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null maps are passed to the writer as well; whether they appear depends on its
        // serializeNulls setting.
        writer.name("shortName")
        shortNameAdapter.toJson(writer, value_.shortName)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

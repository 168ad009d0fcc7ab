/*
 * Converts JSON objects with "displayName" and "countryName" keys to and from TeamTranslations,
 * reading both values as string-to-string maps. The two map adapters share one type and differ
 * only in nullability. displayName must be present and non-null. countryName may be null or
 * absent, and in both cases it stays null. Unknown keys are skipped, and toJson writes both names
 * in a fixed order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class TeamTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "countryName")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "displayName")

    /**
     * This adapter has the same type as the displayName one. Its nullable declaration lets
     * fromJson keep a JSON null for countryName instead of throwing.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "countryName")

    override fun fromJson(reader: JsonReader): TeamTranslations {
        var displayName: Map<String, String>? = null
        var countryName: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // countryName null.
                1 -> countryName = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field check runs only after endObject. For {"countryName": null}, the error
        // therefore names displayName as missing rather than as null.
        return TeamTranslations(
            displayName = displayName ?:
                    throw Util.missingProperty("displayName", "displayName", reader),
            countryName = countryName
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamTranslations?) {
        // A null TeamTranslations is rejected here rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("displayName")
        mapOfStringStringAdapter.toJson(writer, value_!!.displayName)
        writer.name("countryName")
        nullableMapOfStringStringAdapter.toJson(writer, value_.countryName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamTranslations)"
}

/*
 * Converts Group.Translations to and from a JSON object holding two required string-to-string
 * maps. One map adapter, built from a parameterized Map<String, String> type, handles both fields.
 * Parsing accepts the keys in any order, skips unknown keys, and fails if either map is null or
 * never appears.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Group_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group.Translations>() {
    /**
     * Position 0 is name and position 1 is shortName, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "shortName")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
               String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Group.Translations)"

    override fun fromJson(reader: JsonReader): Group.Translations {
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an empty object {} gives an empty map and is
                // accepted.
                0 -> name = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)

                1 -> shortName = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shortName", "shortName", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject in argument order, so name is reported first when both
        // maps are missing.
        return Group.Translations(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                shortName = shortName ?: throw Util.missingProperty("shortName", "shortName",
                    reader)
        )
    }

    /**
     * Writes name before shortName; fromJson reads them back in either order.
     */
    override fun toJson(writer: JsonWriter, value_: Group.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        mapOfStringStringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}

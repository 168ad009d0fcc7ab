/*
 * Reads and writes PersonTranslations as a JSON object whose name and countryName keys each hold a
 * string-to-string object. A single parameterized Map adapter from Moshi handles both fields.
 * fromJson rejects an explicit null for either key immediately and a missing key after the object
 * closes. Unknown keys are skipped, and toJson writes name before countryName.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonTranslations>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "countryName")

    /**
     * It is built from a parameterized Map<String, String> type so that Moshi supplies a map
     * adapter, and the same instance is reused for both keys.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(PersonTranslations)"

    override fun fromJson(reader: JsonReader): PersonTranslations {
        var name: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> countryName = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName", "countryName", reader)
                -1 -> {
                    // For {"name":{"en":"A"},"countryName":{"en":"B"},"nick":"C"}, the nick entry
                    // is skipped and both maps are kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonTranslations(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "countryName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, value_.name)
        writer.name("countryName")
        mapOfStringStringAdapter.toJson(writer, value_.countryName)
        writer.endObject()
    }
}

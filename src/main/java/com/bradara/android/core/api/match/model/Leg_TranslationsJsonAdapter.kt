/*
 * Converts a Leg.Translations object to and from a JSON object with one required key, "name",
 * which holds a string-to-string map. fromJson matches keys against a fixed option list and hands
 * the map value to a delegate adapter taken from the supplied Moshi. It builds the object only
 * after the closing brace, and toJson writes the same single key back.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class Leg_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Leg.Translations>() {

    /**
     * Index 0 in this list is the branch that fromJson treats as "name", so any new key needs a
     * matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.javaObjectType,
                String::class.javaObjectType
            ),
            emptySet(),
            "name"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Leg.Translations)"

    override fun fromJson(reader: JsonReader): Leg.Translations {
        var name: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = mapOfStringStringAdapter.fromJson(reader)
                    // A JSON null for "name" fails here at once, and is not reported later as a
                    // missing property.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with name still null, so a missing-property error
        // is thrown.
        return Leg.Translations(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, _value: Leg.Translations?) {
        Objects.requireNonNull(_value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, _value!!.name)
        writer.endObject()
    }
}

/*
 * Converts FootballEntityPlayer to and from JSON, mapping the JSON key "playerName" to the Kotlin
 * property name. fromJson keeps only that key, skips all others and fails on an explicit null or
 * on absence. toJson writes the key back as "playerName".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FootballEntityPlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FootballEntityPlayer>() {
    /**
     * Index 0 is "playerName", not "name"; a key called "name" in the payload is skipped as
     * unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playerName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Produces the text GeneratedJsonAdapter(FootballEntityPlayer), built in a StringBuilder with
     * capacity 42.
     */
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(")
            .append("FootballEntityPlayer").append(')') }

    public override fun fromJson(reader: JsonReader): FootballEntityPlayer {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, naming both the property name and the JSON key
                // playerName.
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "playerName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If playerName was never seen, name is still null and missingProperty is thrown. A
        // repeated key keeps the last value.
        return FootballEntityPlayer(
            name = name ?: throw Util.missingProperty("name", "playerName", reader)
        )
    }

    /**
     * A null value throws; nullable values have to be written through nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: FootballEntityPlayer?) {
        if (value_ == null) {
            throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerName")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

/*
 * Reads and writes UserCountry as a JSON object with the string fields countryName and
 * fifaCountryCode, using one Moshi string adapter for both. fromJson gathers fields into nullable
 * locals by matched index and builds the object only after the reader leaves it, so the order of
 * keys in the input does not matter.
 */
package com.bradara.android.core.api.country.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCountryJsonAdapter(moshi: Moshi) : JsonAdapter<UserCountry>() {

    /**
     * The order of these names must match the indices 0 and 1 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryName", "fifaCountryCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryName")

    override fun fromJson(reader: JsonReader): UserCountry {
        var countryName: String? = null
        var fifaCountryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values; a repeated known name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either field throws at once, before the object is
                // closed.
                0 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName", "countryName", reader)
                1 -> fifaCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fifaCountryCode", "fifaCountryCode", reader)
            }
        }
        reader.endObject()
        // A field absent from the input throws only here, after endObject.
        return UserCountry(
            countryName = countryName ?: throw Util.missingProperty("countryName", "countryName", reader),
            fifaCountryCode = fifaCountryCode ?: throw Util.missingProperty("fifaCountryCode", "fifaCountryCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCountry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("fifaCountryCode")
        stringAdapter.toJson(writer, value_.fifaCountryCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("UserCountry").append(")") }
}

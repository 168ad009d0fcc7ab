/*
 * Reads PlayerRanking.Team from a JSON object with optional "logo" and "countryCode" strings and
 * writes it back with both keys. Anything else in the object is skipped.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.Team. Both fields may be null or absent.
 */
class PlayerRanking_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Team>() {

    private val options: JsonReader.Options = JsonReader.Options.of("logo", "countryCode")

    /**
     * A nullable String adapter, so neither property can make this read fail on null. An object or
     * array in place of a string still fails inside the adapter.
     */
    private val logoAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logo")

    private val countryCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Team)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Team {
        var logo: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Moshi's reader accepts numbers as strings, so {"countryCode": 49} yields "49"
                // rather than an error.
                0 -> logo = logoAdapter.fromJson(reader)
                1 -> countryCode = countryCodeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerRanking.Team(
            logo = logo,
            countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is logo, then countryCode. With default writer settings, a null field
        // drops its key instead of writing null.
        writer.beginObject()
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}

/*
 * Maps FootballEntityMatchday to and from a JSON object with keys matchdayId and matchdayName.
 * Values read are held in nullable locals until the object ends, then passed to the constructor. A
 * missing or null key therefore fails the whole read. Writing always emits both keys, matchdayId
 * first.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FootballEntityMatchdayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FootballEntityMatchday>() {
    /**
     * Position in this list is the number selectName returns: matchdayId 0, matchdayName 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchdayId",
        "matchdayName")

    /**
     * One string adapter handles both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "matchdayId")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FootballEntityMatchday").append(')') }

    public override fun fromJson(reader: JsonReader): FootballEntityMatchday {
        var matchdayId: String? = null
        var matchdayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws immediately rather than being stored.
                0 -> matchdayId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchdayId", "matchdayId", reader)
                1 -> matchdayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchdayName", "matchdayName", reader)
                -1 -> {
                    // Any unlisted key is dropped together with its value, whatever its type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required value still missing at this point throws a missing-property error.
        return FootballEntityMatchday(
            matchdayId = matchdayId ?: throw Util.missingProperty("matchdayId",
                "matchdayId", reader),
            matchdayName = matchdayName ?: throw
                    Util.missingProperty("matchdayName", "matchdayName", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FootballEntityMatchday?) {
        // Writing null throws; nullSafe() is needed to allow it.
        if (value_ == null) {
            throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchdayId")
        stringAdapter.toJson(writer, value_.matchdayId)
        writer.name("matchdayName")
        stringAdapter.toJson(writer, value_.matchdayName)
        writer.endObject()
    }
}

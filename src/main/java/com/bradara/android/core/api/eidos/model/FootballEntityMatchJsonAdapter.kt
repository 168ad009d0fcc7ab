/*
 * Reads and writes FootballEntityMatch as a JSON object keyed matchId and matchName. fromJson
 * collects each value into a local and builds the object only after the JSON object closes, so
 * both keys must be present and non-null. toJson writes both keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FootballEntityMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FootballEntityMatch>() {
    /**
     * Index order drives fromJson: 0 is matchId, 1 is matchName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchId",
        "matchName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "matchId")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("FootballEntityMatch").append(')') }

    public override fun fromJson(reader: JsonReader): FootballEntityMatch {
        var matchId: String? = null
        var matchName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> matchId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchId", "matchId", reader)
                1 -> matchName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchName", "matchName", reader)
                -1 -> {
                    // Skipping the value as well discards any nested content, so reading resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw here, after endObject, instead of taking a default.
        return FootballEntityMatch(
            matchId = matchId ?: throw Util.missingProperty("matchId",
                "matchId", reader),
            matchName = matchName ?: throw Util.missingProperty("matchName",
                "matchName", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FootballEntityMatch?) {
        // Null is rejected; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchId")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("matchName")
        stringAdapter.toJson(writer, value_.matchName)
        writer.endObject()
    }
}

package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Hand-written Moshi adapter. Both name and rankings must be present and non-null in the JSON, and
 * unknown keys are ignored.
 */
class TeamRankingJsonAdapter(moshi: Moshi) : JsonAdapter<TeamRanking>() {

    // 1. JsonReader.Options: the two JSON fields you need to pull out
    private val options = JsonReader.Options.of("name", "rankings")

    // 2. Adapters for each field
    //    - for "name": a String adapter
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    //    - for "rankings": List<TeamStatistic>
    private val rankingsAdapter: JsonAdapter<List<TeamStatistic>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamStatistic::class.java),
            emptySet(),
            "rankings"
        )

    // 3. fromJson: parse the JSON into your TeamRanking object
    override fun fromJson(reader: JsonReader): TeamRanking {
        reader.beginObject()               // consume the opening brace `{`

        var name: String? = null
        var rankings: List<TeamStatistic>? = null

        // If a key repeats, each occurrence overwrites the last, so the final value wins.
        while (reader.hasNext()) {
            // pick up field names one at a time
            when (reader.selectName(options)) {
                // “name” field
                0 -> {
                    // An explicit JSON null fails here with JsonDataException. A key that never
                    // appears is caught after the loop instead.
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                // “rankings” field
                1 -> {
                    rankings = rankingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rankings", "rankings", reader)
                }
                // unknown field → skip name+value
                -1 -> {
                    // When selectName finds no match it does not consume the name, so the name
                    // must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()              // consume the closing brace `}`

        // 4. construct your data class, or complain if something was missing
        return TeamRanking(
            name     = name     ?: throw Util.missingProperty("name",     "name",     reader),
            rankings = rankings ?: throw Util.missingProperty("rankings", "rankings", reader)
        )
    }

    // 5. toJson: write your TeamRanking back to JSON
    override fun toJson(writer: JsonWriter, value: TeamRanking?) {
        // Only non-null values get this far. For nullable values, use nullSafe(), which writes
        // null without calling this method.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        // “name”
        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        // “rankings”
        writer.name("rankings")
        rankingsAdapter.toJson(writer, value.rankings)

        writer.endObject()
    }

    // 6. Pretty toString for debugging
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(TeamRanking)") }
}

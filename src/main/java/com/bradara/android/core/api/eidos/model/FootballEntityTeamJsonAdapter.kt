/*
 * Converts FootballEntityTeam to and from a JSON object keyed teamId and teamName. fromJson loops
 * over the object's keys, stores recognised string values and ignores the rest. It constructs the
 * team only once the object is closed and both values were seen. toJson writes the two keys in a
 * fixed order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FootballEntityTeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FootballEntityTeam>() {
    /**
     * selectName returns 0 for teamId and 1 for teamName, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "teamName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "teamId")

    public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(")
            .append("FootballEntityTeam").append(')') }

    public override fun fromJson(reader: JsonReader): FootballEntityTeam {
        var teamId: String? = null
        var teamName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If teamId appears twice, the last non-null value wins.
                0 -> teamId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("teamId", "teamId", reader)
                1 -> teamName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("teamName", "teamName", reader)
                -1 -> {
                    // Both calls are needed: skipName drops the key, skipValue the full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen throws here instead of yielding a default.
        return FootballEntityTeam(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            teamName = teamName ?: throw Util.missingProperty("teamName", "teamName", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FootballEntityTeam?) {
        if (value_ == null) {
            throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        stringAdapter.toJson(writer, value_.teamId)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.endObject()
    }
}

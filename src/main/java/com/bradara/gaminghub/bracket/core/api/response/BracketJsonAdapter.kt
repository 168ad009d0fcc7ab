/*
 * Reads and writes Bracket as JSON and hands the phases list to a Moshi list adapter for Phase.
 * Unknown keys are skipped, and a null or missing phases value throws, so a decoded Bracket always
 * has a list.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.bracket.core.model.Phase

internal class BracketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bracket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phases")

    private val listOfPhaseAdapter: JsonAdapter<List<Phase>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Phase::class.java),
            emptySet(), "phases")

    /**
     * Capacity 29 matches GeneratedJsonAdapter(Bracket): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Bracket").append(')')
    }
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): Bracket {
        var phases: List<Phase>? = null
        reader.beginObject()
        // If phases appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phases = listOfPhaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phases", "phases", reader)
                -1 -> {
                    // selectName returned -1 for an unknown key, so its name and whole value are
                    // consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Bracket(
                phases = phases ?: throw Util.missingProperty("phases", "phases", reader)
        )
    }

    /**
     * A null Bracket is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Bracket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phases")
        listOfPhaseAdapter.toJson(writer, value_.phases)
        writer.endObject()
    }
}

/*
 * Reads and writes a CompetitionStructure.CompetitionReference as a JSON object holding only its
 * required id; unknown keys are skipped.
 */
package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.general.Round
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON form of CompetitionStructure.CompetitionReference, in the shape of the generated adapters.
 */
class CompetitionStructure_CompetitionReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionStructure.CompetitionReference>() {
    /**
     * The single key id is index 0, and every other name makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionStructure.CompetitionReference)"

    override fun fromJson(reader: JsonReader): CompetitionStructure.CompetitionReference {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null id fails at once, and a later repeat of the key overwrites an
                // earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // If the object had no id key, the read fails as a missing property instead of yielding a
        // reference.
        return CompetitionStructure.CompetitionReference(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionStructure.CompetitionReference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes exactly one key, id, so the output reads back through fromJson.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

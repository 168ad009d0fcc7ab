/*
 * Reads and writes a Score as a JSON object with one required key, total, whose value is handed to
 * the ScoreGroup adapter that Moshi returns. Other keys, such as a possible half-time entry, are
 * skipped on reading and never written back. Both a null total and a missing total fail.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormGuideMatch_ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatch.Score>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("total")

    /**
     * The nested object under total is parsed and written entirely by this delegate.
     */
    private val scoreGroupAdapter: JsonAdapter<FormGuideMatch.Score.ScoreGroup> =
        moshi.adapter(FormGuideMatch.Score.ScoreGroup::class.java, emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatch.Score)"

    override fun fromJson(reader: JsonReader): FormGuideMatch.Score {
        var total: FormGuideMatch.Score.ScoreGroup? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"total": null} fails here straight away with unexpectedNull.
                0 -> total = scoreGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // An unknown key such as "extra" has its whole value skipped, even a nested
                    // object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no total key reaches this point with total still null and throws
        // missingProperty.
        return FormGuideMatch.Score(
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FormGuideMatch.Score?) {
        // Writing needs a non-null Score; the output is always {"total": {...}}.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("total")
        scoreGroupAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}

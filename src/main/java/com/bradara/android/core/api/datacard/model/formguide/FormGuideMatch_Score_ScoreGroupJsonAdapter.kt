/*
 * Reads and writes a ScoreGroup as a JSON object holding two required integers, home and away,
 * through one shared Int adapter. For example, {"home":2,"away":1,"extra":5} becomes
 * ScoreGroup(home = 2, away = 1), with extra skipped. {"home":2} reads to the end and then fails
 * because away is missing. Writing always emits home first, then away.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormGuideMatch_Score_ScoreGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatch.Score.ScoreGroup>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("home", "away")

    /**
     * One Int adapter reads and writes both home and away.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "home")

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatch.Score.ScoreGroup)"

    override fun fromJson(reader: JsonReader): FormGuideMatch.Score.ScoreGroup {
        // Nullable boxes let the code tell an absent key from a real score of 0.
        var home: Int? = null
        var away: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"home": null}, fails here rather than being read as 0.
                0 -> home = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("home", "home", reader)
                1 -> away = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("away", "away", reader)
                -1 -> {
                    // Unknown keys are consumed whole so that the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // home is checked before away, so an empty object reports home as the missing property.
        return FormGuideMatch.Score.ScoreGroup(
            home = home ?: throw Util.missingProperty("home", "home", reader),
            away = away ?: throw Util.missingProperty("away", "away", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FormGuideMatch.Score.ScoreGroup?) {
        // A null ScoreGroup is rejected; nullSafe is needed for nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("home")
        intAdapter.toJson(writer, value.home)
        writer.name("away")
        intAdapter.toJson(writer, value.away)
        writer.endObject()
    }
}

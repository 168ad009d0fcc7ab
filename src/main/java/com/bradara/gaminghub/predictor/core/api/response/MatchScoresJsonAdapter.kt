/*
 * Decodes and encodes MatchScores with Moshi, delegating the points list and the summary to
 * adapters obtained once per adapter instance. fromJson keeps each value in a nullable local while
 * scanning keys and builds the object only after endObject. Both keys must appear and neither may
 * be null, while unknown keys are skipped.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.MatchScoresSummary
import com.bradara.gaminghub.predictor.core.model.ScoresItem

class MatchScoresJsonAdapter(moshi: Moshi) : JsonAdapter<MatchScores>() {
    /**
     * The index of each name is its branch number in fromJson: points_standard is 0 and summary is
     * 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("points_standard", "summary")

    private val listOfScoresItemAdapter: JsonAdapter<List<ScoresItem>> = moshi.adapter<List<ScoresItem>>(
        Types.newParameterizedType(
            List::class.java, ScoresItem::class.java
        ), emptySet(), "points"
    )

    private val matchScoresSummaryAdapter: JsonAdapter<MatchScoresSummary> =
        moshi.adapter(
            MatchScoresSummary::class.java, emptySet(), "summary"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MatchScores)"

    override fun fromJson(reader: JsonReader): MatchScores {
        reader.beginObject()
        var points: List<ScoresItem>? = null
        var summary: MatchScoresSummary? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The JSON key points_standard fills the Kotlin property points; error messages
                // report both names.
                0 -> points = listOfScoresItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "points",
                    "points_standard",
                    reader
                )

                1 -> summary = matchScoresSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "summary",
                    "summary",
                    reader
                )
            }
        }
        reader.endObject()
        // An absent key throws missingProperty here, with points checked first, so an object with
        // neither key reports points.
        return MatchScores(
            points = points ?: throw Util.missingProperty("points", "points_standard", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchScores?) {
        // Writing null throws instead of emitting JSON null; wrap the adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("points_standard")
            listOfScoresItemAdapter.toJson(writer, value.points)
            writer.name("summary")
            matchScoresSummaryAdapter.toJson(writer, value.summary)
            writer.endObject()
        }
    }
}

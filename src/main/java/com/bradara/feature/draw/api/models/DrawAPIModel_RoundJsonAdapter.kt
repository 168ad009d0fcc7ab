/*
 * Reads and writes DrawAPIModel.Round as a JSON object using Moshi's streaming API. fromJson
 * collects roundId, pots, result and round into nullable locals and skips unknown names. It then
 * requires roundId and pots before building the Round, while result and round may be null or
 * absent. toJson writes all four names in the same order.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.draw.api.models.DrawAPIModel.Round

class DrawAPIModel_RoundJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Round>() {
    /**
     * selectName indices 0 to 3 follow this order, and the JSON name round is stored in the Round
     * property details.
     */
    private val options = JsonReader.Options.of("roundId", "pots", "result", "round")
    private val roundIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "roundId")
    private val potsAdapter: JsonAdapter<List<Round.Pot>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Round.Pot::class.java),
            emptySet(),
            "pots"
        )
    private val resultAdapter: JsonAdapter<Round.Result?> = moshi.adapter(Round.Result::class.java, emptySet(), "result")
    private val roundAdapter: JsonAdapter<Round.RoundDetails?> = moshi.adapter(Round.RoundDetails::class.java, emptySet(), "round")

    override fun fromJson(reader: JsonReader): Round {
        reader.beginObject()
        var roundId: String? = null
        var pots: List<Round.Pot>? = null
        var result: Round.Result? = null
        var round: Round.RoundDetails? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for roundId or pots throws unexpectedNull immediately; a
                // missing key is only caught after endObject.
                0 -> roundId = roundIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId", "roundId", reader)
                1 -> pots = potsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pots", "pots", reader)
                // result and round use nullable adapters, so a JSON null is kept as null without
                // error.
                2 -> result = resultAdapter.fromJson(reader)
                3 -> round = roundAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, an object holding only result reaches this point with roundId null and
        // fails on roundId before pots is checked.
        if (roundId == null) {
            throw Util.missingProperty("roundId", "roundId", reader)
        }

        if (pots == null) {
            throw Util.missingProperty("pots", "pots", reader)
        }

        return Round(
            roundId = roundId,
            pots = pots,
            result = result,
            details = round
        )
    }

    /**
     * A null Round throws instead of being written, and details goes out under the name round,
     * matching what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, round: Round?) {
        if (round == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("roundId")
        roundIdAdapter.toJson(writer, round.roundId)
        writer.name("pots")
        potsAdapter.toJson(writer, round.pots)
        writer.name("result")
        resultAdapter.toJson(writer, round.result)
        writer.name("round")
        roundAdapter.toJson(writer, round.details)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("DrawAPIModel.Round")
        append(')')
    }
}

/*
 * Converts between SlotPredictions and a JSON object holding one "slots_teams" array, passing each
 * array element to whatever adapter the Moshi instance supplies for SlotPrediction. Reading skips
 * unknown keys and accepts any key order, but "slots_teams" must be present and non-null. Writing
 * emits only that one key.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.bracket.core.model.SlotPrediction

class SlotPredictionsJsonAdapter(moshi: Moshi) : JsonAdapter<SlotPredictions>() {

    override fun toString(): String = "GeneratedJsonAdapter(SlotPredictions)"
    /**
     * selectName returns a matched name's position in this list, so 0 in fromJson means
     * "slots_teams"; a name that matches nothing yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slots_teams")

    private val listOfSlotPredictionAdapter: JsonAdapter<List<SlotPrediction>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlotPrediction::class.java),
        emptySet(),
        "slotsTeams"
    )

    override fun fromJson(reader: JsonReader): SlotPredictions {
        reader.beginObject()

        var slotsTeams: List<SlotPrediction>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated "slots_teams" key overwrites the earlier list, so the last one
                    // wins. An explicit JSON null fails at once, while an empty array is kept as
                    // an empty list.
                    slotsTeams = listOfSlotPredictionAdapter.fromJson(reader)
                    if (slotsTeams == null) throw Util.unexpectedNull("slotsTeams", "slots_teams", reader)
                }
            }
        }

        reader.endObject()

        return SlotPredictions(
            slotsTeams ?: throw Util.missingProperty(
                "slotsTeams",
                "slots_teams",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, predictions: SlotPredictions?) {

        if (predictions == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("slots_teams")
        listOfSlotPredictionAdapter.toJson(writer, predictions.slotsTeams)
        writer.endObject()
    }
}

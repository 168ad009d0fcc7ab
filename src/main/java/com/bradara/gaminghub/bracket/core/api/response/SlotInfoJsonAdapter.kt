/*
 * Maps one slot's JSON, an "aggregated_winner" object and an "items" array, to SlotInfo and back.
 * Both member adapters come from Moshi at construction; the list one is for List of the model
 * SlotInfo, imported as SlotInfoItem. fromJson collects the members into nullable locals while it
 * scans the object, skipping unknown names. It builds SlotInfo only after endObject, so both a
 * null value and an absent key end in a JsonDataException.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner
import com.bradara.gaminghub.bracket.core.model.SlotInfo as SlotInfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [SlotInfo] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
internal class SlotInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SlotInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggregated_winner", "items")

    private val adapterAggregatedWinner: JsonAdapter<AggregatedWinner> =
        moshi.adapter(AggregatedWinner::class.java, emptySet(), "aggregatedWinner")

    private val adapterListSlotInfoItem: JsonAdapter<List<SlotInfoItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SlotInfoItem::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(SlotInfo)"

    override fun fromJson(reader: JsonReader): SlotInfo {
        var aggregatedWinner: AggregatedWinner? = null
        var items: List<SlotInfoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, naming both the Kotlin property and the JSON
                // name, e.g. for "aggregated_winner": null.
                0 -> aggregatedWinner = adapterAggregatedWinner.fromJson(reader) ?: throw Util.unexpectedNull("aggregatedWinner", "aggregated_winner", reader)
                // An empty array is accepted and gives an empty list; only null is rejected.
                1 -> items = adapterListSlotInfoItem.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object is read, and a key that never appeared is
        // reported here, so {"items": []} fails on aggregated_winner.
        return SlotInfo(
            aggregatedWinner = aggregatedWinner ?: throw Util.missingProperty("aggregatedWinner", "aggregated_winner", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    /**
     * Both names are written in this fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: SlotInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregated_winner")
        adapterAggregatedWinner.toJson(writer, value_.aggregatedWinner)
        writer.name("items")
        adapterListSlotInfoItem.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Reads and writes EventCompanionTargetedMessage as a JSON object whose only known key is regions.
 * fromJson skips every other key and throws if regions is JSON null or never appears. toJson
 * rejects a null message and writes regions through the list delegate.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventCompanionTargetedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<EventCompanionTargetedMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regions")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "regions")

    /**
     * Capacity 51 is the exact length of the result: 20 + 1 + 29 + 1.
     */
    override fun toString(): String {
        return StringBuilder(51).apply {
        append("GeneratedJsonAdapter").append("(").append("EventCompanionTargetedMessage").append(")")
    }.toString()
    }

    override fun fromJson(reader: JsonReader): EventCompanionTargetedMessage {
        reader.beginObject()

        var regions: List<String>? = null

        // A repeated regions key overwrites the earlier list.
        while ((reader.hasNext())) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    regions = listOfStringAdapter.fromJson(reader)
                    // A present but null value throws unexpectedNull here; an absent key is only
                    // caught after endObject.
                    if (regions == null) {
                        throw Util.unexpectedNull("regions", "regions", reader)
                    }
                }
            }
        }

        reader.endObject()
        // regions is null here only when the key never appeared, which ends in missingProperty.
        return EventCompanionTargetedMessage(regions = regions ?: throw Util.missingProperty("regions", "regions", reader))

    }

    override fun toJson(writer: JsonWriter, value_: EventCompanionTargetedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regions")
        listOfStringAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }
}

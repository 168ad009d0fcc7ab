/*
 * Converts BroadcasterResponse to and from a JSON object with one required data array. Each array
 * element is handled by the adapter Moshi supplies for the List<MatchBroadcasterCollection> type.
 */
package com.bradara.android.core.api.broadcaster.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BroadcasterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BroadcasterResponse>() {

    /**
     * Pre-encoded key table: selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<MatchBroadcasterCollection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchBroadcasterCollection::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): BroadcasterResponse {
        var data: List<MatchBroadcasterCollection>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If data appears twice, the later
            // value wins, and a JSON null for it throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Reaching the end of the object without a data key throws instead of building a response.
        return BroadcasterResponse(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: BroadcasterResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("BroadcasterResponse").append(')') }
}

/*
 * Maps SpectatorContentListModel to and from a JSON object with the keys data and nodes. fromJson
 * fills one local per key and skips all other keys. It builds the model after endObject, and a
 * null value or a missing key throws a JsonDataException. toJson writes data first and then nodes.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpectatorContentListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpectatorContentListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "nodes")

    private val spectatorContentListDataAdapter: JsonAdapter<SpectatorContentListData> =
        moshi.adapter(SpectatorContentListData::class.java, emptySet(), "data")

    /**
     * Built from the parameterized type Map<String, SpectatorContentListNode>, so each member of
     * the JSON nodes object becomes one entry keyed by its name.
     */
    private val mapOfStringSpectatorContentListNodeAdapter:
            JsonAdapter<Map<String, SpectatorContentListNode>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, SpectatorContentListNode::class.java), emptySet(), "nodes")

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorContentListModel)"

    override fun fromJson(reader: JsonReader): SpectatorContentListModel {
        // The local is named data_, and the error helpers report that name together with the JSON
        // key; for example, a missing data reports property data_ and key data.
        var data_: SpectatorContentListData? = null
        var nodes: Map<String, SpectatorContentListNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    data_ = spectatorContentListDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                1 ->
                    nodes = mapOfStringSpectatorContentListNodeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("nodes", "nodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpectatorContentListModel(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpectatorContentListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        spectatorContentListDataAdapter.toJson(writer, value_.data)
        writer.name("nodes")
        // Nodes are written in the map's iteration order.
        mapOfStringSpectatorContentListNodeAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }
}

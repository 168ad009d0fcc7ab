/*
 * Reads and writes a SpectatorModel as a JSON object with one required "data" key, and passes its
 * value to the SpectatorContentData adapter. fromJson skips any other key and fails if "data" is
 * null or never appears. toJson rejects a null model.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpectatorModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val spectatorContentDataAdapter: JsonAdapter<SpectatorContentData> =
        moshi.adapter(
            SpectatorContentData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorModel)"

    override fun fromJson(reader: JsonReader): SpectatorModel {
        // This stays nullable while the keys are read; the required check happens only after the
        // whole object has been read.
        var data: SpectatorContentData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails at once through unexpectedNull, which names the
                // property "data_" and the key "data".
                0 ->
                    data =
                        this.spectatorContentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no "data" key, missingProperty raises an error, so a model is never
        // built without its content.
        return SpectatorModel(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SpectatorModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.spectatorContentDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

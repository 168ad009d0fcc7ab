/*
 * Converts SpectatorContentData to and from a JSON object with the keys id, attributes and files,
 * handing each value to an adapter taken from the supplied Moshi. fromJson reads the keys in any
 * order into nullable locals and skips unknown keys. It builds the object only after endObject, so
 * a null or missing field throws a JsonDataException instead of yielding a partial object. toJson
 * writes the three keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.Files

class SpectatorContentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpectatorContentData>() {
    /**
     * Positions in this list are the branch numbers in fromJson: id is 0, attributes is 1 and
     * files is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "attributes",
        "files")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val spectatorDataAttributesAdapter: JsonAdapter<SpectatorDataAttributes> =
        moshi.adapter(SpectatorDataAttributes::class.java, emptySet(), "attributes")

    /**
     * Requested with the parameterized type Files<SpectatorDataDocument> so that the element type
     * reaches the Files adapter.
     */
    private val filesOfSpectatorDataDocumentAdapter: JsonAdapter<Files<SpectatorDataDocument>> =
        moshi.adapter(Types.newParameterizedType(Files::class.java,
            SpectatorDataDocument::class.java), emptySet(), "files")

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorContentData)"

    override fun fromJson(reader: JsonReader): SpectatorContentData {
        var id: String? = null
        var attributes: SpectatorDataAttributes? = null
        var files: Files<SpectatorDataDocument>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; a repeated
            // key is read again and its later value wins.
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 ->
                    attributes = spectatorDataAttributesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attributes", "attributes", reader)
                2 ->
                    files = filesOfSpectatorDataDocumentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("files", "files", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, which keeps the loop
                    // positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared; for example, an object
        // with only id fails on attributes.
        return SpectatorContentData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader),
            files = files ?: throw Util.missingProperty("files", "files", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpectatorContentData?) {
        // Writing a null value is rejected here; wrapping the adapter with nullSafe() makes it
        // write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("attributes")
        spectatorDataAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        filesOfSpectatorDataDocumentAdapter.toJson(writer, value_.files)
        writer.endObject()
    }
}

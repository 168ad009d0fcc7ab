/*
 * Converts CardTeam to and from a JSON object with Moshi. fromJson gathers the five fields into
 * nullable locals, chosen by each key's index in a name table, and builds the object only when
 * every field was present and non-null. toJson always writes all five names in a fixed order.
 * Field values go through child adapters that are taken from the Moshi instance once, at
 * construction.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardTeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardTeam>() {
    /**
     * The index order here must match the when branches in fromJson, so 0 is id and 4 is image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id",
        "name", "name_short", "image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "id")

    /**
     * One string adapter is shared by refId, name and nameShort.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "refId")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java, emptySet(),
        "image")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("CardTeam").append(')')
    }

    override fun fromJson(reader: JsonReader): CardTeam {
        reader.beginObject()
        var id: Int? = null
        var refId: String? = null
        var name: String? = null
        var nameShort: String? = null
        var image: Image? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any field throws at once instead of being reported
                // later as missing.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> nameShort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameShort",
                        "name_short", reader)
                4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                        reader)
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so the first such field in this list
        // throws missingProperty; for example, an object with only id and name fails on refId.
        return CardTeam(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId ?: throw Util.missingProperty("refId", "ref_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardTeam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ref_id")
        stringAdapter.toJson(writer, value_.refId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_short")
        stringAdapter.toJson(writer, value_.nameShort)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}

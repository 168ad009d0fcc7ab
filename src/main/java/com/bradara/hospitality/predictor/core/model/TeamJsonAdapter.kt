/*
 * Reads and writes Team objects as JSON objects with five required keys, using one Int adapter and
 * one String adapter from the Moshi instance. fromJson matches keys by index against the options
 * table in any order and skips unknown ones. It builds the Team only after endObject, so every key
 * must be present by then. toJson writes the five keys in table order.
 */
package com.bradara.hospitality.predictor.core.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {

    /**
     * The index of each name equals the when branch in fromJson that reads it, e.g.
     * "shirt_picture" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "name_short",
        "shirt_picture",
        "picture_path",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Serves all four String fields, not just name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * A repeated key keeps its last value. An explicit null fails immediately, while an absent key
     * fails only after the object is closed; both raise a JsonDataException naming the property
     * and the JSON key.
     */
    override fun fromJson(reader: JsonReader): Team {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var nameShort: String? = null
        var shirtPicture: String? = null
        var picturePath: String? = null
        while (reader.hasNext()) {
            // -1 marks an unknown name that selectName left unread, hence skipName before
            // skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    nameShort = stringAdapter.fromJson(reader)
                    if (nameShort == null) {
                        throw Util.unexpectedNull("nameShort", "name_short", reader)
                    }
                }

                3 -> {
                    shirtPicture = stringAdapter.fromJson(reader)
                    if (shirtPicture == null) {
                        throw Util.unexpectedNull("shirtPicture", "shirt_picture", reader)
                    }
                }

                4 -> {
                    picturePath = stringAdapter.fromJson(reader)
                    if (picturePath == null) {
                        throw Util.unexpectedNull("picturePath", "picture_path", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, the first absent key in constructor order is the one reported,
        // e.g. id before picture_path when both are missing.
        reader.endObject()
        return Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameShort = nameShort ?: throw Util.missingProperty(
                "nameShort",
                "name_short",
                reader
            ),
            shirtPicture = shirtPicture ?: throw Util.missingProperty(
                "shirtPicture",
                "shirt_picture",
                reader
            ),
            picturePath = picturePath ?: throw Util.missingProperty(
                "picturePath",
                "picture_path",
                reader
            )
        )
    }

    /**
     * Null input throws instead of writing JSON null; wrap the adapter in nullSafe() to allow
     * null. All five keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_short")
        stringAdapter.toJson(writer, value_.nameShort)
        writer.name("shirt_picture")
        stringAdapter.toJson(writer, value_.shirtPicture)
        writer.name("picture_path")
        stringAdapter.toJson(writer, value_.picturePath)
        writer.endObject()
    }

    /**
     * 26 is the exact result length: 21 for "GeneratedJsonAdapter(", 4 for "Team" and 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Team").append(')')
    }
}

/*
 * Converts Team to and from JSON by hand with Moshi's streaming reader and writer. One nested
 * adapter is looked up per value type when the adapter is built, and fromJson and toJson both go
 * through them, so the same String adapter serves both name fields. Reading matches keys through a
 * prebuilt option table whose positions drive a when branch. Writing emits the same five keys in a
 * fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * Positions here are the indices selectName returns, so reordering this list means renumbering
     * the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "ref_id", "name", "name_short", "image")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!, emptySet(), "id"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet<Annotation>(), "refId"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet<Annotation>(), "name"
        )

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter<Image>(
            Image::class.java, emptySet<Annotation>(), "image"
        )

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Team")
            append(')')
        }

    /**
     * Fields may arrive in any order. Each lands in a nullable local, and a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Team {
        reader.beginObject()

        var id: Int? = null
        var refId: String? = null
        var name: String? = null
        var nameShort: String? = null
        var image: Image? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys such as "extra" are dropped along with their whole value,
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                // ref_id may be null or absent, and both leave refId null.
                1 -> refId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }

                3 -> {
                    nameShort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nameShort", "name_short", reader
                    )
                }

                4 -> {
                    image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "image", reader
                    )
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here with missingProperty. An explicit JSON null
        // fails earlier, with unexpectedNull.
        return Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
            image	= image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, team: Team?) {
        // Callers that may hold a null Team must use nullSafe() on this adapter.
        if (team == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, team.id)
        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, team.refId)
        writer.name("name")
        stringAdapter.toJson(writer, team.name)
        writer.name("name_short")
        stringAdapter.toJson(writer, team.nameShort)
        writer.name("image")
        imageAdapter.toJson(writer, team.image)
        writer.endObject()
    }
}

/*
 * Converts UserData to and from JSON through Moshi's streaming API, with the same layout as the
 * Team adapter. Three nested adapters are fetched once when the adapter is built: one for Int and
 * two for String, split by whether null is accepted. fromJson gathers fields in any order into
 * nullable locals and builds the object only after the closing brace. toJson writes all seven keys
 * in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserData>() {
    /**
     * Index order must match the when branches in fromJson, from 0 for id through 6 for
     * avatar_url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "ref_id",
            "username",
            "level",
            "level_name",
            "level_color",
            "avatar_url"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "refId")

    /**
     * Shared by username and all three level fields. The "username" label passed here does not
     * change the names reported by the explicit unexpectedNull calls below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "username")

    override fun toString(): String = buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("UserData")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UserData {
        reader.beginObject()

        var id: Int? = null
        var refId: String? = null
        var username: String? = null
        var level: String? = null
        var levelName: String? = null
        var levelColor: String? = null
        var avatarUrl: String? = null

        // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // consumes its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> refId = nullableStringAdapter.fromJson(reader)

                2 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "username", "username", reader
                    )
                }

                3 -> {
                    level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "level", "level", reader
                    )
                }

                4 -> {
                    levelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "levelName", "level_name", reader
                    )
                }

                5 -> levelColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "levelColor", "level_color", reader
                )

                // Like ref_id, avatar_url accepts an explicit null or may be left out entirely.
                6 -> avatarUrl = nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // For example, {"id":1,"username":"a","level":"2","level_name":"b"} fails on levelColor
        // here, because level_color never appeared and the earlier required fields were all set.
        return UserData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId,
            username = username ?: throw Util.missingProperty("username", "username", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            levelName = levelName ?: throw Util.missingProperty("levelName", "level_name", reader),
            levelColor = levelColor ?: throw Util.missingProperty("levelColor", "level_color", reader),
            avatarUrl = avatarUrl
        )
    }

    /**
     * A null value is rejected outright, so wrap this adapter with nullSafe() to allow it.
     * Nullable fields go through nullableStringAdapter, and each key is named before its value is
     * written.
     */
    override fun toJson(writer: JsonWriter, data: UserData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, data.id)
        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, data.refId)
        writer.name("username")
        stringAdapter.toJson(writer, data.username)
        writer.name("level")
        stringAdapter.toJson(writer, data.level)
        writer.name("level_name")
        stringAdapter.toJson(writer, data.levelName)
        writer.name("level_color")
        stringAdapter.toJson(writer, data.levelColor)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, data.avatarUrl)
        writer.endObject()
    }
}

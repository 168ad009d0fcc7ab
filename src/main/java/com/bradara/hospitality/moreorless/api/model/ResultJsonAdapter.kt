/*
 * Converts Result objects to and from JSON objects through Moshi, mapping the key user_uuid onto
 * userUuid and keeping the other four keys as named. Reading collects each known key into a
 * nullable local and skips unknown keys. It builds the Result only after the object closes, so a
 * missing key fails at the end while a JSON null fails at once. Writing emits all five keys in a
 * fixed order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * Key order here fixes the indices selectName returns in fromJson: id is 0 and username is 4.
     * Reordering this list without changing the when branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "points",
        "position",
        "user_uuid",
        "username"
    )
    /**
     * One primitive int adapter serves id, points and position. The name argument does not tie it
     * to id alone.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userUuid")

    override fun fromJson(reader: JsonReader): Result {
        var id: Int? = null
        var points: Int? = null
        var position: Int? = null
        var userUuid: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. A JSON
            // null for any of these keys throws immediately through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
                        reader)
                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                        reader)
                3 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                        "user_uuid", reader)
                4 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field absent from the object throws through missingProperty, naming both the Kotlin
        // property and its JSON key, for example userUuid and user_uuid.
        return Result(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    /**
     * Passing null throws; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Result)"
}

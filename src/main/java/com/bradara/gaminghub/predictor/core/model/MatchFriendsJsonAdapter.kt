/*
 * Converts MatchFriends to and from a JSON object with the keys count and random_friend_name.
 * fromJson reads the keys in any order into local slots, skips unknown keys, and builds the object
 * once the JSON object ends. count is required and must be non-null, while random_friend_name is
 * optional.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchFriendsJsonAdapter(moshi: Moshi) : JsonAdapter<MatchFriends>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count",
            "random_friend_name")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "randomFriendName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchFriends)"
    }

    override fun fromJson(reader: JsonReader): MatchFriends {
        reader.beginObject()
        var count: Int? = null
        var randomFriendName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for count throws unexpectedNull here, while a missing count is
                // caught only later by missingProperty.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                // A null name and an absent name both yield null, so for example {"count":0}
                // parses to MatchFriends(0, null).
                1 -> randomFriendName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MatchFriends(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                randomFriendName = randomFriendName
        )
    }

    override fun toJson(writer: JsonWriter, friends: MatchFriends?) {
        // Rejects a null MatchFriends; wrap the adapter with nullSafe to write null values.
        if (friends == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, friends.count)
        writer.name("random_friend_name")
        nullableStringAdapter.toJson(writer, friends.randomFriendName)
        writer.endObject()
    }


}

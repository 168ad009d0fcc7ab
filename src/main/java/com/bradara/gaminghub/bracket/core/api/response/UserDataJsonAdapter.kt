/*
 * Unwraps a JSON object of the form {"user": {...}} into UserData, handing the inner object to the
 * Moshi adapter for User and skipping every other key. Reading fails if "user" is absent or null,
 * and writing emits only that one key.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {

    override fun toString(): String = "GeneratedJsonAdapter(UserData)"
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): UserData {
        reader.beginObject()
        var user: User? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Index 0 is "user" from options; a later duplicate key replaces the earlier
                    // value.
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
            }
        }
        reader.endObject()


        // This check runs only after endObject, so the whole object is consumed before a missing
        // "user" is reported.
        return UserData(user ?: throw Util.missingProperty("user", "user", reader))
    }

    override fun toJson(writer: JsonWriter, userData: UserData?) {

        if (userData == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, userData.user)
        writer.endObject()
    }
}

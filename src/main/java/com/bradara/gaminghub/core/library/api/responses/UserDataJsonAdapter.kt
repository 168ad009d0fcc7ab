/*
 * Turns a user-and-token JSON object into UserData and back. fromJson accepts members in any order
 * and skips names it doesn't know. It checks the required user only after the object ends, so a
 * missing user fails with the reader's path. toJson writes the user first, then the token.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.bradara.gaminghub.core.library.model.Token
import com.bradara.gaminghub.core.library.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [UserData] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val adapterUser: JsonAdapter<User> =
        moshi.adapter(User::class.java, emptySet(), "user")

    private val adapterTokenNullable: JsonAdapter<Token?> =
        moshi.adapter(Token::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(UserData)"

    override fun fromJson(reader: JsonReader): UserData {
        var user: User? = null
        var token: Token? = null
        var tokenSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null user fails the read at once, naming both the Kotlin property and the
                // JSON name. A user that is simply absent fails later, after endObject.
                0 -> user = adapterUser.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> {
                    token = adapterTokenNullable.fromJson(reader)
                    tokenSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserData(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            token = if (tokenSet) token else null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        adapterUser.toJson(writer, value_.user)
        writer.name("token")
        // A null token is written as null, or dropped with its name if the writer doesn't
        // serialize nulls.
        adapterTokenNullable.toJson(writer, value_.token)
        writer.endObject()
    }
}

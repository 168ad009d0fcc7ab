/*
 * Converts H2H to and from JSON, handing both H2HUser values to one shared H2HUser adapter.
 * fromJson scans the object once and skips unknown keys. Only after the closing brace does it
 * check that both values arrived. toJson always writes both keys, in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.H2HUser

class H2HJsonAdapter(moshi: Moshi) : JsonAdapter<H2H>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "opponent_user")
    private val h2HUserAdapter: JsonAdapter<H2HUser> =
        moshi.adapter(H2HUser::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): H2H {
        var user: H2HUser? = null
        var opponentUser: H2HUser? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "user" and 1 is "opponent_user", following the order in options; if a key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    user = h2HUserAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }

                1 -> {
                    opponentUser = h2HUserAdapter.fromJson(reader)
                    if (opponentUser == null) {
                        // Error messages name the Kotlin property first and the JSON key second,
                        // and the two differ for opponentUser.
                        throw Util.unexpectedNull("opponentUser", "opponent_user", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is reached only when a key was absent altogether, since an explicit null already
        // threw inside the loop.
        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }

        if (opponentUser == null) {
            throw Util.missingProperty("opponentUser", "opponent_user", reader)
        }

        return H2H(user, opponentUser)
    }

    override fun toJson(writer: JsonWriter, h: H2H?) {
        if (h == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        h2HUserAdapter.toJson(writer, h.user)
        writer.name("opponent_user")
        h2HUserAdapter.toJson(writer, h.opponentUser)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(H2H)"
}

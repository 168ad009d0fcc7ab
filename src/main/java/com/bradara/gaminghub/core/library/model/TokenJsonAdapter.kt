/*
 * Turns the hub's token JSON into Token and back. The four server fields are required and
 * non-null. received_at is optional; when it is absent, the read stamps the current time, which is
 * the moment Token.isExpired counts from. toJson always writes received_at too, so a token written
 * out and read back keeps its original time rather than looking fresh.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Token] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token", "token_type", "expires_in", "received_at")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * A single long adapter reads both expires_in and received_at. A number that isn't a whole
     * long fails the read.
     */
    private val adapterLong: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiresIn")

    override fun toString(): String = "GeneratedJsonAdapter(Token)"

    override fun fromJson(reader: JsonReader): Token {
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        var receivedAt: Long? = null
        var receivedAtSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any of the string members fails at once, naming both the Kotlin
                // property and the JSON name.
                0 -> accessToken = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                2 -> tokenType = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                3 -> expiresIn = adapterLong.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                4 -> {
                    // A JSON null received_at fails the read rather than taking the current time.
                    receivedAt = adapterLong.fromJson(reader) ?: throw Util.unexpectedNull("receivedAt", "received_at", reader)
                    receivedAtSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after endObject, so a missing member is reported after the
        // whole object has been consumed.
        return Token(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            receivedAt = receivedAt ?: System.currentTimeMillis(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Token?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        adapterString.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        adapterString.toJson(writer, value_.refreshToken)
        writer.name("token_type")
        adapterString.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        adapterLong.toJson(writer, value_.expiresIn)
        writer.name("received_at")
        adapterLong.toJson(writer, value_.receivedAt)
        writer.endObject()
    }
}

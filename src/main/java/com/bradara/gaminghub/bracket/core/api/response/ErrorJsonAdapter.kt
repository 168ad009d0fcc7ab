/*
 * Reads and writes the server Error body, with one nullable String adapter shared by type and
 * message. Because type has a Kotlin default, fromJson records in a bit mask whether type was
 * present. When it was not, fromJson calls the data class's synthetic defaults constructor through
 * reflection so that the default applies.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')')
    }
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): Error {
        var type: String? = null
        var message: String? = null
        // All bits set means every defaulted parameter still needs its default; reading type
        // clears bit 0, giving -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // message has no default, so an absent key just leaves it null.
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return Error(
                type = type,
                message = message
            )
        } else {
            // Reached when type was absent: for example, {"message":"x"} leaves mask0 at -1, so
            // the constructor gets mask -1 and the trailing null marker, and type falls back to
            // its default.
            var localConstructor: Constructor<Error>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Error::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                type,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

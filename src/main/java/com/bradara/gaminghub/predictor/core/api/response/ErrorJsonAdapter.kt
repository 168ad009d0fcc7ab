/*
 * Reads and writes Error objects as JSON, treating both keys as nullable strings. While reading,
 * fromJson records in a bit mask which defaulted properties appeared. If all of them did, it calls
 * the plain constructor. Otherwise it calls a defaulting constructor found by reflection, which is
 * looked up once and cached in a volatile field.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Caches the defaulting constructor, which takes the two strings, the mask and a marker. It is
     * set the first time it is needed and read by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun fromJson(reader: JsonReader): Error {
        var type: String? = null
        var message: String? = null
        // All bits start set, and each set bit marks a defaulted parameter still missing; only bit
        // 0, for type, is used.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                // Message has no mask bit, so an absent key leaves it null without an error.
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means "type" was present; otherwise the defaulting constructor supplies it.
        return if (mask == 0xfffffffe.toInt()) {
            Error(type, message)
        } else {
            val constructor: Constructor<Error> =
                this.constructorRef ?: Error::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"message":"x"} leaves mask at -1, and the set bit 0 tells the constructor
            // to use type's default of null.
            constructor.newInstance(type, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, error: Error?) {
        if (error == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, error.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, error.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Error)"
}

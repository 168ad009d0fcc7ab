/*
 * Reads and writes a Poll.Nominee from the keys "id" and "assets". Each asset is read by the
 * adapter for the sealed Poll.Nominee.Asset. id is required, and assets may be absent but not
 * null. When assets is absent, the adapter builds the nominee through Kotlin's default-arguments
 * constructor, so the declared default, an empty list, applies. When assets is present, it calls
 * the normal constructor. The mask0 bits record which defaulted parameters were read, and they
 * choose between the two paths.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class Poll_NomineeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll.Nominee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "assets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfAssetAdapter: JsonAdapter<List<Poll.Nominee.Asset>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Poll.Nominee.Asset::class.java),
        emptySet(), "assets")

    @Volatile
    private var constructorRef: Constructor<Poll.Nominee>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll.Nominee {
        var id: String? = null
        var assets: List<Poll.Nominee.Asset>? = null
        // Bit 1 is assets, the parameter with a default; it is cleared once assets is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    assets = listOfAssetAdapter.fromJson(reader) ?: throw unexpectedNull("assets", "assets", reader)
                    // 0xfffffffd is -1 with bit 1 cleared, so it marks assets as read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when assets was read, so the normal constructor gets
        // every value.
        return if (mask0 == 0xfffffffd.toInt()) {
            Poll.Nominee(
                id = id ?: throw missingProperty("id", "id", reader),
                assets = assets as List<Poll.Nominee.Asset>
            )
        } else {
            // Kotlin's synthetic constructor takes the usual parameters, then an int mask of the
            // parameters to default, then a DefaultConstructorMarker.
            val localConstructor: Constructor<Poll.Nominee> = this.constructorRef
                ?: Poll.Nominee::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"id":"n1"} leaves mask0 at -1 and assets null, so the constructor uses the
            // default and gives an empty asset list. The final null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                assets,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes both names; assets is never null on a built nominee.
     */
    override fun toJson(writer: JsonWriter, value_: Poll.Nominee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("assets")
        listOfAssetAdapter.toJson(writer, value_.assets)
        writer.endObject()
    }
}

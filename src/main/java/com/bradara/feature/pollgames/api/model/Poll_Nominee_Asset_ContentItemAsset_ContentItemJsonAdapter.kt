/*
 * Reads and writes an asset's content item: a required "id" plus optional "imageUrl" and "images",
 * whose constructor defaults apply only when the key is absent. fromJson records which optional
 * keys appeared in a bit mask. With both present it calls the constructor directly; otherwise it
 * calls Kotlin's synthetic defaults constructor by reflection, which is looked up once and then
 * cached. toJson always writes all three names.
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

class Poll_Nominee_Asset_ContentItemAsset_ContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll.Nominee.Asset.ContentItemAsset.ContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<Poll.Nominee.Asset.ContentItemAsset.ContentItem>? = null

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.ContentItemAsset.ContentItem").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.ContentItemAsset.ContentItem {
        var id: String? = null
        var imageUrl: String? = null
        var images: Map<String, String>? = null
        // Bits 1 and 2 are imageUrl and images, the parameters with defaults; each is cleared once
        // read, a JSON null included.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) to record that imageUrl was given, so the constructor
                    // will not substitute its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    images = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys came. Example: if
        // only "images" is present, the mask is left at 0xfffffffb with bit 1 still set, and the
        // defaults path fills in imageUrl.
        return if (mask0 == 0xfffffff9.toInt()) {
            Poll.Nominee.Asset.ContentItemAsset.ContentItem(
                id = id ?: throw missingProperty("id", "id", reader),
                imageUrl = imageUrl,
                images = images
            )
        } else {
            // The synthetic constructor takes the declared parameters, then the int mask and a
            // marker; each set bit in the mask selects a default.
            val localConstructor: Constructor<Poll.Nominee.Asset.ContentItemAsset.ContentItem> = this.constructorRef
                ?: Poll.Nominee.Asset.ContentItemAsset.ContentItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The id check is repeated here, so a missing id fails on both paths before any object
            // is built.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                imageUrl,
                images,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.ContentItemAsset.ContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // A null imageUrl or images goes through the nullable adapters; whether the name is then
        // kept depends on the writer's serializeNulls setting.
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("images")
        nullableMapOfStringStringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}

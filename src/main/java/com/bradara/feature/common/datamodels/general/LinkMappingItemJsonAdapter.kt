/*
 * Converts LinkMappingItem to and from a JSON object with the keys priority, urlPattern and
 * destination. fromJson records in a bit mask which keys appeared. When all three did, it calls
 * the normal constructor. Otherwise it calls the constructor that takes the mask and fills in the
 * declared defaults for the missing ones, found by reflection when first needed and kept in
 * constructorRef.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.regex.PatternSyntaxException

/**
 * The JSON form of LinkMappingItem, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class LinkMappingItemJsonAdapter(moshi: Moshi) : JsonAdapter<LinkMappingItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "urlPattern", "destination")

    private val priorityAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

    private val urlPatternAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "urlPattern")

    private val destinationAdapter: JsonAdapter<LinkMappingItem.Destination?> =
        moshi.adapter(LinkMappingItem.Destination::class.java, emptySet(), "destination")

    @Volatile
    private var constructorRef: Constructor<LinkMappingItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LinkMappingItem)"

    override fun fromJson(reader: JsonReader): LinkMappingItem {
        var priority: Int? = null
        var urlPattern: String? = null
        var destination: LinkMappingItem.Destination? = null
        // Starts with every bit set, and bit n is cleared when the key at options index n is read,
        // so a bit still set marks a property that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priority = priorityAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    urlPattern = urlPatternAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    destination = destinationAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present; for example,
        // with only priority present the mask is -2 and the defaults path runs.
        if (mask == -8) {
            return LinkMappingItem(
                priority = priority,
                urlPattern = urlPattern,
                destination = destination
            )
        }
        // This is the Kotlin default-arguments constructor, taking the three properties, then the
        // mask and a marker. The lookup is cached, and concurrent first calls may each perform it.
        val localConstructor = constructorRef ?: LinkMappingItem::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            LinkMappingItem.Destination::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            priority,
            urlPattern,
            destination,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkMappingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.priority)
        writer.name("urlPattern")
        urlPatternAdapter.toJson(writer, value_.urlPattern)
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}

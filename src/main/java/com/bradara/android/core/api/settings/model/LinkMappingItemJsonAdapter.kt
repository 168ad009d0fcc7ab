/*
 * Converts LinkMappingItem to and from JSON with Moshi, reading each known key through a delegate
 * adapter for its type and skipping any other key. fromJson records which keys it saw in a
 * bitmask. If all three were present it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor through reflection and passes the mask, so missing fields get their
 * declared defaults. That reflected constructor is looked up once and cached in a volatile field.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkMappingItemJsonAdapter(moshi: Moshi) : JsonAdapter<LinkMappingItem>() {

    /**
     * The order of these names gives the indices 0, 1 and 2 that the when branches in fromJson
     * handle.
     */
    private val options = JsonReader.Options.of("priority",
            "urlPattern",
            "destination")
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "priority")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "urlPattern")
    private val nullableDestinationAdapter = moshi.adapter<LinkMappingItem.Destination>(LinkMappingItem.Destination::class.java,
            emptySet(), "destination")

    @Volatile
    private var constructorRef: Constructor<LinkMappingItem>? = null

    override fun fromJson(reader: JsonReader): LinkMappingItem {
        reader.beginObject()
        var priority: Int? = null
        var urlPattern: String? = null
        var destination: LinkMappingItem.Destination? = null
        // Starts with every bit set; each key that is read clears its own bit (priority 1,
        // urlPattern 2, destination 4).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    urlPattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    destination = nullableDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // An unknown key gives -1 and is not consumed, so both its name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 leaves -8, which means every field came from the JSON.
        return if (mask0 == -8)
            LinkMappingItem(priority, urlPattern, destination)
        else {
            val localConstructor: Constructor<LinkMappingItem> = this.constructorRef
                    ?:
                    LinkMappingItem::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                            String::class.java,
                            LinkMappingItem.Destination::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Set bits mark the parameters to default; with only priority present, mask0 is -2, so
            // urlPattern and destination take their defaults.
            localConstructor.newInstance(priority,
                    urlPattern, destination, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LinkMappingItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)
        writer.name("urlPattern")
        nullableStringAdapter.toJson(writer, value.urlPattern)
        writer.name("destination")
        nullableDestinationAdapter.toJson(writer, value.destination)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LinkMappingItem)"
    }
}

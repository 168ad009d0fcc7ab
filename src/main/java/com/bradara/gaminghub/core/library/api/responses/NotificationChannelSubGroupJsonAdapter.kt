/*
 * Reads one game's channel list: the only known key, channels, goes to Moshi's
 * List<NotificationChannel> adapter, and every other key is skipped. A missing channels key gives
 * an empty list, while an explicit null fails the read. Writing emits the channels key alone.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [NotificationChannelSubGroup] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class NotificationChannelSubGroupJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChannelSubGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * Each element goes through the adapter Moshi has for NotificationChannel, and an error in any
     * element ends the whole read.
     */
    private val adapterListNotificationChannel: JsonAdapter<List<NotificationChannel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChannel::class.java), emptySet(), "channels")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationChannelSubGroup)"

    override fun fromJson(reader: JsonReader): NotificationChannelSubGroup {
        var channels: List<NotificationChannel>? = null
        var channelsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "channels": null is rejected here with a JsonDataException naming channels,
                    // rather than being read as an empty list.
                    channels = adapterListNotificationChannel.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                    channelsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} and {"other":1} both end with channels still null, which becomes an empty list here.
        return NotificationChannelSubGroup(
            channels = channels ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationChannelSubGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The channels key is written with the whole list, as [] when the list is empty.
        writer.beginObject()
        writer.name("channels")
        adapterListNotificationChannel.toJson(writer, value_.channels)
        writer.endObject()
    }
}

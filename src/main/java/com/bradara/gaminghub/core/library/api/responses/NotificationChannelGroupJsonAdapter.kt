/*
 * Reads the settings group object key by key, handing each list to a Moshi list adapter that
 * parses the elements with whatever adapters the same Moshi instance has for NotificationChannel
 * and NotificationChannelSubGroup. A key that never appears falls back to an empty list, while a
 * key present with JSON null fails the read. Writing emits both keys in a fixed order.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [NotificationChannelGroup] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class NotificationChannelGroupJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChannelGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels", "games")

    /**
     * The parameterized types ask Moshi for List<NotificationChannel> and
     * List<NotificationChannelSubGroup>, so each element is parsed by its element type's own
     * adapter.
     */
    private val adapterListNotificationChannel: JsonAdapter<List<NotificationChannel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChannel::class.java), emptySet(), "channels")

    private val adapterListNotificationChannelSubGroup: JsonAdapter<List<NotificationChannelSubGroup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChannelSubGroup::class.java), emptySet(), "games")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationChannelGroup)"

    override fun fromJson(reader: JsonReader): NotificationChannelGroup {
        var channels: List<NotificationChannel>? = null
        var channelsSet = false
        var games: List<NotificationChannelSubGroup>? = null
        var gamesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "channels" and 1 is "games", in the order of options; reordering one
            // without the other sends each list to the wrong field.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "channels": null throws a JsonDataException naming the property,
                    // the JSON key and the reader's path, instead of falling back to an empty
                    // list.
                    channels = adapterListNotificationChannel.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                    channelsSet = true
                }
                1 -> {
                    games = adapterListNotificationChannelSubGroup.fromJson(reader) ?: throw Util.unexpectedNull("games", "games", reader)
                    gamesSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null and become empty lists here, so {} reads as a group with no
        // channels and no games.
        return NotificationChannelGroup(
            channels = channels ?: emptyList(),
            games = games ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationChannelGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        adapterListNotificationChannel.toJson(writer, value_.channels)
        writer.name("games")
        adapterListNotificationChannelSubGroup.toJson(writer, value_.games)
        writer.endObject()
    }
}

/*
 * Converts an EventActor to and from a JSON object with the single key person, which is read and
 * written through Moshi's Player adapter. Other keys are skipped, and a missing person key yields
 * an actor whose person is null. toJson always writes the person key.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.android.core.api.match.model.Player

class EventActorJsonAdapter(moshi: Moshi) : JsonAdapter<EventActor>() {
    private val options: Options = Options.of("person")
    private val nullablePlayerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java,
        emptySet(), "person")

    override fun fromJson(reader: JsonReader): EventActor {
        reader.beginObject()
        var person: Player? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> person = nullablePlayerAdapter.fromJson(reader)
                -1 -> {
                    // Each unknown name is skipped together with its value, so the next selectName
                    // call sees a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventActor(
            person = person
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventActor?) {
        // A null EventActor throws here; wrap the adapter in nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        nullablePlayerAdapter.toJson(writer, value_.person)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventActor").append(')')
    }
}

/*
 * Converts Menu to and from a JSON object with a required overflow object and a required entries
 * array. The overflow value goes through the Overflow adapter from Moshi, and the list adapter
 * Moshi returns reads each element with the MenuEntry adapter it resolves. fromJson accepts the
 * keys in any order and ignores unknown ones. A JSON null for either key throws at once, while an
 * absent key throws only after the whole object has been read.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "overflow",
            "entries")

    private val overflowAdapter: JsonAdapter<Overflow> = moshi.adapter<Overflow>(Overflow::class.java, emptySet(), "overflow")

    private val listOfMenuEntryAdapter: JsonAdapter<List<MenuEntry>> = moshi.adapter<List<MenuEntry>>(Types.newParameterizedType(MutableList::class.java, MenuEntry::class.java), emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(Menu)"

    override fun fromJson(reader: JsonReader): Menu {
        var overflow: Overflow? = null
        var entries: List<MenuEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null throws unexpectedNull immediately, and an absent key is caught
                // below as missingProperty.
                0 -> overflow = this.overflowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overflow", "overflow", reader)
                1 -> entries = this.listOfMenuEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                else -> {
                    // Any name outside the options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so a missing key is reported with the reader already
        // past the object.
        return Menu(
                overflow = overflow ?: throw Util.missingProperty("overflow", "overflow", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader))
    }

    /**
     * A null Menu is rejected, and callers that need null output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Menu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overflow")
        this.overflowAdapter.toJson(writer, value_.overflow)
        writer.name("entries")
        this.listOfMenuEntryAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }
}

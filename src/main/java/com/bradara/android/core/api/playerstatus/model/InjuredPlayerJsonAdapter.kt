/*
 * Reads and writes the JSON object for InjuredPlayer, whose only field is the required
 * translations object; the contents of that object are handed to the Translations adapter from the
 * shared Moshi instance.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InjuredPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<InjuredPlayer>() {
    
    private val options = JsonReader.Options.of("translations")

    private val translationsAdapter: JsonAdapter<Translations> = moshi.adapter(Translations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): InjuredPlayer? {
        var translations: Translations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options for a known key and -1 for any other key;
            // unknown keys are skipped along with their values, and a repeated translations key
            // keeps the last value.
            when (reader.selectName(options)) {
                0 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing translations key fails here, after the whole object has been consumed.
        return InjuredPlayer(translations ?: throw Util.missingProperty("translations", "translations", reader))
    }

    override fun toJson(writer: JsonWriter, value: InjuredPlayer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InjuredPlayer)"
    }
}

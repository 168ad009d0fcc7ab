/*
 * Converts WalletUrls to and from a JSON object whose only known key is androidUri, passing that
 * key's value to a Moshi String adapter. Reading skips unknown keys, and writing refuses a null
 * WalletUrls.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WalletUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<WalletUrls>() {

    /**
     * selectName returns 0 for androidUri and -1 for any other name, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("androidUri")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "androidUri")

    override fun fromJson(reader: JsonReader): WalletUrls? {
        reader.beginObject()
        var androidUri: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both skipped, so extra fields in the JSON do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key is missing, androidUri stays null. If the key appears twice, the last
                // value wins.
                0 -> androidUri = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WalletUrls(androidUri)
    }

    override fun toJson(writer: JsonWriter, value: WalletUrls?) {
        // A null WalletUrls is rejected here, so nullable values need a nullSafe wrapper around
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidUri")
        stringAdapter.toJson(writer, value.androidUri)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 32) { append("GeneratedJsonAdapter(").append("WalletUrls").append(')') }
}

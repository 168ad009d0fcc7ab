/*
 * Converts UniversalLinkSettings to and from a JSON object: destination is a required string and
 * urlPatterns an optional list of strings. fromJson skips unknown keys and fails on a null value
 * for either key. It substitutes an empty list only when urlPatterns is absent, and toJson writes
 * both keys.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON form of UniversalLinkSettings, in the shape of the generated adapters.
 */
class UniversalLinkSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<UniversalLinkSettings>() {
    /**
     * Index 0 and 1 here select the destination and urlPatterns branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "urlPatterns")

    private val destinationAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "destination")

    private val urlPatternsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "urlPatterns")

    override fun toString(): String = "GeneratedJsonAdapter(UniversalLinkSettings)"

    override fun fromJson(reader: JsonReader): UniversalLinkSettings {
        var destination: String? = null
        var urlPatterns: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> destination = destinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                1 -> urlPatterns = urlPatternsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlPatterns", "urlPatterns", reader)
            }
        }
        reader.endObject()
        // For {"destination":"d"} the result is destination "d" with no patterns.
        // {"urlPatterns":[]} throws because destination is missing, and "urlPatterns":null throws
        // at the key.
        return UniversalLinkSettings(
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            urlPatterns = urlPatterns ?: emptyList()
        )
    }

    /**
     * Writing a null value needs the adapter wrapped in nullSafe; unwrapped, it throws.
     */
    override fun toJson(writer: JsonWriter, value_: UniversalLinkSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        destinationAdapter.toJson(writer, value_.destination)
        writer.name("urlPatterns")
        urlPatternsAdapter.toJson(writer, value_.urlPatterns)
        writer.endObject()
    }
}

/*
 * Converts WinnerWrapper.Winner.Translations to and from a JSON object whose keys reasonText and
 * reasonTextAbbr each hold a string-to-string map or null. One map adapter, built from a
 * parameterized Map<String, String> type, serves both keys, and unknown keys are skipped. A
 * missing key leaves its field null, and toJson always writes both keys.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.match.model.WinnerWrapper.Winner.Translations

class WinnerWrapper_Winner_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Translations>() {
    private val options: Options = Options.of("reasonText", "reasonTextAbbr")
    /**
     * Types.newParameterizedType keeps the String key and value types, which a bare Map class
     * would lose to erasure.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java,
                String::class.java), emptySet(),
            "reasonText")

    override fun fromJson(reader: JsonReader): Translations {
        reader.beginObject()
        var reasonText: Map<String, String>? = null
        var reasonTextAbbr: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reasonText = nullableMapOfStringStringAdapter.fromJson(reader)
                // For example, {"reasonTextAbbr": {}, "x": 1} sets reasonTextAbbr to an empty map
                // at index 1, skips x at -1 and leaves reasonText null.
                1 -> reasonTextAbbr = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Translations(
            reasonText = reasonText,
            reasonTextAbbr = reasonTextAbbr
        )
    }

    override fun toJson(writer: JsonWriter, value_: Translations?) {
        // A null Translations is rejected; nullSafe() is needed to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonText")
        nullableMapOfStringStringAdapter.toJson(writer, value_.reasonText)
        writer.name("reasonTextAbbr")
        nullableMapOfStringStringAdapter.toJson(writer, value_.reasonTextAbbr)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WinnerWrapper.Winner.Translations").append(')')
    }
}

/*
 * Converts AnswerItem to and from a two-key JSON object. "_html" goes to the String adapter and
 * "_attributes" to the AnswerItemAttributes adapter, both from the same Moshi instance. Keys may
 * arrive in any order: each is parsed into a nullable local, unknown keys are skipped, and the
 * item is built only after endObject. Writing emits "_html" before "_attributes".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerItemJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerItem>() {

    /**
     * The indices follow this order: selectName gives 0 for "_html", 1 for "_attributes" and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_html", "_attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "html")
    private val answerItemAttributesAdapter: JsonAdapter<AnswerItemAttributes> =
        moshi.adapter(AnswerItemAttributes::class.java, setOf(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(AnswerItem)"

    override fun fromJson(reader: JsonReader): AnswerItem {
        var html: String? = null
        var attributes: AnswerItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "html", "_html", reader
                    )

                // The attributes adapter reads the whole nested object, and it rejects a missing
                // or null answer id on its own.
                1 -> attributes =
                    answerItemAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attributes", "_attributes", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when both keys are absent the error names html.
        return AnswerItem(
            html = html ?: throw Util.missingProperty(
                "html", "_html", reader
            ),
            attributes = attributes ?: throw Util.missingProperty(
                "attributes", "_attributes", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        stringAdapter.toJson(writer, value.html)
        writer.name("_attributes")
        answerItemAttributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}

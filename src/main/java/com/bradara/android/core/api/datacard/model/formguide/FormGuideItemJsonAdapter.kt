/*
 * Moshi adapter that converts FormGuideItem to and from a JSON object with an "outcome" key and a
 * "match" key. It delegates each value to the Moshi adapter for that value's type. Parsing fills
 * local variables inside the loop and builds the item only after the object closes, so the order
 * of the keys does not matter.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormGuideItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormGuideItem>() {

    /**
     * selectName returns each name's position in this list, so the branches 0 and 1 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "outcome",
        "match"
    )

    private val outcomeAdapter: JsonAdapter<FormGuideItem.Outcome> =
        moshi.adapter(FormGuideItem.Outcome::class.java, emptySet(), "outcome")

    private val formGuideMatchAdapter: JsonAdapter<FormGuideMatch> = moshi.adapter(FormGuideMatch::class.java, emptySet(), "match")

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideItem)"

    override fun fromJson(reader: JsonReader): FormGuideItem {
        var _reader = reader
        _reader.beginObject()
        var outcome: FormGuideItem.Outcome? = null
        var match: FormGuideMatch? = null

        while (_reader.hasNext()) {
            // When a key appears twice, the later value overwrites the earlier one. selectName
            // returns -1 for any name not in options.
            when (_reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. A key that is absent is
                // caught later, as missingProperty.
                0 -> outcome = outcomeAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull(
                        "outcome", "outcome",
                        _reader
                    )

                1 -> match = formGuideMatchAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull(
                        "match", "match",
                        _reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // For example, an object with only "outcome" parses through the loop, then throws
        // missingProperty for "match".
        return FormGuideItem(
            outcome = outcome ?: throw Util.missingProperty("outcome", "outcome", _reader),
            match = match ?: throw Util.missingProperty("match", "match", _reader),
        )
    }

    /**
     * A null value throws at once. To allow nulls, wrap this adapter with nullSafe(), as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: FormGuideItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
                " to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcome")
        outcomeAdapter.toJson(writer, value_.outcome)
        writer.name("match")
        formGuideMatchAdapter.toJson(writer, value_.match)
        writer.endObject()
    }
}

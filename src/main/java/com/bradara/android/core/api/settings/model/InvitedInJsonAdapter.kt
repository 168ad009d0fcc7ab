/*
 * Converts InvitedIn to and from a JSON object with the string keys teamId and competitionCode.
 * Both keys share one string adapter, and unknown keys are skipped. The object is built after the
 * closing brace only if both keys were present with non-null values. Writing emits teamId, then
 * competitionCode.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitedInJsonAdapter(moshi: Moshi) : JsonAdapter<InvitedIn>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "teamId",
        "competitionCode"
    )

    /**
     * Shared by both keys; the "teamId" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teamId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(InvitedIn)"

    override fun fromJson(reader: JsonReader): InvitedIn {
        var teamId: String? = null
        var competitionCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null throws at once; a repeated key overwrites the earlier
                // value.
                0 -> teamId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                1 -> competitionCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("competitionCode", "competitionCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InvitedIn(
            teamId
                ?: throw Util.missingProperty("teamId", "teamId", reader),
            competitionCode
                ?: throw Util.missingProperty("competitionCode", "competitionCode", reader)
        )
    }

    /**
     * A null input throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: InvitedIn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        stringAdapter.toJson(writer, value_.teamId)
        writer.name("competitionCode")
        stringAdapter.toJson(writer, value_.competitionCode)
        writer.endObject()
    }
}

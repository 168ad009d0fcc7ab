/*
 * Converts InvitedIn to and from a JSON object with two required string fields. fromJson walks the
 * object and stores each field in a local nullable variable. It builds the value only after
 * endObject, so the key order in the input does not matter. Both fields share one String adapter,
 * and toJson writes them in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitedInJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitedIn>() {
    /**
     * selectName returns the index into this list, so 0 is teamId and 1 is competitionCode.
     * Reordering the list would swap the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "competitionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamId")

    public override fun toString(): String = "GeneratedJsonAdapter(InvitedIn)"

    override fun fromJson(reader: JsonReader): InvitedIn {
        var teamId: String? = null
        var competitionCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown keys come back as -1 and are skipped together with their values, so
                    // extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here through unexpectedNull. An absent key is
                    // caught later by missingProperty.
                    teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
                        "teamId",
                        reader
                    )
                }
                1 -> {
                    competitionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionCode",
                        "competitionCode",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Validation happens in argument order. For {"competitionCode":"X"}, teamId is checked
        // first and raises missingProperty.
        return InvitedIn(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            competitionCode = competitionCode ?: throw Util.missingProperty("competitionCode",
                "competitionCode",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvitedIn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("teamId")
            stringAdapter.toJson(writer, value_.teamId)
            writer.name("competitionCode")
            stringAdapter.toJson(writer, value_.competitionCode)
            writer.endObject()
        }
    }
}

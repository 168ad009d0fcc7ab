/*
 * Reads and writes RealTicket as a JSON object with Moshi. Each key is matched by index against a
 * fixed option table. Its value is parsed by one of four delegate adapters built once in the
 * constructor and held in a nullable local until the object closes. Only id and matchId are
 * checked for JSON null and for absence; all other fields default to null.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RealTicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RealTicket>() {
    /**
     * The when branches in fromJson depend on this index order: inserting a name before "medium"
     * would send medium's value into the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "matchId",
        "category",
        "block",
        "innerEntrance",
        "outerEntrance",
        "row",
        "seat",
        "subTargetGroup",
        "targetGroup",
        "medium",
        "spectatorsTags"
    )

    /**
     * Serves both id and matchId; the null check after each read in fromJson rejects a JSON null
     * for either.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String type as stringAdapter, but typed nullable and reused for all eight optional text
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    private val mediumTypeAdapter: JsonAdapter<MediumType?> =
        moshi.adapter(MediumType::class.java, emptySet(), "medium")

    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "spectatorsTags"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RealTicket)".toString()
    }

    /**
     * A repeated key overwrites the earlier value, since each branch only reassigns its local.
     */
    override fun fromJson(reader: JsonReader): RealTicket {
        reader.beginObject()
        var id: String? = null
        var matchId: String? = null
        var category: String? = null
        var block: String? = null
        var innerEntrance: String? = null
        var outerEntrance: String? = null
        var row: String? = null
        var seat: String? = null
        var subTargetGroup: String? = null
        var targetGroup: String? = null
        var medium: MediumType? = null
        var spectatorsTags: List<String>? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once and names the
                    // field.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    matchId = stringAdapter.fromJson(reader)
                    if (matchId == null) {
                        throw Util.unexpectedNull("matchId", "matchId", reader)
                    }
                }
                // Optional fields stay null both when the key is absent and when it is sent as
                // JSON null.
                2 -> category = nullableStringAdapter.fromJson(reader)
                3 -> block = nullableStringAdapter.fromJson(reader)
                4 -> innerEntrance = nullableStringAdapter.fromJson(reader)
                5 -> outerEntrance = nullableStringAdapter.fromJson(reader)
                6 -> row = nullableStringAdapter.fromJson(reader)
                7 -> seat = nullableStringAdapter.fromJson(reader)
                8 -> subTargetGroup = nullableStringAdapter.fromJson(reader)
                9 -> targetGroup = nullableStringAdapter.fromJson(reader)
                10 -> medium = mediumTypeAdapter.fromJson(reader)
                11 -> spectatorsTags = stringListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absence can only be judged after endObject, because keys come in any order; e.g.
        // {"matchId":"m1"} reaches here with id still null and throws.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (matchId == null) {
            throw Util.missingProperty("matchId", "matchId", reader)
        }
        return RealTicket(
            id = id,
            matchId = matchId,
            category = category,
            block = block,
            innerEntrance = innerEntrance,
            outerEntrance = outerEntrance,
            row = row,
            seat = seat,
            subTargetGroup = subTargetGroup,
            targetGroup = targetGroup,
            medium = medium,
            spectatorsTags = spectatorsTags,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RealTicket?) {
        // A null ticket is rejected rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order; whether null optional values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("matchId")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("block")
        nullableStringAdapter.toJson(writer, value_.block)
        writer.name("innerEntrance")
        nullableStringAdapter.toJson(writer, value_.innerEntrance)
        writer.name("outerEntrance")
        nullableStringAdapter.toJson(writer, value_.outerEntrance)
        writer.name("row")
        nullableStringAdapter.toJson(writer, value_.row)
        writer.name("seat")
        nullableStringAdapter.toJson(writer, value_.seat)
        writer.name("subTargetGroup")
        nullableStringAdapter.toJson(writer, value_.subTargetGroup)
        writer.name("targetGroup")
        nullableStringAdapter.toJson(writer, value_.targetGroup)
        writer.name("medium")
        mediumTypeAdapter.toJson(writer, value_.medium)
        writer.name("spectatorsTags")
        stringListAdapter.toJson(writer, value_.spectatorsTags)
        writer.endObject()
    }
}

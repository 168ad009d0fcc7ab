/*
 * Converts between JSON objects with "status" and "items" keys and InviteeFakeGroupStandings,
 * passing each value to an adapter obtained from the supplied Moshi instance. fromJson gathers
 * both values in a loop over the object's keys. It builds the model only after endObject, so both
 * keys must be present and non-null. toJson writes the same two keys in a fixed order.
 */
package com.bradara.android.core.api.standings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InviteeFakeGroupStandingsJsonAdapter(moshi: Moshi) : JsonAdapter<InviteeFakeGroupStandings>() {

    /**
     * selectName returns an index into this list, so in fromJson 0 means "status" and 1 means
     * "items". Reordering these names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "status",
        "items"
    )

    private val statusAdapter: JsonAdapter<GroupStandings.Status> = moshi.adapter(GroupStandings.Status::class.java, setOf(), "status")

    private val listOfStandingItemAdapter: JsonAdapter<List<StandingItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StandingItem::class.java), emptySet(), "items")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InviteeFakeGroupStandings)"
    }

    override fun fromJson(reader: JsonReader): InviteeFakeGroupStandings {
        var status: GroupStandings.Status? = null
        var items: List<StandingItem>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // unknown name
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once through Util.unexpectedNull. A repeated
                // key simply overwrites the earlier value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> items = listOfStandingItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null. For example, an object with only
        // "status" throws missingProperty for "items" at this point.
        return InviteeFakeGroupStandings(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: InviteeFakeGroupStandings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("items")
        listOfStandingItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

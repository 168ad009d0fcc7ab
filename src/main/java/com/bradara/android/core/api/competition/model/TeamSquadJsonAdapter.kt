/*
 * Converts TeamSquad to and from a JSON object, reading each field through a list adapter that
 * Moshi builds for its element type. fromJson keeps the last value of a repeated key and skips
 * unknown keys. An explicit null for either list throws unexpectedNull while reading, and a
 * missing key throws missingProperty after the object is closed. An empty array is not null, so it
 * passes both checks. toJson writes coaches, then fieldPositionGroups.
 */
package com.bradara.android.core.api.competition.model

import com.bradara.android.core.api.match.model.Coach
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TeamSquad. Both lists are required; empty lists are accepted.
 */
class TeamSquadJsonAdapter(moshi: Moshi) : JsonAdapter<TeamSquad>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coaches", "fieldPositionGroups")

    /**
     * Types.newParameterizedType builds the List of Coach type, so Moshi returns a collection
     * adapter that reads each element with the Coach adapter.
     */
    private val coachesAdapter: JsonAdapter<List<Coach>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Coach::class.java), emptySet(), "coaches")

    private val fieldPositionGroupsAdapter: JsonAdapter<List<FieldPositionGroup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FieldPositionGroup::class.java), emptySet(), "fieldPositionGroups")

    override fun toString(): String = "GeneratedJsonAdapter(TeamSquad)"

    override fun fromJson(reader: JsonReader): TeamSquad {
        var coaches: List<Coach>? = null
        var fieldPositionGroups: List<FieldPositionGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coaches = coachesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coaches", "coaches", reader)
                1 -> fieldPositionGroups = fieldPositionGroupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldPositionGroups", "fieldPositionGroups", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only an empty coaches array sets coaches to an empty
        // list, then throws missingProperty for fieldPositionGroups here.
        return TeamSquad(
            coaches = coaches ?: throw Util.missingProperty("coaches", "coaches", reader),
            fieldPositionGroups = fieldPositionGroups ?: throw Util.missingProperty("fieldPositionGroups", "fieldPositionGroups", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamSquad?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coaches")
        coachesAdapter.toJson(writer, value_.coaches)
        writer.name("fieldPositionGroups")
        fieldPositionGroupsAdapter.toJson(writer, value_.fieldPositionGroups)
        writer.endObject()
    }
}

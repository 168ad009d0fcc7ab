/*
 * Converts TeamColor to and from a JSON object with the keys teamId and color, both optional
 * strings. Both properties are nullable and default to null, so fromJson calls the constructor
 * directly without a mask or reflection. An absent key and an explicit null both leave a property
 * null, and unknown keys are skipped.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [TeamColor] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class TeamColorJsonAdapter(moshi: Moshi) : JsonAdapter<TeamColor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "color")

    /**
     * Both keys have the same type, so a single nullable String adapter serves teamId and color.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    override fun toString(): String = "GeneratedJsonAdapter(TeamColor)"

    override fun fromJson(reader: JsonReader): TeamColor {
        var teamId: String? = null
        // The Set flags record whether a key appeared. An unset key gives null either way, which
        // equals TeamColor's default.
        var teamIdSet = false
        var color: String? = null
        var colorSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    teamId = adapterStringNullable.fromJson(reader)
                    teamIdSet = true
                }
                1 -> {
                    color = adapterStringNullable.fromJson(reader)
                    colorSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamColor(
            teamId = if (teamIdSet) teamId else null,
            color = if (colorSet) color else null,
        )
    }

    /**
     * Both names are always written. A null value is dropped with its name unless the writer has
     * serializeNulls enabled.
     */
    override fun toJson(writer: JsonWriter, value_: TeamColor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        adapterStringNullable.toJson(writer, value_.teamId)
        writer.name("color")
        adapterStringNullable.toJson(writer, value_.color)
        writer.endObject()
    }
}

/*
 * Reads and writes TeamFormGuide as a JSON object with the keys "team" and "formguide", handing
 * each value to an adapter that Moshi supplies for that type. fromJson fills two nullable locals
 * while it walks the object, skips unknown keys and builds the result only after both values are
 * set. toJson always writes both keys, in the same order.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamFormGuideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamFormGuide>() {
    /**
     * selectName returns a position in this list, so 0 means team and 1 means formguide; this
     * order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "formguide")
    private val formGuideTeamAdapter: JsonAdapter<FormGuideTeam> =
        moshi.adapter(FormGuideTeam::class.java, emptySet(), "team")
    /**
     * The list type is built with Types.newParameterizedType so that Moshi can find an adapter for
     * List<FormGuideItem> despite erasure.
     */
    private val listOfFormGuideItemAdapter: JsonAdapter<List<FormGuideItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FormGuideItem::class.java),
            emptySet(), "formguide")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "TeamFormGuide" + ")")

    override fun fromJson(reader: JsonReader): TeamFormGuide {
        var formGuideTeam: FormGuideTeam? = null
        var formGuideItems: List<FormGuideItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws unexpectedNull at once, while an
                // absent key is caught after the loop by missingProperty.
                0 -> formGuideTeam = formGuideTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team",
                    "team", reader)
                1 -> formGuideItems = listOfFormGuideItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("formguide", "formguide", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value are both consumed, so the loop can go on
                    // to the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value replaces the earlier one before this check.
        if (formGuideTeam == null) throw Util.missingProperty("team", "team", reader)

        if (formGuideItems == null) throw Util.missingProperty("formguide", "formguide", reader)

        return TeamFormGuide(formGuideTeam, formGuideItems)
    }

    override fun toJson(writer: JsonWriter, value_: TeamFormGuide?) {
        // A null value is rejected instead of being written as JSON null; nullSafe gives the
        // nullable form.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("team")
        formGuideTeamAdapter.toJson(writer, value_.team)
        writer.name("formguide")
        listOfFormGuideItemAdapter.toJson(writer, value_.formguide)
        writer.endObject()
    }
}

/*
 * Reads and writes FieldPositionGroup as a JSON object whose three keys are all required. fromJson
 * collects values by options index into locals, skipping any unknown key along with its value, and
 * builds the model after endObject; toJson writes fieldPosition, players and translations in that
 * order.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldPositionGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldPositionGroup>() {
    /**
     * Positions in this list are the indices the when in fromJson switches on, so both must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fieldPosition", "players",
        "translations")

    private val fieldPositionAdapter: JsonAdapter<FieldPositionGroup.FieldPosition> =
        moshi.adapter(FieldPositionGroup.FieldPosition::class.java, emptySet(), "fieldPosition")

    private val listOfSquadPlayerAdapter: JsonAdapter<List<SquadPlayer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SquadPlayer::class.java), emptySet(),
        "players")

    private val fieldPositionGroupTranslationsAdapter: JsonAdapter<FieldPositionGroupTranslations> =
        moshi.adapter(FieldPositionGroupTranslations::class.java, emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(FieldPositionGroup)"

    override fun fromJson(reader: JsonReader): FieldPositionGroup {
        var fieldPosition: FieldPositionGroup.FieldPosition? = null
        var players: List<SquadPlayer>? = null
        var translations: FieldPositionGroupTranslations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fieldPosition = fieldPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldPosition",
                    "fieldPosition", reader)
                // Unlike the competition structure's lists, players may not be null: an explicit
                // null throws here, though an empty array is accepted as an empty list.
                1 -> players = listOfSquadPlayerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("players",
                    "players", reader)
                2 -> translations = fieldPositionGroupTranslationsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together discard the unmatched key and its whole
                    // value, even a nested object, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key still unset here, for example {"fieldPosition": "DEFENDER", "players": []}
        // without translations, makes missingProperty throw instead of building a partial group.
        return FieldPositionGroup(
            fieldPosition = fieldPosition ?: throw Util.missingProperty("fieldPosition",
                    "fieldPosition", reader),
            players = players ?: throw Util.missingProperty("players", "players", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FieldPositionGroup?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; the message points callers at
            // nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.name("players")
        listOfSquadPlayerAdapter.toJson(writer, value_.players)
        writer.name("translations")
        fieldPositionGroupTranslationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}

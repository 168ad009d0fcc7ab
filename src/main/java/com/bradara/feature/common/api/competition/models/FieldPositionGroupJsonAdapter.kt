package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

/**
 * Every field is required: a missing key or a JSON null for any of the three ends in a thrown
 * exception, never a partial group.
 */
class FieldPositionGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FieldPositionGroup>() {

    /**
     * Positions in this list are the indices matched in fromJson, so reordering names without the
     * when branches sends values to the wrong adapter.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "fieldPosition",
        "players",
        "translations"
    )

    private val fieldPositionAdapter: JsonAdapter<PlayerFieldPosition> =
        moshi.adapter(PlayerFieldPosition::class.java, emptySet(), "fieldPosition")
    private val playersAdapter: JsonAdapter<List<SquadPlayer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SquadPlayer::class.java),
            emptySet(),
            "players"
        )
    private val translationsAdapter: JsonAdapter<FieldPositionGroupTranslations> =
        moshi.adapter(FieldPositionGroupTranslations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): FieldPositionGroup {
        var fieldPosition: PlayerFieldPosition? = null
        var players: List<SquadPlayer>? = null
        var translations: FieldPositionGroupTranslations? = null

        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fieldPosition", "fieldPosition", reader)

                1 -> players = playersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("players", "players", reader)

                2 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translations", "translations", reader)
            }
        }
        reader.endObject()

        // Missing keys can only be detected here, once the whole object has been read.
        return FieldPositionGroup(
            fieldPosition
                ?: throw Util.missingProperty(
                    "fieldPosition",
                    "fieldPosition",
                    reader
                ),
            players
                ?: throw Util.missingProperty("players", "players", reader),
            translations ?: throw Util.missingProperty(
                "translations",
                "translations",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: FieldPositionGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.name("players")
        playersAdapter.toJson(writer, value_.players)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FieldPositionGroup").append(')')
    }
}

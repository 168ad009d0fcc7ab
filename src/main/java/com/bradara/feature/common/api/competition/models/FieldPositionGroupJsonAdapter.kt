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
            Types.d(List::class.java, SquadPlayer::class.java),
            emptySet(),
            "players"
        )
    private val translationsAdapter: JsonAdapter<FieldPositionGroupTranslations> =
        moshi.adapter(FieldPositionGroupTranslations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): FieldPositionGroup {
        var fieldPosition: PlayerFieldPosition? = null
        var players: List<SquadPlayer>? = null
        var translations: FieldPositionGroupTranslations? = null

        reader.b()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.e()) {
            when (reader.F(jsonOptions)) {
                -1 -> {
                    reader.J()
                    reader.M()
                }

                0 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                    ?: throw Util.m("fieldPosition", "fieldPosition", reader)

                1 -> players = playersAdapter.fromJson(reader)
                    ?: throw Util.m("players", "players", reader)

                2 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.m("translations", "translations", reader)
            }
        }
        reader.d()

        // Missing keys can only be detected here, once the whole object has been read.
        return FieldPositionGroup(
            fieldPosition
                ?: throw Util.g(
                    "fieldPosition",
                    "fieldPosition",
                    reader
                ),
            players
                ?: throw Util.g("players", "players", reader),
            translations ?: throw Util.g(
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
        writer.b()
        writer.h("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.h("players")
        playersAdapter.toJson(writer, value_.players)
        writer.h("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.e()
    }

    /**
     * Capacity 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FieldPositionGroup").append(')')
    }
}

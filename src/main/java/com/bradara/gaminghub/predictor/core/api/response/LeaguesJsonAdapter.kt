/*
 * Converts between JSON objects and Leagues values using Moshi's streaming reader and writer.
 * fromJson walks the object's keys and matches each against a fixed options table. It hands each
 * value to a delegate adapter and holds the result in a nullable local. Only after the whole
 * object is read does it check that all five properties arrived and build the Leagues. toJson
 * writes the same five keys back in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeaguesJsonAdapter(moshi: Moshi) : JsonAdapter<Leagues>() {
    /**
     * The order of these strings fixes the indices selectName returns, from leaderboard_active at
     * 0 to private at 4, matching the when branches in fromJson; reordering the strings without
     * the branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leaderboard_active", "is_calculating_leaderboard", "global_leaderboard", "public",
        "private"
    )

    /**
     * One primitive Boolean delegate serves both flag properties; the last argument only names the
     * property in Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "leaderboardActive")

    private val leagueAdapter: JsonAdapter<com.bradara.gaminghub.predictor.core.model.League> =
        moshi.adapter(
            com.bradara.gaminghub.predictor.core.model.League::class.java, emptySet(), "global"
        )

    /**
     * Shared by the public and private league lists.
     */
    private val listOfLeagueAdapter: JsonAdapter<List<com.bradara.gaminghub.predictor.core.model.League>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                com.bradara.gaminghub.predictor.core.model.League::class.java
            ), emptySet(), "public"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Leagues)"

    override fun fromJson(reader: JsonReader): Leagues {
        reader.beginObject()
        var leaderboardActive: Boolean? = null
        var isCalculatingLeaderboard: Boolean? = null
        var global: com.bradara.gaminghub.predictor.core.model.League? = null
        var public_: List<com.bradara.gaminghub.predictor.core.model.League>? = null
        var private_: List<com.bradara.gaminghub.predictor.core.model.League>? = null
        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options; both the name and its value must
                    // be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which is distinct from
                    // an absent key, caught later by missingProperty.
                    leaderboardActive = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "leaderboardActive",
                        "leaderboard_active",
                        reader
                    )
                }

                1 -> {
                    isCalculatingLeaderboard = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isCalculatingLeaderboard",
                        "is_calculating_leaderboard",
                        reader
                    )
                }

                2 -> {
                    global = leagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "global", "global_leaderboard", reader
                    )
                }

                3 -> {
                    public_ = listOfLeagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "public_", "public", reader
                    )
                }

                4 -> {
                    private_ = listOfLeagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "private_", "private", reader
                    )
                }
            }
        }
        reader.endObject()
        // Every property is required: a key never seen leaves its local null, and the first
        // missing one, checked in constructor order, throws missingProperty. For example, an
        // object holding only leaderboard_active fails on is_calculating_leaderboard.
        return Leagues(
            leaderboardActive = leaderboardActive ?: throw Util.missingProperty(
                "leaderboardActive", "leaderboard_active", reader
            ),
            isCalculatingLeaderboard = isCalculatingLeaderboard ?: throw Util.missingProperty(
                "isCalculatingLeaderboard", "is_calculating_leaderboard", reader
            ),
            global = global ?: throw Util.missingProperty("global", "global_leaderboard", reader),
            `public` = public_ ?: throw Util.missingProperty("public_", "public", reader),
            `private` = private_ ?: throw Util.missingProperty("private_", "private", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Leagues?) {
        if (value == null) {
            // Null values are rejected rather than written as JSON null; callers that need that
            // must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("leaderboard_active")
            booleanAdapter.toJson(writer, value.leaderboardActive)
            writer.name("is_calculating_leaderboard")
            booleanAdapter.toJson(writer, value.isCalculatingLeaderboard)
            writer.name("global_leaderboard")
            leagueAdapter.toJson(writer, value.global)
            writer.name("public")
            listOfLeagueAdapter.toJson(writer, value.`public`)
            writer.name("private")
            listOfLeagueAdapter.toJson(writer, value.`private`)
            writer.endObject()
        }
    }
}

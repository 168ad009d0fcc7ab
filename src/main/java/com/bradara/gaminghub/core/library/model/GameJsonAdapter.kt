/*
 * Turns a game JSON object into Game and back. The api name and status are required strings,
 * match_card is optional, and featured falls back to false when absent. fromJson reads members in
 * any order into locals and skips unknown names. It applies the required checks and defaults only
 * after the object ends. toJson writes all four names in declaration order.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Game] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GameJsonAdapter(moshi: Moshi) : JsonAdapter<Game>() {
    /**
     * selectName returns indices 0 to 3 in this order. Reordering the names here means reordering
     * the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_name", "status", "match_card", "featured")

    /**
     * A single String adapter serves both api_name and status.
     */
    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "apiName")

    private val adapterMatchCardNullable: JsonAdapter<Game.MatchCard?> =
        moshi.adapter(Game.MatchCard::class.java, emptySet(), "matchCard")

    private val adapterBoolean: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "featured")

    override fun toString(): String = "GeneratedJsonAdapter(Game)"

    override fun fromJson(reader: JsonReader): Game {
        var apiName: String? = null
        var status: String? = null
        var matchCard: Game.MatchCard? = null
        var matchCardSet = false
        var featured: Boolean? = null
        var featuredSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> apiName = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("apiName", "api_name", reader)
                1 -> status = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> {
                    matchCard = adapterMatchCardNullable.fromJson(reader)
                    matchCardSet = true
                }
                3 -> {
                    // A JSON null for featured fails the read. Only an absent featured takes the
                    // false default below.
                    featured = adapterBoolean.fromJson(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
                    featuredSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Game(
            apiName = apiName ?: throw Util.missingProperty("apiName", "api_name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            matchCard = if (matchCardSet) matchCard else null,
            featured = featured ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Game?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_name")
        adapterString.toJson(writer, value_.apiName)
        writer.name("status")
        adapterString.toJson(writer, value_.status)
        writer.name("match_card")
        adapterMatchCardNullable.toJson(writer, value_.matchCard)
        writer.name("featured")
        adapterBoolean.toJson(writer, value_.featured)
        writer.endObject()
    }
}

/*
 * Reads and writes the sealed nominee asset as one flat JSON object whose "type" picks the
 * subtype. fromJson first collects every known field in any order, then, once the object is
 * closed, picks the constructor by type, so a field that does not fit the type is read and then
 * dropped. toJson writes "type" and then only the one field of the value's subtype. Player and
 * match share one Reference adapter, and all nested adapters are taken from the Moshi instance
 * once, when this adapter is built.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.ContentItemAsset
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.GoalAsset
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.MatchReferenceAsset
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.PlayerAsset
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.Reference

/**
 * The sealed Asset by its "type": VIDEO and IMAGE give a ContentItemAsset (its "localized"), PLAYER
 * a PlayerAsset ("player"), MATCH a MatchReferenceAsset ("match") and GOAL a GoalAsset ("goal").
 */
class Poll_Nominee_AssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Asset>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so reordering
     * these names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "localized", "player", "match", "goal")

    private val typeAdapter: JsonAdapter<Asset.Type> = moshi.adapter(Asset.Type::class.java, emptySet(), "type")

    /**
     * Nullable, so a JSON null for "localized" is kept as null rather than rejected.
     */
    private val nullableMapOfStringContentItemAdapter: JsonAdapter<Map<String, ContentItemAsset.ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        ContentItemAsset.ContentItem::class.java), emptySet(), "localized")

    /**
     * Serves both "player" and "match".
     */
    private val referenceAdapter: JsonAdapter<Reference> = moshi.adapter(Reference::class.java, emptySet(), "player")

    private val goalAdapter: JsonAdapter<GoalAsset.Goal> = moshi.adapter(GoalAsset.Goal::class.java, emptySet(), "goal")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset").append(')')
    }

    override fun fromJson(reader: JsonReader): Asset {
        var type: Asset.Type? = null
        var localized: Map<String, ContentItemAsset.ContentItem>? = null
        var player: Reference? = null
        var match: Reference? = null
        var goal: GoalAsset.Goal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and names not in options are skipped
            // along with their whole value.
            when (reader.selectName(options)) {
                // An explicit null is rejected at once, while an absent key is only caught after
                // the loop.
                0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> localized = nullableMapOfStringContentItemAdapter.fromJson(reader)
                2 -> player = referenceAdapter.fromJson(reader) ?: throw unexpectedNull("player", "player", reader)
                3 -> match = referenceAdapter.fromJson(reader) ?: throw unexpectedNull("match", "match", reader)
                4 -> goal = goalAdapter.fromJson(reader) ?: throw unexpectedNull("goal", "goal", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"PLAYER","match":{...}} reads through fully, then fails here because
        // player is missing, since match is ignored for PLAYER. VIDEO and IMAGE need nothing
        // beyond type, and localized may stay null.
        return when (type ?: throw missingProperty("type", "type", reader)) {
            Asset.Type.VIDEO, Asset.Type.IMAGE -> ContentItemAsset(type, localized)
            Asset.Type.PLAYER -> PlayerAsset(player ?: throw missingProperty("player", "player", reader))
            Asset.Type.MATCH -> MatchReferenceAsset(match ?: throw missingProperty("match", "match", reader))
            Asset.Type.GOAL -> GoalAsset(goal ?: throw missingProperty("goal", "goal", reader))
        }
    }

    override fun toJson(writer: JsonWriter, value_: Asset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        // Exactly one field follows "type", so reading the output back sets only that field.
        when (value_) {
            is ContentItemAsset -> {
                writer.name("localized")
                nullableMapOfStringContentItemAdapter.toJson(writer, value_.localized)
            }
            is PlayerAsset -> {
                writer.name("player")
                referenceAdapter.toJson(writer, value_.player)
            }
            is MatchReferenceAsset -> {
                writer.name("match")
                referenceAdapter.toJson(writer, value_.match)
            }
            is GoalAsset -> {
                writer.name("goal")
                goalAdapter.toJson(writer, value_.goal)
            }
        }
        writer.endObject()
    }
}

/*
 * Reads and writes a PollDataModel.PollNominee JSON object, which nests other models read by their
 * own adapters. id and media are required, and media is checked the same way as id. match,
 * goalInfo and player may be null or absent. Unknown keys are skipped, and a repeated key keeps
 * its last value. The required values are checked after endObject, so a missing one fails only
 * once the whole object has been read. toJson writes all five names in the order of options.
 */
package com.bradara.feature.pollgames.api.model

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.Match
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of PollDataModel.PollNominee, in the shape of the generated adapters.
 */
class PollDataModel_PollNomineeJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.PollNominee>() {
    /**
     * The indices 0 to 4 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "match", "goalInfo", "media", "player")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val matchAdapter: JsonAdapter<Match?> =
        moshi.adapter(Match::class.java, emptySet(), "match")

    /**
     * goalInfo reuses the Goal model of Poll's goal asset, so both JSON shapes read the same
     * minute, second and body part.
     */
    private val goalInfoAdapter: JsonAdapter<Poll.Nominee.Asset.GoalAsset.Goal?> =
        moshi.adapter(Poll.Nominee.Asset.GoalAsset.Goal::class.java, emptySet(), "goalInfo")

    private val mediaAdapter: JsonAdapter<PollDataModel.MediaItem> =
        moshi.adapter(PollDataModel.MediaItem::class.java, emptySet(), "media")

    private val playerAdapter: JsonAdapter<Player?> =
        moshi.adapter(Player::class.java, emptySet(), "player")

    override fun toString(): String = "GeneratedJsonAdapter(PollDataModel.PollNominee)"

    override fun fromJson(reader: JsonReader): PollDataModel.PollNominee {
        var id: String? = null
        var match: Match? = null
        var goalInfo: Poll.Nominee.Asset.GoalAsset.Goal? = null
        var media: PollDataModel.MediaItem? = null
        var player: Player? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> match = matchAdapter.fromJson(reader)
                2 -> goalInfo = goalInfoAdapter.fromJson(reader)
                // An explicit null media fails at once, even though media is a nested object
                // rather than a plain value.
                3 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                4 -> player = playerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":"n1","media":{"id":"m","imageUrl":"u"}} gives a nominee with no match,
        // goalInfo or player. Without the "media" key the read fails with missingProperty.
        return PollDataModel.PollNominee(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            match = match,
            goalInfo = goalInfo,
            media = media ?: throw Util.missingProperty("media", "media", reader),
            player = player
        )
    }

    /**
     * Writes the optional values as null too; whether they appear in the output depends on the
     * writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: PollDataModel.PollNominee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("match")
        matchAdapter.toJson(writer, value_.match)
        writer.name("goalInfo")
        goalInfoAdapter.toJson(writer, value_.goalInfo)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.endObject()
    }
}

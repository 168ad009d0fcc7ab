/*
 * Converts PredictedDataObjects to and from JSON, reading and writing a "team" object and a
 * "squad" object, where "squad" fills the player property through the Player adapter. fromJson
 * records in a bit mask which keys it read and picks a constructor from that mask, caching the
 * reflective one for later calls. toJson writes both keys in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PredictedDataObjectsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PredictedDataObjects>() {

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(")
        .append("PredictedDataObjects").append(')')
        .toString()

    /**
     * The order matters: selectName returns 0 for "team" and 1 for "squad", matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "squad")

    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

    private val nullablePlayerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet(), "player")

    @Volatile
    private var constructorRef: Constructor<PredictedDataObjects>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PredictedDataObjects {
        reader.beginObject()
        // All bits start set; bit 0 is cleared when "team" is read and bit 1 when "squad" is read,
        // so a set bit marks an absent argument.
        var mask0 = -1
        var team: Team? = null
        var player: Player? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    team = nullableTeamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    player = nullablePlayerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys read leaves 0xfffffffc. With only "team", the mask is 0xfffffffe with bit 1
        // still set, so the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return PredictedDataObjects(
                team = team,
                player = player,
            )
        } else {
            // The Kotlin default-arguments constructor takes the mask and a marker after the real
            // parameters and uses the declared default for each set bit.
            val localConstructor: Constructor<PredictedDataObjects> = constructorRef ?:
                PredictedDataObjects::class.java.getDeclaredConstructor(
                    Team::class.java,
                    Player::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                team,
                player,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, objects: PredictedDataObjects?) {
        // A null value is rejected here rather than written as JSON null.
        objects ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("team")
        nullableTeamAdapter.toJson(writer, objects.team)
        writer.name("squad")
        nullablePlayerAdapter.toJson(writer, objects.player)
        writer.endObject()
    }
}

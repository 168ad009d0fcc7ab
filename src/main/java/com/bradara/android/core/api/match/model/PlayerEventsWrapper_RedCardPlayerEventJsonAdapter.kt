/*
 * Converts a red-card player event to and from a JSON object with the keys player, teamId and
 * time, handing each value to an adapter taken from the Moshi instance at construction. Reading
 * gathers the three values into locals while keys arrive in any order, then builds the event once
 * the object closes. Writing emits the keys in a fixed order. player and teamId must be present
 * and non-null, while time may be null or absent.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerEventsWrapper_RedCardPlayerEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerEventsWrapper.RedCardPlayerEvent>() {
  /**
   * The position of each name is the number selectName returns in fromJson: player is 0, teamId 1
   * and time 2. Reordering these names means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("player", "teamId", "time")

  private val playerAdapter: JsonAdapter<Player> = moshi.adapter<Player>(Player::class.java,
      emptySet(), "player")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "teamId")

  private val nullableTimeAdapter: JsonAdapter<PlayerEventsWrapper.BasePlayerEvent.Time?> =
      moshi.adapter<PlayerEventsWrapper.BasePlayerEvent.Time?>(
          PlayerEventsWrapper.BasePlayerEvent.Time::class.java, emptySet(), "time")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.RedCardPlayerEvent)"

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): PlayerEventsWrapper.RedCardPlayerEvent {
    var player: Player? = null
    var teamId: String? = null
    var time: PlayerEventsWrapper.BasePlayerEvent.Time? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. An explicit null for player
      // or teamId fails here at once, but an absent key is only caught after the loop.
      when (reader.selectName(options)) {
        0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player",
            reader)
        1 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId",
            reader)
        2 -> time = nullableTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // time stays null both when its key is absent and when it holds null, so the two cases can't
    // be told apart afterwards.
    return PlayerEventsWrapper.RedCardPlayerEvent(
        player = player ?: throw Util.missingProperty("player", "player", reader),
        teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
        time = time
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.RedCardPlayerEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player")
    playerAdapter.toJson(writer, value_.player)
    writer.name("teamId")
    stringAdapter.toJson(writer, value_.teamId)
    writer.name("time")
    // A null time is still handed to the nullable adapter, and whether the writer keeps the key
    // then depends on its serializeNulls setting.
    nullableTimeAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}

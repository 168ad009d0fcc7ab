/*
 * Reads and writes EventActor JSON by passing the person value to a Player adapter and the team
 * value to a Team adapter. Both adapters are looked up from Moshi once, when this adapter is
 * built, and toJson writes person before team.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.Team

public class EventActorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventActor>() {
  /**
   * selectName returns 0 for person and 1 for team, which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("person", "team")

  private val nullablePlayerAdapter: JsonAdapter<Player?> =
      moshi.adapter(Player::class.java, emptySet(), "person")

  private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(),
      "team")

  public override fun toString(): String = "GeneratedJsonAdapter(EventActor)"

  public override fun fromJson(reader: JsonReader): EventActor {
    var person: Player? = null
    var team: Team? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> person = nullablePlayerAdapter.fromJson(reader)
        1 -> team = nullableTeamAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed with both its name and its value, so the reader stays
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the object is built; without this call the reader would be
    // left inside the object.
    reader.endObject()
    return EventActor(
        person = person,
        team = team
    )
  }

  public override fun toJson(writer: JsonWriter, value: EventActor?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("person")
    nullablePlayerAdapter.toJson(writer, value.person)
    writer.name("team")
    nullableTeamAdapter.toJson(writer, value.team)
    writer.endObject()
  }
}

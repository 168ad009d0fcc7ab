/*
 * Converts StandingItem to and from a JSON object with twelve named fields. The team goes through
 * a Team adapter. The ten counts share one nullable Int adapter and the two flags share one
 * nullable Boolean adapter, all looked up once when this adapter is built. On read, fields may
 * come in any order and unknown names are skipped; only team must be present and non-null. On
 * write, each field's name is followed by its adapter's output.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Team

class StandingItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StandingItem>() {
  /**
   * selectName returns a name's index in this list, which the when branches 0 to 11 rely on, so
   * the order must match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("team", "rank", "played", "won",
      "drawn", "lost", "goalsFor", "goalsAgainst", "goalDifference", "points", "isLive",
      "qualified")

  private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "team")

  /**
   * javaObjectType gives the boxed Integer, so this adapter accepts a JSON null and returns Int?.
   * The "rank" label names only the first user, yet every count field uses this adapter.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  /**
   * Also boxed, so the adapter accepts a JSON null; it is shared by isLive and qualified.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLive")

  override fun fromJson(reader: JsonReader): StandingItem {
    var team: Team? = null
    var rank: Int? = null
    var played: Int? = null
    var won: Int? = null
    var drawn: Int? = null
    var lost: Int? = null
    var goalsFor: Int? = null
    var goalsAgainst: Int? = null
    var goalDifference: Int? = null
    var points: Int? = null
    var isLive: Boolean? = null
    var qualified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
        }
        // A JSON null here is stored as null rather than rejected, and a repeated name overwrites
        // the earlier value.
        1 -> rank = intAdapter.fromJson(reader)
        2 -> played = intAdapter.fromJson(reader)
        3 -> won = intAdapter.fromJson(reader)
        4 -> drawn = intAdapter.fromJson(reader)
        5 -> lost = intAdapter.fromJson(reader)
        6 -> goalsFor = intAdapter.fromJson(reader)
        7 -> goalsAgainst = intAdapter.fromJson(reader)
        8 -> goalDifference = intAdapter.fromJson(reader)
        9 -> points = intAdapter.fromJson(reader)
        10 -> isLive = booleanAdapter.fromJson(reader)
        11 -> qualified = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"team": {...}, "rank": 2} yields rank 2 with every other count and flag null,
    // while an object without team throws missingProperty.
    return StandingItem(
        team = team ?: throw Util.missingProperty("team", "team", reader),
        rank = rank,
        played = played,
        won = won,
        drawn = drawn,
        lost = lost,
        goalsFor = goalsFor,
        goalsAgainst = goalsAgainst,
        goalDifference = goalDifference,
        points = points,
        isLive = isLive,
        qualified = qualified
    )
  }

  override fun toJson(writer: JsonWriter, value_: StandingItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, each name just before its value.
    writer.beginObject()
    writer.name("team")
    teamAdapter.toJson(writer, value_.team)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("played")
    intAdapter.toJson(writer, value_.played)
    writer.name("won")
    intAdapter.toJson(writer, value_.won)
    writer.name("drawn")
    intAdapter.toJson(writer, value_.drawn)
    writer.name("lost")
    intAdapter.toJson(writer, value_.lost)
    writer.name("goalsFor")
    intAdapter.toJson(writer, value_.goalsFor)
    writer.name("goalsAgainst")
    intAdapter.toJson(writer, value_.goalsAgainst)
    writer.name("goalDifference")
    intAdapter.toJson(writer, value_.goalDifference)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("qualified")
    booleanAdapter.toJson(writer, value_.qualified)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StandingItem").append(')') }
}

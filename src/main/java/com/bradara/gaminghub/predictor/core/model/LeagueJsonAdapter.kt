/*
 * Reads and writes League as JSON. fromJson walks the object once, storing each recognised key in
 * a local and checking required values. It then builds League directly when id was present, or
 * reflectively with a bitmask so the constructor's own default for id applies. The two list
 * properties are not constructor parameters, so both paths assign them afterwards. toJson writes
 * every property under its JSON key in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LeagueJsonAdapter(moshi: Moshi) : JsonAdapter<League>() {

  /**
   * selectName returns the position of a key in this list, and that position picks the branch in
   * fromJson, so the order here must match branches 0 to 14.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "type",
    "tracking_category",
    "name",
    "code",
    "status",
    "user_id",
    "users_number",
    "users_number_abbr",
    "waiting_rejoin_number",
    "medium_icon",
    "small_icon",
    "user_leaderboard",
    "leaderboard_short",
    "playing_members"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One non-null string adapter serves type, trackingCategory and name, each of which rejects an
   * explicit JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * The boxed Integer type lets a JSON null come back as a Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val nullableLeaderboardItemAdapter: JsonAdapter<LeaderboardItem?> =
      moshi.adapter(LeaderboardItem::class.java, emptySet(), "userLeaderboard")

  private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardItem::class.java),
      emptySet(), "leaderboardShort")

  private val listOfPlayingMemberAdapter: JsonAdapter<List<PlayingMember>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayingMember::class.java),
      emptySet(), "playingMembers")

  /**
   * Cached after the first reflective lookup and shared by every call; volatile makes the stored
   * value visible to other threads, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<League>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("League").append(')') }

  override fun fromJson(reader: JsonReader): League {
    // Starts at the constructor default so the local is never null; whether id was really read is
    // tracked in mask0, not here.
    var id: Int? = 0
    var type: String? = null
    var trackingCategory: String? = null
    var name: String? = null
    var code: String? = null
    var status: String? = null
    var userId: Int? = null
    var usersNumber: Int? = null
    var usersNumberAbbr: String? = null
    var waitingRejoinNumber: Int? = null
    var mediumIcon: String? = null
    var smallIcon: String? = null
    var userLeaderboard: LeaderboardItem? = null
    var leaderboardShort: List<LeaderboardItem>? = null
    var playingMembers: List<PlayingMember>? = null
    // All bits set means "use the default" for every defaultable parameter; id is the only one, so
    // only bit 0 is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed with their values so extra fields in the payload do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null id throws, while an absent id falls back to the default. Clearing
          // bit 0 records that id was supplied: -1 becomes 0xfffffffe.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> trackingCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "trackingCategory", "tracking_category", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Nullable fields treat an explicit null and a missing key the same way.
        4 -> code = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
        6 -> userId = nullableIntAdapter.fromJson(reader)
        7 -> usersNumber = nullableIntAdapter.fromJson(reader)
        8 -> usersNumberAbbr = nullableStringAdapter.fromJson(reader)
        9 -> waitingRejoinNumber = nullableIntAdapter.fromJson(reader)
        10 -> mediumIcon = nullableStringAdapter.fromJson(reader)
        11 -> smallIcon = nullableStringAdapter.fromJson(reader)
        12 -> userLeaderboard = nullableLeaderboardItemAdapter.fromJson(reader)
        // The lists may be missing but not null.
        13 -> leaderboardShort = listOfLeaderboardItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("leaderboardShort", "leaderboard_short", reader)
        14 -> playingMembers = listOfPlayingMemberAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playingMembers", "playing_members", reader)
      }
    }
    // Required properties are only checked after the whole object is consumed, so a missing one is
    // reported after reading everything.
    reader.endObject()
    // True only when bit 0 was cleared, meaning id came from the JSON and no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return League(
          id = id!!,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          trackingCategory = trackingCategory ?: throw Util.missingProperty("trackingCategory",
              "tracking_category", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          code = code,
          status = status,
          userId = userId,
          usersNumber = usersNumber,
          usersNumberAbbr = usersNumberAbbr,
          waitingRejoinNumber = waitingRejoinNumber,
          mediumIcon = mediumIcon,
          smallIcon = smallIcon,
          userLeaderboard = userLeaderboard
      ).apply {
        // A missing key keeps the empty list the instance already holds.
        this.leaderboardShort = leaderboardShort ?: this@apply.leaderboardShort
        this.playingMembers = playingMembers ?: this@apply.playingMembers
      }
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<League> = this.constructorRef ?: League::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, LeaderboardItem::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here id is still 0, but because bit 0 of mask0 is set, the constructor replaces it with its
    // own default.
    return localConstructor.newInstance(
        id,
        type ?: throw Util.missingProperty("type", "type", reader),
        trackingCategory ?: throw Util.missingProperty("trackingCategory", "tracking_category",
            reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        code,
        status,
        userId,
        usersNumber,
        usersNumberAbbr,
        waitingRejoinNumber,
        mediumIcon,
        smallIcon,
        userLeaderboard,
        mask0,
        null
    ).apply {
      this.leaderboardShort = leaderboardShort ?: this@apply.leaderboardShort
      this.playingMembers = playingMembers ?: this@apply.playingMembers
    }
  }

  /**
   * Null values are rejected outright, so callers needing nullable output must wrap the adapter.
   */
  override fun toJson(writer: JsonWriter, value_: League?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // The two list properties are written as well, so the output contains every field that
      // fromJson reads.
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("tracking_category")
      stringAdapter.toJson(writer, value_.trackingCategory)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("code")
      nullableStringAdapter.toJson(writer, value_.code)
      writer.name("status")
      nullableStringAdapter.toJson(writer, value_.status)
      writer.name("user_id")
      nullableIntAdapter.toJson(writer, value_.userId)
      writer.name("users_number")
      nullableIntAdapter.toJson(writer, value_.usersNumber)
      writer.name("users_number_abbr")
      nullableStringAdapter.toJson(writer, value_.usersNumberAbbr)
      writer.name("waiting_rejoin_number")
      nullableIntAdapter.toJson(writer, value_.waitingRejoinNumber)
      writer.name("medium_icon")
      nullableStringAdapter.toJson(writer, value_.mediumIcon)
      writer.name("small_icon")
      nullableStringAdapter.toJson(writer, value_.smallIcon)
      writer.name("user_leaderboard")
      nullableLeaderboardItemAdapter.toJson(writer, value_.userLeaderboard)
      writer.name("leaderboard_short")
      listOfLeaderboardItemAdapter.toJson(writer, value_.leaderboardShort)
      writer.name("playing_members")
      listOfPlayingMemberAdapter.toJson(writer, value_.playingMembers)
      writer.endObject()
  }
}

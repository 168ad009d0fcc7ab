/*
 * Maps a Session to and from JSON, covering its constructor properties and the three body
 * properties that Room ignores. fromJson reads fields in any order into locals and records in
 * mask0 which defaulted parameters were present. It then calls the plain constructor or the
 * synthetic defaults constructor, and only after that assigns the body properties. The field
 * adapters are created once per adapter and shared by both directions, and intAdapter serves all
 * three Int fields.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
  /**
   * Each name's position is its branch number in fromJson's when, so inserting or reordering names
   * shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "season_leaderboard", "end_of_season",
      "current_match_day_id", "notifications_card_status", "match_days_leaderboard",
      "message_cards", "season")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "user")

  private val nullableSeasonLeaderboardAdapter: JsonAdapter<SeasonLeaderboard?> =
      moshi.adapter(SeasonLeaderboard::class.java, emptySet(), "seasonLeaderboard")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "endOfSeason")

  private val listOfMatchDaysLeaderboardAdapter: JsonAdapter<List<MatchDaysLeaderboard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchDaysLeaderboard::class.java), emptySet(),
      "matchDaysLeaderboard")

  private val listOfMessageCardAdapter: JsonAdapter<List<MessageCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageCard::class.java), emptySet(), "messageCards")

  private val nullableSeasonAdapter: JsonAdapter<Season?> = moshi.adapter(Season::class.java,
      emptySet(), "season")

  @Volatile
  private var constructorRef: Constructor<Session>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Session").append(')')
      }

  override fun fromJson(reader: JsonReader): Session {
    // These 0 starting values are placeholders only. When a key is absent its mask bit stays set,
    // and the Session default is used instead.
    var id: Int? = 0
    var user: User? = null
    var seasonLeaderboard: SeasonLeaderboard? = null
    var endOfSeason: Boolean? = null
    var currentMatchDayId: Int? = 0
    var notificationsCardStatus: Int? = 0
    var matchDaysLeaderboard: List<MatchDaysLeaderboard>? = null
    var messageCards: List<MessageCard>? = null
    var season: Season? = null
    // Starts with every bit set. Bit n is cleared when constructor parameter n is read, so id
    // clears bit 0, currentMatchDayId clears bit 4 and notificationsCardStatus clears bit 5.
    var mask0 = -1
    // Distinguishes an explicit "season": null from an absent key, so only a key that is present
    // overwrites the property.
    var season_set = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          user = nullableUserAdapter.fromJson(reader)
        }
        2 -> {
          seasonLeaderboard = nullableSeasonLeaderboardAdapter.fromJson(reader)
        }
        3 -> {
          endOfSeason = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endOfSeason",
              "end_of_season", reader)
        }
        4 -> {
          currentMatchDayId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentMatchDayId", "current_match_day_id", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          notificationsCardStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notificationsCardStatus", "notifications_card_status", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // The list fields reject JSON null but may be absent, in which case the entity's
          // emptyList defaults remain.
          matchDaysLeaderboard = listOfMatchDaysLeaderboardAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("matchDaysLeaderboard", "match_days_leaderboard", reader)
        }
        7 -> {
          messageCards = listOfMessageCardAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messageCards", "message_cards", reader)
        }
        8 -> {
          season_set = true
          season = nullableSeasonAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructorRef = constructorRef
    val result: Session
    // 0xFFFFFFCE has every bit set except those in 0x31, meaning bits 0, 4 and 5 are cleared. JSON
    // with all three keys produces exactly this value. JSON lacking current_match_day_id leaves
    // 0x10 set and takes the defaults path.
    if (mask0 == 0xFFFFFFCE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      result = Session(
          id = id as Int,
          user = user,
          seasonLeaderboard = seasonLeaderboard,
          endOfSeason = endOfSeason ?: throw Util.missingProperty("endOfSeason", "end_of_season", reader),
          currentMatchDayId = currentMatchDayId as Int,
          notificationsCardStatus = notificationsCardStatus as Int
      )
    } else {
      // Some defaults are needed: use the synthetic defaults constructor, cached after the first lookup
      val localConstructor: Constructor<Session> = localConstructorRef ?:
      Session::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          User::class.java, SeasonLeaderboard::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask0 argument tells the synthetic constructor which parameters get their declared
      // defaults, and the trailing null fills the marker slot. endOfSeason has no default, so it
      // is still required on this path.
      result = localConstructor.newInstance(
          id,
          user,
          seasonLeaderboard,
          endOfSeason ?: throw Util.missingProperty("endOfSeason", "end_of_season", reader),
          currentMatchDayId,
          notificationsCardStatus,
          mask0,
          null
      )
    }

    // Body properties are not constructor parameters, so they are set afterwards, falling back to
    // the values the new instance already holds.
    result.matchDaysLeaderboard = matchDaysLeaderboard ?: result.matchDaysLeaderboard
    result.messageCards = messageCards ?: result.messageCards
    if (season_set) {
        result.season = season
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property, including the body ones, is written in a fixed order. Whether null values
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.name("season_leaderboard")
    nullableSeasonLeaderboardAdapter.toJson(writer, value_.seasonLeaderboard)
    writer.name("end_of_season")
    booleanAdapter.toJson(writer, value_.endOfSeason)
    writer.name("current_match_day_id")
    intAdapter.toJson(writer, value_.currentMatchDayId)
    writer.name("notifications_card_status")
    intAdapter.toJson(writer, value_.notificationsCardStatus)
    writer.name("match_days_leaderboard")
    listOfMatchDaysLeaderboardAdapter.toJson(writer, value_.matchDaysLeaderboard)
    writer.name("message_cards")
    listOfMessageCardAdapter.toJson(writer, value_.messageCards)
    writer.name("season")
    nullableSeasonAdapter.toJson(writer, value_.season)
    writer.endObject()
  }
}

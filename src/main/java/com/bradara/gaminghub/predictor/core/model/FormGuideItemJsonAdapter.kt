/*
 * Converts FormGuideItem to and from JSON for Moshi, matching keys by index through one Options
 * table and passing every value to a shared Int or String adapter. fromJson records in a bitmask
 * which of the three defaulted fields (id, matchId, type) appeared. With all three present it
 * calls the plain constructor; otherwise it looks up the Kotlin defaults constructor reflectively
 * once, caches it and passes the mask. The other seven keys are required and may not be null.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormGuideItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormGuideItem>() {
  /**
   * Position in this list is the index selectName returns, so the when branches 0 to 9 depend on
   * this exact order; reordering one side alone reads values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "match_id",
      "type",
      "outcome",
      "start_at",
      "away_team_name",
      "home_team_name",
      "competition_name",
      "home_team_score",
      "away_team_score"
  )

  /**
   * One instance serves all four Int fields, though it was requested under the name id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<FormGuideItem>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FormGuideItem").append(')')
      }

  override fun fromJson(reader: JsonReader): FormGuideItem {
    // id and matchId start at 0 so that, when absent, a non-null value can still fill the
    // primitive int slots of the defaults constructor, whose set mask bit makes it ignore that
    // value.
    var id: Int? = 0
    var matchId: Int? = 0
    var type: String? = null
    var outcome: String? = null
    var startAt: String? = null
    var awayTeamName: String? = null
    var homeTeamName: String? = null
    var competitionName: String? = null
    var homeTeamScore: Int? = null
    var awayTeamScore: Int? = null
    // Every bit starts set, meaning "use the default"; reading id, matchId or type clears bit 0, 1
    // or 2. Example: only type present gives -1 and ~4, which is 0xfffffffb.
    var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
          -1 -> {
          reader.skipName()
          reader.skipValue()
        }
          0 -> {
        id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        mask = mask and (1 shl 0).inv()
      }
        1 -> {
        matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "match_id", reader)
        mask = mask and (1 shl 1).inv()
      }
        2 -> {
        type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        mask = mask and (1 shl 2).inv()
      }
        3 -> {
        // Required fields clear no mask bit; their presence is checked after the loop by testing
        // for null.
        outcome = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcome", "outcome", reader)
      }
        4 -> {
        startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at",
            reader)
      }
        5 -> {
        awayTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamName",
            "away_team_name", reader)
      }
        6 -> {
        homeTeamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamName",
            "home_team_name", reader)
      }
        7 -> {
        competitionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionName",
            "competition_name", reader)
      }
        8 -> {
        homeTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamScore",
            "home_team_score", reader)
      }
        9 -> {
        awayTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamScore",
            "away_team_score", reader)
      }
    }
  }
  reader.endObject()
  // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three defaulted fields were read, so
  // the plain constructor is used and reflection is skipped.
  if (mask == 0xfffffff8.toInt()) {
    // All parameters with defaults are set
    @Suppress("UNCHECKED_CAST")
    return FormGuideItem(
        id!!,
        matchId!!,
        type as String,
        outcome ?: throw Util.missingProperty("outcome", "outcome", reader),
        startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
        awayTeamName ?: throw Util.missingProperty("awayTeamName", "away_team_name", reader),
        homeTeamName ?: throw Util.missingProperty("homeTeamName", "home_team_name", reader),
        competitionName ?: throw Util.missingProperty("competitionName", "competition_name",
            reader),
        homeTeamScore ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
        awayTeamScore ?: throw Util.missingProperty("awayTeamScore", "away_team_score", reader)
    )
    }

    // The types mirror the ten properties, then an Int for the mask and the marker class; changing
    // the properties means changing this list too.
    val localConstructor: Constructor<FormGuideItem> = constructorRef ?:
      FormGuideItem::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Absent id, matchId or type go in as 0, 0 or null and are replaced by their defaults because
    // their mask bits are still set; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        id,
        matchId,
        type,
        outcome ?: throw Util.missingProperty("outcome", "outcome", reader),
        startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
        awayTeamName ?: throw Util.missingProperty("awayTeamName", "away_team_name", reader),
        homeTeamName ?: throw Util.missingProperty("homeTeamName", "home_team_name", reader),
        competitionName ?: throw Util.missingProperty("competitionName", "competition_name", reader),
        homeTeamScore ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
        awayTeamScore ?: throw Util.missingProperty("awayTeamScore", "away_team_score",
            reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormGuideItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are written, including id, matchId and type when they hold defaults, so reading
    // this output back takes the plain constructor path.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("match_id")
    intAdapter.toJson(writer, value_.matchId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("outcome")
    stringAdapter.toJson(writer, value_.outcome)
    writer.name("start_at")
    stringAdapter.toJson(writer, value_.startAt)
    writer.name("away_team_name")
    stringAdapter.toJson(writer, value_.awayTeamName)
    writer.name("home_team_name")
    stringAdapter.toJson(writer, value_.homeTeamName)
    writer.name("competition_name")
    stringAdapter.toJson(writer, value_.competitionName)
    writer.name("home_team_score")
    intAdapter.toJson(writer, value_.homeTeamScore)
    writer.name("away_team_score")
    intAdapter.toJson(writer, value_.awayTeamScore)
    writer.endObject()
    }
   }

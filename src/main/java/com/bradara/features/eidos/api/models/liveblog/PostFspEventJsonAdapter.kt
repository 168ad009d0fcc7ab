/*
 * Turns a live blog match event between JSON and PostFspEvent. fromJson walks the object once. It
 * matches each key against options and hands the value to the adapter for that property's type,
 * then builds the event after endObject. The six adapters come from the Moshi instance passed in
 * and are shared: one String adapter reads all twelve text properties, and one Int adapter reads
 * both number properties. toJson writes every property back under the same names, in the order of
 * options.
 */
package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every field is optional: absent keys and explicit nulls both give null.
 */
public class PostFspEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostFspEvent>() {
  /**
   * selectName answers with a key's index in this list, so this order must match the branch
   * numbers in fromJson. Moving a name without renumbering the branches sends its value into
   * another property.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "subType", "phase", "varInfo", "minute", "addedTime",
          "text", "teamId", "teamCode", "playerId", "playerName", "playerShortName", "playerNumber",
          "playerAssistOrReplaceId", "playerAssistOrReplaceName", "playerAssistOrReplaceShortName",
          "playerAssistOrReplaceNumber", "playerAssistOrReplaceTeamCode")

  /**
   * The enum adapters read a key's string as the enum constant of that name. A string that names
   * no constant fails the whole read rather than giving null.
   */
  private val nullableTypeAdapter: JsonAdapter<PostFspEvent.Type?> =
      moshi.adapter(PostFspEvent.Type::class.java, emptySet(), "type")

  private val nullableSubTypeAdapter: JsonAdapter<PostFspEvent.SubType?> =
      moshi.adapter(PostFspEvent.SubType::class.java, emptySet(), "subType")

  private val nullablePhaseAdapter: JsonAdapter<PostFspEvent.Phase?> =
      moshi.adapter(PostFspEvent.Phase::class.java, emptySet(), "phase")

  private val nullableVarInfoAdapter: JsonAdapter<PostFspEvent.VarInfo?> =
      moshi.adapter(PostFspEvent.VarInfo::class.java, emptySet(), "varInfo")

  /**
   * One adapter serves every String property. The field name passed here only labels a failed
   * adapter lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "minute")

  /**
   * Asking for the boxed Integer type lets a JSON null read as null. The primitive int adapter
   * would fail on it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "playerNumber")

  public override fun toString(): String = "GeneratedJsonAdapter(PostFspEvent)"

  public override fun fromJson(reader: JsonReader): PostFspEvent {
    var type: PostFspEvent.Type? = null
    var subType: PostFspEvent.SubType? = null
    var phase: PostFspEvent.Phase? = null
    var varInfo: PostFspEvent.VarInfo? = null
    var minute: String? = null
    var addedTime: String? = null
    var text: String? = null
    var teamId: String? = null
    var teamCode: String? = null
    var playerId: String? = null
    var playerName: String? = null
    var playerShortName: String? = null
    var playerNumber: Int? = null
    var playerAssistOrReplaceId: String? = null
    var playerAssistOrReplaceName: String? = null
    var playerAssistOrReplaceShortName: String? = null
    var playerAssistOrReplaceNumber: Int? = null
    var playerAssistOrReplaceTeamCode: String? = null
    reader.beginObject()
    // Keys may come in any order. A key that appears twice keeps its last value, since each branch
    // simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableTypeAdapter.fromJson(reader)
        1 -> subType = nullableSubTypeAdapter.fromJson(reader)
        2 -> phase = nullablePhaseAdapter.fromJson(reader)
        3 -> varInfo = nullableVarInfoAdapter.fromJson(reader)
        4 -> minute = nullableStringAdapter.fromJson(reader)
        5 -> addedTime = nullableStringAdapter.fromJson(reader)
        6 -> text = nullableStringAdapter.fromJson(reader)
        7 -> teamId = nullableStringAdapter.fromJson(reader)
        8 -> teamCode = nullableStringAdapter.fromJson(reader)
        9 -> playerId = nullableStringAdapter.fromJson(reader)
        10 -> playerName = nullableStringAdapter.fromJson(reader)
        11 -> playerShortName = nullableStringAdapter.fromJson(reader)
        12 -> playerNumber = nullableIntAdapter.fromJson(reader)
        13 -> playerAssistOrReplaceId = nullableStringAdapter.fromJson(reader)
        14 -> playerAssistOrReplaceName = nullableStringAdapter.fromJson(reader)
        15 -> playerAssistOrReplaceShortName = nullableStringAdapter.fromJson(reader)
        16 -> playerAssistOrReplaceNumber = nullableIntAdapter.fromJson(reader)
        17 -> playerAssistOrReplaceTeamCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is nullable, so nothing is checked before construction. Any object, even {},
    // gives a PostFspEvent, unlike the poll adapters, which fail on missing keys.
    return PostFspEvent(
        type = type,
        subType = subType,
        phase = phase,
        varInfo = varInfo,
        minute = minute,
        addedTime = addedTime,
        text = text,
        teamId = teamId,
        teamCode = teamCode,
        playerId = playerId,
        playerName = playerName,
        playerShortName = playerShortName,
        playerNumber = playerNumber,
        playerAssistOrReplaceId = playerAssistOrReplaceId,
        playerAssistOrReplaceName = playerAssistOrReplaceName,
        playerAssistOrReplaceShortName = playerAssistOrReplaceShortName,
        playerAssistOrReplaceNumber = playerAssistOrReplaceNumber,
        playerAssistOrReplaceTeamCode = playerAssistOrReplaceTeamCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostFspEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, null values included. Whether a null property shows up in the output
    // depends on the writer's serializeNulls setting, which by default drops it.
    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("subType")
    nullableSubTypeAdapter.toJson(writer, value_.subType)
    writer.name("phase")
    nullablePhaseAdapter.toJson(writer, value_.phase)
    writer.name("varInfo")
    nullableVarInfoAdapter.toJson(writer, value_.varInfo)
    writer.name("minute")
    nullableStringAdapter.toJson(writer, value_.minute)
    writer.name("addedTime")
    nullableStringAdapter.toJson(writer, value_.addedTime)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("teamId")
    nullableStringAdapter.toJson(writer, value_.teamId)
    writer.name("teamCode")
    nullableStringAdapter.toJson(writer, value_.teamCode)
    writer.name("playerId")
    nullableStringAdapter.toJson(writer, value_.playerId)
    writer.name("playerName")
    nullableStringAdapter.toJson(writer, value_.playerName)
    writer.name("playerShortName")
    nullableStringAdapter.toJson(writer, value_.playerShortName)
    writer.name("playerNumber")
    nullableIntAdapter.toJson(writer, value_.playerNumber)
    writer.name("playerAssistOrReplaceId")
    nullableStringAdapter.toJson(writer, value_.playerAssistOrReplaceId)
    writer.name("playerAssistOrReplaceName")
    nullableStringAdapter.toJson(writer, value_.playerAssistOrReplaceName)
    writer.name("playerAssistOrReplaceShortName")
    nullableStringAdapter.toJson(writer, value_.playerAssistOrReplaceShortName)
    writer.name("playerAssistOrReplaceNumber")
    nullableIntAdapter.toJson(writer, value_.playerAssistOrReplaceNumber)
    writer.name("playerAssistOrReplaceTeamCode")
    nullableStringAdapter.toJson(writer, value_.playerAssistOrReplaceTeamCode)
    writer.endObject()
  }
}

/*
 * Converts EventResponse to and from JSON by reading each known key into a local variable and
 * building the data class once the object closes. Each nested type has its own adapter fetched
 * from Moshi at construction, and one EventActor adapter serves both actor fields. The required
 * fields id, matchId and type are checked twice: an explicit null fails while reading, and an
 * absent key fails when the object is built. toJson writes all eleven fields in declaration order.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.match.api.model.Phase

public class EventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventResponse>() {
  /**
   * A key's position in this list is its selectName index, for example "type" is 3 and "varInfo"
   * is 10, so any edit must keep the when branches in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "matchId", "phase", "type",
      "subType", "totalScore", "time", "primaryActor", "secondaryActor", "injuryTimeMinutesAdded",
      "varInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullablePhaseAdapter: JsonAdapter<Phase?> = moshi.adapter(Phase::class.java,
      emptySet(), "phase")

  private val eventTypeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java,
      emptySet(), "type")

  private val nullableEventSubTypeAdapter: JsonAdapter<EventSubType?> =
      moshi.adapter(EventSubType::class.java, emptySet(), "subType")

  private val nullableTotalScoreAdapter: JsonAdapter<TotalScore?> =
      moshi.adapter(TotalScore::class.java, emptySet(), "totalScore")

  private val nullableEventTimeAdapter: JsonAdapter<EventTime?> =
      moshi.adapter(EventTime::class.java, emptySet(), "time")

  private val nullableEventActorAdapter: JsonAdapter<EventActor?> =
      moshi.adapter(EventActor::class.java, emptySet(), "primaryActor")

  /**
   * Int::class.javaObjectType selects the boxed Integer adapter, which accepts JSON null;
   * Int::class.java would select the primitive adapter, which rejects null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "injuryTimeMinutesAdded")

  private val nullableVarInfoAdapter: JsonAdapter<VarInfo?> =
      moshi.adapter(VarInfo::class.java, emptySet(), "varInfo")

  public override fun toString(): String = "GeneratedJsonAdapter(EventResponse)"

  public override fun fromJson(reader: JsonReader): EventResponse {
    // All locals start null, so a required one that is still null after the loop means its key
    // never appeared.
    var id: String? = null
    var matchId: String? = null
    var phase: Phase? = null
    var type: EventType? = null
    var subType: EventSubType? = null
    var totalScore: TotalScore? = null
    var time: EventTime? = null
    var primaryActor: EventActor? = null
    var secondaryActor: EventActor? = null
    var injuryTimeMinutesAdded: Int? = null
    var varInfo: VarInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws here with the reader's path, instead of being stored
        // and later reported as missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "matchId", reader)
        2 -> phase = nullablePhaseAdapter.fromJson(reader)
        3 -> type = eventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> subType = nullableEventSubTypeAdapter.fromJson(reader)
        5 -> totalScore = nullableTotalScoreAdapter.fromJson(reader)
        6 -> time = nullableEventTimeAdapter.fromJson(reader)
        7 -> primaryActor = nullableEventActorAdapter.fromJson(reader)
        // Reuses the primaryActor adapter, since both fields hold EventActor values.
        8 -> secondaryActor = nullableEventActorAdapter.fromJson(reader)
        9 -> injuryTimeMinutesAdded = nullableIntAdapter.fromJson(reader)
        10 -> varInfo = nullableVarInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value means extra keys in the JSON are ignored rather
          // than causing a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here, after the whole object has been consumed; a
    // duplicated key keeps its last value.
    return EventResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        phase = phase,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        subType = subType,
        totalScore = totalScore,
        time = time,
        primaryActor = primaryActor,
        secondaryActor = secondaryActor,
        injuryTimeMinutesAdded = injuryTimeMinutesAdded,
        varInfo = varInfo
    )
  }

  public override fun toJson(writer: JsonWriter, value: EventResponse?): Unit {
    // Only non-null values are accepted; wrapping this adapter with nullSafe() lets callers write
    // a null as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is named and written, including null ones; whether a null is actually emitted
    // depends on the writer's serializeNulls setting.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("matchId")
    stringAdapter.toJson(writer, value.matchId)
    writer.name("phase")
    nullablePhaseAdapter.toJson(writer, value.phase)
    writer.name("type")
    eventTypeAdapter.toJson(writer, value.type)
    writer.name("subType")
    nullableEventSubTypeAdapter.toJson(writer, value.subType)
    writer.name("totalScore")
    nullableTotalScoreAdapter.toJson(writer, value.totalScore)
    writer.name("time")
    nullableEventTimeAdapter.toJson(writer, value.time)
    writer.name("primaryActor")
    nullableEventActorAdapter.toJson(writer, value.primaryActor)
    writer.name("secondaryActor")
    nullableEventActorAdapter.toJson(writer, value.secondaryActor)
    writer.name("injuryTimeMinutesAdded")
    nullableIntAdapter.toJson(writer, value.injuryTimeMinutesAdded)
    writer.name("varInfo")
    nullableVarInfoAdapter.toJson(writer, value.varInfo)
    writer.endObject()
  }
}
